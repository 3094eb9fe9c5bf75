// Stand-in for com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout (served swipy passes another direction type): pull at either end to refresh.
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import unnamed.RefreshDirection;

/**
 * Holds one scrolling child. Pulling it down while it is at its top, or up while it is at its
 * bottom, further than a threshold starts a refresh from that end: the spinner shows at that end
 * and the listener hears the direction. setRefreshing(false) hides the spinner again.
 */
public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(RefreshDirection direction);
    }

    private final ProgressBar spinner;
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener listener;
    private boolean refreshing = false;
    private float downY;
    private RefreshDirection pulling;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * getResources().getDisplayMetrics().density;
        // A plain ProgressBar shows at the refreshing end, not the library's circle with its
        // colour scheme.
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
    }

    /** The spinner joins last, once the content is in, so it draws over the content. */
    private void placeSpinner(RefreshDirection direction) {
        if (spinner.getParent() == null) {
            addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) spinner.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL
                | (direction == RefreshDirection.BOTTOM ? Gravity.BOTTOM : Gravity.TOP);
        spinner.requestLayout();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshing && spinner.getParent() == null) {
            placeSpinner(RefreshDirection.TOP);
        }
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private View target() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View target = target();
        if (!isEnabled() || refreshing || target == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = null;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Either end can start a pull here, while the library pulls only from the end or
                // ends that its direction setting names.
                if (dy > touchSlop && !target.canScrollVertically(-1)) {
                    pulling = RefreshDirection.TOP;
                } else if (dy < -touchSlop && !target.canScrollVertically(1)) {
                    pulling = RefreshDirection.BOTTOM;
                }
                break;
            default:
                break;
        }
        return pulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == null) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && !refreshing && target() != null;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            float distance = Math.abs(ev.getY() - downY);
            RefreshDirection direction = pulling;
            pulling = null;
            // Nothing moves during the drag, and the spinner only appears after release past 64dp,
            // while the library's circle follows the finger as it pulls.
            if (distance >= threshold) {
                placeSpinner(direction);
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh(direction);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            pulling = null;
        }
        return true;
    }
}
