// Stand-in for com.youth.banner.transformer.StackTransformer (Banner, not served): the coming page stacks onto the shown one.
package com.youth.banner.transformer;

import android.view.View;

public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
