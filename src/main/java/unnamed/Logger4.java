package unnamed;

import android.util.Log;

/**
 * Debug log of the authorisation pieces.
 */
public final class Logger4 {
    public static final String TAG = "AuthManager";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
