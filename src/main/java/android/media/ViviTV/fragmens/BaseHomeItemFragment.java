package android.media.ViviTV.fragmens;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.HomeItemAdapter;
import android.media.ViviTV.viewholders.BaseHomeRecyclerViewHolder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.AdInfo;
import unnamed.BannerPageHolder;
import unnamed.CellGridItem;
import unnamed.ExtrasHolder;
import unnamed.HandlerRegistry;
import unnamed.HomeTabContent;
import unnamed.UrlHandler;

/**
 * A page of the home screen: the content view a subclass makes and, when that view holds the
 * grid (id main_two_way_view_home_item_fragment, or the view itself), the page's tiles in it.
 * The grid asks loadItems for more tiles when it is shown and scrolled to its end; a click on a
 * tile opens the tile's link through HandlerRegistry unless the page takes the tile itself
 * (isSelectable and onItemSelected).
 *
 * Subclasses of several screens name the same hooks differently; each name below hands on to the
 * next, so overriding any one of them takes effect.
 */
public abstract class BaseHomeItemFragment extends BaseHomeStructuredFragment
        implements HomeTabContent, BaseSpannableRecyclerViewAdapter.OnAdapterReadyListener {

    public interface ItemScrollListener {
        void onListScrolled(RecyclerView parent, int dx, int dy);

        void onListScrollStateChanged(RecyclerView view, int scrollState);
    }

    public interface ItemMatcher {
        boolean matchesItem(Object item);
    }

    /**
     * The tile grid, null when the page's view has none.
     */
    public TwoWayView navigationListener;
    public BaseSpannableRecyclerViewAdapter adapter;
    public View contentView;
    public List<CellGridItem> items = new ArrayList<>();
    public int layoutType;
    public int categoryId;
    public String iconImageUrl;
    public String subtitle;
    public RadioButton tabButton;
    /**
     * Where focus goes when it leaves the page upwards: the page's tab.
     */
    public View returnFocusView;
    public ItemScrollListener itemScrollListener;
    public boolean pageSelected = false;
    public boolean scrolling = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = createContentView(inflater, container, savedInstanceState);
        if (contentView instanceof TwoWayView) {
            navigationListener = (TwoWayView) contentView;
        } else if (contentView != null) {
            View grid = contentView.findViewById(R.id.main_two_way_view_home_item_fragment);
            navigationListener = grid instanceof TwoWayView ? (TwoWayView) grid : null;
        }
        if (navigationListener != null) {
            setupGrid(navigationListener);
        }
        return contentView;
    }

    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_item_fragment_common, container, false);
    }

    public final void setupGrid(TwoWayView grid) {
        adapter = new HomeItemAdapter(getActivity(), grid, items, this);
        adapter.onAdapterReadyListener = this;
        grid.setAdapter(adapter);
        grid.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (itemScrollListener != null) {
                    itemScrollListener.onListScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                if (itemScrollListener != null) {
                    itemScrollListener.onListScrollStateChanged(recyclerView, newState);
                }
                // At the end of the grid the next page is asked for.
                if (!scrolling && adapter.getItemCount() > 0
                        && navigationListener.getLastVisiblePosition() >= adapter.getItemCount() - 1) {
                    adapter.loadMore();
                }
            }
        });
        onAdapterReady(adapter);
    }

    public void onAdapterReady(BaseSpannableRecyclerViewAdapter adapter) {
        onAdapterAttached(adapter);
    }

    public void onAdapterAttached(BaseSpannableRecyclerViewAdapter adapter) {
        onAdapterCreated(adapter);
    }

    public void onAdapterCreated(BaseSpannableRecyclerViewAdapter adapter) {
        onAdapterBound(adapter);
    }

    public void onAdapterBound(BaseSpannableRecyclerViewAdapter adapter) {
    }

    /**
     * Asked by the grid for the page after those shown; a subclass that pages adds them with
     * adapter.addItems and ends the request with adapter.onLoadComplete.
     */
    @Override
    public void loadItems(BaseSpannableRecyclerViewAdapter adapter) {
        onLoadStarted(adapter);
        loadMoreItems(adapter);
    }

    public void loadMoreItems(BaseSpannableRecyclerViewAdapter adapter) {
        loadNextPage(adapter);
    }

    public void loadNextPage(BaseSpannableRecyclerViewAdapter adapter) {
    }

    public void onLoadStarted(BaseSpannableRecyclerViewAdapter adapter) {
        onLoadStarted();
    }

    public void onLoadStarted() {
    }

    /**
     * Shows the page's content once it is selected; subclasses extend it.
     */
    public void loadContent() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setItems(List<CellGridItem> items) {
        this.items = items == null ? new ArrayList<CellGridItem>() : new ArrayList<CellGridItem>(items);
        if (adapter != null) {
            adapter.items = new ArrayList<CellGridItem>(this.items);
            adapter.notifyDataSetChanged();
        }
    }

    public void appendItems(List<CellGridItem> more) {
        if (more != null) {
            items.addAll(more);
        }
    }

    public boolean shouldShowEmptyTips() {
        return items == null || items.isEmpty();
    }

    /**
     * Drops the tiles the matcher names from the grid.
     */
    public void removeMatchingItems(ItemMatcher matcher) {
        if (matcher == null) {
            return;
        }
        for (Iterator<CellGridItem> it = items.iterator(); it.hasNext(); ) {
            if (matcher.matchesItem(it.next())) {
                it.remove();
            }
        }
        if (adapter != null) {
            for (Iterator<CellGridItem> it = adapter.items.iterator(); it.hasNext(); ) {
                if (matcher.matchesItem(it.next())) {
                    it.remove();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setTabButton(RadioButton tabButton) {
        this.tabButton = tabButton;
        this.returnFocusView = tabButton;
    }

    public void setItemScrollListener(ItemScrollListener listener) {
        this.itemScrollListener = listener;
    }

    /**
     * The category the page shows: the "categoryId" argument, else the categoryId field.
     */
    public String getPageId() {
        Bundle args = getArguments();
        if (args != null && !TextUtils.isEmpty(args.getString("categoryId"))) {
            return args.getString("categoryId");
        }
        return String.valueOf(categoryId);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public boolean isAtTop() {
        if (navigationListener == null || navigationListener.getChildCount() == 0) {
            return true;
        }
        return navigationListener.getFirstVisiblePosition() <= 0
                && navigationListener.getChildAt(0).getTop() >= navigationListener.getPaddingTop();
    }

    public void scrollToTop() {
        if (navigationListener != null) {
            navigationListener.smoothScrollToPosition(0);
        }
    }

    public void setPageSelected(boolean selected) {
        pageSelected = selected;
        onVisibleChanged(selected);
    }

    public void onVisibleChanged(boolean isVisibleToUser) {
        onVisibilityChanged(isVisibleToUser);
    }

    public void onVisibilityChanged(boolean visible) {
        onBackgroundChanged(visible);
    }

    /**
     * Told whether the page is the one the home screen shows behind its header.
     */
    public void onBackgroundChanged(boolean inBackground) {
    }

    @Override
    public void onSelected() {
        setPageSelected(true);
        loadContent();
    }

    @Override
    public boolean isContentReady() {
        return contentView != null && (navigationListener == null || adapter.getItemCount() > 0);
    }

    @Override
    public void refreshContent() {
        onPageRefresh();
    }

    public void onPageRefresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void requestContentFocus() {
        requestInitialFocus();
    }

    @Override
    public void requestInitialFocus() {
        requestDefaultFocus();
    }

    public void requestDefaultFocus() {
        onFocusRequest();
    }

    public void onFocusRequest() {
        restoreFocus();
    }

    /**
     * Focuses the first tile, or the content when there is no grid shown.
     */
    public void restoreFocus() {
        if (navigationListener != null && navigationListener.getVisibility() == View.VISIBLE) {
            View first = navigationListener.getChildCount() > 0 ? navigationListener.getChildAt(0) : null;
            if (first == null || !first.requestFocus()) {
                navigationListener.requestFocus();
            }
        } else if (contentView != null) {
            contentView.requestFocus();
        }
    }

    @Override
    public void onTabFocusLost() {
    }

    @Override
    public String getCurrentTitle() {
        if (!TextUtils.isEmpty(subtitle)) {
            return subtitle;
        }
        return tabButton != null ? tabButton.getText().toString() : "";
    }

    /**
     * Back first takes the grid to its top; at the top it is left to the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (isAtTop()) {
            return false;
        }
        scrollToTop();
        return true;
    }

    /**
     * Whether the page takes clicked tiles itself in onItemSelected.
     */
    public boolean isSelectable() {
        return false;
    }

    /**
     * Returns true when the page handled the tile.
     */
    public boolean onItemSelected(AdInfo item) {
        return false;
    }

    /**
     * Called with a clicked tile before its link opens.
     */
    public void applyContent(AdInfo item) {
    }

    /**
     * A clicked tile: the page takes it when selectable, else its link opens (openItem). Returns
     * whether something took it.
     */
    public boolean onItemClick(BaseHomeRecyclerViewHolder holder, AdInfo item) {
        if (item == null || (holder != null && !holder.isClickable())) {
            return false;
        }
        if (isSelectable() && onItemSelected(item)) {
            return true;
        }
        applyContent(item);
        return openItem(getActivity(), holder, item);
    }

    /**
     * Opens a tile's link, a banner's shown page for a banner, through the handler registered
     * for it, with the tile as tag and the holder's extras as parameters. Returns whether a
     * handler took it.
     */
    public static boolean openItem(Context context, BaseHomeRecyclerViewHolder holder, AdInfo item) {
        String url = holder instanceof BannerPageHolder ? ((BannerPageHolder) holder).getCurrentUrl() : item.getReportUrl();
        UrlHandler handler = HandlerRegistry.getInstance().findHandler(url);
        if (handler == null || context == null) {
            return false;
        }
        handler.setTag(item);
        HashMap<String, Object> extras = holder instanceof ExtrasHolder ? ((ExtrasHolder) holder).getExtras() : null;
        if (extras != null) {
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                handler.putParam(e.getKey(), e.getValue());
            }
        }
        return handler.handleUrl(context, url);
    }
}
