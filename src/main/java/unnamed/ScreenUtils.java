/*
 * Compares the activity's current configuration with landscape. Portrait, square and undefined all
 * give false.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

/**
 * The screen's current orientation.
 */
public class ScreenUtils {

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
