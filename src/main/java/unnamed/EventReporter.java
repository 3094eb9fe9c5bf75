package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Base of the ad schedulers: a timer on the main thread that resetTimer starts over and stop ends.
 * While paused, an ad that is due waits until the pause ends. Each ad shown is reported with the
 * player's parameters (ParamProvider).
 */
public abstract class EventReporter {

    public interface ParamProvider {
        ReportParams createParams(EventReporter reporter);
    }

    /**
     * What a report says about the player: the channel, its state, a count and the kind.
     */
    public static class ReportParams {
        public String channel;
        public String state;
        public String count;
        public String type;
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ParamProvider paramProvider;
    public boolean paused;
    public boolean stopped;
    private Runnable pending;

    public void setParamProvider(ParamProvider paramProvider) {
        this.paramProvider = paramProvider;
    }

    public void resetTimer() {
        handler.removeCallbacksAndMessages(null);
        pending = null;
        stopped = false;
        onStart();
    }

    public void stop() {
        stopped = true;
        pending = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (!paused && pending != null) {
            Runnable step = pending;
            pending = null;
            step.run();
        }
    }

    /**
     * Runs step after the delay, or once the pause ends when it is paused then.
     */
    protected final void schedule(final Runnable step, long delayMs) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stopped) {
                    return;
                }
                if (paused) {
                    pending = step;
                } else {
                    step.run();
                }
            }
        }, Math.max(0L, delayMs));
    }

    protected abstract void onStart();

    protected final void reportShown(DeviceRecord ad) {
        if (paramProvider != null) {
            sendReport(this, paramProvider.createParams(this));
        }
    }

    public static void stopIfPresent(EventReporter reporter) {
        if (reporter != null) {
            reporter.stop();
        }
    }

    /**
     * Writes the report to the app's event trail; null params report nothing.
     */
    public static void sendReport(EventReporter reporter, ReportParams params) {
        if (params == null) {
            return;
        }
        Analytics.log(String.format(Locale.US, "RPT %s ch:%s st:%s n:%s t:%s",
                reporter == null ? "player" : reporter.getClass().getSimpleName(),
                params.channel, params.state, params.count, params.type));
    }
}
