package unnamed;

import android.util.Log;

/**
 * The shared logger of the formatting helpers; it writes to logcat.
 */
public class FormatLogger {
    public static final String TAG = "Logger";
    public static final FormatLogger INSTANCE = new FormatLogger();

    public static FormatLogger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
