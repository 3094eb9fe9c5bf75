/*
 * Layout mode the home fragment uses when the navigation position is 3. After the shared layout is
 * inflated, it hides the navigation bar. It sizes tabs to wrap their content, with 16px above and
 * below.
 */
package android.media.ViviTV.home;

import android.view.View;
import android.widget.RadioGroup;

public class HiddenNavLayoutMode extends HomeContentFragment.LayoutMode {
    private final HomeContentFragment homeFragment;

    public HiddenNavLayoutMode(HomeContentFragment fragment) {
        fragment.super();
        this.homeFragment = fragment;
    }

    @Override
    public RadioGroup.LayoutParams createLayoutParams() {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 16, 0, 16);
        return layoutParams;
    }

    @Override
    public void applyLayout() {
        homeFragment.navigationBar.setVisibility(View.GONE);

        homeFragment.applyTopMargin();
    }
}
