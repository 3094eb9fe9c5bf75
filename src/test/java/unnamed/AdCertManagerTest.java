/*
 * Runs the licence code with a PagesServer rule in place. The first test checks a hand-built
 * UserInfo whose signature is a fixed hex string; the second sends a certify request after that
 * server has been stopped. Both tests read error codes that the code under test leaves in static
 * state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.PagesServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence requests against the server stand-in, which always refuses the licence. */
@RunWith(RobolectricTestRunner.class)
public class AdCertManagerTest {

    @Rule
    public PagesServer server = new PagesServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aRecordWhoseSignatureDoesNotMatchItsFieldsIsRefused() {
        UserInfo info = new UserInfo();
        info.setHashId("h1");
        info.setStartDate("2024-01-01");
        info.setEndDate("2099-01-01");
        info.setUserType("1");
        info.setStatus(UserStatus.CERTIFIED);
        // Account and app id come from the device, so only the signature keeps the record from
        // matching its fields.
        info.setAccount(DeviceInfo2.getDeviceMac());
        info.setAppId(DeviceInfo2.getSerialNumber());
        info.setSignature("0123456789abcdef0123456789abcdef");
        assertFalse(info.isSignatureValid());
        assertFalse(info.isValid());
        // Updating the auth state with the refused record sets authErrorCode to -4; the test
        // zeroes it afterwards because the field is static.
        AuthState.update(info, false);
        assertEquals(-4, MainApp.authErrorCode);
        MainApp.authErrorCode = 0;
    }

    @Test
    public void noAnswerGivesNoRecordAndTheReason() {
        // With the rule's server stopped, certify gets no answer: it returns null and
        // getLastErrorCode gives -4011.
        server.server.stop();
        assertNull(AdCertManager.certify(context, ApiUrls.getMobileUrl(), false));
        assertEquals(-4011, AdCertManager.getLastErrorCode());
    }
}
