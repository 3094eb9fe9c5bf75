package unnamed;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Static helpers that bring an item of a RecyclerView into view. They work only with a
 * LinearLayoutManager.
 */
public class RecyclerViewScroller {


    /**
     * jump to the specific item position
     *
     * @param position     the specific item position
     * @param requestFocus does the item request for focus or not
     */
    public static final void scrollToItem(RecyclerView recyclerView, final int position, final boolean requestFocus) {
        // Uses a 300 ms delay and no visibility check, so the list always jumps first and then
        // aligns the item.
        scrollToItemWithDelay(recyclerView, position, requestFocus, 300, false);
    }


    /**
     * scroll to the item, then align it after a delay
     *
     * @param position     the specific item position
     * @param requestFocus does the item request for focus or not
     * @param delayMillis  the delay mills
     * @param smoothScroll if true, nothing is scrolled when the item is already visible
     */
    public static final void scrollToItemWithDelay(final RecyclerView recyclerView, final int position, final boolean requestFocus, final int delayMillis, boolean smoothScroll) {
        boolean needDelay = true;
        // A missing layout manager is rejected the same way as one of another type.
        final LinearLayoutManager layoutManager = recyclerView.getLayoutManager() instanceof LinearLayoutManager ? (LinearLayoutManager) recyclerView.getLayoutManager() : null;
        if (layoutManager == null) {
            throw new IllegalArgumentException("this method only used for RecyclerView that's layout manager is LinearLayoutManager");
        }


        if (smoothScroll) {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

            // The item is outside the visible range, so jump to it. A visible item is not moved,
            // and the follow-up runs with no delay.
            if (position < firstVisibleItem || position > lastVisibleItem) {
                recyclerView.scrollToPosition(position);
            } else {
                needDelay = false;
            }
        } else {
            recyclerView.scrollToPosition(position);
            needDelay = true;
        }
        // the item is aligned only when it was scrolled to
        final boolean alignItem = needDelay;
        // Posted so the view lookup runs after the layout caused by scrollToPosition.
        recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {
                View view = layoutManager.findViewByPosition(position);
                // The item is not laid out yet, so give up without focusing or aligning.
                if (view == null) {
                    return;
                }
                if (requestFocus && view.isFocusable()) {
                    view.requestFocus();
                }
                if (alignItem) {
                    // Only the x offset is passed. A left edge at 120 px scrolls 120 px, which
                    // puts the item at the left edge.
                    recyclerView.smoothScrollBy(view.getLeft(),0,new LinearInterpolator());
                }
            }
        }, needDelay ? delayMillis : 0);

    }

}
