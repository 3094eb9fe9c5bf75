package unnamed;

import android.util.Log;

/**
 * The shared logger of the formatting helpers; it writes to logcat.
 */
public class Logger2 {
    public static final String TAG = "Logger";
    public static final Logger2 INSTANCE = new Logger2();

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
