// Stand-in for the banner library's RotateDownTransformer: pages swing down from a pivot at their bottom.
package com.youth.banner.transformer;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {
        float width = page.getWidth();
        float height = page.getHeight();
        page.setPivotX(width * 0.5f);
        page.setPivotY(height);
        page.setRotation(-15f * position * -1.25f);
    }
}
