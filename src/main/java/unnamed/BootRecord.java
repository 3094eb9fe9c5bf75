package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records each start of the app. getBootState is 0 for a normal start and the number of quick
 * restarts when the app has started RESTART_LOOP_COUNT times or more, each within
 * RESTART_LOOP_MS of the one before (a start that keeps failing); boot-to-live then stops and
 * shows the code. rebootRecord tells whether the session before ended with the app powering the
 * device off (the "SHTDWN" flag BaseActivity.powerOff leaves).
 */
public final class BootRecord {
    public static final String KEY_LAST_START = "bootLastStart";
    public static final String KEY_QUICK_STARTS = "bootQuickStarts";
    public static final String KEY_SHUTDOWN = "SHTDWN";
    public static final long RESTART_LOOP_MS = 10 * 1000;
    public static final int RESTART_LOOP_COUNT = 5;

    public static final AtomicBoolean rebootRecord = new AtomicBoolean(false);

    public static synchronized int getBootState(Context context) {
        SharedPreferences prefs = PrefsStore.getPrefs(context);
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_LAST_START, 0);
        int quickStarts = (last > 0 && now - last < RESTART_LOOP_MS) ? prefs.getInt(KEY_QUICK_STARTS, 0) + 1 : 0;
        rebootRecord.set(prefs.getBoolean(KEY_SHUTDOWN, false));
        prefs.edit()
                .putLong(KEY_LAST_START, now)
                .putInt(KEY_QUICK_STARTS, quickStarts)
                .putBoolean(KEY_SHUTDOWN, false)
                .apply();
        return quickStarts >= RESTART_LOOP_COUNT ? quickStarts : 0;
    }
}
