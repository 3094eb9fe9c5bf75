/*
 * Scrolls the demo TwoWayView to its last item and checks that reaching the end appends exactly
 * five items.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;

import cn.tordarel.twowayviewlib.activitys.DemoTwoWayViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The demo grid adds five items when it is scrolled to its end, once per request. */
@RunWith(RobolectricTestRunner.class)
public class DemoGridJobTest {

    @Test
    public void reachingTheEndLoadsFiveMoreItems() throws Exception {
        DemoTwoWayViewActivity activity = Robolectric.buildActivity(DemoTwoWayViewActivity.class).setup().get();
        int before = activity.twoWayView.getAdapter().getItemCount();
        // scrollToPosition only sets a target; the rows exist after the next layout, hence the
        // wait for children.
        activity.twoWayView.scrollToPosition(before - 1);
        PagesServer.until(() -> activity.twoWayView.getChildCount() > 0);
        // Two small scrolls at the end give two scroll events; the exact +5 below shows they add
        // only one batch.
        activity.twoWayView.scrollBy(0, 10);
        activity.twoWayView.scrollBy(0, 10);
        PagesServer.until(() -> activity.twoWayView.getAdapter().getItemCount() > before);
        assertEquals(before + 5, activity.twoWayView.getAdapter().getItemCount());
    }
}
