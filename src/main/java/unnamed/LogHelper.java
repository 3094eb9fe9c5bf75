/*
 * Logs a warning under tag whose text is t followed by eqi, using ExoPlayer's Log; n only sets the
 * builder's initial capacity.
 */
package unnamed;

import com.google.android.exoplayer2.util.Log;

public final class LogHelper {
    public LogHelper() {
    }

    public static void logWarning(int n, String t, int eqi, String tag) {
        StringBuilder sb = new StringBuilder(n);
        sb.append(t).append(eqi);
        String msg = sb.toString();
        Log.w(tag, msg);
    }
}
