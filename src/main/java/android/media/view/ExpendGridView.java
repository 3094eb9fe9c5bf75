/*
 * Grid view that measures itself tall enough to show every row instead of a scrolling window.
 */
package android.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpendGridView extends GridView {

    public ExpendGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpendGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's 30-bit size field holds, so
        // AT_MOST sets effectively no height limit.
        int expandSpec =  MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
