package cn.tordarel.twowayviewlib.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.CellGridItem;

/**
 * Adapter of a grid of cells: each item spans getCellCountWidth() of the SPAN_COUNT cells of a row
 * and is getCellCountHeight() cells high, a cell being square. More items are asked of the
 * OnAdapterReadyListener once the grid shows the adapter and then by loadMore, one request at a
 * time, until onLoadComplete.
 */
public abstract class BaseSpannableRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cells across one row: 6 items of width 20, 4 of 30, 3 of 40 or one of 120 fill it.
     */
    public static final int SPAN_COUNT = 120;

    public interface OnAdapterReadyListener {
        void loadItems(BaseSpannableRecyclerViewAdapter adapter);
    }

    public OnAdapterReadyListener onAdapterReadyListener;
    public Context context;
    public TwoWayView twoWayView;
    public List<CellGridItem> items;
    public boolean loading = false;

    public BaseSpannableRecyclerViewAdapter(Context context, TwoWayView twoWayView, List<CellGridItem> items) {
        this.context = context;
        this.twoWayView = twoWayView;
        // A copy, so the caller's list and this adapter's items can change apart.
        this.items = items == null ? new ArrayList<CellGridItem>() : new ArrayList<CellGridItem>(items);
        GridLayoutManager layoutManager = new GridLayoutManager(context, SPAN_COUNT) {
            /**
             * A grid's height more on each side: a tile just off the grid that takes the focus
             * stays laid out (and focused) until the grid has scrolled it in.
             */
            @Override
            protected void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
                extraLayoutSpace[0] = extraLayoutSpace[1] = getHeight();
            }
        };
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                CellGridItem item = getItem(position);
                return item == null ? SPAN_COUNT : Math.min(SPAN_COUNT, item.getCellCountWidth());
            }
        });
        twoWayView.setLayoutManager(layoutManager);
    }

    /**
     * Once the grid shows the adapter it is ready: the listener is asked for the next items.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        loadMore();
    }

    public CellGridItem getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<CellGridItem> getItems() {
        return items;
    }

    public void addItems(List<? extends CellGridItem> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    /**
     * Asks the listener for more items unless a request is still open.
     */
    public void loadMore() {
        if (loading || onAdapterReadyListener == null) {
            return;
        }
        loading = true;
        onAdapterReadyListener.loadItems(this);
    }

    /**
     * Ends the open request. The items it added (addItems) are drawn already; redrawing the whole
     * grid would recycle the focused tile and lose the focus.
     */
    public void onLoadComplete() {
        loading = false;
    }

    public void notifyLoadFinished() {
        onLoadComplete();
    }

    public void refresh() {
        onLoadComplete();
    }

    public void refreshData() {
        onLoadComplete();
    }

    /**
     * Side of one square cell in pixels: the grid's inner width over SPAN_COUNT, or the screen's
     * width before the grid is laid out.
     */
    public float getCellSize() {
        int width = twoWayView.getWidth() - twoWayView.getPaddingLeft() - twoWayView.getPaddingRight();
        if (width <= 0) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
        }
        return width / (float) SPAN_COUNT;
    }

    /**
     * Gives the item's view the height of its cells; the width comes from its span.
     */
    public void applyCellSize(View itemView, CellGridItem item) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        int height = Math.round(getCellSize() * item.getCellCountHeight());
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = height;
        }
        itemView.setLayoutParams(lp);
    }
}
