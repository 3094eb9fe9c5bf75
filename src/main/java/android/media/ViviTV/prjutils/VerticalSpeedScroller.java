package android.media.ViviTV.prjutils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls a list to its target at a set speed (milliseconds per inch).
 */
public class VerticalSpeedScroller extends LinearSmoothScroller {

    public final float millisecondsPerInch;

    public VerticalSpeedScroller(Context context, float millisecondsPerInch) {
        super(context);
        this.millisecondsPerInch = millisecondsPerInch;
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return millisecondsPerInch / displayMetrics.densityDpi;
    }
}
