// Stand-in for com.youth.banner.transformer.BackgroundToForegroundTransformer (Banner, not served): the coming page grows from the background.
package com.youth.banner.transformer;

import android.view.View;

public class BackgroundToForegroundTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = Math.max(0.5f, position < 0 ? 1f : Math.abs(1f - position));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(position < 0 ? page.getWidth() * position : -page.getWidth() * position * 0.25f);
    }
}
