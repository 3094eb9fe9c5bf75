package unnamed;

import android.view.View;

/** Small view helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Hides the view without keeping its space; null is ignored. */
    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
