package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The window style of the portrait screens: the keyboard resizes the content instead of covering
 * it.
 */
public class ActivityStyleHelper {

    public static void apply(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
