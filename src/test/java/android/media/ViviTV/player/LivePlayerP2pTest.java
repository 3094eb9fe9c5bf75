package android.media.ViviTV.player;

import static android.media.ViviTV.player.LiveTestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.media.ViviTV.MainApp;
import android.net.Uri;
import android.view.KeyEvent;

import com.alravo.sdk.AlraVo;

import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;
import unnamed.ApiUrls;

/** With p2pEnabled the app's start work starts the P2P SDK, and a live HLS channel plays through its local proxy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", application = LivePlayerP2pTest.P2pApp.class)
public class LivePlayerP2pTest {

    /** A build with P2P on, on a device whose server address points at the stand-in. */
    public static class P2pApp extends MainApp {
        static StubServer server;

        @Override
        public void onCreate() {
            try {
                server = StubServer.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ApiUrls.setBaseUrl(server.baseUrl());
            // an installed app's signing certificate, which the tracker is sent
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).signatures =
                    new Signature[]{new Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
            p2pEnabled = true;
            super.onCreate();
        }
    }

    @After
    public void tearDown() {
        AlraVo.getInstance().stopP2p();
        MainApp.p2pEnabled = false;
        P2pApp.server.stop();
        ApiUrls.baseUrl = "";
        LiveTestSupport.reset();
    }

    @Test
    public void theHlsChannelPlaysThroughTheSdkWhichAnnouncesItToTheTracker() throws Exception {
        LiveTestSupport.reset();
        LivePlayer player = Robolectric.buildActivity(LivePlayer.class).setup().get();
        LivePlayerFragment fragment = player.fragment;
        runUntil("the first channel to play", () -> fragment.getTordarelVideoView() != null && fragment.getTordarelVideoView().videoUri != null);

        player.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        runUntil("the HLS channel to play", () -> fragment.getTordarelVideoView().videoUri != null
                && fragment.getTordarelVideoView().videoUri.getPath().endsWith("/live/hls/index.m3u8"));
        Uri local = fragment.getTordarelVideoView().videoUri;
        assertEquals("127.0.0.1", local.getHost());
        assertNotEquals(Uri.parse(P2pApp.server.baseUrl()).getPort(), local.getPort());
        // the player opens the stream; the tracker at the server address's /p2p answers the channel's announce
        LiveTestSupport.surfaceCreated(fragment);
        runUntil("the tracker's answer", () -> AlraVo.getInstance().getTracker() != null && AlraVo.getInstance().getTracker().nodeId != null);
    }
}
