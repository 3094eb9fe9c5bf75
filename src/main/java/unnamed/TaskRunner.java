package unnamed;

/**
 * Runs a reader session's work; reset is called when the session is released, and no caller has
 * it run anything yet.
 */
public class TaskRunner {
    public void reset() {
    }
}
