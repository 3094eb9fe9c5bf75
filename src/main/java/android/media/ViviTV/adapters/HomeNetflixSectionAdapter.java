/*
 * Lists home-screen category sections vertically, each SectionViewHolder holding a
 * HomeNetflixHorizontalGridView backed by its own HomeNetflixRowAdapter. The constructor derives
 * one cell size from the screen width and spanCount, every row uses that size, and all rows share
 * one RecycledViewPool. updateCategories appends a trailing category with id LAST_ID, which
 * getItemViewType turns into a padding row. Bound section holders are recorded by position for
 * getHolder and resetSelection, and each row's selection and click events are forwarded to the
 * listeners set on this adapter.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.model.HomeNetflixCategory;
import android.media.ViviTV.model.HomeNetflixItem;
import android.media.ViviTV.prjutils.NetflixHorizontalLayoutManager;
import android.media.ViviTV.view.HomeNetflixHorizontalGridView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeNetflixSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_PADDING = 0;
    public static final int TYPE_SECTION = 1;
    /**
     * A category with this id becomes the padding row, whether updateCategories appended it or a
     * caller passed it in.
     */
    public static final String LAST_ID = "last";
    public static final String EMPTY_ID = "";
    public static int sharedCount;
    public final Context context;
    public final List<HomeNetflixCategory> categories = new ArrayList<>();
    /**
     * Shared by every row's grid; rows can exchange item views because all row adapters use the
     * same cell size and view types.
     */
    public final RecyclerView.RecycledViewPool recycledPool = new RecyclerView.RecycledViewPool();
    public final int itemWidth;
    public final int itemHeight;
    /**
     * Filled on each bind and keyed by adapter position. Entries are replaced on rebind but not
     * removed when a holder is recycled, so a lookup returns the holder last bound at that
     * position.
     */
    public final HashMap<Integer, SectionViewHolder> holders = new HashMap<>();
    public static final String FIRST_ID = "first";
    public final List<HomeNetflixItem> emptyItems = new ArrayList<>();
    /**
     * Read when each SectionViewHolder creates its row adapter; changing it later neither
     * recomputes itemWidth nor alters rows already created.
     */
    public int spanCount;
    public OnItemSelectedListener itemSelectedListener;
    public OnItemClickListener itemClickListener;
    public final HomeNetflixCategory getCategory(int position) {
        return categories.get(position);
    }

    public SectionViewHolder getHolder(int position) {
        return holders.get(position);
    }

    /**
     * Acts only on rows bound at least once; a position never bound does nothing.
     */
    public void resetSelection(int position) {
        SectionViewHolder holder = holders.get(position);
        if (holder != null) {
            if(holder.gridView instanceof HomeNetflixHorizontalGridView){
                holder.gridView.postSelected(-1);
            }
        }
    }

    public void setCategories(List<HomeNetflixCategory> categories) {
        updateCategories(categories);
    }

    public final void updateCategories(List<HomeNetflixCategory> newCategories) {
        categories.clear();
        if (newCategories != null) {
            categories.addAll(newCategories);
        }
        // Always appended after the caller's categories, so getItemCount is at least 1 even for a
        // null or empty list.
        categories.add(new HomeNetflixCategory(LAST_ID, EMPTY_ID, emptyItems));
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    public HomeNetflixSectionAdapter(Context context, List<HomeNetflixCategory> initialCategories, int spanCount) {
        this.context = context;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.spanCount = spanCount;
        // Leaves room for spanCount cells plus 0.6 of a cell, with height 1.5 times the width.
        // Example: a 1920-pixel screen with spanCount 5 gives 1920 / 5.6 = 342 pixels wide and 342
        // * 3 / 2 = 513 pixels high.
        float widthRatio = 0.6f + spanCount;
        this.itemWidth = (int) (screenWidth / widthRatio);
        this.itemHeight = itemWidth * 3 / 2;
        updateCategories(initialCategories);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemViewType(int position) {
        return LAST_ID.equals(getCategory(position).getId()) ? TYPE_PADDING : TYPE_SECTION;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Padding rows are neither recorded in holders nor bound.
        if (holder instanceof SectionViewHolder) {
                SectionViewHolder sectionHolder = (SectionViewHolder) holder;
                holders.put(position, sectionHolder);
                sectionHolder.bind(getCategory(position),position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PADDING) {
            View view = inflater.inflate(R.layout.list_item_section_padding, parent, false);
            return new PaddingViewHolder(view);
        }
        View view =inflater.inflate(R.layout.list_item_section, parent, false);
        return new SectionViewHolder(view);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position, HomeNetflixItem item);
        void onSelectionCleared();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, HomeNetflixItem item);
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public HomeNetflixHorizontalGridView gridView;
        public HomeNetflixRowAdapter rowAdapter;

        public SectionViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTitle);
            gridView = view.findViewById(R.id.rvContent);
            LinearLayoutManager layoutManager = new NetflixHorizontalLayoutManager(view.getContext());
            // Asks the layout manager to prefetch 30 items while this row is nested in the
            // vertical list, and joins the shared pool so cells are reused across rows.
            layoutManager.setInitialPrefetchItemCount(30);
            gridView.setLayoutManager(layoutManager);
            gridView.setHasFixedSize(true);
            gridView.setRecycledViewPool(recycledPool);
            // Created once per holder with an empty list; bind replaces its items for each
            // category.
            rowAdapter = new HomeNetflixRowAdapter(context, new ArrayList<>(), itemWidth, itemHeight, spanCount);
            gridView.setAdapter(rowAdapter);
            gridView.setOnItemViewSelectedListener(new HomeNetflixHorizontalGridView.OnItemViewSelectedListener() {
                @Override
                public void onItemSelected(int col, HomeNetflixItem item) {
                    // Listeners are read when the event fires, so they may be set after holders
                    // exist; a null listener drops the event.
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onItemSelected(col, item);
                    }
                }

                @Override
                public void onSelectionCleared() {
                    if (itemSelectedListener != null) {
                        itemSelectedListener.onSelectionCleared();
                    }
                }
            });
            gridView.setOnItemViewClickedListener(new HomeNetflixHorizontalGridView.OnItemViewClickedListener() {
                @Override
                public void onItemClicked(int col, HomeNetflixItem item) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(col, item);
                    }
                }
            });
        }

        public void bind(HomeNetflixCategory category,int position) {


            // Titles depend only on position: 0 shows trending, 1 shows keep watching, and 2 or
            // beyond shows new releases. The category's own data never sets the title.
            switch (position) {
                case 0:
                    titleView.setText(R.string.category_trending);
                    break;
                case 1:
                    titleView.setText(R.string.category_keepwatching);
                    break;
                case 2:
                    titleView.setText(R.string.category_newreleases);
                    break;
                default:
                    titleView.setText(R.string.category_newreleases);
                    break;
            }
            rowAdapter.setItems(category.getMovieList());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            // A left margin of one cell width lines the title up past the row's leading padding
            // cell, which HomeNetflixRowAdapter makes itemWidth wide.
            layoutParams.setMargins(itemWidth,layoutParams.topMargin,layoutParams.rightMargin,layoutParams.bottomMargin);
            titleView.setLayoutParams(layoutParams);
            
        }

        public HomeNetflixHorizontalGridView getGridView() {
            return gridView;
        }
    }

    public static class PaddingViewHolder extends RecyclerView.ViewHolder {
        public PaddingViewHolder(View view) {
            super(view);
        }
    }
}
