/*
 * Checks device registration in two ways. UserRegisterActivity registers with a chosen area
 * against ServerRule; SettingUserRegisterFragment shows values already saved in PrefsStore. The
 * first test waits for the activity to finish before it reads what was stored. The second saves
 * its values before the fragment is added, so they are present when the fragment fills its views.
 */
package android.media.ViviTV.activity;

import static android.media.ViviTV.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.ServerRule;
import android.media.ViviTV.fragmens.SettingUserRegisterFragment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsStore;

/** Register the device in an area and get a user id. */
@RunWith(RobolectricTestRunner.class)
public class UserRegisterActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void theChosenAreaGetsAUserIdAndHomeOpens() {
        UserRegisterActivity a = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // The stored area is the spinner position as a string, so position 2 is saved as "2".
        a.areaSpinner.setSelection(2);
        a.registerButton.performClick();
        waitFor(a::isFinishing);

        assertEquals("2", PrefsStore.getString(a, "area"));
        // The server's answer supplies the user id U1001, and home is the next screen started.
        assertEquals("U1001", PrefsStore.getString(a, "userId"));
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedUserIdLocksTheSettingsForm() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The values are saved before commitNow, because the fragment reads them when its view is
        // created.
        PrefsStore.put(host, "userId", "U1005");
        PrefsStore.put(host, "userName", "Room 12");
        PrefsStore.put(host, "area", "3");
        SettingUserRegisterFragment page = new SettingUserRegisterFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertEquals("Room 12", page.userNameInput.getText().toString());
        // The saved area "3" maps back to spinner position 3, the same index-as-string rule the
        // registration uses.
        assertEquals(3, page.areaSpinner.getSelectedItemPosition());
        assertFalse(page.userNameInput.isEnabled());
        assertFalse(page.areaSpinner.isEnabled());
        // INVISIBLE rather than GONE, so the hidden register button still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, page.registerButton.getVisibility());
    }
}
