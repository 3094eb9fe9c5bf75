package android.media.ViviTV.utils;

import android.content.Context;
import android.media.ViviTV.MainApp;

import unnamed.PrefsStore;

/**
 * Named one-off flags of the app (for example "MDNC", "SHTDWN", "LNGCHG"), kept in its default
 * SharedPreferences so that they outlive a restart.
 */
public final class AppFlags {

    public static void set(String name, boolean value) {
        Context context = MainApp.getAppContext();
        if (context != null) {
            PrefsStore.getPrefs(context).edit().putBoolean(name, value).apply();
        }
    }
}
