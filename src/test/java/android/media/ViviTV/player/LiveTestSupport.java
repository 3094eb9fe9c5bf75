package android.media.ViviTV.player;

import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.PagesServer;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowSurfaceView;

import unnamed.LiveDataHelper;

/** Shared by the live tests: runs the main looper until the app's background work has answered. */
final class LiveTestSupport {

    private LiveTestSupport() {
    }

    /** Runs the main looper until the condition (what names it) holds: PagesServer.until. */
    static void runUntil(String what, BooleanSupplier condition) throws Exception {
        PagesServer.until(condition::getAsBoolean);
    }

    /** Runs the main looper for that long of its own clock (for delays the app posts itself). */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The player view's surface appears, as a device gives one; its player opens the stream then. */
    static void surfaceCreated(LivePlayerFragment fragment) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(fragment.getTordarelVideoView()).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
    }

    /**
     * Puts back the flags a test changed and forgets the channel cache and the store's handle on
     * the previous test's database (each test has its own); the server comes from PagesServer.
     */
    static void reset() {
        LiveDataHelper.mInstance = null;
        MainApp.vipEnabled = false;
        MainApp.vipChannelEnabled = true;
        MainApp.passwordProtectionEnabled = true;
        MainApp.usePasswordFragment = false;
        MainApp.liveProxyEnabled = false;
        MainApp.getInstance().clearChannelCache();
    }
}
