/*
 * Shows a row of tabs over a ViewPager, with one HomeItemFragment per category and then any extra
 * pages from a TabContentSource. setClusterData supplies the categories before the view exists.
 * onViewCreated then calls setupTabs, which builds the pages and binds the tab strip to the pager,
 * and refreshContent repeats that later. Selection, back, focus and title calls from
 * HomeTabContent go to the page fragment under the pager's current index.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.adapters.SimpleFragmentPagerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CategoryInfo;
import unnamed.ClusterConfig;
import unnamed.HomeTabContent;

public class HomeItemFragmentCluster extends BaseHomeStructuredFragment implements HomeTabContent {

    public ClusterConfig clusterConfig;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;
    public List<Fragment> fragments;
    public List<CategoryInfo> categories;
    public TabContentSource contentSource;

    /**
     * Supplies extra tabs; the titles and fragments are paired by index and must have equal sizes.
     */
    public interface TabContentSource {

        List<Fragment> getFragments();
        List<String> getTitles();
    }

    @Override
    public void onSelected() {
        BaseHomeItemFragment bhf = getCurrentHomeItemFragment();
        if (bhf != null) bhf.onSelected();
    }

    @Override
    public boolean isContentReady() {
        // False until setupTabs has built at least one page, including when categories is null.
        return fragments != null && !fragments.isEmpty();
    }

    /**
     * Builds the tabs again from the categories; needs the view.
     */
    @Override
    public void refreshContent() {
        // Before onViewCreated the pager is null and nothing is rebuilt; the categories are then
        // used when the view is created.
        if (viewPager == null) return;
        setupTabs();
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean onBackPressed() {
        BaseHomeItemFragment bhf = getCurrentHomeItemFragment();
        // With no current item fragment this returns true; otherwise the page decides.
        return (bhf == null) || bhf.onBackPressed();
    }

    @Override
    public void requestInitialFocus() {
        BaseHomeItemFragment bhf = getCurrentHomeItemFragment();
        if (bhf == null) return;
        bhf.requestInitialFocus();
    }

    @Override
    public void onTabFocusLost() {
        BaseHomeItemFragment bhf = getCurrentHomeItemFragment();
        if (bhf == null) return;
        bhf.onTabFocusLost();
    }

    public final void mergeTabContent(List<String> names) {
        // fragments must already exist, so this only works from inside setupTabs, after the
        // category pages are built. Extra tabs are therefore appended after them.
        if (contentSource == null || names == null || fragments == null) return;
        List<String> _names = contentSource.getTitles();
        List<Fragment> _fragments = contentSource.getFragments();
        // Any mismatch or null list drops all extra tabs, so names and fragments stay aligned.
        if (_names == null || _fragments == null || _names.size() != _fragments.size()) return;
        names.addAll(_names);
        fragments.addAll(_fragments);
    }

    public final BaseHomeItemFragment getCurrentHomeItemFragment() {
        if (fragments == null || fragments.isEmpty()) return null;
        // Indexes fragments by the pager position, which assumes the adapter was built from this
        // same list.
        Fragment f = fragments.get(viewPager.getCurrentItem());
        BaseHomeItemFragment bhf = null;
        // Pages from the content source that are not BaseHomeItemFragment give null, so the
        // delegating methods do nothing for them.
        if (f instanceof BaseHomeItemFragment) {
            bhf = (BaseHomeItemFragment) f;
        }
        return bhf;
    }

    public final void setupTabs() {
        List<String> names = new ArrayList<String>();
        // A fresh list on each call, so rebuilding never keeps stale pages. With null categories,
        // the method returns before any adapter is set.
        fragments = new ArrayList<Fragment>();
        if (categories == null) return;
        HomeItemFragment hf;
        CategoryInfo ci;
        Bundle b;
        for (int i=0; i<categories.size(); i++) {
            ci = categories.get(i);
            hf = new HomeItemFragment();
            names.add(ci.getTitle());
            hf.iconImageUrl = ci.getIconUrl();
            hf.subtitle = ci.getSubtitle();
            // Each page starts with the category's preloaded items; HomeItemFragment.loadItems
            // then fetches the following pages.
            hf.setItems(ci.getItems());
            b = new Bundle();
            b.putString("categoryId", String.valueOf(ci.getId()));
            // The tab index is passed as text, so the third category gets "2".
            b.putString("EXTRA_HOME_FRAGMENT_ID", String.valueOf(i));
            hf.setArguments(b);
            fragments.add(hf);
        }
        mergeTabContent(names);
        // The child manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(fragmentManager,fragments,names);
        viewPager.setAdapter(adapter);
    }

    public void setContentSource(TabContentSource source) {
        contentSource = source;
    }

    public void setClusterData(ClusterConfig clusterConfig, List<CategoryInfo> categories) {
        this.categories = categories;
        this.clusterConfig = clusterConfig;
    }

    @Override
    public String getCurrentTitle() {
        BaseHomeItemFragment bhf = getCurrentHomeItemFragment();
        // Empty when the current page is not an item fragment or there are no pages.
        if (bhf == null) return "";
        return bhf.getCurrentTitle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_item_fragment_cluster, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout_main);
        viewPager = view.findViewById(R.id.vp_main);
        // The views must be found first, because setupTabs and setViewPager both use the pager.
        setupTabs();
        tabLayout.setViewPager(viewPager);
    }
}
