package cn.tordarel.twowayviewlib.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.CellGridItem;

/**
 * Base adapter of a TwoWayView grid whose items span cells ({@link CellGridItem}). More items are
 * asked of {@link #onAdapterReadyListener} by {@link #loadMore()}; the listener adds them with
 * {@link #addItems(List)} and ends the load with {@link #onLoadComplete()}.
 */
public abstract class BaseSpannableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Asked for more items each time the list wants them.
     */
    public interface OnAdapterReadyListener {
        void loadItems(BaseSpannableRecyclerViewAdapter adapter);
    }

    public OnAdapterReadyListener onAdapterReadyListener;
    public final Context context;
    public final TwoWayView twoWayView;
    public final List<CellGridItem> items;
    /**
     * Set while the listener loads; further loadMore calls are ignored until onLoadComplete.
     */
    public boolean loading = false;

    public BaseSpannableRecyclerViewAdapter(Context context, TwoWayView twoWayView, List<CellGridItem> items) {
        this.context = context;
        this.twoWayView = twoWayView;
        this.items = items == null ? new ArrayList<CellGridItem>() : new ArrayList<CellGridItem>(items);
    }

    public CellGridItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getItemId();
    }

    /**
     * Appends the items after the ones already shown.
     */
    public void addItems(List<? extends CellGridItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Asks the listener for more items, once at a time.
     */
    public void loadMore() {
        if (loading || onAdapterReadyListener == null) {
            return;
        }
        loading = true;
        onAdapterReadyListener.loadItems(this);
    }

    /**
     * Ends the load begun by loadMore, so the next one can start.
     */
    public void onLoadComplete() {
        loading = false;
    }
}
