/*
 * Serves a JSON config at get_app_config from a local HttpServer, points ApiUrls at it, loads the
 * config through ConfigManager and polls until getConfig is not null. It then checks the answers
 * of the stream rules. After the server is stopped, a fresh ConfigManager still answers from the
 * copy that the earlier load saved. baseUrl is reset at the end because it is static.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.ViviTV.MainApp;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote config as the splash loads it, and the player answers taken from it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /**
     * Each list pairs a match type (regex or contains) and a value with an answer: a decode mode,
     * a stream server or an analyze duration. The regex reads as cdn, one or more digits, a
     * literal dot, then vod.
     */
    private static final String CONFIG = "{\"vod\":[{\"type\":\"regex\",\"value\":\"cdn[0-9]+\\\\.vod\",\"decode\":\"soft\"}],"
            + "\"live\":[{\"type\":\"contains\",\"value\":\"/live/\",\"decode\":\"hard\"}],"
            + "\"streamSrvMapList\":[{\"type\":\"contains\",\"value\":\"/ch1/\",\"srv\":\"http://127.0.0.1:7000\"}],"
            + "\"anaDurList\":[{\"type\":\"contains\",\"value\":\"/live/\",\"anDrt\":3000000}],"
            + "\"expirePromptDaysBefore\":3}";

    private static RemoteConfig awaitConfig(ConfigManager manager) throws InterruptedException {
        // Polls at most 100 × 50 ms, five seconds, and returns null if the config never arrives.
        for (int i = 0; i < 100 && manager.getConfig() == null; i++) {
            Thread.sleep(50);
        }
        return manager.getConfig();
    }

    @Test
    public void loadedConfigAnswersAndItsSavedCopyServesTheNextStart() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Web/Mobile/get_app_config", ex -> {
            byte[] bytes = CONFIG.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            ApiUrls.setBaseUrl(base);
            ConfigManager manager = new ConfigManager();
            manager.load(MainApp.getAppContext(), ApiUrls.getConfigUrl());
            RemoteConfig config = awaitConfig(manager);
            assertNotNull(config);
            assertEquals(3, config.getExpirePromptDaysBefore());

            // cdn12.vod matches the regex, so the answer is soft.
            assertEquals("soft", manager.getDecodeMode("http://cdn12.vod.example/a.m3u8"));
            assertEquals("hard", manager.getDecoder("http://h/live/1.m3u8"));
            // cdn.vod has no digit after cdn, so no rule matches and the answer is unknown.
            assertEquals("unknown", manager.getDecodeMode("http://cdn.vod.example/a.m3u8"));
            // "/live/" matches the anaDurList rule, so 3000000 replaces the default passed in; the
            // vod URL below matches nothing and gets its default of 1000000 back.
            assertEquals(3000000L, manager.getAnalyzeDuration("http://h/live/1.m3u8", 1000000L));
            assertEquals(1000000L, manager.getAnalyzeDuration("http://h/vod/1.m3u8", 1000000L));
            // "/ch1/" maps the URL to the configured server plus a trailing slash; ch2 has no
            // rule, so the URL's own scheme, host and port come back.
            assertEquals("http://127.0.0.1:7000/", manager.parseStreamHost("http://h:81/ch1/index.m3u8"));
            assertEquals("http://h:81/", manager.parseStreamHost("http://h:81/ch2/index.m3u8"));
        } finally {
            server.stop(0);
        }

        // server gone: a new start uses the copy saved by the last good load
        ConfigManager next = new ConfigManager();
        next.load(MainApp.getAppContext(), ApiUrls.getConfigUrl());
        // Checked at once, with no polling, against the saved copy.
        assertEquals("soft", next.getDecodeMode("http://cdn12.vod.example/a.m3u8"));
        // Static, so it is cleared for the tests that follow.
        ApiUrls.baseUrl = "";
    }
}
