/*
 * Builds a home panel with a header (title and description of the focused item) above a vertical
 * list of category sections, each holding its own grid of items. createContentView inflates the
 * layout and attaches the section adapter at once, and onViewCreated posts a runnable that fills
 * the header from currentItem, sizes the list and the selection frame from the screen width, and
 * then shows the list. setCategories must therefore run before the view is created, since both
 * steps read categories and currentItem. Focus on an item updates currentItem and the header, and
 * focus and clicks are both passed to the ItemListener.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.adapters.HomeNetflixSectionAdapter;
import android.media.ViviTV.databinding.FragmentHomeNetflixStyleItemBinding;
import android.media.ViviTV.model.HomeNetflixCategory;
import android.media.ViviTV.model.HomeNetflixItem;
import android.media.ViviTV.view.HomeNetflixVerticalGridView;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ListUtils;
import unnamed.MovieLoader;
import unnamed.ToastHelper;
import unnamed.TypeDetailsExtras;
import unnamed.VideoDetailInfo;

public class HomeNetflixStyleItemFragment extends BaseHomeItemFragment {
    public static final int ITEM_COUNT = 10;
    /**
     * Receives focus and click events; it may stay null, and each call site checks for that.
     */
    public HomeNetflixStyleItemFragment.ItemListener listener;
    public FragmentHomeNetflixStyleItemBinding binding;
    public HomeNetflixSectionAdapter sectionAdapter;
    /**
     * Item shown in the header. setCategories sets it first, each onItemSelected replaces it, and
     * onSelectionCleared loads details for it.
     */
    public HomeNetflixItem currentItem;
    public List<HomeNetflixCategory> categories;
    /**
     * Poster width in pixels. It stays 0 until adjustGridMargins runs, so resizePoster must be
     * called after that method.
     */
    public int itemWidth;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeNetflixStyleItemBinding.inflate(getLayoutInflater(), null, false);
        // Runs before the view is attached, so categories must already be set through
        // setCategories, and the listener seen by notifyItemChanged is whatever was set before
        // this point.
        initContent();

        // The frame stays hidden until loadContent; onTopReached hides it again when focus leaves
        // the grid.
        binding.vSelection.setVisibility(View.GONE);

        // INVISIBLE, unlike GONE, still measures and lays out the list while it is hidden, and the
        // posted runnable in onViewCreated shows it once its margins are set.
        binding.rvContainer.setVisibility(View.INVISIBLE);
        return binding.rootView;
    }

    @Override
    public void onAdapterCreated(BaseSpannableRecyclerViewAdapter adapter) {

    }

    @Override
    public void loadContent() {
        super.loadContent();
        // Focus is requested 200 ms later, but the selection frame is shown right away.
        requestFirstItemFocus();
        binding.vSelection.setVisibility(View.VISIBLE);
    }

    public final void resizePoster() {
        // Posters use a 2:3 shape with integer rounding. For itemWidth 181 the height is 181 * 3 /
        // 2 = 271, and the start margin is (int) (181 * 0.6) = 108.
        int height = itemWidth * 3 / 2;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.vSelection.getLayoutParams();
        lp.width = itemWidth;
        lp.height = height;
        lp.setMarginStart((int) (itemWidth * 0.6f));
        binding.vSelection.setLayoutParams(lp);
    }

    public final void adjustGridMargins() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // About 10.6 posters span the screen width. On a 1920-pixel-wide screen, itemWidth = (int)
        // (1920 / 10.6) = 181, and the left margin becomes -(int) (181 * 0.4) = -72, which pulls
        // the list past the left edge.
        itemWidth = (int) (dm.widthPixels / 10.6f);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.rvContainer.getLayoutParams();
        lp.setMargins(-(int) (itemWidth * 0.4f), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        binding.rvContainer.setLayoutParams(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rvContainer.setOnNetflixVerticalGridViewListener(new HomeNetflixVerticalGridView.OnNetflixVerticalGridViewListener() {
            @Override
            public void onTopReached() {
                // Up from the top of the grid returns focus to returnFocusView and hides the
                // frame, and the next loadContent shows it again.
                returnFocusView.requestFocus();
                binding.vSelection.setVisibility(View.GONE);
            }
        });

        // The post runs after the view is attached. currentItem must be non-null by then, and
        // adjustGridMargins comes before resizePoster because resizePoster reads the itemWidth
        // that adjustGridMargins computes.
        binding.rootView.post(new Runnable() {
            @Override
            public void run() {
                binding.tvHomeItemTitle.setText(currentItem.getMovieName());
                binding.tvHomeItemDescription.setText(currentItem.getInfo());
                adjustGridMargins();

                binding.rvContainer.setVisibility(View.VISIBLE);

                resizePoster();
            }
        });
    }

    /**
     * Passes the current item to the listener with no change of state. initContent calls it once
     * right after the adapter is built.
     */
    public final void notifyItemChanged() {
        // notify current item changed
        if (listener != null) {
            listener.onItemFocused(currentItem);
        }
    }

    /**
     * The 200 ms delay lets the list lay out its sections first. The view holder of the first
     * visible adapter position is then asked for its inner grid.
     */
    public void requestFirstItemFocus() {
        // Focus the grid of the first visible section once layout has settled
        binding.rvContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager lm = (LinearLayoutManager) binding.rvContainer.getLayoutManager();
                int firstVisiblePosition = lm.findFirstVisibleItemPosition();

                HomeNetflixSectionAdapter.SectionViewHolder vh = (HomeNetflixSectionAdapter.SectionViewHolder) binding.rvContainer.findViewHolderForAdapterPosition(firstVisiblePosition);
                View gridView = vh.getGridView();
                // A section may return no grid view, and in that case focus stays where it is.
                if (gridView != null) {
                    gridView.requestFocus();
                }
            }
        }, 200);
    }

    public void showTemporaryMessage() {
        FragmentActivity fragmentActivity = getActivity();
        // Does nothing once the fragment is detached, when getActivity returns null.
        if (fragmentActivity != null) {
            ToastHelper.show(fragmentActivity, 5000);
        }
    }

    /**
     * Stores the given list, not a copy. currentItem becomes the first item of the first category,
     * or the first item of the second category when the first one's list is empty. For example, if
     * category 0 has no items and category 1 has three, currentItem is the first item of category
     * 1. If category 0 is null, currentItem keeps its old value.
     */
    public void setCategories(List<HomeNetflixCategory> categories) {
        this.categories = categories;
        if (this.categories.get(0) != null) {
            List<HomeNetflixItem> list = this.categories.get(0).getMovieList();
            this.currentItem = (list.size() == 0 ? this.categories.get(1).getMovieList() : list).get(0);
        }
    }

    public void setListener(HomeNetflixStyleItemFragment.ItemListener listener) {
        this.listener = listener;
    }

    public final void setupSectionAdapter() {
        // rvContainer must already hold a LinearLayoutManager, because it is cast to one further
        // down.
        sectionAdapter = new HomeNetflixSectionAdapter(getActivity(), categories, ITEM_COUNT);
        sectionAdapter.setItemSelectedListener(new HomeNetflixSectionAdapter.OnItemSelectedListener() {

            @Override
            public void onItemSelected(int position, HomeNetflixItem item) {
                currentItem = item;
                binding.tvHomeItemTitle.setText(item.getMovieName());
                int lineCount = binding.tvHomeItemTitle.getLineCount();
                // A title that fits on one line leaves room for 7 description lines, and a longer
                // title for 5.
                binding.tvHomeItemDescription.setMaxLines(lineCount == 1 ? 7 : 5);
                binding.tvHomeItemDescription.setText(item.getInfo());
                if (listener != null) {
                    listener.onItemFocused(item);
                }
            }

            @Override
            public void onSelectionCleared() {
                // The item id must be a decimal integer string, since Integer.parseInt throws on
                // anything else.
                MovieLoader.loadMovieWithDialogOnExecutor(getActivity(), Integer.parseInt(currentItem.getId()), null, new MovieLoader.MovieCallback() {
                    @Override
                    public void onSuccess(VideoDetailInfo detail) {
                        TypeDetailsExtras extras = new TypeDetailsExtras();
                        List<VideoDetailInfo.CateItem> cateItems = detail.getCateInfo();
                        // Only the second category entry is used, and only when there are at least
                        // two. Its id becomes menuId, and the last of its sub ids becomes
                        // subMenuId. For example, with sub ids [4, 9], subMenuId is "9". With one
                        // entry or none, the extras keep their defaults and the activity still
                        // starts.
                        if (cateItems.size() > 1) {
                            VideoDetailInfo.CateItem cateItem = (VideoDetailInfo.CateItem) ListUtils.get(cateItems, 1);
                            extras.menuId = String.valueOf(cateItem.getCateId());
                            List<Integer> subIds = cateItem.getSubIds();
                            if (subIds != null && subIds.size() > 0)
                                extras.subMenuId = String.valueOf(subIds.get(subIds.size() - 1));
                        }
                        TypeDetailsActivity.start(getActivity(), extras, true, true);
                    }

                    @Override
                    public void onFailure(int errorCode) {

                    }
                });
            }
        });

        sectionAdapter.setItemClickListener(new HomeNetflixSectionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, HomeNetflixItem item) {
                if (listener != null) {
                    listener.onItemClicked(item);
                }
                // Opens the clicked item after the listener has been told of the click.
                new ActivityNavigator(getActivity(), item.getId(), false).start();
            }
        });

        binding.rvContainer.setAdapter(sectionAdapter);
        LinearLayoutManager lm = (LinearLayoutManager) binding.rvContainer.getLayoutManager();

        // Asks the layout manager to prefetch 3 items up front.
        lm.setInitialPrefetchItemCount(3);
    }

    public final void initContent() {
        setupSectionAdapter();
        // The adapter is built first so that the listener hears about currentItem once the list is
        // in place.
        notifyItemChanged();
    }

    /**
     * onItemFocused fires from initContent and on every selection, and onItemClicked fires before
     * the detail screen opens.
     */
    public interface ItemListener {
        void onItemClicked(HomeNetflixItem item);

        void onItemFocused(HomeNetflixItem item);
    }
}
