package android.media.ViviTV.widget;

import android.content.Context;
import android.media.view.ExpendGridView;
import android.util.AttributeSet;

/**
 * A GridView for use inside a ScrollView: it grows to show all its rows (see ExpendGridView), so
 * the outer view does the scrolling.
 */
public class GridViewForScrollView extends ExpendGridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
