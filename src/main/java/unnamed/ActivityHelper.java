package unnamed;

import android.app.Activity;
import android.media.ViviTV.activity.BaseActivity;

/**
 * Playback counts as use: it restarts the screen's idle timer (the idle power-off).
 */
public class ActivityHelper {

    public static void refresh(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).resetIdleTimer();
        }
    }
}
