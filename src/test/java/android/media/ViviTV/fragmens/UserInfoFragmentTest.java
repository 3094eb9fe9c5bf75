/*
 * Puts a user into MainApp, shows the user centre page and checks the name and end date it
 * displays. It then checks that every row can take focus and has been laid out, and that three
 * rows start their screens with the expected extras. Finally it checks that clearing the records
 * asks for confirmation before the stored user id is removed.
 */
package android.media.ViviTV.fragmens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.FavVideoActivity;
import android.media.ViviTV.activity.LanguageSelectActivity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.MessageDialog;
import unnamed.PrefsStore;
import unnamed.UserInfo;

/** The user centre shows the current user and its rows open their screens or clear the records. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragmentTest {

    /**
     * Removes the user so that later tests start with no current user.
     */
    @After
    public void tearDown() {
        MainApp.currentUserInfo = null;
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheirScreens() {
        UserInfo user = new UserInfo();
        user.setNickname("Alice");
        user.setEndDate("2030-01-01");
        // The user is set before the page is added, because the assertions right after commitNow
        // expect the user to be shown already.
        MainApp.currentUserInfo = user;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserInfoFragment page = new UserInfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("Alice", page.binding.userPhoneText.getText().toString());
        assertTrue(page.binding.endDateText.getText().toString().endsWith("2030-01-01"));
        // each row can be reached with the remote
        shadowOf(Looper.getMainLooper()).idle();
        for (View row : new View[]{page.binding.rechargeLayout, page.binding.favLayout, page.binding.historyLayout,
                page.binding.updatePwdLayout, page.binding.aboutUsLayout, page.binding.recordClearLayout,
                page.binding.switchAccountLayout, page.binding.updateVersionLayout, page.binding.switchLanguageLayout}) {
            assertTrue(row.isFocusable() && row.getHeight() > 0);
        }

        ShadowActivity shadow = shadowOf(activity);
        page.binding.favLayout.performClick();
        // The favourites row sends favType 1, and the history row sends favType 3 to the same
        // screen.
        Intent fav = shadow.getNextStartedActivity();
        assertEquals(FavVideoActivity.class.getName(), fav.getComponent().getClassName());
        assertEquals(1, fav.getIntExtra("favType", 0));
        page.binding.historyLayout.performClick();
        assertEquals(3, shadow.getNextStartedActivity().getIntExtra("favType", 0));
        page.binding.switchLanguageLayout.performClick();
        assertEquals(LanguageSelectActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Clearing the records asks first, then forgets the registered user id.
        PrefsStore.putString(activity, "userId", "u-1");
        // The user id is stored first so that its removal can be seen. The click only shows the
        // confirmation dialog; the id is cleared after the positive button is pressed and the
        // looper runs again.
        page.binding.recordClearLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((MessageDialog) dialog).getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PrefsStore.getString(activity, "userId"));
    }
}
