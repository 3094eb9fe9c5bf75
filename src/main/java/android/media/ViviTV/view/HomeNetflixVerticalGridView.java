/*
 * A vertical RecyclerView of sections that gets its own vertical LinearLayoutManager in each
 * constructor and moves one section per D-pad UP or DOWN key-up. Each move changes currentIndex,
 * smooth-scrolls that section to the top, then a delayed task records the first visible section in
 * HomeNetflixSectionAdapter.sharedCount and asks the adapter to reset selection there. An UP
 * key-down at section 0 goes to the listener as onTopReached.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.media.ViviTV.adapters.HomeNetflixSectionAdapter;
import android.media.ViviTV.prjutils.VerticalSpeedScroller;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Vertical list of sections. currentIndex is the section the D-pad has targeted: it changes in the
 * two scroll methods and with setDefaultSelectedPosition, not with touch scrolls.
 */
public class HomeNetflixVerticalGridView extends RecyclerView {
    public int currentIndex = 0;

    /**
     * Per-row integers stored by setOffset and read by getOffset; this class never fills the map
     * itself.
     */
    public final Map<Integer, Integer> offsets = new HashMap<>();
    public OnNetflixVerticalGridViewListener listener;
    /**
     * Assigned only inside postSectionUpdate's delayed task, so it is null until the first section
     * move has run that task.
     */
    public HomeNetflixSectionAdapter adapter;

    public HomeNetflixVerticalGridView(Context context) {
        super(context);
        setupLayoutManager();
    }

    public HomeNetflixVerticalGridView(Context context,
                                       AttributeSet attrs) {
        super(context, attrs);
        setupLayoutManager();
    }

    public HomeNetflixVerticalGridView(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupLayoutManager();
    }

    // region Configuration and Layout

    private void setupLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public int getOffset(int row) {
        // The stored Integer is unboxed, so reading a row that was never set throws
        // NullPointerException.
        return offsets.get(row);
    }

    public int getFirstVisiblePosition() {
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        return lm.findFirstVisibleItemPosition();
    }

    public void setOffset(int row, int offset) {
        offsets.put(row, offset);
    }

    // endregion

    // region Key Handling and Scrolling

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs before the action check, so DOWN is swallowed on both key-down and key-up once
        // currentIndex is the second-to-last section. With 6 sections, DOWN at index 4 does
        // nothing, and scrollToNextSection's own end guard is reached only by direct calls.
        if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && currentIndex == getAdapter().getItemCount()-2){
            return true;
        }
        // On key-down only UP at the top section is handled here, and only when a listener is
        // set. All other key-downs go to super.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            if (currentIndex == 0 && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                if (listener != null) {
                    listener.onTopReached();
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        }

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return scrollToNextSection();

            case KeyEvent.KEYCODE_DPAD_UP:
                return scrollToPreviousSection();

            default:
                return super.dispatchKeyEvent(event);
        }
    }

    public final boolean scrollToNextSection() {
        // Returns true even when it does not move, so the key counts as handled at the end.
        if (getAdapter() == null || currentIndex >= getAdapter().getItemCount() - 1) {
            return true;
        }

        currentIndex++;
        // The override returns -1, LinearSmoothScroller's SNAP_TO_START value, so the target
        // section lines up with the top edge instead of the nearest edge.
        VerticalSpeedScroller scroller = new VerticalSpeedScroller(getContext(), 100f){
            @Override
            public int getVerticalSnapPreference() {
                return -1;
            }
        };
        scroller.setTargetPosition(currentIndex);
        getLayoutManager().startSmoothScroll(scroller);

        postSectionUpdate();
        return true;
    }

    public final boolean scrollToPreviousSection() {
        if (currentIndex <= 0) {
            return true;
        }

        currentIndex--;
        VerticalSpeedScroller scroller = new VerticalSpeedScroller(getContext(), 100f){
            @Override
            public int getVerticalSnapPreference() {
                return -1;
            }
        };
        scroller.setTargetPosition(currentIndex);
        getLayoutManager().startSmoothScroll(scroller);

        postSectionUpdate();
        return true;
    }

    /**
     * The 500 ms delay gives the smooth scroll time to settle before the first visible position is
     * read. Quick repeated presses queue one task each, and each task reads the layout as it
     * stands when it runs.
     */
    public void postSectionUpdate() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int firstVisiblePosition = getFirstVisiblePosition();
                if (getAdapter() instanceof HomeNetflixSectionAdapter) {
                    adapter = (HomeNetflixSectionAdapter) getAdapter();
                    HomeNetflixSectionAdapter.sharedCount = firstVisiblePosition;
                    adapter.resetSelection(firstVisiblePosition);
                }
            }
        }, 500);
    }

    // endregion

    // region Listener Management

    public void setOnNetflixVerticalGridViewListener(OnNetflixVerticalGridViewListener listener) {
        this.listener = listener;
    }

    // endregion

    // region Public Methods

    public void setDefaultSelectedPosition(int position){
        // The position is stored without a bounds check, and the list jumps there without
        // animation. Focus is posted so the view lookup runs after the current call returns.
        currentIndex = position;
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                View view = getLayoutManager().findViewByPosition(position);
                if(view != null){
                    view.requestFocus();
                }
            }
        });
    }

    // endregion

    // region Event Interface

    public interface OnNetflixVerticalGridViewListener {
        void onTopReached();
    }

    // endregion
}
