package android.media.ViviTV.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;
import unnamed.ApiUrls;

/** The VOD screens' tests: the server stand-in the app is pointed at, and waiting for its replies. */
final class VodScreens {

    private VodScreens() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Stops the server and forgets its address, which ApiUrls keeps for the whole test run. */
    static void stopServer(StubServer server) {
        server.stop();
        ApiUrls.baseUrl = "";
    }

    /**
     * Runs the main looper until the condition holds: the app's loads run on its background
     * threads and hand their results to the main looper. Fails after ten seconds.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen did not get there in time");
            }
            Thread.sleep(20);
        }
    }
}
