/*
 * Default layout mode, used for any navigation position other than 1 to 3. It inflates its own
 * portrait layout, replacing inflateLayout and getRootView. It then turns the navigation bar into
 * a full-width bottom bar, 65dp high in the configured background color, hides the search button
 * and puts the pager above the bar. Tabs share the bar equally by weight. The fragment treats this
 * mode specially: the header never slides on scroll, tab icons are loaded per category, and a
 * rebuild gives focus to page content rather than to a tab.
 */
package android.media.ViviTV.home;

import android.graphics.Color;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentHomeContentViewPortraitBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

public class PortraitLayoutMode extends HomeContentFragment.LayoutMode {
    private final HomeContentFragment homeFragment;

    public PortraitLayoutMode(HomeContentFragment fragment) {
        fragment.super();
        this.homeFragment = fragment;
    }

    @Override
    public RadioGroup.LayoutParams createLayoutParams() {
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                0,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        return layoutParams;
    }

    /**
     * Holds the portrait layout. The base binding stays null in this mode, which is why
     * getRootView is overridden to read this field instead.
     */
    private FragmentHomeContentViewPortraitBinding portraitBinding;

    @Override
    public View getRootView() {
        return portraitBinding.rootView;
    }

    @Override
    public void applyLayout() {
        homeFragment.searchButton.setVisibility(View.GONE);
        homeFragment.navigationBar.setOrientation(LinearLayout.HORIZONTAL);
        homeFragment.categoryTabs.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeFragment.navigationBar.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = homeFragment.getResources().getDimensionPixelOffset(R.dimen.dimen_65dp_sw_320_dp);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        homeFragment.navigationBar.setLayoutParams(params);
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) homeFragment.contentPager.getLayoutParams();
        contentParams.removeRule(RelativeLayout.BELOW);
        contentParams.addRule(RelativeLayout.ABOVE, R.id.rl_navigation);
        homeFragment.contentPager.setLayoutParams(contentParams);
        homeFragment.navigationBar.setBackgroundColor(Color.parseColor(MainApp.getNavigationBackgroundColor()));
    }

    /**
     * Sets the same fragment fields as the base version except categoryScrollView, which stays
     * null, so the focus-down lock code does nothing here. It also neither wires the search click
     * nor applies the search-button and hide-tabs flags.
     */
    @Override
    public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        portraitBinding = FragmentHomeContentViewPortraitBinding
                .inflate(layoutInflater, viewGroup, false);
        homeFragment.headerLayout = portraitBinding.relativeRoot;
        (homeFragment.contentPager = portraitBinding.vpMain).setOnPageChangeListener(homeFragment.pageChangeListener);
        homeFragment.navigationBar = portraitBinding.rlNavigation;
        homeFragment.categoryTabs = portraitBinding.titleGroup;
        homeFragment.searchButton = portraitBinding.searchButton;
    }
}
