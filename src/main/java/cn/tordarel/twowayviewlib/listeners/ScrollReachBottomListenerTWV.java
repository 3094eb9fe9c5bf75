package cn.tordarel.twowayviewlib.listeners;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onReachBottom when a scroll leaves the list's last item in view.
 */
public abstract class ScrollReachBottomListenerTWV extends RecyclerView.OnScrollListener {

    public abstract void onReachBottom();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || recyclerView.getChildCount() == 0) {
            return;
        }
        int last = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (last == adapter.getItemCount() - 1) {
            onReachBottom();
        }
    }
}
