// Stand-in for the banner library's TabletTransformer: pages tilt like a tablet.
package com.youth.banner.transformer;

import android.view.View;

public class TabletTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {
        float rotation = (position < 0 ? 30f : -30f) * Math.abs(position);
        page.setTranslationX(page.getWidth() * position * -0.5f);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(0);
        page.setRotationY(rotation);
    }
}
