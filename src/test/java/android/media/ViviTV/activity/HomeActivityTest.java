/*
 * Robolectric tests of the TV home screen in a 960x540 landscape television configuration. Each
 * test calls startHome, which stores the fetched menu data under "homePageData" in Prefs before
 * building the activity. The tests then reach into the content fragment's pages, tabs and
 * adapters, and use ServerRule.waitFor while background loads finish. Several tests change static
 * app state: MainApp flags, member and account info, and the ConfigManager config. tearDown puts
 * that state back so later tests in the same JVM start from the defaults.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;
import android.media.ViviTV.fragmens.FMCheckedBroadcastFragment;
import android.media.ViviTV.fragmens.HomeItemFragment;
import android.media.ViviTV.fragmens.HomeItemFragmentCluster;
import android.media.ViviTV.fragmens.HomeLiveItemProtFragment;
import android.media.ViviTV.fragmens.HomeMatchItemFragment;
import android.media.ViviTV.fragmens.ShoppingFragment;
import android.media.ViviTV.fragmens.UserInfoFragment;
import android.media.ViviTV.home.HomeContentFragment;
import android.media.ViviTV.home.HomeTopViewFragment;
import android.media.ViviTV.home.HomeTopViewFragmentNexusStyle;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdInfo;
import unnamed.ApiUrls;
import unnamed.ConfigManager;
import unnamed.CustomizedResultParser;
import unnamed.MessageDialog;
import unnamed.Prefs;
import unnamed.RemoteConfig;
import unnamed.UserInfo;

/** The home screen, given the splash's menus, shows a page per menu and the tiles the server pages out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class HomeActivityTest {

    /**
     * JUnit applies this rule around each test, so it is in place before startHome's fetch and the
     * pages' loads.
     */
    @Rule
    public ServerRule serverRule = new ServerRule();

    /**
     * The field is captured when JUnit constructs the class, once per test and before any test
     * swaps the config, so it holds the config in force beforehand.
     */
    private final RemoteConfig savedConfig = ConfigManager.getInstance().config;

    @After
    public void tearDown() {
        // These are statics, so the hotel flags and the member and account data set by one test
        // would otherwise carry into the next test in the run.
        MainApp.needHotelId = false;
        MainApp.landscapeLogin = false;
        MainApp.memberInfo = null;
        MainApp.getInstance().setAccountInfo(null);
        // Restores the config that the expiry test replaces with its own RemoteConfig.
        ConfigManager.getInstance().config = savedConfig;
    }

    /**
     * setup() runs create, start, resume and visible, so the returned activity already has its
     * fragments attached when the test reads them.
     */
    private static HomeActivity startHome() {
        // As the splash does: fetch the menus and leave them for the home screen.
        Prefs.getInstance().put("homePageData", CustomizedResultParser.fetch(
                RuntimeEnvironment.getApplication(), ApiUrls.getSettopboxVersionUrl(), false).getData());
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void theHomeShowsAPagePerMenuAndTheServersTiles() {
        HomeContentFragment content = startHome().contentFragment;

        // Movies, Series, Live TV (type 1), Football (type 2), Shop, Radio, My account (MenuListProfile)
        assertEquals(7, content.pageFragments.size());
        // There is one radio button per page, in the same order as pageFragments, so tab index 0
        // to 6 matches page index 0 to 6.
        assertEquals(7, content.categoryTabs.getChildCount());
        assertEquals("Movies", ((RadioButton) content.categoryTabs.getChildAt(0)).getText().toString());
        assertEquals("My account", ((RadioButton) content.categoryTabs.getChildAt(6)).getText().toString());
        // Pages 2 to 6 are checked by class because each menu type maps to its own fragment; page
        // 0 is checked below as a cluster.
        assertTrue(content.pageFragments.get(2) instanceof HomeLiveItemProtFragment);
        assertTrue(content.pageFragments.get(3) instanceof HomeMatchItemFragment);
        assertTrue(content.pageFragments.get(4) instanceof ShoppingFragment);
        assertTrue(content.pageFragments.get(5) instanceof FMCheckedBroadcastFragment);
        assertTrue(content.pageFragments.get(6) instanceof UserInfoFragment);

        // The Movies page: a tab per category (Latest, Comedy). Latest shows its menu tiles (page
        // 1), then asks the server for page 2 (6 tiles a page).
        HomeItemFragmentCluster movies = (HomeItemFragmentCluster) content.pageFragments.get(0);
        // Two categories, Latest and Comedy, give the cluster two inner fragments.
        assertEquals(2, movies.fragments.size());
        HomeItemFragment latest = (HomeItemFragment) movies.fragments.get(0);
        // The adapter can be null until the fragment's view exists, so it is checked first. 12 is
        // the 6 menu tiles of page 1 plus the 6 from the server's page 2.
        ServerRule.waitFor(() -> latest.adapter != null && latest.adapter.getItemCount() == 12);
        assertEquals("The Long Road", ((AdInfo) latest.adapter.getItem(0)).getClickUrl());
        assertEquals("ott://videolist?menuid=1&submenuid=11", ((AdInfo) latest.adapter.getItem(2)).getReportUrl());
        // Index 6 is the first tile of page 2, because page 1 filled indices 0 to 5.
        assertEquals("Night Train", ((AdInfo) latest.adapter.getItem(6)).getClickUrl());

        // The shop's page starts at the server's first page.
        ShoppingFragment shop = (ShoppingFragment) content.pageFragments.get(4);
        // The switch to the shop page is immediate (no smooth scroll); the wait that follows lets
        // the shop's load finish.
        content.contentPager.setCurrentItem(4, false);
        ServerRule.waitFor(() -> shop.adapter != null && shop.adapter.getItemCount() > 0);
        // A raw id of 1 on the first tile shows the list began at the server's first page.
        assertEquals(1, ((AdInfo) shop.adapter.getItem(0)).getRawItemId());
    }

    @Test
    public void downOnTheFilmsTabEntersItsTiles() {
        HomeActivity home = startHome();
        HomeContentFragment content = home.contentFragment;
        HomeItemFragment latest = (HomeItemFragment) ((HomeItemFragmentCluster) content.pageFragments.get(0)).fragments.get(0);
        // The grid needs laid-out children before anything in it can take the focus.
        ServerRule.waitFor(() -> latest.navigationListener.getChildCount() > 0);
        content.categoryTabs.getChildAt(0).requestFocus();
        // The key goes through the activity rather than the tab, so the activity's own key routing
        // decides where the focus lands.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(latest.navigationListener.hasFocus());
    }

    @Test
    public void theHomeStartsOnItsFirstTabAndDownPagesThroughItsTilesKeepingTheFocus() {
        HomeActivity home = startHome();
        HomeContentFragment content = home.contentFragment;
        HomeLiveItemProtFragment live = (HomeLiveItemProtFragment) content.pageFragments.get(2);
        HomeItemFragment latest = (HomeItemFragment) ((HomeItemFragmentCluster) content.pageFragments.get(0)).fragments.get(0);
        // Waiting for the live page's type adapter as well ensures its background load is done
        // before the focus on the first tab is checked.
        ServerRule.waitFor(() -> live.typeAdapter != null && latest.adapter != null && latest.adapter.getItemCount() == 12);
        // the live page, loaded behind, leaves the focus on the first tab
        assertTrue(content.categoryTabs.getChildAt(0).hasFocus());

        // the remote's DOWN from the first tile, row after row, as the window moves the focus
        latest.navigationListener.getChildAt(0).requestFocus();
        // Each pass finds the view below the current focus, moves the focus there, then advances
        // the looper a second so scrolling and layout settle before the next press.
        for (int row = 0; row < 3; row++) {
            View focused = latest.navigationListener.findFocus();
            focused.focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // the last row (tile 10 on) reached, the grid asks for page 3; the focus stays on the tile
        ServerRule.waitFor(() -> latest.adapter.getItemCount() == 13);
        // getFocusedChild is the grid's direct child that holds the focus; its adapter position 10
        // shows the focus stayed on that tile through the append.
        assertEquals(10, latest.navigationListener.getChildAdapterPosition(latest.navigationListener.getFocusedChild()));
    }

    @Test
    public void theHeaderClockTurnsEachMinuteAndItsIconFollowsTheNetwork() {
        HomeActivity home = startHome();
        HomeTopViewFragment header = (HomeTopViewFragment) home.topViewFragment;
        // Clearing the text means a later match can only come from the clock's tick, not from the
        // value set at start.
        header.binding.tvTime.setText("");
        // Advancing the looper 60 seconds lets the minute tick run; the wait then compares the
        // text with the real wall clock in HH:mm.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        ServerRule.waitFor(() -> header.binding.tvTime.getText().toString()
                .equals(new SimpleDateFormat("HH:mm").format(new Date())));

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as no connection; the CONNECTIVITY_ACTION broadcast makes
        // the header check the network again.
        shadowOf(manager).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.et_disconnected, shadowOf(header.binding.ivNetwork.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theExpiryReminderShowsWhenTheHomeComesToTheFront() {
        // A fresh config with a 7-day prompt window replaces the shared one, and tearDown restores
        // the shared one.
        RemoteConfig config = new RemoteConfig();
        config.setExpirePromptDaysBefore(7);
        ConfigManager.getInstance().config = config;
        UserInfo member = new UserInfo();
        // The end date is 50 hours ahead (about 2 days), well inside the 7-day window, so the
        // reminder is due when the home comes up.
        member.setEndDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 50 * 3600_000L)));
        MainApp.memberInfo = member;

        startHome();
        // getLatestDialog returns the most recently created dialog; the cast expects that to be
        // the reminder.
        MessageDialog reminder = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
    }

    @Test
    public void theHotelBuildShowsTheHotelPageAndTheNexusBuildItsHeader() {
        // Both flags are statics, reset in tearDown.
        MainApp.needHotelId = true;
        MainApp.landscapeLogin = true;
        HomeActivity home = startHome();
        assertTrue(home.topViewFragment instanceof HomeTopViewFragmentNexusStyle);
        // The wait covers the hotel text arriving from the server and reaching the hotel
        // fragment's view.
        ServerRule.waitFor(() -> home.hotelFragment.binding.tvHorse.getText().toString().equals("Check-out is at 12:00"));
        // the hotel's pictures are there for the slideshow tile
        assertEquals(2, MainApp.getInstance().getAccountInfo().getSummaryImages().size());

        home.hotelFragment.binding.btnAllInstalled.performClick();
        // getNextStartedActivity consumes the intent recorded by the click, so each call reads the
        // next start in order.
        assertEquals(InstalledAppListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
