/*
 * Layout mode for navigation position 1. It lays the navigation bar and tabs out in a row, indents
 * the bar by the 25dp dimension and places the pager below it. Tabs wrap their content with 16px
 * on each side. In this mode the fragment sends DPAD_DOWN from a tab into its page and DPAD_UP to
 * the host, and it fades the navigation bar with the header on scroll.
 */
package android.media.ViviTV.home;

import android.media.ViviTV.R;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class HorizontalLayoutMode extends HomeContentFragment.LayoutMode {

    private final HomeContentFragment homeFragment;

    public HorizontalLayoutMode(HomeContentFragment fragment) {
        fragment.super();
        this.homeFragment = fragment;
    }

    @Override
    public RadioGroup.LayoutParams createLayoutParams() {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(16, 0, 16, 0);
        return layoutParams;
    }

    @Override
    public void applyLayout() {
        homeFragment.navigationBar.setOrientation(LinearLayout.HORIZONTAL);
        homeFragment.categoryTabs.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeFragment.navigationBar.getLayoutParams();
        params.leftMargin = homeFragment.getResources().getDimensionPixelOffset(R.dimen.dimen_25dp_sw_320_dp);
        homeFragment.navigationBar.setLayoutParams(params);
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) homeFragment.contentPager.getLayoutParams();
        contentParams.addRule(RelativeLayout.BELOW, R.id.rl_navigation);
        homeFragment.contentPager.setLayoutParams(contentParams);
    }
}
