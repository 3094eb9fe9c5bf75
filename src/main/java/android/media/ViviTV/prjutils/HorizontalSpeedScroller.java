package android.media.ViviTV.prjutils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls a row to its target at a set speed (milliseconds per inch) and lines the target up
 * with the row's start.
 */
public class HorizontalSpeedScroller extends LinearSmoothScroller {

    public final float millisecondsPerInch;

    public HorizontalSpeedScroller(Context context, float millisecondsPerInch) {
        super(context);
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return millisecondsPerInch / displayMetrics.densityDpi;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
