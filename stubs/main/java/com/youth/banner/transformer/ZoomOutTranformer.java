// Stand-in for com.youth.banner.transformer.ZoomOutTranformer (Banner, not served): pages shrink and fade as they leave.
package com.youth.banner.transformer;

import android.view.View;

public class ZoomOutTranformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = 1f - Math.min(1f, Math.abs(position)) * 0.5f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(position < -1f || position > 1f ? 0f : 1f - Math.abs(position) * 0.5f);
    }
}
