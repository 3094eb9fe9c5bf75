package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;

/**
 * Reads the app's default SharedPreferences without a caller's Context (server address,
 * MQTT address).
 */
public final class PrefsStore2 {

    public static String getString(String key, String defValue) {
        Context context = MainApp.getAppContext();
        if (context == null) {
            context = AppContextHolder.context;
        }
        if (context == null) {
            return defValue;
        }
        return PrefsStore.getPrefs(context).getString(key, defValue);
    }
}
