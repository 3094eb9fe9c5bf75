/*
 * Writes a colour mode value straight into the colorMode field of the given Android Configuration,
 * changing that object.
 */
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationUtils {
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
