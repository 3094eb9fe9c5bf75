// Stand-in for com.youth.banner.transformer.ZoomOutSlideTransformer (Banner, not served): pages shrink a little while they slide.
package com.youth.banner.transformer;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position < -1f || position > 1f) {
            return;
        }
        float scale = Math.max(0.85f, 1f - Math.abs(position));
        float margin = page.getWidth() * (1f - scale) / 2f;
        page.setTranslationX(position < 0 ? margin : -margin);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
    }
}
