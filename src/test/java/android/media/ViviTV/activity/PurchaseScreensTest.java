package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.ServerRule;
import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsStore;
import unnamed.PurchaseItem;
import unnamed.RefreshDirection;

/** P2: the order history pages through the user's orders. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void orderHistoryPagesThroughTheUsersOrders() {
        PrefsStore.putString(RuntimeEnvironment.getApplication(), "userId", "U1001");
        PurchaseListActivityPortrait list = Robolectric.buildActivity(PurchaseListActivityPortrait.class).setup().get();
        waitFor(() -> list.adapter != null);
        assertEquals(10, list.adapter.getCount());
        assertEquals("One month VIP", list.adapter.getItem(0).name);
        assertEquals("2025-03-01 16:20", list.adapter.getItem(0).payTime);

        list.onRefresh(RefreshDirection.BOTTOM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> list.adapter.getCount() == 11);
        PurchaseItem oldest = list.adapter.getItem(10);
        assertEquals("2024-01-05 10:12", oldest.payTime);
    }
}
