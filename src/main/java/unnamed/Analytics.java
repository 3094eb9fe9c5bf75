package unnamed;

import android.util.Log;

/**
 * The app's event trail: short event codes and messages written to the log, where the error
 * report (ReportUploader, which reads logcat) picks them up. The target objects only name where an
 * event came from.
 */
public class Analytics {

    public static final String TAG = "Analytics";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logEvent(String event) {
        log("EV:" + event);
    }

    public static void onEvent(String event) {
        logEvent(event);
    }

    public static void onEvent(String event, Object context) {
        logWithTarget(event, context);
    }

    public static void record(String event) {
        logEvent(event);
    }

    public static void recordInfo(String info) {
        log(info);
    }

    public static void mark(String event) {
        logEvent(event);
    }

    public static void logException(Throwable t) {
        Log.e(TAG, "EX", t);
    }

    /**
     * The event with the simple class name and identity of its target, or "null".
     */
    public static void logWithTarget(String event, Object target) {
        log(event + " @" + (target == null ? "null"
                : target.getClass().getSimpleName() + "#" + Integer.toHexString(System.identityHashCode(target))));
    }

    public static void logActivity(String event, Object activity) {
        logWithTarget(event, activity);
    }

    public static void recordWith(String event, Object target) {
        logWithTarget(event, target);
    }

    public static void trace(String event, Object target) {
        logWithTarget(event, target);
    }

    public static void trackPage(String page, Object target) {
        logWithTarget(page, target);
    }
}
