/*
 * A horizontal RecyclerView row driven by the D-pad. LEFT and RIGHT key-downs are swallowed, and
 * on key-up scrollLeft or scrollRight starts a smooth scroll and posts a selection notice to the
 * selected listener. Selection and click positions come from the layout manager, which treats the
 * item after the first completely visible one as current. Most methods cast the layout manager to
 * NetflixHorizontalLayoutManager, so one must be set before keys or focus requests arrive.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.graphics.Rect;
import android.media.ViviTV.adapters.HomeNetflixRowAdapter;
import android.media.ViviTV.model.HomeNetflixItem;
import android.media.ViviTV.prjutils.HorizontalSpeedScroller;
import android.media.ViviTV.prjutils.NetflixHorizontalLayoutManager;
import android.media.ViviTV.prjutils.StartSnapHelper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class HomeNetflixHorizontalGridView extends RecyclerView {

    /**
     * Gets onItemSelected from notifySelected, and onSelectionCleared when scrollRight is asked to
     * move past the last item; while null, no selection is reported.
     */
    public OnItemViewSelectedListener selectedListener;
    public OnItemViewClickedListener clickedListener;
    /**
     * Attached only in onFinishInflate, so snapping applies to rows inflated from XML, not to rows
     * built with a constructor in code.
     */
    public final StartSnapHelper snapHelper = new StartSnapHelper();

    // region Constructors
    
    public HomeNetflixHorizontalGridView(Context context) {
        super(context);
    }

    public HomeNetflixHorizontalGridView(Context context,
                                         AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNetflixHorizontalGridView(Context context,
                                         AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // endregion

    // region Lifecycle

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    // endregion

    // region Focus Handling

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus goes to the item one past the first completely visible item, the same rule
        // getCurrentPosition uses: if item 3 is first fully shown, item 4 gets focus. If that view
        // is not laid out, the focused child is tried, and then super.
        if(getLayoutManager() instanceof NetflixHorizontalLayoutManager){
            LinearLayoutManager layoutManager = (NetflixHorizontalLayoutManager) getLayoutManager();
            int first = layoutManager.findFirstCompletelyVisibleItemPosition();
            if( first != RecyclerView.NO_POSITION) {
                View firstView = layoutManager.findViewByPosition(first+1);
                View focus = firstView != null ? firstView : getFocusedChild();
                if (focus != null && focus.requestFocus()) {
                    return true;
                }
            }
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    public void focusLastVisibleItem() {
        LinearLayoutManager layoutManager = (NetflixHorizontalLayoutManager) getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Get the view at the last visible position
        View lastVisibleView = layoutManager.findViewByPosition(lastVisiblePosition);

        if (lastVisibleView != null) {
            // Request focus for the last visible view
            lastVisibleView.requestFocus();
        }
    }

    public final void onFocusStart() {
    }

    // endregion

    // region Key Event Handling

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every non-up event skips super; LEFT and RIGHT are consumed, other keys return false.
        // Moves therefore happen once per key release, and a held key does not repeat.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            int keyCode = event.getKeyCode();
            return keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
        }

        // On key-up CENTER fires the click listener, and keys other than the three D-pad ones fall
        // through to normal dispatch.
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return scrollRight();

            case KeyEvent.KEYCODE_DPAD_LEFT:
                return scrollLeft();

            case KeyEvent.KEYCODE_DPAD_CENTER:
                return notifyClicked();

            default:
                return super.dispatchKeyEvent(event);
        }
    }

    // endregion

    // region Scroll Logic

    public final boolean scrollLeft() {
        // The target is the first visible item minus one, unless the last item is already
        // completely visible. With 20 items, first visible 5 and last fully visible 12, the target
        // is 4; with last fully visible 19 it stays 5.
        RecyclerView.LayoutManager manager = getLayoutManager();
        NetflixHorizontalLayoutManager layoutManager = (NetflixHorizontalLayoutManager) manager;
        int position = layoutManager.findFirstVisibleItemPosition();
        // Only step back when the row is not scrolled to its end
        if(layoutManager.findLastCompletelyVisibleItemPosition() != getAdapter().getItemCount()-1){
            position -=1;
        }
        // At the left edge the target becomes -1, so nothing scrolls and no selection is posted,
        // but the key is still consumed.
        if (position >= 0) {
            RecyclerView.SmoothScroller scroller = new HorizontalSpeedScroller(getContext(), 120f);
            scroller.setTargetPosition(position);
            layoutManager.startSmoothScroll(scroller);
            // This is read right after the smooth scroll is started, before it has moved, so it
            // reflects the layout before the scroll. It adds one only when the row shows its last
            // item completely.
            int pos = layoutManager.findFirstVisibleItemPosition();
            if(layoutManager.findLastCompletelyVisibleItemPosition() == getAdapter().getItemCount()-1){
                pos += 1;
            }
            postSelected(pos);
        }

        return true;
    }

    public final boolean scrollRight() {
        LinearLayoutManager layoutManager = (NetflixHorizontalLayoutManager) getLayoutManager();
        // The target is the item just after the last completely visible one. If that equals the
        // item count, the row already shows its end, so the listener is told to clear selection
        // and nothing scrolls.
        int position = layoutManager.findLastCompletelyVisibleItemPosition() + 1;

        // Only a HomeNetflixRowAdapter row moves; with any other adapter the key is consumed and
        // nothing happens.
        if (getAdapter() instanceof HomeNetflixRowAdapter) {
            HomeNetflixRowAdapter adapter = (HomeNetflixRowAdapter) getAdapter();
            int itemCount = adapter.getItemCount();

            if (position == itemCount) {
                if (selectedListener != null) {
                    selectedListener.onSelectionCleared();
                }
            } else if (position < itemCount) {
                RecyclerView.SmoothScroller scroller = new HorizontalSpeedScroller(getContext(), 120f);
                scroller.setTargetPosition(position);
                layoutManager.startSmoothScroll(scroller);
                // The selection is the first visible item plus two, read before the scroll
                // advances; with first visible 3, item 5 is reported.
                postSelected(layoutManager.findFirstVisibleItemPosition() + 2);
            }
        }

        return true;
    }

    /**
     * The position is fixed now, but the listener runs later from the view's message queue, after
     * the current key dispatch returns.
     */
    public void postSelected(int pos) {
        post(() -> notifySelected(pos));
    }

    // endregion

    // region Listeners

    public void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        selectedListener = listener;
    }

    public final void notifySelected(int position) {
        // -1 stands for the current item as computed by getCurrentPosition.
        if (position == -1) {
            position = getCurrentPosition();
        }

        if (getAdapter() instanceof HomeNetflixRowAdapter) {
            HomeNetflixRowAdapter adapter = (HomeNetflixRowAdapter) getAdapter();
            HomeNetflixItem item = adapter.getItem(position);

            if (selectedListener != null) {
                selectedListener.onItemSelected(position, item);
            }
        }
    }

    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        clickedListener = listener;
    }

    /**
     * Always returns true, so a CENTER key-up is consumed even without an adapter of the expected
     * type or a listener.
     */
    public final boolean notifyClicked() {
        int position = getCurrentPosition();

        if (getAdapter() instanceof HomeNetflixRowAdapter) {
            HomeNetflixRowAdapter adapter = (HomeNetflixRowAdapter) getAdapter();
            HomeNetflixItem item = adapter.getItem(position);

            if (clickedListener != null) {
                clickedListener.onItemClicked(position, item);
            }
        }
        return true;
    }

    private int getCurrentPosition() {
        // A null layout manager stays null through the cast, so the check below works. If no item
        // is completely visible, the lookup gives -1 and the result is 0.
        LinearLayoutManager layoutManager = (NetflixHorizontalLayoutManager) getLayoutManager();
        if (layoutManager != null) {
            return layoutManager.findFirstCompletelyVisibleItemPosition() + 1;
        }
        return 1;
    }

    // endregion

    // region Listener Interfaces

    public interface OnItemViewSelectedListener {
        void onItemSelected(int position, HomeNetflixItem item);
        void onSelectionCleared();
    }

    public interface OnItemViewClickedListener {
        void onItemClicked(int position, HomeNetflixItem item);
    }

    // endregion

    // region Utility Methods

    public final void focusItemAt(int position) {
        View view = getLayoutManager().findViewByPosition(position);
        if (view != null) {
            view.requestFocus();
        }
    }

    /**
     * An offset of 0 puts the item at the row's start edge. Focus is posted because the view for
     * the new position may not exist until after layout; if it is still missing, focus is left
     * unchanged.
     */
    public void setDefaultSelectedPosition(int position) {
        LinearLayoutManager layoutManager = (NetflixHorizontalLayoutManager) getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
        post(() -> focusItemAt(position));
    }

    // endregion
}
