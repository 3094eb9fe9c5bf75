// Stand-in for com.leochuan.ViewPagerLayoutManager (ViewPagerLayoutManager, not served): lays items out as centred pages.
package com.leochuan;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Items sit one interval (item size plus item space) apart along the orientation, the current one
 * centred. Scrolling moves them by pixels; when scrolling stops the nearest item is brought to the
 * centre and, if it changed, reported to the page listener. Non-infinite pages end at the first
 * and last item; infinite pages repeat the items in both directions.
 */
public abstract class ViewPagerLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final int orientation;
    protected final int itemSpace;
    private boolean infinite = false;
    private OnPageChangeListener pageListener;
    private RecyclerView recyclerView;
    /** Scrolled distance in pixels; item k is centred at offset k * interval. */
    private float offset = 0f;
    private int itemWidth;
    private int itemHeight;
    private int lastSelected = RecyclerView.NO_POSITION;

    protected ViewPagerLayoutManager(int orientation, int itemSpace) {
        this.orientation = orientation;
        this.itemSpace = itemSpace;
    }

    /** Sets the look of an item from its distance to the centre, in pixels (negative before it). */
    protected abstract void setItemViewProperty(View itemView, float targetOffset);

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.pageListener = listener;
    }

    public void setInfinite(boolean infinite) {
        if (this.infinite != infinite) {
            this.infinite = infinite;
            requestLayout();
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public int getLayoutPositionOfView(View view) {
        return getPosition(view);
    }

    /** The pixels to scroll so that position comes to the centre. */
    public int getOffsetToPosition(int position) {
        int count = getItemCount();
        if (count == 0 || interval() <= 0) {
            return 0;
        }
        int target = position;
        if (infinite) {
            int current = Math.round(offset / interval());
            int delta = ((position - mod(current, count)) % count + count) % count;
            if (delta > count / 2) {
                delta -= count;
            }
            target = current + delta;
        }
        return Math.round(target * interval() - offset);
    }

    /** The adapter position of the item nearest the centre. */
    public int getCurrentPosition() {
        int count = getItemCount();
        if (count == 0 || interval() <= 0) {
            return 0;
        }
        return mod(Math.round(offset / interval()), count);
    }

    private static int mod(int value, int count) {
        return ((value % count) + count) % count;
    }

    private float interval() {
        return (orientation == HORIZONTAL ? itemWidth : itemHeight) + itemSpace;
    }

    private int space() {
        return orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        // Every item is taken to have the size of the first; layoutItems scraps the probe again.
        detachAndScrapAttachedViews(recycler);
        View probe = recycler.getViewForPosition(0);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        itemWidth = getDecoratedMeasuredWidth(probe);
        itemHeight = getDecoratedMeasuredHeight(probe);
        offset = clampOffset(offset);
        layoutItems(recycler);
    }

    private float clampOffset(float value) {
        if (infinite) {
            return value;
        }
        float max = (getItemCount() - 1) * interval();
        return Math.max(0, Math.min(max, value));
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        float interval = interval();
        if (count == 0 || interval <= 0) {
            return;
        }
        int itemSize = orientation == HORIZONTAL ? itemWidth : itemHeight;
        float base = (space() - itemSize) / 2f;
        int first = (int) Math.floor((offset - base - itemSize) / interval);
        int last = (int) Math.ceil((offset - base + space()) / interval);
        if (!infinite) {
            first = Math.max(first, 0);
            last = Math.min(last, count - 1);
        }
        Set<Integer> shown = new HashSet<>();
        for (int k = first; k <= last; k++) {
            int position = mod(k, count);
            if (!shown.add(position)) {
                continue;
            }
            float targetOffset = k * interval - offset;
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int start = Math.round(base + targetOffset);
            if (orientation == HORIZONTAL) {
                int left = getPaddingLeft() + start;
                int top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
                layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
            } else {
                int top = getPaddingTop() + start;
                int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - itemWidth) / 2;
                layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
            }
            setItemViewProperty(view, targetOffset);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        float target = clampOffset(offset + delta);
        int consumed = Math.round(target - offset);
        offset = target;
        layoutItems(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void scrollToPosition(int position) {
        offset = clampOffset(offset + getOffsetToPosition(position));
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        int distance = getOffsetToPosition(position);
        if (orientation == HORIZONTAL) {
            view.smoothScrollBy(distance, 0);
        } else {
            view.smoothScrollBy(0, distance);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            int current = getCurrentPosition();
            int distance = getOffsetToPosition(current);
            if (distance != 0 && recyclerView != null) {
                smoothScrollToPosition(recyclerView, null, current);
            } else if (current != lastSelected && getItemCount() > 0) {
                lastSelected = current;
                if (pageListener != null) {
                    pageListener.onPageSelected(current);
                }
            }
        }
        if (pageListener != null) {
            pageListener.onPageScrollStateChanged(state);
        }
    }
}
