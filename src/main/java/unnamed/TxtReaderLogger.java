package unnamed;

import android.util.Log;

/**
 * Debug log of the text reader pieces.
 */
public final class TxtReaderLogger {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
