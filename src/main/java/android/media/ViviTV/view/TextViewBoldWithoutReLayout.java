/*
 * TextView with one extra setter that swaps the typeface on the view's paint and only redraws. It
 * skips the relayout that setTypeface would request, so the view keeps its measured size.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class TextViewBoldWithoutReLayout extends TextView {
    public TextViewBoldWithoutReLayout(Context context) {
        super(context);
    }

    public TextViewBoldWithoutReLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewBoldWithoutReLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TextViewBoldWithoutReLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTypefaceBoldWithoutReLayout(Typeface typeface) {
        Paint paint = getPaint();
        if (null == paint) {
            return;
        }

        // Returns early only when the paint already holds this same Typeface object; the check
        // compares references, so an equal but separate instance is still set and redrawn.
        if (paint.getTypeface() == typeface) {
            return;
        }
        paint.setTypeface(typeface);

        invalidate();
    }
}
