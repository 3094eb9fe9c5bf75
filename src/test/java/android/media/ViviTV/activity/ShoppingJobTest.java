/*
 * Hosts a ShoppingFragment in a plain FragmentActivity and waits for its first page from
 * PagesServer. The test then selects an item and builds the details activity from the intent that
 * was started. That intent is the only link between the two screens, so the details screen is
 * checked only from what it received.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.fragmens.ShoppingFragment;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdInfo;

/** The shopping tab pages its items from the server; an item's details open on their screen. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingJobTest {

    @Rule
    public PagesServer server = new PagesServer();

    @Test
    public void itemsArePagedInAndOnesDetailsOpen() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShoppingFragment shopping = new ShoppingFragment();
        // commitNow attaches the fragment at once, so its adapter exists before the wait starts
        // polling it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shopping).commitNow();
        // the empty tab asks for the server's first page (18 items)
        PagesServer.until(() -> shopping.adapter.getItemCount() > 0);
        // Exactly one page of 18 items must be shown, with item ids starting at 1.
        assertEquals(18, shopping.adapter.getItemCount());
        AdInfo item = (AdInfo) shopping.adapter.getItem(0);
        assertEquals(1, item.getRawItemId());

        shopping.onItemSelected(item);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it. Taking it with get inside the wait would consume it.
        PagesServer.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent details = shadowOf(host).getNextStartedActivity();
        ShoppingItemDetailsActivity activity = Robolectric.buildActivity(ShoppingItemDetailsActivity.class, details).setup().get();
        assertEquals("Item 1: a gift from the hotel shop. Price 10 yuan.",
                ((TextView) activity.findViewById(R.id.tv_description_layout_activity_shopping_item_details)).getText().toString());
        assertEquals(2, activity.viewPager.getAdapter().getCount());
    }
}
