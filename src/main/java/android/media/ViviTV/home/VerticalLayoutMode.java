/*
 * Layout mode for navigation position 2. It stacks the navigation bar and tabs in a column, gives
 * the search button an 8dp bottom margin, and places the pager at the end of the bar, aligned with
 * its top, after dropping any BELOW rule. Tabs wrap their content with 16px above and below, and
 * in this mode DPAD_RIGHT from a tab moves focus into its page.
 */
package android.media.ViviTV.home;

import android.media.ViviTV.R;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class VerticalLayoutMode extends HomeContentFragment.LayoutMode {
    private final HomeContentFragment homeFragment;

    public VerticalLayoutMode(HomeContentFragment fragment) {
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
        homeFragment.navigationBar.setOrientation(LinearLayout.VERTICAL);
        homeFragment.categoryTabs.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams imageLayoutParams = (LinearLayout.LayoutParams) homeFragment.searchButton.getLayoutParams();
        imageLayoutParams.bottomMargin = homeFragment.getResources().getDimensionPixelOffset(R.dimen.dimen_8dp_sw_320_dp);
        homeFragment.searchButton.setLayoutParams(imageLayoutParams);
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) homeFragment.contentPager.getLayoutParams();
        contentParams.removeRule(RelativeLayout.BELOW);
        contentParams.addRule(RelativeLayout.END_OF, R.id.rl_navigation);
        contentParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_navigation);
        homeFragment.contentPager.setLayoutParams(contentParams);
    }
}
