/*
 * Opens the single-channel guide for channels loaded into the live database, waits for its day
 * tabs, and follows a programme click either through VideoPlayActivity into VodPlayer to read the
 * catch-up address, or to a VIP purchase dialog. Expected tab labels and map keys are computed
 * from today's date each run. The LiveDataHelper singleton is reset before and after each test and
 * MainApp's channel cache is cleared afterwards, so one test never sees another's database. TV
 * landscape qualifiers set the screen size.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.media.ViviTV.player.VodPlayer;
import android.net.Uri;
import android.widget.RadioButton;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LiveDataHelper;
import unnamed.LiveDataLoader;

/**
 * One channel's guide (catch-up days from the channel's playback metadata) and the
 * catch-up address a programme opens; catch-up needs a channel of VIP type 1 or a VIP user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class EPGSingleChannelActivityTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Before
    public void setUp() throws Exception {
        // each test has its own database: the store must not keep the previous one's
        LiveDataHelper.mInstance = null;
        // the channel list as the live screens store it
        Context context = RuntimeEnvironment.getApplication();
        // The test requires loadLiveData to return 0 before any guide is opened.
        assertEquals(0, LiveDataLoader.loadLiveData(context));
    }

    @After
    public void tearDown() {
        MainApp.getInstance().clearChannelCache();
        LiveDataHelper.mInstance = null;
    }

    /**
     * Looks up the channel by vid in the store and passes it with its name; a vid that is not
     * stored gives null and fails at getName. Returns once the day tabs exist.
     */
    private EPGSingleChannelActivity open(int vid) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        LiveChannelInfo channel = LiveDataHelper.getInstance(context).getChannelByVid(vid);
        Intent intent = new Intent(context, EPGSingleChannelActivity.class)
                .putExtra(EPGSingleChannelActivity.EXTRA_CHANNEL_INFO, channel)
                .putExtra(EPGSingleChannelActivity.EXTRA_TITLE, channel.getName());
        EPGSingleChannelActivity activity = Robolectric.buildActivity(EPGSingleChannelActivity.class, intent).setup().get();
        PagesServer.until(() -> activity.binding.daysGroup.getChildCount() > 0);
        return activity;
    }

    /**
     * Formats today plus offset days in the US locale; offset -1 with "yyyy-MM-dd" gives
     * yesterday's epgMap key, "MM-dd" matches a tab label, and "yyyyMMdd" matches the date in the
     * catch-up query.
     */
    private static String day(int offset, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    @Test
    public void yesterdaysGuideShowsItsHoursAndAProgrammePlaysItsCatchUpAddress() throws Exception {
        EPGSingleChannelActivity activity = open(202);

        // a week of day tabs (the stand-in keeps 3 days of catch-up), the newest one chosen
        assertEquals(7, activity.binding.daysGroup.getChildCount());
        // The last tab, index 6, is today.
        assertEquals(day(0, "MM-dd"), ((RadioButton) activity.binding.daysGroup.getChildAt(6)).getText().toString());
        PagesServer.until(() -> activity.binding.mainPager.getCurrentItem() == 6);

        // yesterday: one programme an hour
        activity.binding.daysGroup.getChildAt(5).requestFocus();
        ((RadioButton) activity.binding.daysGroup.getChildAt(5)).setChecked(true);
        // Checking a tab moves the pager to the same index.
        PagesServer.until(() -> activity.binding.mainPager.getCurrentItem() == 5);
        List<EpgItemInfo> yesterday = activity.epgMap.get(day(-1, "yyyy-MM-dd"));
        assertEquals(24, yesterday.size());
        // Entries are in hour order, so index 20 is the 20:00-21:00 programme.
        assertEquals("20:00-21:00", yesterday.get(20).getProgramName());

        activity.onEpgItemClick(yesterday.get(20));
        PagesServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());

        // the player plays the programme's address as it is (no play-address request)
        VideoPlayActivity trampoline = Robolectric.buildActivity(VideoPlayActivity.class, started).setup().get();
        Intent player = shadowOf(trampoline).getNextStartedActivity();
        VodPlayFragment fragment = Robolectric.buildActivity(VodPlayer.class, player).setup().get().vodFragment;
        // The fragment sets the video URI asynchronously.
        PagesServer.until(() -> fragment.videoView.videoUri != null);
        Uri url = fragment.videoView.videoUri;
        assertEquals("/media/episode.mp3", url.getPath());
        // The back parameter is vid, date and start hour joined by hyphens: channel 202,
        // yesterday, 20:00 gives "202-<yyyyMMdd>-20".
        assertEquals("202-" + day(-1, "yyyyMMdd") + "-20", url.getQueryParameter("back"));
    }

    @Test
    public void catchUpOfAChannelOfVipTypeZeroAsksANonVipUserToBuyVip() throws Exception {
        EPGSingleChannelActivity activity = open(101);
        List<EpgItemInfo> yesterday = activity.epgMap.get(day(-1, "yyyy-MM-dd"));
        assertNotNull(yesterday);

        activity.onEpgItemClick(yesterday.get(8));
        PagesServer.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PurchaseVipDlgPlayback") != null);
        // No player is started; the click ends at the purchase dialog instead.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PurchaseVipDlgPlayback").isAdded());
    }
}
