package android.media.ViviTV.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** X3: the PIN lock opens again only with the PIN that locked it; without a configured time nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class SeatReservationJobTest {

    @Test
    public void lockOpensWithTheSamePinOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeatReservationActivity.class)
                .putExtra(SeatReservationActivity.RESERVATION_DURATION_KEY, 30);
        SeatReservationActivity activity = Robolectric.buildActivity(SeatReservationActivity.class, intent).setup().get();
        activity.onInput("1234");
        activity.onConfirm();
        assertTrue(activity.binding.reserCountRl.getVisibility() == View.VISIBLE);

        activity.onInput("5678");
        activity.onConfirm();
        assertFalse(activity.isFinishing());
        activity.onInput("1234");
        activity.onConfirm();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAConfiguredTimeNothingOpens() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SeatReservationActivity.start(home);
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
