// Stand-in for com.youth.banner.transformer.RotateDownTransformer (Banner, not served): pages swing about their bottom centre.
package com.youth.banner.transformer;

import android.view.View;

public class RotateDownTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotY(page.getHeight());
        page.setRotation(15f * position);
    }
}
