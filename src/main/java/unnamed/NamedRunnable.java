/*
 * Runnable base that sets the current thread's name to one formatted once in the constructor while
 * runNamed executes. The previous name is restored in a finally block, even when runNamed throws.
 */
package unnamed;

import okhttp3.internal.Util;
public abstract class NamedRunnable implements Runnable {

    public final String threadName;

    public NamedRunnable(String threadNameMessage, Object... threadNameParams) {
        threadName = Util.format(threadNameMessage, threadNameParams);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);

        try {
            runNamed();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void runNamed();
}
