package android.media.ViviTV.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list (prrv_orientation: 0 horizontal, 1 vertical) that asks for more when scrolled to its end:
 * once the last item comes into view after a scroll, the pull listener hears onLoadMore; a scroll
 * pulled back past the first item tells onRefresh.
 */
public class PullRefreshRecyclerView extends RecyclerView {

    /** What the list shows. */
    public interface Item {
    }

    public interface OnPullListener {
        void onRefresh();

        void onLoadMore();
    }

    public OnPullListener pullListener;

    private boolean lastItemShown;

    public PullRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.prrv);
        int orientation = a.getInt(R.styleable.prrv_prrv_orientation, LinearLayoutManager.VERTICAL);
        a.recycle();
        setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (pullListener == null || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int delta = lm.getOrientation() == HORIZONTAL ? dx : dy;
        boolean atEnd = lm.findLastVisibleItemPosition() == getAdapter().getItemCount() - 1;
        if (delta > 0 && atEnd && !lastItemShown) {
            pullListener.onLoadMore();
        } else if (delta < 0 && lm.findFirstCompletelyVisibleItemPosition() == 0) {
            pullListener.onRefresh();
        }
        lastItemShown = atEnd;
    }
}
