/*
 * Serves an HLS playlist and a 150000-byte segment from a JDK HttpServer on the loopback address,
 * starts a StubServer tracker, and initialises AlraVo with an announce URL that points at it. The
 * tests ask AlraVo to turn the origin playlist URL into a local proxy address, fetch through that
 * address with HttpURLConnection, and count the origin's segment loads to tell cache or peer hits
 * from origin fetches. The third test starts a second Proxy on the same live channel and expects
 * the segment to come from the first player through the tracker. tearDown stops P2P first, then
 * both servers.
 */
package com.alravo.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import org.robolectric.RuntimeEnvironment;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.tracking.TrackerClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** An HLS stream played through the SDK's local proxy, with the stand-in tracker. */
@RunWith(RobolectricTestRunner.class)
public class AlraVoTest {

    /**
     * A media sequence of 7 gives the segments seg7.ts and seg8.ts; the "/vod" form adds ENDLIST
     * and the "/live" form leaves it out.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n"
            + "#EXT-X-MEDIA-SEQUENCE:7\n#EXTINF:4.0,\nseg7.ts\n#EXTINF:4.0,\nseg8.ts\n";

    /**
     * Filled with 0x47 and ending in 7, so a body that is cut short or shifted fails the array
     * comparison.
     */
    private final byte[] segment = new byte[150000];
    private final AtomicInteger segmentLoads = new AtomicInteger();
    private HttpServer origin;
    private StubServer tracker;

    @Before
    public void setUp() throws Exception {
        Arrays.fill(segment, (byte) 0x47);
        segment[149999] = 7;
        // Port 0 lets the system choose a free port; stream() reads it back later through
        // getAddress.
        origin = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The same two segments as a VOD stream (/vod) and as a live one (/live).
        origin.createContext("/vod/index.m3u8", exchange -> reply(exchange, (PLAYLIST + "#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8)));
        origin.createContext("/live/index.m3u8", exchange -> reply(exchange, PLAYLIST.getBytes(StandardCharsets.UTF_8)));
        // Only seg7.ts gets a handler on each path, and every load of it adds one to segmentLoads.
        for (String path : new String[]{"/vod/seg7.ts", "/live/seg7.ts"}) {
            origin.createContext(path, exchange -> {
                segmentLoads.incrementAndGet();
                reply(exchange, segment);
            });
        }
        origin.start();
        tracker = StubServer.start();
        // The tracker gets the app's signing certificate, which an installed app has.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{0x30, 0x03, 0x02, 0x01, 0x01})};
        AlraVo.init(app, "test-token",
                new P2pConfig.Builder().announce(tracker.baseUrl() + "p2p").build());
    }

    @After
    public void tearDown() {
        AlraVo.getInstance().stopP2p();
        origin.stop(0);
        tracker.stop();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // The exact content length is sent, so the client reads the body to its end.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Fails the test on any status other than 200; otherwise reads the whole body in 8 KiB chunks.
     */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private String stream(String name) {
        // The origin URL of the "vod" or "live" playlist on the loopback port.
        return "http://127.0.0.1:" + origin.getAddress().getPort() + "/" + name + "/index.m3u8";
    }

    private String playlistThroughProxy() throws Exception {
        // The result must be a loopback address other than the origin URL itself, which means the
        // proxy rewrote it.
        String local = AlraVo.getInstance().parseStreamUrl(stream("vod"));
        assertTrue(local, local.startsWith("http://127.0.0.1:") && !local.equals(stream("vod")));
        return new String(get(local), StandardCharsets.UTF_8);
    }

    private static String firstSegment(String playlist) {
        // The first playlist line ending in seg7.ts, or null if there is none; the caller checks
        // that it points at the local proxy.
        return playlist.lines().filter(l -> l.endsWith("seg7.ts")).findFirst().orElse(null);
    }

    @Test
    public void theProxyServesTheSegmentsTheOriginHas() throws Exception {
        String playlist = playlistThroughProxy();
        String first = firstSegment(playlist);
        assertNotNull(playlist, first);
        assertTrue(first, first.startsWith("http://127.0.0.1:"));

        assertArrayEquals(segment, get(first));
        // The second time it comes from the SDK's segment cache, not from the origin.
        assertArrayEquals(segment, get(first));
        // Two fetches, one load at the origin.
        assertEquals(1, segmentLoads.get());

        // stopP2p ends the proxy and its tracker session: the local address no longer answers.
        AlraVo.getInstance().stopP2p();
        // After stopP2p, getTracker returns null.
        assertNull(AlraVo.getInstance().getTracker());
        // An IOException from the refused connection passes the test; any answer fails it.
        try {
            get(first);
            fail("the proxy still answers after stopP2p");
        } catch (java.io.IOException expected) {
            // connection refused
        }
    }

    @Test
    public void theChannelIsAnnouncedToTheTracker() throws Exception {
        playlistThroughProxy();
        TrackerClient client = AlraVo.getInstance().getTracker();
        assertNotNull(client);
        // The SDK takes the tracker's answer only when its signature checks out.
        for (int i = 0; i < 100 && client.nodeId == null; i++) {
            // Waits at most 100 × 50 ms, five seconds, for the client to set nodeId.
            Thread.sleep(50);
        }
        assertNotNull(client.nodeId);
        // The node id must be 16 characters long.
        assertEquals(16, client.nodeId.length());
    }

    @Test
    public void aSegmentAnotherPeerHoldsComesFromThatPeer() throws Exception {
        P2pConfig config = new P2pConfig.Builder().announce(tracker.baseUrl() + "p2p").build();
        String live = stream("live");
        get(firstSegment(new String(get(AlraVo.getInstance().parseStreamUrl(live)), StandardCharsets.UTF_8)));
        // The first player loaded seg7 from the origin once.
        assertEquals(1, segmentLoads.get());

        // A second player of the same channel finds the first through the tracker.
        Proxy other = new Proxy(new OkHttpClient(), live, "test-token", config);
        // The second proxy starts before its playlist is fetched through localUrl.
        other.start();
        try {
            String playlist = new String(get(other.localUrl(live)), StandardCharsets.UTF_8);
            TrackerClient client = other.getTracker();
            // Waits at most 200 × 50 ms, ten seconds, for the scheduler to see the first player as
            // a peer.
            for (int i = 0; i < 200 && client.scheduler.peerCount() == 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, client.scheduler.peerCount());
            assertArrayEquals(segment, get(firstSegment(playlist)));
            // Still one origin load after the second player's fetch, so the bytes came from the
            // peer.
            assertEquals(1, segmentLoads.get());
            // Counted in kilobytes: 150000 / 1024 is 146 in integer division.
            assertEquals(segment.length / 1024, client.scheduler.p2pDownloaded.get());
        } finally {
            // Called in finally, so the second proxy stops even when an assert fails.
            other.shutdown();
        }
    }
}
