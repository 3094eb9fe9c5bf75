package unnamed;

/**
 * Reports the playing session to the server at a fixed period, with no ad attached.
 */
public class SessionReporter extends EventReporter {
    public static final long PERIOD_MS = 600000L;

    @Override
    protected void onStart() {
        sendReport(this, currentParams());
        schedule(new Runnable() {
            @Override
            public void run() {
                onStart();
            }
        }, PERIOD_MS);
    }
}
