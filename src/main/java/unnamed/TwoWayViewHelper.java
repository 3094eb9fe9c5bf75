/*
 * Geometry checks on a TwoWayView's child views: whether a child has another child below it, and
 * whether a child touches the bottom or right edge of the view. The edge checks first require the
 * adapter's last item to be visible. They then compare the child's visible rectangle, shifted into
 * the view's coordinates, with the view's size. Both rectangles are static scratch objects that
 * every edge check overwrites.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import org.lucasr.twowayview.widget.TwoWayView;

public class TwoWayViewHelper {

    public static final String TAG = "D20";
    public static Rect tmpItemRect = new Rect();
    public static Rect tmpViewRect = new Rect();

    /**
     * 判断该 child 的垂直下方是否有焦点元素.
     */
    public static final boolean hasFocusableChildBelow(TwoWayView view, View child, boolean focusable) {
        if (view == null || child == null) {
            return false;
        }
        int childPos = 0;
        int first = view.getFirstVisiblePosition();
        childPos = view.getChildPosition(child);
        // A negative index means the child lies before the first visible position, so it is not
        // among the view's current children.
        if (childPos - first < 0) {
            return  false;
        }
        // Scans only the children after this one; with focusable false, any later child whose top
        // is at or below this child's bottom counts.
        for (int i = (childPos - first) + 1; i < view.getChildCount(); i++) {
            View c = view.getChildAt(i);
            if ((!focusable || c.isFocusable()) && (c.getTop() >= child.getBottom())) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isAtBottomEdge(TwoWayView view, View child) {
        // The threshold here is 3 raw pixels, while isAtRightEdge scales 3 by the display density.
        int threshold = 3;
        return isAtBottomEdgeWithin(view, child, threshold);
    }

    /**
     * 计算 itemView 是否在 TwoWayView 的底部.
     */
    public static final boolean isAtBottomEdgeWithin(TwoWayView view, View child, int threshold) {
        if (view.getAdapter() == null) {
            return false;
        }

        if (view.getLastVisiblePosition() != view.getAdapter().getItemCount() - 1) {
            return false;
        }
        // 类似于 lastItemPosition == itemCount - 1 && lastItem.getBottom() == view.getHeight();
        child.getGlobalVisibleRect(tmpItemRect);
        view.getGlobalVisibleRect(tmpViewRect);
        tmpItemRect.offset(-tmpViewRect.left, -tmpViewRect.top);
        // True when the visible bottom meets the view's height, or when at most threshold pixels
        // of the measured height are clipped, e.g. height 100 with 98 visible passes a threshold
        // of 3.
        return tmpItemRect.bottom == tmpViewRect.height() ||
            (child.getMeasuredHeight() - tmpItemRect.height() <= threshold);
    }

    public static final boolean isAtRightEdge(TwoWayView view, View child) {
        // At density 2.0 this gives 6 pixels; the cast truncates, so density 1.5 gives 4.
        int threshold = (int) (3 * child.getResources().getDisplayMetrics().density);
        return isAtRightEdgeWithin(view, child, threshold);
    }

    public static final boolean isAtRightEdgeWithin(TwoWayView view, View child, int threshold) {
        if (view.getAdapter() == null) {
            return false;
        }

        if (view.getLastVisiblePosition() != view.getAdapter().getItemCount() - 1) {
            return false;
        }

        child.getGlobalVisibleRect(tmpItemRect);
        view.getGlobalVisibleRect(tmpViewRect);
        tmpItemRect.offset(-tmpViewRect.left, -tmpViewRect.top);
        // Right padding is excluded, so in a view 500 wide with 20 right padding the child must
        // end at 480.
        int rightX = tmpViewRect.width() - view.getPaddingRight();
        return tmpItemRect.right == rightX ||
            (child.getMeasuredWidth() - tmpItemRect.width() <= threshold);
    }
}
