package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Match times and the matches the user asked to be reminded of (kept in the preferences under
 * KEY_SUBSCRIBED, read once into a cache).
 */
public class MatchUtils {
    public static final String KEY_SUBSCRIBED = "match_subscribed";
    /**
     * How long after its start a match counts as live.
     */
    public static final long LIVE_DURATION_MS = 2 * 60 * 60 * 1000L;

    public static Set<String> subscribedCache;

    /**
     * Forgets the cached subscriptions; the next check reads the preferences again.
     */
    public static synchronized void clearCache() {
        subscribedCache = null;
    }

    public static synchronized Set<String> subscribed() {
        if (subscribedCache == null) {
            subscribedCache = new HashSet<>(PrefsStore.getPrefs(MainApp.getAppContext())
                    .getStringSet(KEY_SUBSCRIBED, new HashSet<String>()));
        }
        return subscribedCache;
    }

    public static boolean isSubscribed(String matchId) {
        return !TextUtils.isEmpty(matchId) && subscribed().contains(matchId);
    }

    public static boolean isSubscribed(MatchEntry entry) {
        return entry != null && isSubscribed(entry.getId());
    }

    public static synchronized void setSubscribed(String matchId, boolean subscribed) {
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        Set<String> ids = subscribed();
        if (subscribed) {
            ids.add(matchId);
        } else {
            ids.remove(matchId);
        }
        Context context = MainApp.getAppContext();
        PrefsStore.getPrefs(context).edit().putStringSet(KEY_SUBSCRIBED, new HashSet<>(ids)).apply();
    }

    /**
     * An ISO timestamp ("2024-05-01T19:00:00+00:00", the offset optional and then UTC) as
     * "yyyy-MM-dd HH:mm:ss" in the app's time zone; "" when it cannot be read.
     */
    public static String formatTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }
        String ts = timestamp.trim();
        if (!ts.matches(".*([+-]\\d\\d:?\\d\\d|Z)$")) {
            ts = ts + "+00:00";
        }
        ts = ts.replaceAll("Z$", "+00:00").replaceAll("([+-]\\d\\d)(\\d\\d)$", "$1:$2");
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(ts);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            out.setTimeZone(MainApp.getInstance().getTimeZone());
            return out.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * True from a start time ("yyyy/MM/dd HH:mm", app time zone) until LIVE_DURATION_MS after it.
     */
    public static boolean isLive(String startTime) {
        if (TextUtils.isEmpty(startTime)) {
            return false;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US);
            format.setTimeZone(MainApp.getInstance().getTimeZone());
            long start = format.parse(startTime).getTime();
            long now = System.currentTimeMillis();
            return now >= start && now < start + LIVE_DURATION_MS;
        } catch (Exception e) {
            return false;
        }
    }
}
