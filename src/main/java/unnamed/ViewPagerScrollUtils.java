/*
 * Smoothly scrolls a RecyclerView laid out by a ViewPagerLayoutManager to a position or to a child
 * view, moving along the manager's orientation by the offset the manager reports.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.leochuan.ViewPagerLayoutManager;

public class ViewPagerScrollUtils {

    public static void smoothScrollToPosition(RecyclerView view, ViewPagerLayoutManager layoutManager, int position) {
        // The offset comes from the layout manager, and the scroll moves along one axis only.
        int dis = layoutManager.getOffsetToPosition(position);
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            view.smoothScrollBy(0, dis);
        } else {
            view.smoothScrollBy(dis, 0);
        }
    }

    public static void scrollToChildView(RecyclerView view, View childView) {
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Any other layout manager is silently ignored, so the call does nothing.
        if(!(layoutManager instanceof ViewPagerLayoutManager))
            return;

        ViewPagerLayoutManager plm = (ViewPagerLayoutManager) layoutManager;

        smoothScrollToPosition(view, plm, plm.getLayoutPositionOfView(childView));
    }
}
