/*
 * Saves an account with remember-password on and submits the change form with the current password
 * and the new one typed twice. It waits for the screen to finish, then checks the stored password
 * and the restart into Pre_launcher. Finally it logs in against the ServerRule server with the new
 * and the old password, asserting statuses 8 and 1.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdCertManager;
import unnamed.ApiUrls;
import unnamed.PrefsStore;

/** Change the password of the saved account. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void theNewPasswordIsKeptByTheServerAndTheAppRestarts() {
        MainApp.setRememberPassword(true);
        MainApp.saveCredentials("demo", "demo1234");
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        a.binding.edtCurrentPassword.setText("demo1234");
        a.binding.edtPwd.setText("changed99");
        a.binding.edtPwdAgain.setText("changed99");
        a.binding.btnSubmit.performClick();
        // The change runs asynchronously; waitFor polls until the activity finishes.
        waitFor(a::isFinishing);

        assertEquals("changed99", PrefsStore.getString(a, "userPwd"));
        assertEquals("android.media.ViviTV.Pre_launcher",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // These logins go to the server itself, so they confirm the server kept the change, not
        // only the local preferences.
        assertEquals(8, AdCertManager.loginWithDevice(a, ApiUrls.getMobileUrl(), false, "demo", "changed99").getStatus());
        assertEquals(1, AdCertManager.loginWithDevice(a, ApiUrls.getMobileUrl(), false, "demo", "demo1234").getStatus());
    }
}
