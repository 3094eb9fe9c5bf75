/*
 * A generic RecyclerView adapter: the subclass supplies the row layout id and binds each item,
 * while this base class sets itself as the click, long-click, focus and key listener of every
 * bound row. These callbacks look up the row's position through the RecyclerView saved in
 * onAttachedToRecyclerView and pass the item to itemEventListener. A click that itemEventListener
 * does not handle, or any click when it is absent, goes on to onItemClickListener. An optional
 * empty state replaces an empty list with one row of a different layout; that row gets no
 * listeners, and events on it resolve to no item.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of T whose rows are inflated from a layout id and bound by the subclass.
 * Clicks go to onItemClickListener and itemEventListener; focus changes and keys go to
 * itemEventListener when focusEnabled / keyHandlingEnabled are set.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener, View.OnLongClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    /**
     * Type of the single empty row; every other row has type 0 unless a subclass overrides
     * getItemViewType.
     */
    public static final int VIEW_TYPE_EMPTY = -1;

    public interface OnItemClickListener<T> {
        /**
         * Returns true when the click was handled; it is only called when itemEventListener did
         * not handle it.
         */
        boolean onItemClick(int position, T item);
    }

    public interface OnItemEventListener<T> {
        /**
         * For clicks, long clicks and keys, true means handled, and the last two results become
         * the return value of the view listener; the result of onItemFocusChange is ignored.
         */
        boolean onItemClick(View view, int position, T item);

        boolean onItemFocusChange(View view, int position, T item, boolean hasFocus);

        boolean onItemLongClick(View view, int position, T item);

        boolean onItemKey(View view, int position, T item, int keyCode, KeyEvent event);
    }

    public final Context context;
    /**
     * Never null: the constructor and setData both replace null with an empty list.
     */
    public List<T> data;
    public OnItemClickListener<T> onItemClickListener;
    public OnItemEventListener<T> itemEventListener;
    /**
     * Focus changes of the rows are passed to itemEventListener.
     */
    public boolean focusEnabled = false;
    /**
     * Keys on the rows are passed to itemEventListener.
     */
    public boolean keyHandlingEnabled = false;
    /**
     * Applied to each row when it is bound, so changing it affects only rows bound afterwards.
     */
    public boolean itemsFocusable = true;
    public boolean itemsClickable = true;
    /**
     * Set only while the adapter is attached; while it is null, clicks are ignored and the other
     * row events find no position.
     */
    public RecyclerView recyclerView;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * The row layout; a subclass with several row types gives getLayoutIdForType instead.
     */
    public int getLayoutId() {
        // 0 names no layout; a subclass overrides this, or getLayoutIdForType, to give the real
        // row layout.
        return 0;
    }

    public int getLayoutIdForType(int viewType) {
        return getLayoutId();
    }

    public abstract VH onCreateItemHolder(@NonNull ViewGroup parent, int viewType, View itemView);

    public abstract void onBindItem(@NonNull VH holder, int position, T item);

    /**
     * With an empty list, one row of getEmptyViewId's layout is shown instead (when that is a
     * layout id).
     */
    public boolean hasEmptyState() {
        return false;
    }

    public int getEmptyViewId() {
        return 0;
    }

    public final boolean showsEmptyRow() {
        // All three must hold: the list is empty, the empty state is on, and the id is positive;
        // otherwise an empty list shows no rows.
        return data.isEmpty() && hasEmptyState() && getEmptyViewId() > 0;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Any position outside the list gives null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setItemsFocusable(boolean focusable) {
        this.itemsFocusable = focusable;
    }

    public void setItemsClickable(boolean clickable) {
        this.itemsClickable = clickable;
    }

    @Override
    public int getItemCount() {
        // For example, an empty list with the empty state on has a count of 1.
        return showsEmptyRow() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyRow() ? VIEW_TYPE_EMPTY : 0;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = viewType == VIEW_TYPE_EMPTY ? getEmptyViewId() : getLayoutIdForType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return onCreateItemHolder(parent, viewType, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The empty row is only inflated; it gets no listeners and no binding.
        if (showsEmptyRow()) {
            return;
        }
        View itemView = holder.itemView;
        // The flags and listeners are set again on every bind because recycled views can arrive
        // from another position; this adapter is the listener for all rows.
        itemView.setFocusable(itemsFocusable);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setClickable(itemsClickable);
        itemView.setOnFocusChangeListener(this);
        itemView.setOnKeyListener(this);
        onBindItem(holder, position, data.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * The data position of the row holding view, or NO_POSITION.
     */
    public final int positionOf(View view) {
        // Events on the empty row resolve to no position, so they never index into the empty list.
        if (recyclerView == null || showsEmptyRow()) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        // getAdapterPosition can itself be NO_POSITION, for example while the row is being
        // removed.
        return holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
    }

    /**
     * Reports a click on holder's row, as if view had been clicked.
     */
    public boolean performItemClick(View view, RecyclerView.ViewHolder holder) {
        int position = holder.getAdapterPosition();
        // Positions that are unknown or past the end of data report nothing, including the empty
        // row at position 0 of an empty list.
        if (position == RecyclerView.NO_POSITION || position >= data.size()) {
            return false;
        }
        T item = data.get(position);
        // itemEventListener goes first; onItemClickListener is asked only when it is absent or
        // returns false.
        boolean handled = itemEventListener != null && itemEventListener.onItemClick(view, position, item);
        if (!handled && onItemClickListener != null) {
            handled = onItemClickListener.onItemClick(position, item);
        }
        return handled;
    }

    @Override
    public void onClick(View view) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        if (holder != null) {
            performItemClick(view, holder);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        int position = positionOf(view);
        // Returning false when there is no position or no listener lets the long click fall
        // through to other handling.
        return position != RecyclerView.NO_POSITION && itemEventListener != null
                && itemEventListener.onItemLongClick(view, position, data.get(position));
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus changes are passed on only when focusEnabled is set.
        if (!focusEnabled || itemEventListener == null) {
            return;
        }
        int position = positionOf(view);
        if (position != RecyclerView.NO_POSITION) {
            itemEventListener.onItemFocusChange(view, position, data.get(position), hasFocus);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (!keyHandlingEnabled || itemEventListener == null) {
            // Returning false leaves the key to the default handling.
            return false;
        }
        int position = positionOf(view);
        return position != RecyclerView.NO_POSITION
                && itemEventListener.onItemKey(view, position, data.get(position), keyCode, event);
    }
}
