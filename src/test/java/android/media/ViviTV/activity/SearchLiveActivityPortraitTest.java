/*
 * Drives the portrait live-channel search through its binding: a keyword in the edit field, the
 * search button, then the result list, the stored history and the result handed back when a row is
 * clicked. The helper found collects the name of each adapter item in adapter order, so the string
 * comparison checks the order as well as the names.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.model.persistent.SearchHistoryInfo;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ChannelGroup;
import unnamed.OrmHelper;

/** Search the live channels by name; the picked one goes back to the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class SearchLiveActivityPortraitTest {

    @Rule
    public PagesServer server = new PagesServer();

    /**
     * Every item is cast to ChannelGroup.ClickInfo, so any other item type fails the test with a
     * ClassCastException.
     */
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
        // The test polls instead of reading the adapter straight after the click, so results that
        // arrive later still count. Any count above zero ends the wait, because the exact list is
        // checked next.
        PagesServer.until(() -> activity.adapter.getCount() > 0);

        assertEquals("[Sports One, Sports Premium]", found(activity).toString());
        assertEquals(View.VISIBLE, activity.binding.rvSearchResult.getVisibility());
        // After a search the results replace the history panel. The keyword is stored once as a
        // history row whose history_type is LIVE.
        assertEquals(View.GONE, activity.binding.rlSearchHistoryWrapper.getVisibility());
        List<SearchHistoryInfo> history = OrmHelper.find(SearchHistoryInfo.class, "history_type = ?", "LIVE");
        assertEquals(1, history.size());
        assertEquals("SPORT", history.get(0).getKeyword());

        // A null convertView makes the adapter build a fresh row for position 1, the second
        // result. Clicking it must finish the activity with result code 1010 and the picked
        // ClickInfo under the clickInfo extra.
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
