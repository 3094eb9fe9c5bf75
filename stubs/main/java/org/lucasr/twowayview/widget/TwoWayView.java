// Stand-in for org.lucasr.twowayview.widget.TwoWayView (TwoWayView, not served): a RecyclerView list that can keep its old focus.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.lucasr.twowayview.TwoWayLayoutManager;

import java.util.ArrayList;

public class TwoWayView extends RecyclerView {

    private boolean forceMaintainOldFocus = false;
    private int lastFocusedPosition = NO_POSITION;

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This stub always installs a vertical TwoWayLayoutManager, while the library's TwoWayView
        // takes its layout manager from the view's XML attributes.
        setLayoutManager(new TwoWayLayoutManager(context, TwoWayLayoutManager.Orientation.VERTICAL));
    }

    public void setOrientation(TwoWayLayoutManager.Orientation orientation) {
        if (getLayoutManager() instanceof TwoWayLayoutManager) {
            ((TwoWayLayoutManager) getLayoutManager()).setOrientation(orientation);
        } else {
            setLayoutManager(new TwoWayLayoutManager(getContext(), orientation));
        }
    }

    /** When set, focus entering the list goes back to the item that had it last. */
    public void setForceMaintainOldFocus(boolean force) {
        forceMaintainOldFocus = force;
    }

    public int getFirstVisiblePosition() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
        }
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(0));
    }

    public int getLastVisiblePosition() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        }
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(getChildCount() - 1));
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position != NO_POSITION) {
            lastFocusedPosition = position;
        }
    }

    private View oldFocusView() {
        if (!forceMaintainOldFocus || hasFocus() || lastFocusedPosition == NO_POSITION || getLayoutManager() == null) {
            return null;
        }
        View view = getLayoutManager().findViewByPosition(lastFocusedPosition);
        return view != null && view.isFocusable() && view.getVisibility() == VISIBLE ? view : null;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        View old = oldFocusView();
        if (old != null) {
            views.add(old);
            return;
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View old = oldFocusView();
        if (old != null && old.requestFocus()) {
            return true;
        }
        return super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }
}
