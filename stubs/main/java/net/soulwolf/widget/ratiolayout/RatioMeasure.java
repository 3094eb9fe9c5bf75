// Stand-in for the measuring core of net.soulwolf.widget.ratiolayout (RatioLayout, not served): turns a width/height ratio into measure specs.
package net.soulwolf.widget.ratiolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Reads datumRatio (datumAuto, datumWidth, datumHeight), widthRatio and heightRatio. The datum side
 * keeps its measured size and the other side follows the ratio; datumAuto takes whichever side is
 * exact, width first. Without two positive ratios the specs pass through unchanged.
 */
public final class RatioMeasure {

    public static final int DATUM_AUTO = 0;
    public static final int DATUM_WIDTH = 1;
    public static final int DATUM_HEIGHT = 2;

    private int datum = DATUM_AUTO;
    private float widthRatio;
    private float heightRatio;

    public RatioMeasure(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioLayout);
        datum = a.getInt(R.styleable.RatioLayout_datumRatio, DATUM_AUTO);
        widthRatio = a.getFloat(R.styleable.RatioLayout_widthRatio, 0f);
        heightRatio = a.getFloat(R.styleable.RatioLayout_heightRatio, 0f);
        a.recycle();
    }

    /** Returns {widthSpec, heightSpec}, exact on both sides when a ratio applies. */
    public int[] measure(int widthSpec, int heightSpec) {
        if (widthRatio <= 0 || heightRatio <= 0) {
            return new int[]{widthSpec, heightSpec};
        }
        int mode = datum;
        if (mode == DATUM_AUTO) {
            boolean heightOnly = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.EXACTLY
                    && View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY;
            mode = heightOnly ? DATUM_HEIGHT : DATUM_WIDTH;
        }
        if (mode == DATUM_HEIGHT) {
            int height = View.MeasureSpec.getSize(heightSpec);
            int width = Math.round(height * widthRatio / heightRatio);
            return new int[]{exactly(width), exactly(height)};
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = Math.round(width * heightRatio / widthRatio);
        return new int[]{exactly(width), exactly(height)};
    }

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
