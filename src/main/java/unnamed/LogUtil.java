package unnamed;

import android.util.Log;

/**
 * Debug logging that can be switched off as a whole.
 */
public class LogUtil {

    public static boolean enabled = true;

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }
}
