// Stand-in for com.youth.banner.transformer.RotateUpTransformer (Banner, not served): pages swing about their top centre.
package com.youth.banner.transformer;

import android.view.View;

public class RotateUpTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotY(0);
        page.setRotation(-15f * position);
    }
}
