package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener that asks for more rows: onScrolled on every scroll, onLoadMore once
 * the last row is reached, and not again until setLoading(false) says the rows arrived. The
 * threshold is how many rows before the end count as the end.
 */
public class ScrollCallback implements AbsListView.OnScrollListener {

    public final int threshold;
    public boolean loading;

    public ScrollCallback() {
        this(0);
    }

    public ScrollCallback(int threshold) {
        this.threshold = threshold;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void onLoadMore(int firstVisibleItem, int visibleItemCount) {
    }

    public void onScrolled(int firstVisibleItem, int visibleItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        onScrolled(firstVisibleItem, visibleItemCount);
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - threshold) {
            loading = true;
            onLoadMore(firstVisibleItem, visibleItemCount);
        }
    }
}
