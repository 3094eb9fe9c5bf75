/*
 * Robolectric tests of registration. The fill helper builds the screen and fills the phone, nick
 * and SMS code, varying only the two passwords. The first test requests a code, submits, and then
 * calls AdCertManager.loginWithDevice directly to check how the new account answers. The second
 * shows that mismatched passwords stop before any request, by checking that the server's stored
 * codes and accounts are unchanged.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.lastToastText;
import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdCertManager;
import unnamed.ApiUrls;
import unnamed.CertData;

/** Register with an SMS code, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The verify code is typed before it is requested, so the submit sends this fixed value.
     */
    private RegisterActivity fill(String pwd, String again) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        a.binding.edtUserName.setText("5550199");
        a.binding.edtUserNick.setText("New viewer");
        a.binding.edtVerifyCode.setText("246810");
        a.binding.edtPwd.setText(pwd);
        a.binding.edtPwdAgain.setText(again);
        return a;
    }

    @Test
    public void aRegisteredAccountLogsInAndIsRefusedByTheLicence() {
        RegisterActivity a = fill("secret12", "secret12");
        a.binding.btnGetCode.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(a.getString(R.string.sms_code_sent), lastToastText());
        // Requesting a code disables the button.
        assertFalse(a.binding.btnGetCode.isClickable());

        a.binding.btnSubmit.performClick();
        // Waits for the screen to finish, which follows a successful register; the user name is
        // then saved.
        waitFor(a::isFinishing);
        assertEquals("5550199", MainApp.getSavedUserName());

        // Calls the login directly: status 8 (not_certified) for the right password and 1
        // (password error) for a wrong one, the codes mapped in LoginActivityTest.
        CertData right = AdCertManager.loginWithDevice(RuntimeEnvironment.getApplication(), ApiUrls.getMobileUrl(), false, "5550199", "secret12");
        CertData wrong = AdCertManager.loginWithDevice(RuntimeEnvironment.getApplication(), ApiUrls.getMobileUrl(), false, "5550199", "secret13");
        assertEquals(8, right.getStatus());
        assertEquals(1, wrong.getStatus());
    }

    @Test
    public void differingPasswordsStopBeforeTheServer() throws Exception {
        RegisterActivity a = fill("secret12", "secret21");
        // The reset makes the awaited toast this submit's.
        ShadowToast.reset();
        a.binding.btnSubmit.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(a.getString(R.string.hin_pwd_differ), lastToastText());
        assertFalse(a.isFinishing());
        // No SMS code is stored and the account list still has one entry, so the mismatch was
        // caught on the device.
        assertTrue(rule.server.data("account").getAsJsonObject("smsCodes").size() == 0);
        assertEquals(1, rule.server.data("account").getAsJsonArray("accounts").size());
    }
}
