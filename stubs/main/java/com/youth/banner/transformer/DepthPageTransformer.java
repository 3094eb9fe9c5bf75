// Stand-in for com.youth.banner.transformer.DepthPageTransformer (Banner, not served): the coming page rises from below the shown one.
package com.youth.banner.transformer;

import android.view.View;

public class DepthPageTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position <= 0) {
            return;
        }
        float scale = 0.75f + 0.25f * (1f - Math.min(1f, position));
        page.setAlpha(Math.max(0f, 1f - position));
        page.setTranslationX(-page.getWidth() * position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
