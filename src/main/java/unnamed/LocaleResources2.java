package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the app's text at its own size: resources whose configuration carries a font scale other
 * than 1 (the system's font size setting) are set back to 1.
 */
public class LocaleResources2 {

    public static Resources wrap(Resources resources) {
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1f) {
            config.fontScale = 1f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }
}
