// Stand-in for com.youth.banner.transformer.CubeInTransformer (Banner, not served): pages turn as the inside faces of a cube.
package com.youth.banner.transformer;

import android.view.View;

public class CubeInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(0);
        page.setRotationY(-90f * position);
    }
}
