package unnamed;

import android.content.res.Resources;

public final class Dp {

    /**
     * dp to pixels on this screen, rounded.
     */
    public static int toPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
