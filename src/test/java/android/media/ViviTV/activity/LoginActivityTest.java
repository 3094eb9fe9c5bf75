/*
 * Tests the login screen's outcomes by clicking the login button and reading the toast, and maps
 * each certification status to its message through getLoginErrorMessage. The login helper resets
 * ShadowToast before each click, so the awaited count and the last text belong to that attempt
 * alone. After each test, the static HttpClient.processors list is cleared under its own lock.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.lastToastText;
import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AccountConfig;
import unnamed.CertData;
import unnamed.HttpClient;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** The screen registers itself with HttpClient for the run; later tests start without it. */
    @After
    public void forgetResultProcessors() {
        // Clearing while holding the list's monitor keeps the clear from interleaving with other
        // code that synchronizes on the same list.
        synchronized (HttpClient.processors) {
            HttpClient.processors.clear();
        }
    }

    private String login(LoginActivity activity, String user, String password) {
        activity.binding.edtUserName.setText(user);
        activity.binding.edtPwd.setText(password);
        // Without the reset, the count would already be positive from an earlier attempt and the
        // wait would return at once.
        ShadowToast.reset();
        activity.binding.btnLogin.performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        return lastToastText();
    }

    @Test
    public void theLicenceRefusesTheRightPasswordAndTheWrongOneHasItsOwnText() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Even the right password fails here: the answer maps to not_certified (status 8 in
        // statusTextMap), so the screen stays open and loggedIn stays false.
        assertEquals(activity.getString(R.string.not_certified), login(activity, "demo", "demo1234"));
        assertEquals(activity.getString(R.string.loginValid_passwordError), login(activity, "demo", "nope"));
        // An unknown user name gets the user-not-exist text rather than the password one.
        assertEquals(activity.getString(R.string.loginValid_userNameNoExist), login(activity, "nobody", "x"));
        assertFalse(activity.isFinishing());
        assertFalse(MainApp.loggedIn);
    }

    @Test
    public void statusTextMap() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each pair is a status and its expected string resource; -1 covers the local-error case.
        int[][] map = {{0, R.string.loginValid_userNameNoExist}, {1, R.string.loginValid_passwordError},
                {2, R.string.loginValid_serverError}, {3, R.string.loginValid_expired}, {4, R.string.effective},
                {5, R.string.loginValid_userNameUsedInOtherDevice}, {6, R.string.loginValid_serverOperateFail},
                {7, R.string.loginValid_noUserNameOrNoPassword}, {8, R.string.not_certified},
                {9, R.string.loginValid_branchVersionNotMatch}, {10, R.string.device_login_at_same_time_exceed},
                {11, R.string.account_forbidden}, {-1, R.string.loginValid_localError}};
        for (int[] entry : map) {
            assertEquals("status " + entry[0], a.getString(entry[1]), a.getLoginErrorMessage(cert(entry[0], null)));
        }
        // Status 12 reuses the user-not-exist text with "(-1020)" appended.
        assertEquals(a.getString(R.string.loginValid_userNameNoExist) + "(-1020)", a.getLoginErrorMessage(cert(12, null)));
        // Status 14 formats AccountConfig's current using count into account_using_now.
        assertEquals(a.getString(R.string.account_using_now, String.valueOf(AccountConfig.getInstance().getUsingCount())),
                a.getLoginErrorMessage(cert(14, null)));
        // For an unmapped status such as 99, a non-empty device token is shown as is; an empty one
        // falls back to unknownError.
        assertEquals("token text", a.getLoginErrorMessage(cert(99, "token text")));
        assertEquals(a.getString(R.string.loginValid_unknownError), a.getLoginErrorMessage(cert(99, "")));
    }

    /**
     * Sets only the status and device token, the two inputs the table above varies.
     */
    private static CertData cert(int status, String token) {
        CertData data = new CertData();
        data.setStatus(status);
        data.setDeviceToken(token);
        return data;
    }
}
