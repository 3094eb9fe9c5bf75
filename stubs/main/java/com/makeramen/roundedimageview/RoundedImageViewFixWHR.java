// Stand-in for com.makeramen.roundedimageview.RoundedImageViewFixWHR (not in the served roundedimageview): a RoundedImageView held to a width/height ratio.
package com.makeramen.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * The ratio (whr attribute or setWidthHeightRatio) is width divided by height. The width the
 * parent gives is kept and the height follows, unless only the height is exact, then the width
 * follows it. A ratio that is not a positive finite number leaves the usual measuring.
 */
public class RoundedImageViewFixWHR extends RoundedImageView {

    private float widthHeightRatio = 0f;

    public RoundedImageViewFixWHR(Context context) {
        super(context);
    }

    public RoundedImageViewFixWHR(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageViewFixWHR(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageViewFixWHR);
        widthHeightRatio = a.getFloat(R.styleable.RoundedImageViewFixWHR_whr, 0f);
        a.recycle();
    }

    public void setWidthHeightRatio(float ratio) {
        if (ratio != widthHeightRatio) {
            widthHeightRatio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float ratio = widthHeightRatio;
        if (!(ratio > 0f) || Float.isInfinite(ratio)) {
            return;
        }
        boolean heightOnly = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (heightOnly) {
            int height = getMeasuredHeight();
            setMeasuredDimension(Math.round(height * ratio), height);
        } else {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / ratio));
        }
    }
}
