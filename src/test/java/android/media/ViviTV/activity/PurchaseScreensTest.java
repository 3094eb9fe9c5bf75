/*
 * Robolectric tests of buying a package and of the order history, both keyed by a userId stored in
 * PrefsStore before the screen starts. The purchase test picks the second package, captures the
 * intent the screen starts for a result, and builds ScanPurchaseActivity from that intent. It then
 * queries the order and checks both the screen and the server's stored order record. The history
 * test loads the first page of orders and pulls the next with a bottom refresh.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrefsStore;
import unnamed.ProductItem;
import unnamed.PurchaseItem;
import unnamed.RefreshDirection;

/** Buying a VIP package (never paid here); the order history pages through the user's orders. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreensTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aChosenPackageGetsAnOrderThatStaysUnpaid() throws Exception {
        PrefsStore.putString(RuntimeEnvironment.getApplication(), "userId", "U1002");
        PackagePurchaseActivity packages = Robolectric.buildActivity(PackagePurchaseActivity.class).setup().get();
        // The adapter is null until the package list has arrived.
        waitFor(() -> packages.adapter != null);
        assertEquals(3, packages.adapter.getItemCount());
        ProductItem chosen = packages.purchases.get(1);
        assertEquals("Three months VIP", chosen.getName());

        // Calling the listener directly stands for picking package 1; the pay screen is started
        // for a result, and its intent is read back.
        packages.itemClickListener.onProductClick(1, chosen);
        Intent pay = shadowOf(packages).getNextStartedActivityForResult().intent;
        assertEquals("VIP90", pay.getStringExtra("purchaseID"));
        assertEquals("VipPackage", pay.getStringExtra("payType"));

        // The captured intent is passed in unchanged, so the pay screen gets the same extras it
        // would when started.
        ScanPurchaseActivity scan = Robolectric.buildActivity(ScanPurchaseActivity.class, pay).setup().get();
        // orderNo is set once the order has been created for the chosen package.
        waitFor(() -> scan.orderNo != null);
        scan.queryOrder();
        // The unpaid text keeps the screen open; the test never pays.
        waitFor(() -> scan.binding.tvPayType.getText().toString().equals(scan.getString(R.string.pay_not_paid)));
        assertFalse(scan.isFinishing());
        JsonObject order = null;
        // The loop scans the server's stored orders for this OrderNo; with no match, order stays
        // null and the next line throws.
        for (JsonElement e : rule.server.data("settings").getAsJsonArray("orders")) {
            if (scan.orderNo.equals(e.getAsJsonObject().get("OrderNo").getAsString())) {
                order = e.getAsJsonObject();
            }
        }
        assertEquals("U1002", order.get("UserID").getAsString());
        assertEquals("26.90", order.get("Amount").getAsString());
        assertEquals("unpaid", order.get("Status").getAsString());
    }

    @Test
    public void orderHistoryPagesThroughTheUsersOrders() {
        PrefsStore.putString(RuntimeEnvironment.getApplication(), "userId", "U1001");
        PurchaseListActivityPortrait list = Robolectric.buildActivity(PurchaseListActivityPortrait.class).setup().get();
        waitFor(() -> list.adapter != null);
        // The first page holds 10 orders, newest first.
        assertEquals(10, list.adapter.getCount());
        assertEquals("One month VIP", list.adapter.getItem(0).name);
        assertEquals("2025-03-01 16:20", list.adapter.getItem(0).payTime);

        // A bottom refresh asks for the next page; idling two seconds lets any delayed request
        // run.
        list.onRefresh(RefreshDirection.BOTTOM);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 11 means the next page held one more order, the oldest, at index 10.
        waitFor(() -> list.adapter.getCount() == 11);
        PurchaseItem oldest = list.adapter.getItem(10);
        assertEquals("2024-01-05 10:12", oldest.payTime);
    }
}
