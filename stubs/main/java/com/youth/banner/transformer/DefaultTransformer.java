// Stand-in for com.youth.banner.transformer.DefaultTransformer (Banner, not served): pages slide side by side, untransformed.
package com.youth.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        // the pager's own slide
    }
}
