/*
 * Loads the live channel list from a StubServer through LiveDataLoader and reads it back from the
 * LiveDataHelper store. Each test resets the store's static instance and points ApiUrls at a fresh
 * server. Teardown clears the app's channel cache, the instance and the base url again, so no
 * stored list leaks into the next test. One test checks what a successful load stores, and the
 * other checks that a failed reload keeps it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/**
 * The live data path every live screen rests on (the local channel tables are
 * filled from the channel list when empty).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDataLoaderTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Dropping the instance makes getInstance build a new store for this test.
        LiveDataHelper.mInstance = null;
        server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // The field is null when a test has already stopped the server itself.
        if (server != null) {
            server.stop();
        }
        MainApp.getInstance().clearChannelCache();
        LiveDataHelper.mInstance = null;
        ApiUrls.baseUrl = "";
    }

    private static List<String> names(List<LiveChannelInfo> channels) {
        List<String> names = new ArrayList<>();
        for (LiveChannelInfo channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }

    @Test
    public void theChannelListIsStoredWithItsTypesPasswordsVipMarksAndSources() {
        assertEquals(0, LiveDataLoader.loadLiveData(context));
        LiveDataHelper store = LiveDataHelper.getInstance(context);

        LiveTypeInfo movies = null;
        // Scans every type and keeps the one whose tid matches "3".
        for (LiveTypeInfo type : store.getLiveTypes(context)) {
            if (type.isTidEqualsWith("3")) {
                movies = type;
            }
        }
        assertEquals("Movies", movies.getTname());
        assertEquals("1234", movies.getPassword());

        // a channel listed under two types is in both lists
        assertEquals("[World News, City News, Business Report]", names(store.loadChannels("1")).toString());
        assertEquals("[Business Report, Sports One, Sports Premium]", names(store.loadChannels("2")).toString());
        // The VIP mark is stored per channel: vid 202 has 1 and vid 201 has 0.
        assertEquals(1, store.getChannelByVid(202).getVipType());
        assertEquals(0, store.getChannelByVid(201).getVipType());

        // the sealed source list opens into the channel's play addresses, in order
        StreamItem[] sources = store.getChannelByVid(101).getLiveSources();
        assertEquals(2, sources.length);
        // Each source address is rooted at this server's base url and keeps its query, whose ch
        // and src values show the channel and the order.
        assertTrue(sources[0].url, sources[0].url.startsWith(server.baseUrl()));
        assertTrue(sources[0].url, sources[0].url.endsWith("media/episode.mp3?ch=101&src=a"));
        assertTrue(sources[1].url, sources[1].url.endsWith("media/episode.mp3?ch=101&src=b"));
        // catch-up metadata only for the channels that have catch-up
        assertTrue(store.getChannelByVid(101).getPlaybackMetaUrl().endsWith("live/playback_meta?vid=101"));
        assertTrue(android.text.TextUtils.isEmpty(store.getChannelByVid(301).getPlaybackMetaUrl()));
    }

    @Test
    public void withNoAnswerTheStoredListIsKept() {
        assertEquals(0, LiveDataLoader.loadLiveData(context));
        // Nulling the field keeps tearDown from stopping the server a second time.
        server.stop();
        server = null;

        // With nothing listening, the loader returns -1010, and the three channels of type "1"
        // from the first load are still stored.
        assertEquals(-1010, LiveDataLoader.loadLiveData(context));
        assertEquals(3, names(LiveDataHelper.getInstance(context).loadChannels("1")).size());
        // A vid that was never listed has no channel.
        assertNull(LiveDataHelper.getInstance(context).getChannelByVid(999));
    }
}
