package unnamed;

import java.util.ArrayDeque;

/**
 * The work a reader session has waiting; release drops it.
 */
public class TaskQueue extends ArrayDeque<Runnable> {
}
