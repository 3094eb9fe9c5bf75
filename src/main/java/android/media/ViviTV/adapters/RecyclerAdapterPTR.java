package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged adapter: the subclass loads one page with loadData(page, pageSize) off the main thread,
 * and loadData(true) reloads from page 1 (pull to refresh: Up on the first row when refreshEnabled)
 * while loadData(false) appends the next page (Down/Right on the last row when loadMoreEnabled, or
 * binding the last row when autoLoad).
 */
public abstract class RecyclerAdapterPTR<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH>
        implements View.OnKeyListener {

    public static final int FIRST_PAGE = 1;

    public interface OnItemKeyListener {
        boolean onItemKey(View view, int keyCode, KeyEvent event);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /**
     * Told about each load: isRefreshEnabled is asked before a pull to refresh,
     * onLoadingChanged at the start and end of a load, onRetry when a load failed, hideLoading
     * when a load from page 1 has finished.
     */
    public interface OnLoadStateListener {
        boolean isRefreshEnabled();

        void onLoadingChanged(boolean loading);

        void onRetry();

        void hideLoading();
    }

    public interface HostCallback {
        void onItemFocusChange(View view, boolean hasFocus);
    }

    public final Context context;
    public final List<T> data;
    public int pageSize = 20;
    /**
     * The page the next loadData(false) asks for.
     */
    public int nextPage = FIRST_PAGE;
    public boolean singlePage = false;
    public boolean hasMore = true;
    public boolean loading = false;
    public boolean refreshEnabled = false;
    public boolean loadMoreEnabled = false;
    public boolean autoLoad = false;
    public boolean focusable = false;
    /**
     * Set by loadData(page, pageSize) when a page could not be had; 0 after a good page.
     */
    public int resultCode = 0;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public OnItemKeyListener keyListener;
    public OnItemClickListener<T> itemClickListener;
    public View.OnClickListener clickListener;
    public OnLoadStateListener loadListener;
    public HostCallback hostCallback;
    public RecyclerView recyclerView;

    public final View.OnFocusChangeListener itemFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hostCallback != null) {
                hostCallback.onItemFocusChange(v, hasFocus);
            }
        }
    };

    public final View.OnClickListener itemViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
            int position = positionOf(v);
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(v, position, getItem(position));
            }
        }
    };

    public RecyclerAdapterPTR(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public abstract int getItemLayoutId();

    public abstract RecyclerView.ViewHolder createViewHolder(View itemView);

    public abstract void onBindItem(VH holder, int position);

    /**
     * Runs off the main thread; null when the page could not be had.
     */
    public abstract List<T> loadData(int page, int pageSize);

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSinglePage(boolean singlePage) {
        this.singlePage = singlePage;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemKeyListener(OnItemKeyListener listener) {
        this.keyListener = listener;
    }

    public void setHostCallback(HostCallback callback) {
        this.hostCallback = callback;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Adds the items (none when null) and redraws the list.
     */
    public void appendData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Loads page 1 in place of the items shown (refresh), or the next page after them. One load
     * runs at a time, and no page follows the last one.
     */
    public void loadData(final boolean refresh) {
        if (loading || (!refresh && !hasMore)) {
            return;
        }
        loading = true;
        final int page = refresh ? FIRST_PAGE : nextPage;
        if (loadListener != null) {
            loadListener.onLoadingChanged(true);
        }
        new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... voids) {
                return loadData(page, pageSize);
            }

            @Override
            protected void onPostExecute(List<T> items) {
                onPageLoaded(refresh, page, items);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void onPageLoaded(boolean refresh, int page, List<T> items) {
        loading = false;
        if (items != null) {
            resultCode = 0;
            if (refresh) {
                data.clear();
            }
            data.addAll(items);
            nextPage = page + 1;
            hasMore = !singlePage && items.size() >= pageSize;
            notifyDataSetChanged();
        }
        if (loadListener != null) {
            loadListener.onLoadingChanged(false);
            if (items == null) {
                loadListener.onRetry();
            }
            if (page == FIRST_PAGE) {
                loadListener.hideLoading();
            }
        }
    }

    /**
     * Moves focus to the row at position when it is laid out.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        View view = recyclerView.getLayoutManager().findViewByPosition(position);
        if (view != null) {
            view.requestFocus();
        }
    }

    public final int positionOf(View view) {
        if (recyclerView == null) {
            return RecyclerView.NO_POSITION;
        }
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        return holder == null ? RecyclerView.NO_POSITION : holder.getAdapterPosition();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        itemView.setOnFocusChangeListener(itemFocusListener);
        itemView.setOnClickListener(itemViewClickListener);
        itemView.setOnKeyListener(this);
        if (focusable) {
            itemView.setFocusable(true);
        }
        return (VH) createViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindItem(holder, position);
        if (autoLoad && position == data.size() - 1 && hasMore && recyclerView != null) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadData(false);
                }
            });
        }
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

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyListener != null && keyListener.onItemKey(view, keyCode, event)) {
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int position = positionOf(view);
        if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP && refreshEnabled
                && loadListener != null && loadListener.isRefreshEnabled()) {
            loadData(true);
        } else if (position == data.size() - 1 && loadMoreEnabled
                && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            loadData(false);
        }
        return false;
    }
}
