package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;

/**
 * Sets a poster grid up for the remote's keys: items draw their own focus, and a grid that takes
 * the focus with no item selected selects its first visible item.
 */
public class GridViewUtil {

    public static void setup(GridView gridView, Context context) {
        setup(gridView, context, false);
    }

    /**
     * smoothScroll makes a selection out of sight scroll into view smoothly.
     */
    public static void setup(final GridView gridView, Context context, final boolean smoothScroll) {
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gridView.setFocusable(true);
        gridView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus || gridView.getCount() == 0) {
                    return;
                }
                int selected = gridView.getSelectedItemPosition();
                if (selected < 0) {
                    int first = gridView.getFirstVisiblePosition();
                    if (smoothScroll) {
                        gridView.smoothScrollToPosition(first);
                    }
                    gridView.setSelection(first);
                }
            }
        });
    }
}
