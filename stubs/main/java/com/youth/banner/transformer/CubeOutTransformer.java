// Stand-in for com.youth.banner.transformer.CubeOutTransformer (Banner, not served): pages turn as the outside faces of a cube.
package com.youth.banner.transformer;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setRotationY(90f * position);
    }
}
