package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout held to a width/height ratio (the rlRatio attribute, width divided by height):
 * the width it is given is kept and the height follows, and its children are laid out in that box.
 * Without a positive ratio it measures as usual.
 */
public class FixWHRatioRelativeLayout extends RelativeLayout {

    public float ratio = 0f;

    public FixWHRatioRelativeLayout(Context context) {
        super(context);
    }

    public FixWHRatioRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixWHRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fwhrl);
        ratio = a.getFloat(R.styleable.fwhrl_rlRatio, 0f);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / ratio);
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
