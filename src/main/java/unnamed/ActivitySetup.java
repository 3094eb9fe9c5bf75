package unnamed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.ViviTV.MainApp;

/**
 * What a screen sets up before its content: the orientation the app runs in.
 */
public final class ActivitySetup {

    public static void apply(Activity activity) {
        activity.setRequestedOrientation(MainApp.isPortrait()
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
