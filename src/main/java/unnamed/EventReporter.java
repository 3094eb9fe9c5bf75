package unnamed;

import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad scheduler that runs on the main thread: it steps through its ads with timed steps, can be
 * paused (the pending step waits) and stopped, and reports every ad it shows.
 */
public abstract class EventReporter extends AdScheduler {
    public static final String TAG = "EventReporter";

    public interface ParamProvider extends AdScheduler.ParamProvider {
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;
    public boolean paused;
    public boolean finished;
    /** The pending step, when it is due and how long was left when a pause held it. */
    public Runnable pendingStep;
    public long pendingAt;
    public long remainingMs;

    /** Starts the schedule from its beginning. */
    public void start() {
        stop();
        running = true;
        finished = false;
        onStart();
    }

    /** Starts the schedule again from its beginning. */
    public void resetTimer() {
        start();
    }

    public abstract void onStart();

    public void stop() {
        running = false;
        pendingStep = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        stop();
        paramProvider = null;
    }

    public boolean isFinished() {
        return finished;
    }

    /** Runs the step after the delay, unless the schedule is stopped or paused by then. */
    public final void schedule(Runnable step, long delayMs) {
        handler.removeCallbacks(runPending);
        pendingStep = step;
        remainingMs = Math.max(0, delayMs);
        pendingAt = SystemClock.uptimeMillis() + remainingMs;
        if (!paused) {
            handler.postDelayed(runPending, remainingMs);
        }
    }

    public final Runnable runPending = new Runnable() {
        @Override
        public void run() {
            Runnable step = pendingStep;
            pendingStep = null;
            if (running && step != null) {
                step.run();
            }
        }
    };

    /** A pause holds the pending step; on resume it waits out the time it had left. */
    public void setPaused(boolean paused) {
        if (this.paused == paused) {
            return;
        }
        this.paused = paused;
        if (paused) {
            handler.removeCallbacks(runPending);
            remainingMs = Math.max(0, pendingAt - SystemClock.uptimeMillis());
        } else if (running && pendingStep != null) {
            pendingAt = SystemClock.uptimeMillis() + remainingMs;
            handler.postDelayed(runPending, remainingMs);
        }
    }

    /** Counts the ad with the server, with the screen's playback state. */
    public final void report(DeviceRecord ad) {
        sendReport(ad, currentParams());
    }

    public static void stopIfPresent(EventReporter reporter) {
        if (reporter != null) {
            reporter.stop();
        }
    }

    public static void applyPaused(EventReporter reporter, boolean paused) {
        if (reporter != null) {
            reporter.setPaused(paused);
        }
    }

    /**
     * Posts the impression of an ad (none for a plain playback report) and the playback state to
     * the server's play-info report, off the main thread.
     */
    public static void sendReport(DeviceRecord ad, AdScheduler.ReportParams params) {
        final List<Pair<String, String>> form = new ArrayList<>();
        form.add(new Pair<>("sn", ad == null ? "" : ad.getSN()));
        if (params != null) {
            form.add(new Pair<>("mediaId", params.mediaId));
            form.add(new Pair<>("state", params.playState));
            form.add(new Pair<>("index", params.index));
            form.add(new Pair<>("position", params.positionSec));
        }
        final String url = ApiUrls.getReportPlayInfoUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = HttpClient.post(url, form);
                if (!response.isSuccessful()) {
                    Log.w(TAG, "report failed: " + response.getErrorCode());
                }
            }
        });
    }
}
