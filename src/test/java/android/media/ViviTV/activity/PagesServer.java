package android.media.ViviTV.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;
import unnamed.ApiUrls;

/**
 * The server stand-in for a test, the app pointed at it, and a wait that runs the main looper
 * until the app's background work has delivered what the test looks for.
 */
public class PagesServer extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
        // the FM list's stream host setting
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("FM_URL", server.baseUrl()).commit();
    }

    @Override
    protected void after() {
        server.stop();
        ApiUrls.baseUrl = "";
    }

    public String url(String path) {
        return server.baseUrl() + path;
    }

    /** Runs the main looper, its clock 10 ms a step, until done is true (at most 20 s of background work). */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.nanoTime() + 20_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (done.call()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("the app's background work did not finish");
            }
            Thread.sleep(10);
        }
    }
}
