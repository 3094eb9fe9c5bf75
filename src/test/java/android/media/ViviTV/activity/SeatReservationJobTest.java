/*
 * Exercises the seat reservation PIN lock through direct onInput and onConfirm calls and simulated
 * OK key presses, and checks that start launches nothing without a configured time. The first test
 * follows the order the lock needs: set a PIN, start the countdown, bring the keypad back, then
 * type and confirm the same PIN.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfigManager;

/** The PIN lock hides its keypad during the countdown and opens again only with the PIN that locked it, typed again; without a configured time nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class SeatReservationJobTest {

    @Test
    public void lockOpensWithTheSamePinOnly() {
        // The screen is given a reservation duration of 30 under RESERVATION_DURATION_KEY, so it
        // has a countdown to run.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeatReservationActivity.class)
                .putExtra(SeatReservationActivity.RESERVATION_DURATION_KEY, 30);
        SeatReservationActivity activity = Robolectric.buildActivity(SeatReservationActivity.class, intent).setup().get();
        activity.onInput("1234");
        // An OK key press acts on the focused view, so the first child of key cell 13 is focused
        // before the press.
        activity.numLockPanel.keyCells.get(13).getChildAt(0).requestFocus();
        pressOk(activity);
        assertTrue(activity.binding.reserCountRl.getVisibility() == View.VISIBLE);
        assertFalse("the keypad hides during the countdown", activity.numLockPanel.isShown());
        // A second OK during the countdown brings the keypad back. Confirming at once, without
        // typing the PIN again, must still leave the activity running.
        pressOk(activity);
        assertTrue(activity.numLockPanel.isShown());
        activity.onConfirm();
        assertFalse("neither a second OK nor the keypad's OK before the PIN is typed again unlocks", activity.isFinishing());

        // A different PIN is refused. Only 1234, the PIN that set the lock, then finishes the
        // activity.
        activity.onInput("5678");
        activity.onConfirm();
        assertFalse(activity.isFinishing());
        assertEquals("a wrong PIN turns the text red", Color.RED, activity.numLockPanel.inputText.getCurrentTextColor());
        activity.onInput("1234");
        activity.onConfirm();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both the down and the up event, like one press of the remote's centre key, so a
     * handler that acts on either edge sees it.
     */
    private static void pressOk(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    @Test
    public void withoutAConfiguredTimeNothingOpens() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // With setLiuweiTime(0) on the active config, start must launch nothing, so the home
        // activity has no next started intent.
        AppConfigManager.getInstance().getActiveConfig().setLiuweiTime(0);
        SeatReservationActivity.start(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
