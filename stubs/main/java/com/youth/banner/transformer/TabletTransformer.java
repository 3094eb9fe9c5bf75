// Stand-in for com.youth.banner.transformer.TabletTransformer (Banner, not served): pages tilt like tablets on a table.
package com.youth.banner.transformer;

import android.view.View;

public class TabletTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setRotationY(30f * position);
    }
}
