/*
 * Tests the server address screen against a ServerRule server and then against a port with nothing
 * listening. A reachable address is stored in ApiUrls at once. An unreachable one leaves the
 * earlier base URL in place until the force button of the MaterialDialog is pressed; after that
 * the new URL is stored and is read back once the in-memory field is cleared.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.ServerRule;

import com.afollestad.materialdialogs.MaterialDialog;

import java.net.ServerSocket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiUrls;

/** A reachable server address is kept; an unreachable one shows -1001 and asks whether to force it. */
@RunWith(RobolectricTestRunner.class)
public class ServerAddressSettingActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void reachableAddressIsKeptAndAnUnreachableOneAsksToForce() throws Exception {
        // The scheme and the last character are stripped before typing, yet the stored URL must
        // equal baseUrl in full, so the screen has to restore both.
        String reachable = rule.server.baseUrl().replace("http://", "");
        ServerAddressSettingActivity a = Robolectric.buildActivity(ServerAddressSettingActivity.class).setup().get();
        a.addressInput.setText(reachable.substring(0, reachable.length() - 1));
        a.confirmButton.performClick();
        waitFor(a::isFinishing);
        assertEquals(rule.server.baseUrl(), ApiUrls.getBaseUrl());

        // Binding port 0 takes a free port from the OS. Try-with-resources closes the socket
        // again, so a connection to that port fails.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String unreachable = "http://127.0.0.1:" + closedPort + "/";
        ServerAddressSettingActivity b = Robolectric.buildActivity(ServerAddressSettingActivity.class).setup().get();
        b.addressInput.setText(unreachable);
        b.confirmButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(b.getString(android.media.ViviTV.R.string.force_use_srv), dialog.positiveButton.getText().toString());
        assertTrue("a request that got no answer shows -1001", dialog.contentView.getText().toString().contains("-1001"));
        // The failed check must not replace the reachable base URL stored in the first half.
        assertEquals(rule.server.baseUrl(), ApiUrls.getBaseUrl());

        dialog.positiveButton.performClick();
        assertEquals(unreachable, ApiUrls.getBaseUrl());
        assertTrue(b.isFinishing());
        // Emptying the in-memory baseUrl makes getBaseUrl fall back to the saved address, which
        // must be the forced one.
        ApiUrls.baseUrl = "";
        assertEquals("the saved address outlives a restart", unreachable, ApiUrls.getBaseUrl());
    }
}
