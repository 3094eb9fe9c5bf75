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
 * A list adapter that loads its data page by page off the main thread ("pull to refresh" at the
 * top, "load more" at the end): requestData(true) reloads from the first page, requestData(false)
 * appends the next one, each page coming from loadData(page, pageSize) (pages count from 1). A
 * page shorter than pageSize ends the list; a single-page list always reloads.
 *
 * Subclasses of several screens name the same hooks differently; each name below hands on to the
 * next, so overriding any one of them takes effect.
 */
public abstract class RecyclerAdapterPTR<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnKeyListener {

    public static final int MODE_REFRESH = 4;
    public static final int MODE_LOAD_MORE = 8;

    public interface OnItemKeyListener {
        boolean onItemKey(View v, int keyCode, KeyEvent event);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T item);
    }

    public interface OnLoadStateListener {
        void onLoadingChanged(boolean loading);

        void onRetry();
    }

    /**
     * The host of a list: told of its items' focus and asked whether a loaded list takes focus.
     */
    public interface HostCallback {
        void onItemFocusChange(View view, boolean hasFocus);

        boolean shouldRequestFocus();
    }

    public interface HostListener extends OnLoadStateListener {
        boolean hasMore();

        void updateEmptyView();
    }

    public interface LoadListener {
        /**
         * Whether the adapter may load now.
         */
        default boolean isLoadEnabled() {
            return true;
        }

        default void onRefresh() {
        }

        default void onLoadMore() {
        }

        default void onLoadComplete(boolean failed) {
        }
    }

    public interface OnLoadListener extends LoadListener {
        void updateEmptyView();

        /**
         * Returns true to stop a load before it starts.
         */
        boolean interceptLoad();

        void onLoadFinished(boolean success);

        void onLoadStarted();
    }

    public Context context;
    public List<T> data;
    public int pageSize = 20;
    public int currentPage = 0;
    public boolean singlePage = false;
    public boolean pullToRefresh = false;
    public boolean refreshEnabled = false;
    public boolean loadMore = false;
    public boolean loadMoreEnabled = false;
    /**
     * Loads the first page as soon as the list is attached to its view.
     */
    public boolean autoLoad = false;
    public boolean focusable = true;
    /**
     * After a reload, focus goes to the first item when the list had focus.
     */
    public boolean autoSelect = true;
    public boolean loading = false;
    public boolean hasMoreData = true;
    public int resultCode = 0;
    public int itemLayoutRes = 0;
    public int selectedPosition = RecyclerView.NO_POSITION;
    private int pendingFocusPosition = RecyclerView.NO_POSITION;
    public RecyclerView recyclerView;

    public View.OnClickListener itemClickListener;
    public OnItemClickListener<T> selectionListener;
    public OnItemKeyListener keyListener;
    public OnItemKeyListener focusListener;
    public LoadListener loadListener;
    public HostCallback hostCallback;
    public HostListener hostListener;

    public RecyclerAdapterPTR(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    // ---- the page loader: loadData(page, pageSize) -> loadItems -> loadPage ----

    public List<T> loadData(int page, int pageSize) {
        return loadItems(page, pageSize);
    }

    public List<T> loadItems(int page, int pageSize) {
        return loadPage(page, pageSize);
    }

    public List<T> loadPage(int page, int pageSize) {
        return null;
    }

    // ---- the item layout and holders ----

    public int getItemLayoutId() {
        return getItemLayoutRes();
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public RecyclerView.ViewHolder newViewHolder(View view) {
        return onCreateItemViewHolder(view);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(View view) {
        return createHolder(view);
    }

    public RecyclerView.ViewHolder createHolder(View view) {
        return createViewHolder(view);
    }

    public RecyclerView.ViewHolder createViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindItem(VH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(VH holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(VH holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        view.setFocusable(focusable);
        view.setOnClickListener(this::onItemViewClick);
        view.setOnKeyListener(this);
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (hostCallback != null) {
                hostCallback.onItemFocusChange(v, hasFocus);
            }
        });
        return newViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItem((VH) holder, position);
        if (position == pendingFocusPosition) {
            pendingFocusPosition = RecyclerView.NO_POSITION;
            final View itemView = holder.itemView;
            itemView.post(() -> itemView.requestFocus());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        if (autoLoad && data.isEmpty() && !loading) {
            requestData(true);
        }
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<T> getData() {
        return data;
    }

    public final void onItemViewClick(View v) {
        int position = recyclerView != null ? recyclerView.getChildAdapterPosition(v) : RecyclerView.NO_POSITION;
        if (selectionListener != null && position != RecyclerView.NO_POSITION) {
            selectionListener.onItemClick(v, position, getItem(position));
        }
        if (itemClickListener != null) {
            itemClickListener.onClick(v);
        }
    }

    /**
     * Keys on an item go to its key listeners; unused ones go on to the item view.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyListener != null && keyListener.onItemKey(v, keyCode, event)) {
            return true;
        }
        return focusListener != null && focusListener != keyListener && focusListener.onItemKey(v, keyCode, event);
    }

    // ---- settings ----

    public void setMode(int mode) {
        pullToRefresh = refreshEnabled = (mode & MODE_REFRESH) != 0;
        loadMore = loadMoreEnabled = (mode & MODE_LOAD_MORE) != 0;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSinglePage(boolean singlePage) {
        this.singlePage = singlePage;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemClickListener(View.OnClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemKeyListener(OnItemKeyListener listener) {
        this.keyListener = listener;
    }

    public void setHostCallback(HostCallback callback) {
        this.hostCallback = callback;
    }

    public void setHostListener(HostListener listener) {
        this.hostListener = listener;
    }

    /**
     * The code of the last failed load (0 when it did not fail); a loader sets it.
     */
    public void setResultCode(int code) {
        this.resultCode = code;
    }

    /**
     * Marks the item and moves focus to it once it is laid out.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        pendingFocusPosition = position;
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            pendingFocusPosition = RecyclerView.NO_POSITION;
            holder.itemView.requestFocus();
        } else if (position >= 0 && position < getItemCount()) {
            recyclerView.scrollToPosition(position);
        }
    }

    // ---- loading ----

    public void loadData(boolean refresh) {
        requestData(refresh);
    }

    public void loadInitial(boolean refresh) {
        requestData(refresh);
    }

    /**
     * Starts loading the first page again (refresh) or the next one, unless a load runs, the list
     * has ended, or a listener holds it back.
     */
    public void requestData(final boolean refresh) {
        final boolean reload = refresh || singlePage;
        if (loading || (!reload && !hasMoreData)) {
            return;
        }
        if (loadListener != null && !loadListener.isLoadEnabled()) {
            return;
        }
        if (loadListener instanceof OnLoadListener && ((OnLoadListener) loadListener).interceptLoad()) {
            return;
        }
        final int page = reload ? 1 : currentPage + 1;
        setLoading(true);
        if (loadListener instanceof OnLoadListener) {
            ((OnLoadListener) loadListener).onLoadStarted();
        }
        new AsyncTask<Void, Void, List<T>>() {
            @Override
            protected List<T> doInBackground(Void... voids) {
                resultCode = 0;
                try {
                    return loadData(page, pageSize);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(List<T> result) {
                onPageLoaded(page, reload, result);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void onPageLoaded(int page, boolean reload, List<T> result) {
        boolean failed = result == null;
        if (!failed) {
            if (reload) {
                data.clear();
            }
            data.addAll(result);
            currentPage = page;
            hasMoreData = !singlePage && result.size() >= pageSize;
            notifyDataSetChanged();
        }
        setLoading(false);
        if (loadListener != null) {
            if (reload) {
                loadListener.onRefresh();
            } else {
                loadListener.onLoadMore();
            }
            loadListener.onLoadComplete(failed);
        }
        if (loadListener instanceof OnLoadListener) {
            ((OnLoadListener) loadListener).onLoadFinished(!failed);
            ((OnLoadListener) loadListener).updateEmptyView();
        }
        if (hostListener != null) {
            hostListener.updateEmptyView();
        }
        if (!failed && reload && autoSelect && (hostCallback == null || hostCallback.shouldRequestFocus())
                && recyclerView != null && recyclerView.hasFocus() && recyclerView.getChildCount() > 0) {
            recyclerView.getChildAt(0).requestFocus();
        }
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        if (hostListener != null) {
            hostListener.onLoadingChanged(loading);
        }
    }

    /**
     * Adds items at the end; null only redraws the list.
     */
    public void appendData(List<T> more) {
        if (more != null) {
            data.addAll(more);
        }
        notifyDataSetChanged();
    }
}
