package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView held to a width/height ratio (the ratio attribute, width divided by height): the
 * width it is given is kept and the height follows. Without a positive ratio it measures as usual.
 */
public class FixedWHRatioImageView extends ImageView {

    public float ratio = 0f;

    public FixedWHRatioImageView(Context context) {
        super(context);
    }

    public FixedWHRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedWHRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fixedWHRadioImageView);
        ratio = a.getFloat(R.styleable.fixedWHRadioImageView_ratio, 0f);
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
