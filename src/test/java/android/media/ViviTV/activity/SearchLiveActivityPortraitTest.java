package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.model.persistent.SearchHistoryInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.StubServer;
import unnamed.ApiUrls;
import unnamed.ChannelGroup;
import unnamed.OrmHelper;

/** JOBS.md L5: search the live channels by name; the picked one goes back to the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class SearchLiveActivityPortraitTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        ApiUrls.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        ApiUrls.baseUrl = "";
    }

    private static void runUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static List<String> found(SearchLiveActivityPortrait activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.adapter.getCount(); i++) {
            names.add(((ChannelGroup.ClickInfo) activity.adapter.getItem(i)).name);
        }
        return names;
    }

    @Test
    public void aNameFindsItsChannelsAndThePickedOneGoesBackToThePlayer() throws Exception {
        SearchLiveActivityPortrait activity = Robolectric.buildActivity(SearchLiveActivityPortrait.class).setup().get();

        activity.binding.edtKeyword.setText("SPORT");
        activity.binding.btnSearch.performClick();
        runUntil("the found channels", () -> activity.adapter.getCount() > 0);

        assertEquals("[Sports One, Sports Premium]", found(activity).toString());
        assertEquals(View.VISIBLE, activity.binding.rvSearchResult.getVisibility());
        assertEquals(View.GONE, activity.binding.rlSearchHistoryWrapper.getVisibility());
        List<SearchHistoryInfo> history = OrmHelper.find(SearchHistoryInfo.class, "history_type = ?", "LIVE");
        assertEquals(1, history.size());
        assertEquals("SPORT", history.get(0).getKeyword());

        View row = activity.adapter.getView(1, null, activity.binding.rvSearchResult);
        row.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1010, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        ChannelGroup.ClickInfo picked = (ChannelGroup.ClickInfo) result.getSerializableExtra("clickInfo");
        assertEquals(Integer.valueOf(202), picked.channelId);
        assertEquals("Sports Premium", picked.name);
    }
}
