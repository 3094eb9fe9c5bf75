package unnamed;

import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

/**
 * Base of the ad schedulers: a timer on the main thread that resetTimer starts over and stop ends.
 * While paused, an ad that is due waits until the pause ends. Each ad shown is reported with the
 * player's parameters (ParamProvider), to the event trail and to the server's play-info report.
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
        /** The playback position in whole seconds. */
        public String position = "0";
        /** The serial number of the ad shown, empty for a plain playback report. */
        public String sn = "";
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ParamProvider paramProvider;
    public boolean paused;
    public boolean stopped;
    /** Set by a scheduler whose sequence has run to its end. */
    public boolean finished;
    private Runnable pending;

    public void setParamProvider(ParamProvider paramProvider) {
        this.paramProvider = paramProvider;
    }

    public void resetTimer() {
        handler.removeCallbacksAndMessages(null);
        pending = null;
        stopped = false;
        finished = false;
        onStart();
    }

    /** Starts the schedule from its beginning. */
    public void start() {
        resetTimer();
    }

    public boolean isFinished() {
        return finished;
    }

    public void destroy() {
        stop();
        if (timer != null) {
            timer.cancel();
        }
        paramProvider = null;
    }

    public void stop() {
        stopped = true;
        pending = null;
        handler.removeCallbacksAndMessages(null);
        if (timer != null) {
            // A cancelled Timer takes no more tasks: the next start schedules on a fresh one.
            timer.cancel();
            timer = new Timer(true);
        }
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

    /** A scheduler that runs from its own timer starts it in onReset. */
    protected void onStart() {
        onReset();
    }

    protected final void reportShown(DeviceRecord ad) {
        ReportParams params = currentParams();
        if (params != null) {
            params.sn = ad == null || ad.getSN() == null ? "" : ad.getSN();
            sendReport(this, params);
        }
    }

    /** The screen's playback state now; null when the screen gives none. */
    public final ReportParams currentParams() {
        return paramProvider == null ? null : paramProvider.createParams(this);
    }

    /** The playback position in whole seconds, 0 when unknown. */
    public final int currentPositionSeconds() {
        ReportParams params = currentParams();
        try {
            return params == null ? 0 : Integer.parseInt(params.position);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void applyPaused(EventReporter reporter, boolean paused) {
        if (reporter != null) {
            reporter.setPaused(paused);
        }
    }

    public static void stopIfPresent(EventReporter reporter) {
        if (reporter != null) {
            reporter.stop();
        }
    }

    /**
     * Writes the report to the app's event trail and posts it (the ad's sn, the channel or video,
     * the state, the count and the position) to the server's play-info report, off the main
     * thread; null params report nothing.
     */
    public static void sendReport(EventReporter reporter, ReportParams params) {
        if (params == null) {
            return;
        }
        Analytics.log(String.format(Locale.US, "RPT %s ch:%s st:%s n:%s t:%s",
                reporter == null ? "player" : reporter.getClass().getSimpleName(),
                params.channel, params.state, params.count, params.type));
        final String url = ApiUrls.getReportPlayInfoUrl();
        if (TextUtils.isEmpty(url) || MainApp.backgroundExecutor == null) {
            return;
        }
        final List<Pair<String, String>> form = new ArrayList<>();
        form.add(new Pair<>("sn", params.sn == null ? "" : params.sn));
        form.add(new Pair<>("mediaId", params.channel == null ? "" : params.channel));
        form.add(new Pair<>("state", params.state == null ? "" : params.state));
        form.add(new Pair<>("index", params.count == null ? "" : params.count));
        form.add(new Pair<>("position", params.position == null ? "0" : params.position));
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = HttpClient.post(url, form);
                if (!response.isSuccessful()) {
                    Log.w("EventReporter", "report failed: " + response.getErrorCode());
                }
            }
        });
    }

    // Part 11 (PlaylistScheduler2): a scheduler that runs from a Timer and tells a ReportListener.
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public ReportListener reportListener;
    public Timer timer;

    public EventReporter() {
    }

    public EventReporter(ReportListener listener) {
        this.reportListener = listener;
        this.timer = new Timer(true);
    }

    public void onReset() {
    }

    /** Shows the ad and reports it, on the main thread. */
    protected final void postEvent(final DelayedAd ad) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                reportListener.onShow(ad);
                reportShown(ad);
            }
        });
    }

    /** Hides the ad on the main thread, then runs the callback. */
    protected final void notifyEventWithCallback(final DelayedAd ad, final Runnable callback) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                reportListener.onHide(ad);
                callback.run();
            }
        });
    }
}
