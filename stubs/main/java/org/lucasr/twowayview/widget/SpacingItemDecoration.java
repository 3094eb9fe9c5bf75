// Stand-in for org.lucasr.twowayview.widget.SpacingItemDecoration (TwoWayView, not served): even spacing between items.
package org.lucasr.twowayview.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item gets half of each spacing on every side, so two neighbours sit a full spacing apart.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpacing;
    private final int horizontalSpacing;

    public SpacingItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int h = horizontalSpacing / 2;
        int v = verticalSpacing / 2;
        outRect.set(h, v, horizontalSpacing - h, verticalSpacing - v);
    }
}
