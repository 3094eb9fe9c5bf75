package unnamed;

import android.content.Context;

/**
 * Forgets the apps the user opened last (the "recent apps" row), kept in the private preferences
 * file RECENT_APPS_PREFS, one entry per package.
 */
public class TopAppCleaner {

    public static final String RECENT_APPS_PREFS = "top_apps";

    private final Context context;

    public TopAppCleaner(Context context) {
        this.context = context;
    }

    public void clear() {
        context.getSharedPreferences(RECENT_APPS_PREFS, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
