/*
 * Checks the home live page against the pages server. The page imports the live data, lists the
 * channels of the type named News, plays a clicked channel in its preview and opens the
 * full-screen player on OK. A second test first stores the programme guide and builds its cache,
 * and then expects the picked channel's label to end with the programme on now. The live data
 * singleton and the channel cache are reset around each test so that every import starts fresh.
 */
package android.media.ViviTV.fragmens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.PagesServer;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.player.LivePlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EpgGlobalCache;
import unnamed.EpgUpdateTask;
import unnamed.LiveDataHelper;
import unnamed.ProgramInfoLoader;

/**
 * The home live page imports the server's live data into the local tables, lists a type's
 * channels, previews a clicked channel and opens it full screen on OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class HomeLiveItemFragmentTest {

    @Rule
    public PagesServer server = new PagesServer();

    /**
     * Clears the live data singleton and the channel cache before each test, and again after it,
     * so each test imports the server's data anew and leaves none behind.
     */
    @Before
    public void setUp() throws Exception {
        LiveDataHelper.mInstance = null;
        MainApp.getInstance().clearChannelCache();
    }

    @After
    public void tearDown() {
        LiveDataHelper.mInstance = null;
        MainApp.getInstance().clearChannelCache();
    }

    /**
     * Returns null until the preview video view exists; after that it returns the URI last handed
     * to that view.
     */
    private static Uri playing(HomeLiveItemFragment page) {
        return page.videoView == null ? null : page.videoView.videoUri;
    }

    @Test
    public void aClickedChannelPlaysInThePreviewAndOkOpensItFullScreen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeLiveItemFragment page = new HomeLiveItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Marking the page as shown starts the import, and the test polls until the type list has
        // entries.
        page.setPageSelected(true);

        PagesServer.until(() -> page.typeList.getAdapter() != null && page.typeList.getAdapter().getCount() > 0);
        int news = -1;
        // Keeps the index of the type named News; if several types share that name, the last one
        // wins.
        for (int i = 0; i < page.types.size(); i++) {
            if ("News".equals(page.types.get(i).getTname())) {
                news = i;
            }
        }
        assertTrue(page.types.toString(), news >= 0);

        // The click's position and id are both the News index. Idling the looper lets the channel
        // list refill before its first item is read.
        page.typeList.performItemClick(null, news, news);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("World News", ((LiveChannelInfo) page.channelList.getAdapter().getItem(0)).getName());

        // Clicking the second channel starts the preview, and the preview's URI carries the
        // channel id 102 in its ch query parameter.
        page.channelList.performItemClick(null, 1, 1);
        PagesServer.until(() -> playing(page) != null && "102".equals(playing(page).getQueryParameter("ch")));

        // OK acts on the selected row, so the same channel is selected first. The full-screen
        // player then starts, and 102 is stored as the last channel.
        page.channelList.setSelection(1);
        page.channelList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayer.class.getName(), full.getComponent().getClassName());
        assertEquals(102, MainApp.getLastChannelId());
    }

    @Test
    public void aPickedChannelShowsTheGuidesProgrammeOnNow() throws Exception {
        // as on a first start: the splash stores the guide and builds its cache before any channel is stored
        EpgGlobalCache.instance = null;
        // Runs the guide update on the test thread by calling doInBackground directly. It then
        // builds the cache and refreshes the current programmes, in the order a first start does
        // and before any channel is stored.
        new EpgUpdateTask().doInBackground();
        EpgGlobalCache.getInstance(MainApp.getInstance()).buildCache();
        EpgGlobalCache.getInstance(MainApp.getInstance()).refreshCurrentPrograms();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeLiveItemFragment page = new HomeLiveItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setPageSelected(true);
        PagesServer.until(() -> page.typeList.getAdapter() != null && page.typeList.getAdapter().getCount() > 0);
        for (int i = 0; i < page.types.size(); i++) {
            if ("News".equals(page.types.get(i).getTname())) {
                page.typeList.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();

        page.channelList.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected title comes from the same loader, read from the dqjm field for channel 102.
        // The label must end with three spaces followed by that title.
        String onNow = ProgramInfoLoader.loadCurrentAndNext(activity, "102").getString("dqjm");
        assertTrue(page.binding.tvCurrentEpg.getText().toString(), page.binding.tvCurrentEpg.getText().toString().endsWith("   " + onNow));
        // Drops the guide cache so that later tests start without it.
        EpgGlobalCache.instance = null;
    }
}
