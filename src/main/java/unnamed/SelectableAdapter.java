/*
 * Base ListView adapter that tracks a selected row, a sub-selected row and a focused row, with -1
 * meaning none. getView leaves row creation to subclasses and gives each row the selected or
 * normal background resource. State changes take two routes. selectPosition and
 * selectPositionWithSub store the state and rebuild rows through notifyDataSetChanged.
 * setSelectedPosition and setFocusedPosition touch only rows currently on screen, through the
 * onItemSelected and onItemFocused hooks, which do nothing unless overridden.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

public abstract class SelectableAdapter extends BaseAdapter {
    /**
     * -1 is the no-selection marker checked by setSelectedPosition and set by clearSelection.
     */
    public int selectedPosition = -1;
    public int selectedSubPosition = -1;
    public int focusedPosition = -1;

    /**
     * Resets only the main selection; selectedSubPosition and focusedPosition keep their values.
     */
    public void clearSelection() {
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    public int getSelectedSubPosition() {
        return selectedSubPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(position, convertView, parent);
        if (view != null) {
            // Set on every bind, because a recycled convertView may still carry the selected
            // background from another row.
            view.setBackgroundResource(
                position == selectedPosition ? getSelectedBackgroundRes() : getNormalBackgroundRes()
            );
        }
        return view;
    }

    @Nullable
    public final View findVisibleChild(int position, ListView listView) {
        if (listView == null) return null;
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        // ListView children exist only for visible rows and are indexed from the first visible
        // one. With rows 10–15 on screen, position 12 maps to child 2.
        if (position < first || position > last) return null;
        View view = listView.getChildAt(position - first);
        if (view == null) return null;
        return view;
    }

    public abstract int getSelectedBackgroundRes();

    public abstract int getNormalBackgroundRes();

    public abstract View getItemView(int position, @Nullable View convertView, ViewGroup parent);

    /**
     * Does not call notifyDataSetChanged, so backgrounds set in getView stay as they are until the
     * next rebind; only onItemSelected runs on visible rows. Unlike selectPosition, there is no
     * range check.
     */
    public void setSelectedPosition(int selectedPosition, ListView listView) {
        int old = this.selectedPosition;
        if (old != -1) {
            updateItemState(false, old, listView);
        }
        this.selectedPosition = selectedPosition;
        updateItemState(true, selectedPosition, listView);
    }

    public void onItemSelected(View view, boolean selected) {

    }

    public void onItemFocused(View view, boolean hasFocused) {
    }

    public void setFocusedPosition(int pos, ListView listView) {
        // Repeating the current position returns at once, so onItemFocused is not called twice for
        // the same row.
        if (focusedPosition == pos) return;
        if (focusedPosition != -1) {
            View view = findVisibleChild(focusedPosition, listView);
            if (view != null) {
                onItemFocused(view, false);
            }
        }
        this.focusedPosition = pos;
        View view = findVisibleChild(focusedPosition, listView);
        if (view != null) {
            onItemFocused(view, true);
        }
    }

    public void selectPosition(int position) {
        // Out-of-range positions are ignored and the old selection is kept.
        if (position < 0 || position >= getCount()) return;
        int old = this.selectedPosition;
        this.selectedPosition = position;
        if (position != old) {
            notifyDataSetChanged();
        }
    }

    public void selectPositionWithSub(int pos, int subPos) {
        if (pos < 0 || pos >= getCount()) return;
        int old = this.selectedPosition;
        this.selectedPosition = pos;
        this.selectedSubPosition = subPos;

        // Only a change of the main position triggers a rebind; a new subPos on its own is stored
        // without notifying.
        if (selectedPosition != old) {
            notifyDataSetChanged();
        }
    }

    public final void updateItemState(boolean b, int position, ListView listView) {
        View view = findVisibleChild(position, listView);
        if (view == null) return;
        onItemSelected(view, b);
    }
}
