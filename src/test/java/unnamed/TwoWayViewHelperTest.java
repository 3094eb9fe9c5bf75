/*
 * Builds a horizontal TwoWayView of fixed-size cells inside a real Robolectric activity and lays
 * it out. It then checks that TwoWayViewHelper.isAtRightEdge is false while the row's last
 * laid-out child is not the adapter's last item, and true once it is. Layout only happens when the
 * main looper is idled, so each change to the view is followed by an idle before its children are
 * read.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lucasr.twowayview.TwoWayLayoutManager;
import org.lucasr.twowayview.widget.TwoWayView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The right-edge rule that decides when a horizontal row of videos asks for its next page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwoWayViewHelperTest {

    /**
     * Every cell is 100×50 px and the row is 450×50 px, so the item count alone decides how many
     * cells fit and where the row is cut off.
     */
    private static TwoWayView row(Activity activity, final int items) {
        TwoWayView view = new TwoWayView(activity);
        view.setOrientation(TwoWayLayoutManager.Orientation.HORIZONTAL);
        view.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView cell = new TextView(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(cell) { };
            }

            // Nothing is bound because only the cells' sizes matter to the rule under test.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return items;
            }
        });
        activity.setContentView(view, new FrameLayout.LayoutParams(450, 50));
        // Without this idle no layout pass runs, and getChildAt would find no children to test.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void theRowIsAtItsRightEdgeOnlyOnceItsLastItemIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Six items of 100 px in 450 px: the fifth is cut off and the sixth not laid out.
        TwoWayView view = row(activity, 6);
        // This child is the partly shown fifth item, whose right side at 500 px lies past the 450
        // px row, so the row is not yet at its edge.
        View lastShown = view.getChildAt(view.getChildCount() - 1);
        assertFalse(TwoWayViewHelper.isAtRightEdge(view, lastShown));

        // Position 5 is the sixth and last item. After scrolling to it and idling, the last child
        // is that item, so the rule must hold.
        view.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        View last = view.getChildAt(view.getChildCount() - 1);
        assertTrue(TwoWayViewHelper.isAtRightEdge(view, last));
    }
}
