package android.media.ViviTV.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubs.server.StubServer;
import unnamed.ApiUrls;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public class LiveScratchTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.baseUrl = "";
    }

    @Test
    public void scratch() throws Exception {
        LivePlayer player = Robolectric.buildActivity(LivePlayer.class).setup().get();
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        LivePlayerFragment f = player.fragment;
        System.out.println("SCRATCH channels=" + (f.channelList2 == null ? null : f.channelList2.size()) + " idx=" + f.channelIndex
                + " uri=" + (f.getTordarelVideoView() == null ? "noview" : f.getTordarelVideoView().videoUri));
        player.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_UP, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_DPAD_UP));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        System.out.println("SCRATCH2 idx=" + f.channelIndex
                + " uri=" + (f.getTordarelVideoView() == null ? "noview" : f.getTordarelVideoView().videoUri));
    }
}
