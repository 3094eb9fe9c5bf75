package unnamed;

/**
 * Interrupts the watched thread once reset has not been called for timeoutMs; interrupting the
 * watchdog itself ends it.
 */
public class Watchdog extends Thread {
    public final long timeoutMs;
    public final Thread watched;
    public volatile long lastReset = System.currentTimeMillis();

    public Watchdog(long timeoutMs, Thread watched) {
        this.timeoutMs = timeoutMs;
        this.watched = watched;
    }

    public void reset() {
        lastReset = System.currentTimeMillis();
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            long wait = lastReset + timeoutMs - System.currentTimeMillis();
            if (wait <= 0) {
                watched.interrupt();
                return;
            }
            try {
                sleep(wait);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
