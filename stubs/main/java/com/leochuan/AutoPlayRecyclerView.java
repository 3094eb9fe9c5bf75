// Stand-in for com.leochuan.AutoPlayRecyclerView (ViewPagerLayoutManager, not served): pages move on by themselves.
package com.leochuan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * With a ViewPagerLayoutManager: start plays, one page every three seconds, from the last
 * page back to the first. A touch pauses play until the finger lifts. c and e move one page on or
 * back, b is the page shown.
 */
public class AutoPlayRecyclerView extends RecyclerView {

    public static final int INTERVAL_MS = 3000;

    private boolean playing = false;
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (playing) {
                nextPage();
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ViewPagerLayoutManager pagerManager() {
        return getLayoutManager() instanceof ViewPagerLayoutManager ? (ViewPagerLayoutManager) getLayoutManager() : null;
    }

    /** The adapter position of the page shown; 0 without pages. */
    public int getCurrentPosition() {
        ViewPagerLayoutManager lm = pagerManager();
        return lm == null ? 0 : lm.getCurrentPosition();
    }

    /** Next page; from the last page back to the first. */
    public void nextPage() {
        moveBy(1);
    }

    /** Previous page; from the first page on to the last. */
    public void previousPage() {
        moveBy(-1);
    }

    private void moveBy(int step) {
        ViewPagerLayoutManager lm = pagerManager();
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (lm == null || count == 0) {
            return;
        }
        int target = ((lm.getCurrentPosition() + step) % count + count) % count;
        smoothScrollToPosition(target);
    }

    /** Plays until detached. */
    public void start() {
        playing = true;
        removeCallbacks(playTask);
        postDelayed(playTask, INTERVAL_MS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(playTask);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
            removeCallbacks(playTask);
            postDelayed(playTask, INTERVAL_MS);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        playing = false;
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
