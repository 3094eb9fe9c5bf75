package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.ServerRule;
import android.media.ViviTV.fragmens.HomeItemFragment;
import android.media.ViviTV.fragmens.HomeItemFragmentCluster;
import android.media.ViviTV.fragmens.HomeLiveItemProtFragment;
import android.media.ViviTV.fragmens.UserInfoFragment;
import android.media.ViviTV.home.HomeContentFragment;
import android.widget.RadioButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AdInfo;
import unnamed.ApiUrls;
import unnamed.CustomizedResultParser;
import unnamed.Prefs;

/** JOBS.md H1: the home screen, given the splash's menus, shows a page per menu and the tiles the server pages out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class HomeActivityTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void theHomeShowsAPagePerMenuAndTheServersTiles() {
        // As the splash does: fetch the menus and leave them for the home screen.
        Prefs.getInstance().put("homePageData", CustomizedResultParser.fetch(
                RuntimeEnvironment.getApplication(), ApiUrls.getSettopboxVersionUrl(), false).getData());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeContentFragment content = home.contentFragment;

        // Movies, Series, Live TV (type 1), My account (MenuListProfile)
        assertEquals(4, content.pageFragments.size());
        assertEquals(4, content.categoryTabs.getChildCount());
        assertEquals("Movies", ((RadioButton) content.categoryTabs.getChildAt(0)).getText().toString());
        assertEquals("My account", ((RadioButton) content.categoryTabs.getChildAt(3)).getText().toString());
        assertTrue(content.pageFragments.get(2) instanceof HomeLiveItemProtFragment);
        assertTrue(content.pageFragments.get(3) instanceof UserInfoFragment);

        // The Movies page: a tab per category (Latest, Comedy). Latest shows its menu tiles (page
        // 1), then asks the server for page 2 (6 tiles a page).
        HomeItemFragmentCluster movies = (HomeItemFragmentCluster) content.pageFragments.get(0);
        assertEquals(2, movies.fragments.size());
        HomeItemFragment latest = (HomeItemFragment) movies.fragments.get(0);
        ServerRule.waitFor(() -> latest.adapter != null && latest.adapter.getItemCount() == 8);
        assertEquals("The Long Road", ((AdInfo) latest.adapter.getItem(0)).getClickUrl());
        assertEquals("Night Train", ((AdInfo) latest.adapter.getItem(2)).getClickUrl());
        assertEquals("ott://vod?vid=1005", ((AdInfo) latest.adapter.getItem(2)).getReportUrl());
    }
}
