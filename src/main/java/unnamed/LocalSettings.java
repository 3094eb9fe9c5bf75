package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;

/**
 * Settings kept on this device only, in the app's default SharedPreferences.
 */
public final class LocalSettings {

    public static final String KEY_AUTO_SHUTDOWN_HOURS = "auto_shutdown_hours";

    public static LocalSettings instance;

    public static synchronized LocalSettings getInstance() {
        if (instance == null) {
            instance = new LocalSettings();
        }
        return instance;
    }

    /**
     * Hours of use after which the device powers off by itself; 0 means never.
     */
    public int getAutoShutdownHours() {
        Context context = MainApp.getAppContext();
        return context == null ? 0 : PrefsStore.getPrefs(context).getInt(KEY_AUTO_SHUTDOWN_HOURS, 0);
    }
}
