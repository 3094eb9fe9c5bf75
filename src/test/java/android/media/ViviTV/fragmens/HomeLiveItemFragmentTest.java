package android.media.ViviTV.fragmens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.player.LivePlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import unnamed.ApiUrls;
import unnamed.LiveDataHelper;

/**
 * L2: the home live page imports the server's live data into the local tables, lists a type's
 * channels, previews a clicked channel and opens it full screen on OK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class HomeLiveItemFragmentTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        LiveDataHelper.mInstance = null;
        MainApp.getInstance().clearChannelCache();
        server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        ApiUrls.setBaseUrl("");
        server.stop();
        LiveDataHelper.mInstance = null;
        MainApp.getInstance().clearChannelCache();
    }

    /** Runs the main looper in 50 ms steps, letting the app's executors answer, for at most 20 s. */
    private static void runUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private static Uri playing(HomeLiveItemFragment page) {
        return page.videoView == null ? null : page.videoView.videoUri;
    }

    @Test
    public void aClickedChannelPlaysInThePreviewAndOkOpensItFullScreen() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeLiveItemFragment page = new HomeLiveItemFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setPageSelected(true);

        runUntil("the live types to be listed", () -> page.typeList.getAdapter() != null && page.typeList.getAdapter().getCount() > 0);
        int news = -1;
        for (int i = 0; i < page.types.size(); i++) {
            if ("News".equals(page.types.get(i).getTname())) {
                news = i;
            }
        }
        assertTrue(page.types.toString(), news >= 0);

        page.typeList.performItemClick(null, news, news);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("World News", ((LiveChannelInfo) page.channelList.getAdapter().getItem(0)).getName());

        page.channelList.performItemClick(null, 1, 1);
        runUntil("channel 102 to play", () -> playing(page) != null && "102".equals(playing(page).getQueryParameter("ch")));

        page.channelList.setSelection(1);
        page.channelList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePlayer.class.getName(), full.getComponent().getClassName());
        assertEquals(102, MainApp.getLastChannelId());
    }
}
