/*
 * Opens SettingFragmentActivity with needToHome set and drives its authorisation fragment against
 * a ServerRule server. Each test first waits for the fragment's binding, which stays null until
 * its view exists, and then acts through the binding's views. A result is read only after the
 * activate or trial button is enabled again.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ServerRule;
import android.media.ViviTV.fragmens.SettingAuthorizationFragment;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The authorisation page of the settings, as the splash opens it to log in. */
@RunWith(RobolectricTestRunner.class)
public class SettingAuthorizationPageTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void loginAndTrialAccountAreRefusedByTheLicence() {
        SettingFragmentActivity activity = Robolectric.buildActivity(SettingFragmentActivity.class,
                new Intent().putExtra("needToHome", true)).setup().get();
        SettingAuthorizationFragment page = activity.authorizationFragment;
        waitFor(() -> page.binding != null);

        page.binding.edtAuthUserName.setText("demo");
        page.binding.edtAuthPassword.setText("demo1234");
        page.binding.btnActive.performClick();
        // Waiting for btnActive to be enabled again is how the test knows the login has been
        // answered before it reads tvState.
        waitFor(() -> page.binding.btnActive.isEnabled());
        assertEquals(activity.getString(R.string.not_certified), page.binding.tvState.getText().toString());
        // A refused login keeps the return button gone and sets no current user on MainApp.
        assertEquals(View.GONE, page.binding.btnReturn.getVisibility());
        assertNull(MainApp.currentUserInfo);

        // The same user with a changed password must give the password-error text rather than
        // not_certified.
        page.binding.edtAuthPassword.setText("wrong");
        page.binding.btnActive.performClick();
        waitFor(() -> page.binding.btnActive.isEnabled());
        assertEquals(activity.getString(R.string.loginValid_passwordError), page.binding.tvState.getText().toString());

        // The wait also needs the state text to end in -1. btnTrial may already be enabled, and
        // the text left by the password error would otherwise end the wait too early.
        page.requestTrialAccount();
        waitFor(() -> page.binding.btnTrial.isEnabled()
                && page.binding.tvState.getText().toString().endsWith("-1"));
        assertEquals("No trial account is available for this device; code -1", page.binding.tvState.getText().toString());
    }

    @Test
    public void downFromThePasswordGoesToActivateNotToTheMenu() {
        SettingFragmentActivity activity = Robolectric.buildActivity(SettingFragmentActivity.class,
                new Intent().putExtra("needToHome", true)).setup().get();
        SettingAuthorizationFragment page = activity.authorizationFragment;
        // focusSearch picks the next view from the laid-out positions of the views, so the
        // password field must be laid out before DOWN is resolved.
        waitFor(() -> page.binding != null && page.binding.edtAuthPassword.isLaidOut());
        // as the window moves the focus on the remote's DOWN
        assertEquals(page.binding.btnActive, page.binding.edtAuthPassword.focusSearch(View.FOCUS_DOWN));
    }
}
