// Stand-in for org.lucasr.twowayview.widget.DividerItemDecoration (TwoWayView, not served): draws a divider drawable between items.
package org.lucasr.twowayview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider's intrinsic width separates items laid out horizontally, its intrinsic height items
 * laid out vertically. No divider follows the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (isLast(view, parent, state)) {
            return;
        }
        if (isHorizontal(parent)) {
            outRect.right = Math.max(0, divider.getIntrinsicWidth());
        } else {
            outRect.bottom = Math.max(0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean horizontal = isHorizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (horizontal) {
                int w = divider.getIntrinsicWidth();
                if (w <= 0) continue;
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom());
            } else {
                int h = divider.getIntrinsicHeight();
                if (h <= 0) continue;
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + h);
            }
            divider.draw(c);
        }
    }
}
