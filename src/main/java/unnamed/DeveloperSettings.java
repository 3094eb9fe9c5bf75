package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's developer options.
 */
public final class DeveloperSettings {

    /**
     * 1 when "Don't keep activities" is on, else 0.
     */
    public static int getDoNotKeepActivities(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
    }
}
