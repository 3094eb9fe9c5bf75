package unnamed;

import android.util.Log;

/**
 * The player event trail: player traces, buffering start and end, and free log lines, with the
 * time since the last buffering start.
 */
public class Reporter {

    public static final String TAG = "PlayerTrace";
    private static Reporter instance;

    public long bufferingSince;

    public static synchronized Reporter getInstance() {
        if (instance == null) {
            instance = new Reporter();
        }
        return instance;
    }

    public void trace(Object player, String path, String action, Object extra) {
        Log.d(TAG, "trace " + path + " " + action + " " + extra + " @" + player);
    }

    public void onBufferingStart(Object player) {
        bufferingSince = System.currentTimeMillis();
        Log.d(TAG, "buffering start @" + player);
    }

    public void onBufferingEnd(Object player) {
        long since = bufferingSince;
        bufferingSince = 0;
        Log.d(TAG, "buffering end after " + (since > 0 ? System.currentTimeMillis() - since : 0) + " ms @" + player);
    }

    public void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
