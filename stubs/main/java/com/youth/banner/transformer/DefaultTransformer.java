// Stand-in for the banner library's DefaultTransformer: pages slide with no effect.
package com.youth.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View page, float position) {
        page.setAlpha(1f);
    }
}
