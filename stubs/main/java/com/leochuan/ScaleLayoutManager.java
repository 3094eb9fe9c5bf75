// Stand-in for com.leochuan.ScaleLayoutManager (ViewPagerLayoutManager, not served): pages shrink as they leave the centre.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager {

    private float minScale = 0.8f;

    public ScaleLayoutManager(Context context, int itemSpace, int orientation) {
        super(orientation, itemSpace);
    }

    /** The scale of an item one interval or more from the centre. */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    @Override
    protected void setItemViewProperty(View itemView, float targetOffset) {
        float size = getOrientation() == HORIZONTAL ? itemView.getWidth() + itemSpace : itemView.getHeight() + itemSpace;
        float ratio = size <= 0 ? 0f : Math.min(1f, Math.abs(targetOffset) / size);
        float scale = 1f - (1f - minScale) * ratio;
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
