/*
 * Builds the home screen: a ViewPager of content pages with a RadioGroup of category tabs. The
 * pages come either from structured clusters in homeData or from the plain categories list.
 * onCreate picks a LayoutMode from the navigation position, and onCreateView inflates and arranges
 * views through it. loadContentIfReady clears and rebuilds pages and tabs once the activity,
 * views, data and either clusters or categories are all present. The page listener keeps tab
 * checking, header margin and alpha, live playback and each page's selected flag in step with the
 * pager, while scroll callbacks from item pages slide the header away and back. Wherever a tab
 * exists, its id, its tag and its page index are the same number, which lets every handler map a
 * tab to its page.
 */
package android.media.ViviTV.home;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SearchActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.adapters.HomeFragmentPagerAdapter;
import android.media.ViviTV.databinding.FragmentHomeContentViewBinding;
import android.media.ViviTV.fragmens.AppItemFragment;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.BaseHomeStructuredFragment;
import android.media.ViviTV.fragmens.FMCheckedBroadcastFragment;
import android.media.ViviTV.fragmens.HomeDrmItemFragment;
import android.media.ViviTV.fragmens.HomeItemFragment;
import android.media.ViviTV.fragmens.HomeItemFragmentCluster;
import android.media.ViviTV.fragmens.HomeLiveItemFragment;
import android.media.ViviTV.fragmens.HomeLiveItemProtFragment;
import android.media.ViviTV.fragmens.HomeMatchItemFragment;
import android.media.ViviTV.fragmens.ShoppingFragment;
import android.media.ViviTV.fragmens.UserInfoFragment;
import android.media.ViviTV.player.LivePlayerFragment;
import android.media.ViviTV.widget.ExtendedHorScrollView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.lucasr.twowayview.widget.TwoWayView;

import unnamed.AccountInfo;
import unnamed.AppContextHolder;
import unnamed.AppGridItem;
import unnamed.AppInfo;
import unnamed.AppListManager;
import unnamed.BitmapCallback;
import unnamed.BitmapLoader;
import unnamed.BitmapSaver;
import unnamed.CategoryInfo;
import unnamed.CellGridItem;
import unnamed.ClusterConfig;
import unnamed.ConfigManager;
import unnamed.CustomizedResult;
import unnamed.DataHolder;
import unnamed.HomeTabContent;
import unnamed.VideoType;

public class HomeContentFragment extends Fragment implements View.OnClickListener, BaseHomeItemFragment.ItemScrollListener, HomeContract.HomeContentListener, LivePlayerFragment.ChangeListener {

    /**
     * Built-in tab icons. applyCategoryIcon picks one by tab position modulo 5 when a tab has no
     * icon URL or its icon is still loading.
     */
    public int[] checkIcons = new int[]{
            R.drawable.ic_main_check,
            R.drawable.ic_move_check,
            R.drawable.ic_tv_check,
            R.drawable.ic_live_check,
            R.drawable.ic_user};
    /**
     * Pages in pager order, rebuilt by rebuildPages and handed to the pager adapter. A page's
     * index here is also its tab's id and tag.
     */
    public List<Fragment> pageFragments;
    public Context appContext;

    public RadioGroup categoryTabs;

    public ImageButton searchButton;

    public HorizontalScrollView categoryScrollView;

    public ViewPager contentPager;

    public List<CategoryInfo> categories;

    public CustomizedResult homeData;

    public RelativeLayout headerLayout;

    public Handler handler = new Handler();

    public AnimatorSet scrollHideAnimator;
    public AnimatorSet scrollShowAnimator;
    /**
     * Header top margin while the header is shown. onCreate sets it to the 60dp dimension, and
     * applyTopMargin replaces it with the 44dp dimension when the compact-header flag is on. The
     * animators and restoreHeaderState move the header back to this value.
     */
    public int defaultTopMargin;
    /**
     * Tab index the focus listener last selected; scrollToFocusRunnable moves the pager to it.
     */
    public int focusIndex = 0;
    /**
     * Tab painted in the selected color by updateTabStyle and loadTabIcon, and the tab that
     * requestTabFocus focuses.
     */
    public int checkedIndex = 0;
    /**
     * Page that currently holds the selected flag, or -1 before any page has been selected.
     * updateFragmentsForPage reads it to deselect the old page before the listener overwrites it.
     */
    public int currentPage = -1;
    /**
     * Shared live page that the page listener resumes or pauses. getOrCreateLiveFragment creates
     * it and clearTabs drops it.
     */
    public HomeLiveItemFragment liveFragment = null;

    public HomeLiveItemProtFragment protectedLiveFragment = null;

    public LivePlayerFragment livePlayerFragment = null;
    public int selectedTextColor;
    public int normalTextColor;

    public LinearLayout navigationBar;

    /**
     * Page whose title the delayed pageRefreshRunnable will show.
     */
    public int lastPageIndex = 0;

    /**
     * Posted 800 ms after a page change, so a fast run of swipes updates the title only once, for
     * the last page.
     */
    public Runnable pageRefreshRunnable = this::updateTitleForLastPage;
    /**
     * Set when a back press starts scrolling a list to the top. onListScrollStateChanged clears it
     * when the list goes idle.
     */
    public boolean pendingFocusRestore = false;
    /**
     * True after a successful build. Later loadContentIfReady calls without forceReload then do
     * nothing.
     */
    public boolean contentLoaded = false;

    /**
     * Set by onTabClicked so the focus listener treats its next call as a selection rather than a
     * plain focus move. The listener clears it.
     */
    public boolean clickInProgress = false;

    /**
     * Target of pageRefreshRunnable; a negative index is ignored.
     */
    private void updateTitleForLastPage() {
        if (lastPageIndex < 0) return;
        updateTitleForPage(lastPageIndex);
    }

    /**
     * Shows the current title of a HomeTabContent page in the navigation host. Structured home, an
     * empty list, an out-of-range index, a page of another type or an empty title all leave the
     * title unchanged.
     */
    public final void updateTitleForPage(int pageIndex) {
        if (MainApp.isStructuredHome()) {
            return;
        }

        if (pageFragments == null || pageFragments.size() == 0) return;
        Fragment fragment = (pageIndex >= 0 && pageIndex < pageFragments.size()) ? pageFragments.get(pageIndex) : null;

        if (!(fragment instanceof HomeTabContent)) return;

        String text = ((HomeTabContent) fragment).getCurrentTitle();
        if (TextUtils.isEmpty(text)) return;

        if (navigationHost != null) {
            navigationHost.setTitle(text);
        }
    }

    /**
     * Returns true when this fragment uses the back press, which happens when the current item
     * page is scrolled away from its top and gets scrolled back. An empty page list, a page that
     * is not a BaseHomeItemFragment, or a list already at the top returns false so the caller
     * handles back itself.
     */
    @Override
    public boolean handleBackPressed() {
        if (pageFragments == null || pageFragments.size() == 0) {
            return false;
        }
        Fragment current = pageFragments.get(contentPager.getCurrentItem());

        BaseHomeItemFragment itemFragment = current instanceof BaseHomeItemFragment
                ? (BaseHomeItemFragment) current
                : null;

        if (itemFragment == null) {
            return false;
        }
        if (itemFragment.isAtTop()) {
            return false;
        }
        // Focus returns to the tab once the list has scrolled back to the top.
        pendingFocusRestore = true;

        itemFragment.scrollToTop();
        return true;
    }

    /**
     * Each mode is an inner LayoutMode bound to this fragment and created with it. Comparing
     * layoutMode against these fields is how the key and scroll handlers tell which mode is
     * active.
     */
    public LayoutMode verticalLayoutMode = new VerticalLayoutMode(this);
    public LayoutMode horizontalLayoutMode = new HorizontalLayoutMode(this);

    public LayoutMode portraitLayoutMode = new PortraitLayoutMode(this);
    public LayoutMode hiddenNavLayoutMode = new HiddenNavLayoutMode(this);

    /**
     * Maps the navigation position to a mode: 1 gives horizontal, 2 vertical, 3 hidden navigation,
     * and any other value portrait. For example, position 0 gives portraitLayoutMode.
     */
    public final LayoutMode resolveLayoutMode() {
        int position = MainApp.getNavigationPosition();
        if (position == 1) {
            return horizontalLayoutMode;
        } else if (position == 2) {
            return verticalLayoutMode;
        } else if (position == 3) {
            return hiddenNavLayoutMode;
        } else {
            return portraitLayoutMode;
        }
    }

    /**
     * LayoutMode is an inner class, so each subclass must be built with an enclosing fragment, as
     * in fragment.super(). inflateLayout fills the fragment's view fields, and applyLayout reads
     * them, so applyLayout has to run after it; onCreateView keeps that order.
     */
    public abstract class LayoutMode {
        public FragmentHomeContentViewBinding binding;

        public abstract RadioGroup.LayoutParams createLayoutParams();

        public abstract void applyLayout();

        /**
         * Reads binding, which only inflateLayout sets.
         */
        public View getRootView() {
            return binding.rootView;
        }

        /**
         * Inflates the shared layout and assigns the enclosing fragment's header, pager,
         * navigation bar, tab group, search button and scroll wrapper. The pager gets
         * pageChangeListener here, and the search button sends its clicks to onClick. The two
         * MainApp flags can only show the search button or hide the tabs; otherwise the layout's
         * own visibility stays.
         */
        public void inflateLayout(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            binding = FragmentHomeContentViewBinding.
                    inflate(layoutInflater, viewGroup, false);

            if (MainApp.showSearchButton) {
                binding.searchButton.setVisibility(View.VISIBLE);
            }

            headerLayout = binding.relativeRoot;
            (contentPager = binding.vpMain).setOnPageChangeListener(pageChangeListener);
            navigationBar = binding.rlNavigation;
            categoryTabs = binding.titleGroup;

            if (MainApp.hideCategoryTabs) {
                categoryTabs.setVisibility(View.GONE);
            }

            searchButton = binding.searchButton;
            searchButton.setOnClickListener(HomeContentFragment.this);
            categoryScrollView = binding.horizontalToolbarWrapper;
        }
    }

    /**
     * Chosen once in onCreate and not changed anywhere else in this class.
     */
    public LayoutMode layoutMode;

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Runs on every page change. It checks the matching tab, sets the header margin for the
        // page type and schedules the title refresh. It then updates header alpha and the pages'
        // selected flags, locks focus-down to the tab, and lets only the player that lives on the
        // new page keep playing.
        @Override
        public void onPageSelected(int position) {
            MainApp.playSound("top_page_move");

            // Sentinel meaning no tab was found for this page; it leaves the focus-down lock
            // alone.
            int focusId = Integer.MIN_VALUE;

            // The bound check skips pages that have no tab, as when a lone VETV category adds
            // none.
            if (position < categoryTabs.getChildCount()) {
                View childView = categoryTabs.getChildAt(position);

                RadioButton radioButton = childView instanceof RadioButton
                        ? (RadioButton) childView
                        : null;

                if (radioButton != null) {
                    radioButton.setChecked(true);
                    focusId = radioButton.getId();
                }
            }
            // User, protected live, live player and match pages take the screen from the top, so
            // the header margin drops to 0. Any other page gets defaultTopMargin back, and header
            // alpha is reset to 1 only when the margin actually changes.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
            if (pageFragments.get(position) instanceof UserInfoFragment || pageFragments.get(position) instanceof HomeLiveItemProtFragment || pageFragments.get(position) instanceof LivePlayerFragment || pageFragments.get(position) instanceof HomeMatchItemFragment) {
                params.topMargin = 0;
                headerLayout.setLayoutParams(params);
            } else {
                if (params.topMargin != defaultTopMargin) {
                    navigationHost.setHeaderAlpha(1f);
                    params.topMargin = defaultTopMargin;
                    headerLayout.setLayoutParams(params);
                }
            }
            lastPageIndex = position;

            // Removing first keeps a single pending refresh, so the title follows the page 800 ms
            // after the last change.
            contentPager.removeCallbacks(pageRefreshRunnable);
            contentPager.postDelayed(pageRefreshRunnable, 800);

            updateHeaderForPage(position);
            // Must run before currentPage is overwritten, because it deselects the page stored
            // there.
            updateFragmentsForPage(position);
            currentPage = position;
            // Tells the scroll wrapper which tab id focus-down returns to. This is skipped when no
            // tab was checked.
            if (categoryScrollView instanceof ExtendedHorScrollView && focusId != Integer.MIN_VALUE) {
                ((ExtendedHorScrollView) categoryScrollView).setLockedFocusDownId(focusId);
            }
            // The shared LIVE page plays only while shown and is paused on any other page. Live
            // pages that addCategory creates for later LIVE categories are not tracked here.
            if (liveFragment != null) {
                if (pageFragments.get(position) instanceof HomeLiveItemFragment) {
                    liveFragment.resumePlayer();
                } else {
                    liveFragment.pausePlayer();
                }
            }

            if (protectedLiveFragment != null) {
                if (pageFragments.get(position) instanceof HomeLiveItemProtFragment) {
                    protectedLiveFragment.onShowPlayback();
                } else {
                    protectedLiveFragment.pausePlayback();
                }
            }

            // The live player page is stopped, not paused, when another page is shown, and resumed
            // when its page returns.
            if (livePlayerFragment != null) {
                if (pageFragments.get(position) instanceof LivePlayerFragment) {
                    livePlayerFragment.resumePlayback();

                } else {
                    livePlayerFragment.stopPlayback();

                }
            }
        }

        @Override
        public void onPageScrolled(int position,
                                   float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Header alpha becomes 0 on the user, match, live player and protected live pages, and 1 on
     * all other pages, where the margin and navigation bar alpha are also restored. An empty list
     * or a bad index changes nothing.
     */
    public final void updateHeaderForPage(int index) {
        if (pageFragments == null || pageFragments.size() == 0) return;
        Fragment fragment = (index >= 0 && index < pageFragments.size()) ? pageFragments.get(index) : null;
        if (fragment == null) return;
        navigationHost.setHeaderAlpha(fragment instanceof UserInfoFragment || fragment instanceof HomeMatchItemFragment || fragment instanceof LivePlayerFragment || fragment instanceof HomeLiveItemProtFragment ? 0f : 1f);
        if (!(fragment instanceof UserInfoFragment || fragment instanceof HomeMatchItemFragment || fragment instanceof LivePlayerFragment || fragment instanceof HomeLiveItemProtFragment)) {
            restoreHeaderState();
        }
    }

    /**
     * Acts only when the compact-header flag is on: it switches defaultTopMargin to the 44dp
     * dimension and moves the header there if needed. The hidden navigation mode calls it after
     * inflation, so headerLayout must already be set.
     */
    public final void applyTopMargin() {
        if (!MainApp.useCompactHeader) return;
        defaultTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_44dp_sw_320_dp);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        if (defaultTopMargin != layoutParams.topMargin) {
            layoutParams.topMargin = defaultTopMargin;
            headerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Clears the selected flag on currentPage and sets it on newIndex. Either index may be -1 or a
     * non-item page, which getItemFragmentAt turns into null and skips. rebuildPages calls this
     * with 0 while currentPage is still -1, and the last line then records page 0 so the next page
     * change deselects it.
     */
    public final void updateFragmentsForPage(int newIndex) {
        if (pageFragments == null || pageFragments.isEmpty()) return;

        BaseHomeItemFragment oldFragment = getItemFragmentAt(currentPage);
        if (oldFragment != null) oldFragment.setPageSelected(false);

        BaseHomeItemFragment newFragment = getItemFragmentAt(newIndex);
        if (newFragment != null) newFragment.setPageSelected(true);

        if (currentPage == -1 && newIndex == 0) currentPage = 0;
    }

    /**
     * Returns null for an empty list, an index outside 0..size-1 (so -1 is accepted), or a page
     * that is not a BaseHomeItemFragment.
     */
    public final BaseHomeItemFragment getItemFragmentAt(int index) {
        return (pageFragments != null && !pageFragments.isEmpty()
                && index >= 0 && index < pageFragments.size()
                && pageFragments.get(index) instanceof BaseHomeItemFragment)
                ? (BaseHomeItemFragment) pageFragments.get(index)
                : null;
    }

    /**
     * True for the same four page types that hide the header in the page listener and in
     * updateHeaderForPage.
     */
    public final boolean isNonItemFragment(Fragment fragment) {
        return fragment instanceof UserInfoFragment
                || fragment instanceof HomeMatchItemFragment
                || fragment instanceof HomeLiveItemProtFragment
                || fragment instanceof LivePlayerFragment;
    }

    public final void onPageReset() {

    }

    public final View.OnFocusChangeListener categoryFocusListener = new View.OnFocusChangeListener() {
        // Handles both focus moves and clicks on tabs. While the page at focusIndex is scrolling
        // its list, the event is dropped and any pending click is forgotten, so a tab cannot
        // switch pages mid-scroll. A click or press selects the tab, while a plain focus move only
        // sets bold on the checked tab and normal weight on the others.
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (pageFragments == null || pageFragments.size() == 0) {
                return;
            }

            if (focusIndex >= 0 && focusIndex < pageFragments.size()) {
                Fragment current = pageFragments.get(focusIndex);
                if (current instanceof BaseHomeItemFragment) {
                    boolean isScrolling = ((BaseHomeItemFragment) current).isScrolling();
                    if (isScrolling) {
                        clickInProgress = false;
                        Log.e("HomeContentFragment", "Ignored Focus Changed Because Of HomeItemFragment Is Scrolling");
                        return;
                    }
                }
            }

            // Assumes the view is a tab RadioButton whose tag holds its page index.
            RadioButton radioButton = (RadioButton) view;
            if (clickInProgress || radioButton.isPressed()) {
                RadioButton currentTab = (RadioButton) categoryTabs.getChildAt(focusIndex);
                // Losing focus while the current tab is checked and has text only keeps that tab
                // bold; the selection does not change.
                if (!hasFocus && currentTab.isChecked() && currentTab.getText().length() > 0) {
                    currentTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    // Example: with focusIndex 0, clicking tab 2 sets checkedIndex to 2, and
                    // updateTabStyle(0) repaints tab 0 in the normal color. focusIndex then
                    // becomes 2, and updateTabStyle(2) paints that tab in the selected color. The
                    // pager moves 300 ms later, and reposting cancels an earlier move still
                    // waiting.
                    checkedIndex = ((int) view.getTag());
                    updateTabStyle(focusIndex);
                    focusIndex = checkedIndex;
                    updateTabStyle(focusIndex);
                    handler.removeCallbacks(scrollToFocusRunnable);
                    handler.postDelayed(scrollToFocusRunnable, 300);
                    clickInProgress = false;
                }
                return;
            }

            radioButton.setTypeface(radioButton.isChecked()
                    ? Typeface.defaultFromStyle(Typeface.BOLD)
                    : Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    };

    public final void onSelectionCleared() {

    }

    /**
     * A click marks itself, checks the tab and calls the focus listener with hasFocus true. That
     * call takes the selection branch unless the current page is scrolling.
     */
    public final void onTabClicked(View view) {
        clickInProgress = true;
        ((RadioButton) view).setChecked(true);
        categoryFocusListener.onFocusChange(view, true);
    }

    /**
     * Smoothly moves the pager to focusIndex when it is a valid page index; the onPageSelected
     * that follows does the rest of the syncing.
     */
    public Runnable scrollToFocusRunnable = new Runnable() {
        @Override
        public void run() {
            if (pageFragments != null && focusIndex >= 0 &&
                    focusIndex < pageFragments.size()) {
                contentPager.setCurrentItem(focusIndex, true);
            }
        }
    };

    /**
     * States 1 and 2 are RecyclerView's dragging and settling states, so focus-down from the tabs
     * is locked while the list moves. Nothing happens unless the scroll wrapper is an
     * ExtendedHorScrollView.
     */
    public final void updateScrollLock(RecyclerView parent, int newState) {
        ExtendedHorScrollView expandScrollView = categoryScrollView instanceof ExtendedHorScrollView ? (ExtendedHorScrollView) categoryScrollView : null;
        if (expandScrollView == null) {
            return;
        }
        expandScrollView.setLockFocusDownView(newState == 1 || newState == 2);
    }

    public final View.OnKeyListener categoryKeyListener = new View.OnKeyListener() {

        // Handles key-down events only. Vertical mode sends DPAD_RIGHT from a tab into its page,
        // and horizontal mode sends DPAD_DOWN into the page and DPAD_UP to the host's top focus.
        // Other modes and keys, and DPAD_UP with no host, return false so the default focus search
        // applies.
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            if (layoutMode == verticalLayoutMode && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                return handleItemKey(view);
            } else if (layoutMode == horizontalLayoutMode && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                return handleItemKey(view);
            } else if (layoutMode == horizontalLayoutMode && keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                if (navigationHost != null) {
                    navigationHost.requestTopFocus();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Gives focus to the page behind the tab named by the view's tag. It returns true even when
     * the page has neither type, so the key is consumed without any focus change.
     */
    public final boolean handleItemKey(View view) {
        if (pageFragments == null || pageFragments.size() == 0) {
            return false;
        }
        int index = (int) view.getTag();
        Fragment fragment = pageFragments.get(index);
        if (fragment instanceof BaseHomeItemFragment) {
            BaseHomeItemFragment itemFragment = (BaseHomeItemFragment) fragment;
            itemFragment.requestContentFocus();
        } else if (fragment instanceof HomeTabContent) {
            // A category cluster (films, series) hands focus to its current tab's tiles.
            ((HomeTabContent) fragment).requestInitialFocus();
        }
        return true;
    }

    /**
     * Requests content focus only for structured pages. Any other page returns false, so the
     * caller knows nothing happened.
     */
    public final boolean activateStructured(Fragment fragment) {
        BaseHomeStructuredFragment structuredFragment = fragment instanceof BaseHomeStructuredFragment
                ? (BaseHomeStructuredFragment) fragment
                : null;
        if (structuredFragment == null) {
            return false;
        }
        structuredFragment.requestContentFocus();
        return true;
    }

    /**
     * Hides the header on a downward scroll; portrait mode never does. The parent must be a
     * TwoWayView, because its first visible position decides whether the list is at the top. The
     * threshold is the 6dp dimension, so scroll steps with a smaller dy do not hide the header.
     */
    @Override
    public void onListScrolled(RecyclerView parent, int dx, int dy) {
        if (layoutMode == portraitLayoutMode) {
            return;
        }
        boolean isTop = ((TwoWayView) parent).getFirstVisiblePosition() == 0;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        int maxTranslation = getResources().getDimensionPixelOffset(R.dimen.dimen_6dp_sw_320_dp);

        // Scrolling down past the threshold slides the header away.
        if (!isTop && dy > maxTranslation && layoutParams.topMargin != 0) {
            // The animator set is built on first use and reused afterwards. Its margin animation
            // starts from the margin seen at that first build and runs to 0 over 200 ms, while the
            // header alpha fades from 1 to 0 over 100 ms. A run already in progress is not
            // restarted.
            if (scrollShowAnimator == null) {
                ValueAnimator translateAnimator = ValueAnimator.ofInt(layoutParams.topMargin, 0);
                translateAnimator.setDuration(200);
                translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
                        params.topMargin = (int) animation.getAnimatedValue();
                        headerLayout.setLayoutParams(params);
                    }
                });

                ValueAnimator fadeAnimator = ValueAnimator.ofFloat(1, 0);
                fadeAnimator.setDuration(100);
                fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Only horizontal mode fades the navigation bar along with the header.
                        if (layoutMode == horizontalLayoutMode) {
                            navigationBar.setAlpha((Float) animation.getAnimatedValue());
                        }
                        if (navigationHost != null) {
                            navigationHost.setHeaderAlpha((Float) animation.getAnimatedValue());
                        }
                    }
                });
                scrollShowAnimator = new AnimatorSet();
                scrollShowAnimator.playTogether(translateAnimator, fadeAnimator);
            } else if (scrollShowAnimator.isRunning()) {
                return;
            }
            scrollShowAnimator.start();
        }
    }

    /**
     * Applies the focus-down lock in every mode first; the rest is skipped in portrait.
     */
    @Override
    public void onListScrollStateChanged(RecyclerView view, int scrollState) {
        updateScrollLock(view, scrollState);
        if (layoutMode == portraitLayoutMode) {
            return;
        }
        // Finishes a back-press scroll: it snaps the header back, nudges a list whose first item
        // is visible, and returns focus to the current page's tab. Because this restores the
        // header margin, the slide-in animation below does not start for the same event.
        if (pendingFocusRestore && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            pendingFocusRestore = false;
            restoreHeaderState();
            if (((TwoWayView) view).getFirstVisiblePosition() == 0 && view.getChildCount() > 0) {
                View firstChild = view.getChildAt(0);
                int dy = view.getPaddingTop() - firstChild.getTop();
                view.smoothScrollBy(0, dy);
            }
            int currentPageIndex = contentPager.getCurrentItem();
            View tabView = categoryTabs.getChildAt(currentPageIndex);
            if (tabView != null) {
                tabView.requestFocus();
            }
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            boolean isTop = ((TwoWayView) view).getFirstVisiblePosition() == 0;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
            // Back at the top of the list the header slides in again.
            if ((!pendingFocusRestore) &&
                    isTop && layoutParams.topMargin != defaultTopMargin) {
                // Built once and reused, like the hide animation. Its margin runs from 0 to the
                // defaultTopMargin captured at build time over 200 ms, and alpha from 0.5 to 1
                // over 100 ms. It only starts at idle, at the top, with no pending focus restore
                // and the header away from defaultTopMargin.
                if (scrollHideAnimator == null) {
                    ValueAnimator translateAnimator = ValueAnimator.ofInt(0, defaultTopMargin);
                    translateAnimator.setDuration(200);
                    translateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
                            params.topMargin = (int) animation.getAnimatedValue();
                            headerLayout.setLayoutParams(params);
                        }
                    });
                    ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.5f, 1f);
                    fadeAnimator.setDuration(100);
                    fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (layoutMode == horizontalLayoutMode) {
                                navigationBar.setAlpha((Float) animation.getAnimatedValue());
                            }
                            if (navigationHost != null) {
                                navigationHost.setHeaderAlpha((Float) animation.getAnimatedValue());
                            }
                        }
                    });
                    scrollHideAnimator = new AnimatorSet();
                    scrollHideAnimator.playTogether(translateAnimator, fadeAnimator);
                } else if (scrollHideAnimator.isRunning()) {
                    return;
                }
                scrollHideAnimator.start();
            }
        }
    }

    /**
     * The first LIVE category uses this one instance. This is the instance the page listener
     * resumes and pauses through liveFragment.
     */
    public final HomeLiveItemFragment getOrCreateLiveFragment() {
        if (liveFragment == null) {
            liveFragment = new HomeLiveItemFragment();
        }

        return liveFragment;
    }

    /**
     * Replaces pageFragments with a new list, so this fragment no longer references pages from an
     * earlier build. Without homeData it stops before setting the adapter. Structured clusters are
     * used over categories only when there is at least one cluster and the structured-home flag is
     * on.
     */
    public final void rebuildPages() {
        pageFragments = new ArrayList<>();

        if (homeData == null) return;

        if (homeData.getClusterCount() > 0 && MainApp.isStructuredHome()) {
            resetPagerMargin();
            addStructuredPages(homeData);
        } else {
            addCategoriesFromList();
        }

        HomeFragmentPagerAdapter pagerAdapter = new HomeFragmentPagerAdapter(getFragmentManager(), pageFragments);
        // Keeps up to three pages on each side of the current one alive in the pager.
        contentPager.setOffscreenPageLimit(3);
        contentPager.setAdapter(pagerAdapter);

        if (pageFragments == null || pageFragments.size() == 0) {
            return;
        }

        // Portrait mode gives focus to the current page's content, which works for structured
        // pages only. Other modes check and focus the first tab.
        if (layoutMode == portraitLayoutMode) {
            activateStructured(pageFragments.get(contentPager.getCurrentItem()));
        } else if (categoryTabs.getChildCount() > 0) {
            categoryTabs.check(0);
            categoryTabs.requestFocus();
        }

        // Navigation position 3 shows the account name as the title when there is one, and
        // otherwise the first page's title.
        if (MainApp.getNavigationPosition() == 3) {
            updateTitleFromConfig();
        } else {
            updateTitleForPage(0);
        }

        // Marks page 0 as selected directly and records currentPage as 0.
        updateFragmentsForPage(0);
    }

    public final void updateTitleFromConfig() {
        AccountInfo accountConfig = MainApp.getInstance().getAccountInfo();

        if (navigationHost != null && accountConfig != null && !TextUtils.isEmpty(accountConfig.getName())) {
            navigationHost.setTitle(accountConfig.getName());
        } else {
            updateTitleForPage(0);
        }
    }

    /**
     * Adds one page and one tab per category, in list order, at positions 0..size-1, so categories
     * must be non-null. With the app-list flag on, a category for installed apps goes last at
     * position categories.size(), with id Integer.MAX_VALUE and an AppItemFragment offered as its
     * page.
     */
    public final void addCategoriesFromList() {
        LayoutInflater layoutInflater = LayoutInflater.from(appContext);

        for (int i = 0; i < categories.size(); i++) {
            addCategory(layoutInflater, i, categories.get(i), null);
        }

        if (MainApp.showAppList) {
            CategoryInfo appCategory = new CategoryInfo();
            appCategory.id = Integer.MAX_VALUE;
            appCategory.name = getString(R.string.my_app_list);

            List<AppInfo> installedApps = AppListManager.getCachedApps(appContext);
            appCategory.items = buildAppGridItems(installedApps);

            addCategory(getLayoutInflater(), categories.size(), appCategory, new AppItemFragment());
        }
    }

    /**
     * Cluster type 1 gives a live page, type 2 a match page, the key MenuListProfile a user page,
     * MenuListShopping the shopping page (from its first page) and MenuListFM the radio list. Any
     * other cluster needs categories and is skipped without them.
     */
    public final void addStructuredPages(CustomizedResult result) {
        if (pageFragments == null) {
            pageFragments = new ArrayList<>();
        }

        if (result == null || result.isEmpty()) return;

        BaseHomeStructuredFragment clusterPage;
        LayoutInflater inflaterCat = LayoutInflater.from(getActivity());
        List<ClusterConfig> clusters = result.getClusters();

        for (int k = 0; k < clusters.size(); k++) {
            ClusterConfig cluster = clusters.get(k);
            // Looked up for every cluster, though only the default cluster kind uses it.
            List<CategoryInfo> categories = result.getCategories(cluster.getKey());

            if (cluster.getType() == 1) {
                // With either live-player flag on, the page is a LivePlayerFragment that reports
                // to onChanged; otherwise it is a protected live page. Each is stored in a field
                // the page listener uses, so with several type-1 clusters only the last one is
                // tracked.
                if (MainApp.useLivePlayer || ConfigManager.getInstance().isLivePlayerEnabled()) {
                    clusterPage = new LivePlayerFragment();
                    livePlayerFragment = (LivePlayerFragment) clusterPage;
                    ((LivePlayerFragment) clusterPage).setChangeListener(this);
                } else {
                    clusterPage = new HomeLiveItemProtFragment();
                    protectedLiveFragment = (HomeLiveItemProtFragment) clusterPage;
                }
            } else if (cluster.getType() == 2) {
                clusterPage = new HomeMatchItemFragment();
            } else if ("MenuListProfile".equals(cluster.getKey())) {
                clusterPage = new UserInfoFragment();
            } else if ("MenuListShopping".equals(cluster.getKey())) {
                clusterPage = new ShoppingFragment();
            } else if ("MenuListFM".equals(cluster.getKey())) {
                clusterPage = new FMCheckedBroadcastFragment();
            } else {
                // A category cluster without categories gets neither a page nor a tab.
                if (categories == null) {
                    continue;
                }

                clusterPage = new HomeItemFragmentCluster();
                ((HomeItemFragmentCluster) clusterPage).categories = categories;
                ((HomeItemFragmentCluster) clusterPage).clusterConfig = cluster;
            }

            pageFragments.add(clusterPage);
            // The tab index is taken after the page is added, so skipped clusters leave no gap
            // between tab and page indices.
            addLegacyTab(inflaterCat, cluster.getTitle(), pageFragments.size() - 1, cluster.getIconUrl());
        }
    }

    /**
     * Adds a structured-mode tab of equal width (width 0, weight 1) whose id and tag are its page
     * index; configureTabButton wires its focus, key and click listeners. Unlike in addCategory,
     * the icon is loaded in every layout mode.
     */
    public final void addLegacyTab(LayoutInflater inflater, String name, int index, String bitmapUrl) {
        RadioButton tabButton = ((RadioButton) inflater.inflate(R.layout.layout_home_category_item, null));
        tabButton.setText(name);
        tabButton.setTextColor(normalTextColor);
        tabButton.setId(index);
        tabButton.setTag(index);
        configureTabButton(tabButton, name, index);
        tabButton.setOnKeyListener(categoryKeyListener);
        loadTabIcon(bitmapUrl, tabButton, index);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        categoryTabs.addView(tabButton, layoutParams);
    }

    /**
     * Clears the pager's top margin for structured pages. It does nothing unless the pager's
     * layout params are RelativeLayout params.
     */
    public final void resetPagerMargin() {
        RelativeLayout.LayoutParams contentParams;
        contentParams = contentPager.getLayoutParams() instanceof RelativeLayout.LayoutParams ? ((RelativeLayout.LayoutParams) contentPager.getLayoutParams()) : null;

        if (contentParams == null) return;

        contentParams.topMargin = 0;
        contentPager.setLayoutParams(contentParams);
    }

    /**
     * Id and tag both hold the page index. The focus listener and handleItemKey read the tag,
     * while the page listener looks tabs up by child position. Making the tab focusable in touch
     * mode means a touch also gives it focus.
     */
    public final void configureTabButton(RadioButton tabButton, String text, int index) {
        tabButton.setText(text);
        tabButton.setTextColor(normalTextColor);
        tabButton.setId(index);
        tabButton.setTag(index);
        tabButton.setOnFocusChangeListener(categoryFocusListener);
        tabButton.setOnKeyListener(categoryKeyListener);
        HomeContentFragment fragment = this;
        tabButton.setOnClickListener(fragment::onTabClicked);
        tabButton.setFocusable(true);
        tabButton.setFocusableInTouchMode(true);
        tabButton.setClickable(true);
        tabButton.setDuplicateParentStateEnabled(false);
    }

    /**
     * With an empty URL the built-in icon is used; it also shows while the icon loads and stays
     * when the load fails. A loaded icon is drawn as a 24dp square above the text and tinted by
     * the checked index at the moment it arrives.
     */
    public final void loadTabIcon(String imageUrl, RadioButton radioButton, int position) {
        radioButton.setBackground(null);
        if (TextUtils.isEmpty(imageUrl)) {
            applyCategoryIcon(position, radioButton);
            return;
        }
        int size = getResources().getDimensionPixelOffset(R.dimen.dimen_24dp_sw_320_dp);
        BitmapLoader.load(appContext, imageUrl, new BitmapCallback() {
            @Override
            public void onLoadStarted() {
                applyCategoryIcon(position, radioButton);
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                Drawable drawable = new BitmapDrawable(bitmap);
                drawable.setBounds(0, 0, size, size);
                if (position == checkedIndex) {
                    drawable.setColorFilter(selectedTextColor, PorterDuff.Mode.SRC_IN);
                    radioButton.setTextColor(selectedTextColor);
                } else {
                    drawable.setColorFilter(normalTextColor, PorterDuff.Mode.SRC_IN);
                    radioButton.setTextColor(normalTextColor);
                }
                radioButton.setCompoundDrawables(null, drawable, null, null);
            }
        });
    }

    /**
     * Detaches all tabs and the pager adapter, ignoring any exception from that. It then empties
     * the page list and resets the indices and player references, so with liveFragment null the
     * next build creates a new live page.
     */
    public final void clearTabs() {
        try {
            if (categoryTabs != null) {
                categoryTabs.clearCheck();
                categoryTabs.removeAllViews();
            }

            if (contentPager != null) {
                contentPager.setAdapter(null);
            }
        } catch (Exception ignored) {

        }

        if (pageFragments != null) {
            pageFragments.clear();
        }

        currentPage = -1;
        focusIndex = 0;
        checkedIndex = 0;
        lastPageIndex = 0;

        liveFragment = null;
        protectedLiveFragment = null;
        livePlayerFragment = null;
    }

    /**
     * Repaints one tab at normal weight and tints each of its compound drawables: the selected
     * color if the index equals checkedIndex, otherwise the normal color. Textless tabs are left
     * alone, and the text color only changes when the tab has at least one drawable.
     */
    public final void updateTabStyle(int index) {
        if (index < 0 || index >= categoryTabs.getChildCount()) {
            return;
        }
        RadioButton currentSelectButton = ((RadioButton) categoryTabs.getChildAt(index));
        if (currentSelectButton.getText().length() == 0) {
            return;
        }
        currentSelectButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        Drawable[] drawables = currentSelectButton.getCompoundDrawables();
        if (drawables.length < 4) {
            return;
        }
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                if (index == checkedIndex) {
                    drawables[i].setColorFilter(selectedTextColor, PorterDuff.Mode.SRC_IN);
                    currentSelectButton.setTextColor(selectedTextColor);
                } else {
                    drawables[i].setColorFilter(normalTextColor, PorterDuff.Mode.SRC_IN);
                    currentSelectButton.setTextColor(normalTextColor);
                }
            }
        }
        currentSelectButton.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /**
     * Icons repeat every five tabs; position 7, for instance, uses checkIcons[2]. The icon is
     * always tinted with the normal color, whichever tab is checked.
     */
    public final void applyCategoryIcon(int position, RadioButton radioButton) {
        radioButton.setBackground(null);
        if (position >= 5) {
            BitmapSaver.setTintedIcon(appContext, checkIcons[position % 5], radioButton, R.dimen.dimen_24dp_sw_320_dp, normalTextColor);
        } else {
            BitmapSaver.setTintedIcon(appContext, checkIcons[position], radioButton, R.dimen.dimen_24dp_sw_320_dp, normalTextColor);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters: inflateLayout sets the view fields that applyLayout and
        // loadContentIfReady read. Data already handed to setHomeData gets built here.
        layoutMode.inflateLayout(inflater, container);
        layoutMode.applyLayout();
        loadContentIfReady(false);
        return layoutMode.getRootView();
    }

    /**
     * Runs before onCreateView and fixes layoutMode, the default header margin and both tab
     * colors. Color.parseColor throws IllegalArgumentException if MainApp returns a color string
     * it cannot parse.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getContext();
        defaultTopMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_60dp_sw_320_dp);
        selectedTextColor = Color.parseColor(MainApp.getSelectedColor());
        normalTextColor = Color.parseColor(MainApp.getNormalColor());
        layoutMode = resolveLayoutMode();
    }

    /**
     * Stores the data and tries a build. Once content has been loaded, new data is kept but pages
     * are not rebuilt, because this call passes forceReload false.
     */
    public void setHomeData(CustomizedResult result) {
        this.homeData = result;
        loadContentIfReady(false);
    }

    /**
     * Builds only when the fragment has an activity, the views exist, homeData is set, and there
     * are either clusters (with structured home on) or categories. Pass forceReload true to
     * rebuild after the first load.
     */
    public final void loadContentIfReady(boolean forceReload) {

        if (getActivity() == null) {
            return;
        }

        if (layoutMode == null || layoutMode.getRootView() == null || contentPager == null || categoryTabs == null) {
            return;
        }

        if (homeData == null) {
            return;
        }

        boolean hasStructuredData = homeData.getClusterCount() > 0 && MainApp.isStructuredHome();
        boolean hasCategories = categories != null && !categories.isEmpty();

        if (!hasStructuredData && !hasCategories) {
            return;
        }

        if (contentLoaded && !forceReload) {
            return;
        }

        clearTabs();
        rebuildPages();

        contentLoaded = true;
    }

    /**
     * Does not start a build, so on the category path it must be called before setHomeData or
     * before the view is created.
     */
    public void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
    }

    /**
     * Called by the live player page; it shows or hides the navigation bar and sets the bar's
     * background to white each time.
     */
    @Override
    public void onChanged(boolean hidden) {
        if (navigationBar != null) {
            navigationBar.setVisibility(!hidden ? View.VISIBLE : View.GONE);
            navigationBar.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public void setNavigationHost(HomeContract.NavigationHost navigationHost) {
        this.navigationHost = navigationHost;
    }

    /**
     * Set by the host and null until setNavigationHost is called; most uses check for null.
     */
    public HomeContract.NavigationHost navigationHost;

    /**
     * Focuses the checked tab if it exists.
     */
    @Override
    public void requestTabFocus() {
        if (categoryTabs.getChildAt(checkedIndex) != null) {
            categoryTabs.getChildAt(checkedIndex).requestFocus();
        }
    }

    @Override
    public void showHeader() {
        restoreHeaderState();
    }

    /**
     * Makes the header fully visible again at defaultTopMargin. The navigation bar alpha is reset
     * only in horizontal mode, the one mode that fades it.
     */
    public void restoreHeaderState() {
        if (navigationHost != null) {
            navigationHost.setHeaderAlpha(1f);
        }

        if (layoutMode == horizontalLayoutMode) {
            navigationBar.setAlpha(1f);
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerLayout.getLayoutParams();
        if (defaultTopMargin != layoutParams.topMargin) {
            layoutParams.topMargin = defaultTopMargin;
            headerLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds the page for one category and, unless the list is a lone VETV category, its tab. The
     * given fragment, or a HomeItemFragment when null, is replaced for the LIVE, DL_DRM and
     * COMPETITION types. The first LIVE category gets the shared liveFragment, and later ones get
     * fresh instances that the page listener does not pause.
     */
    public final void addCategory(LayoutInflater inflater, int position, CategoryInfo category, BaseHomeItemFragment itemFragment) {
        if (itemFragment == null) {
            itemFragment = new HomeItemFragment();
        }
        if (category.getType() == VideoType.LIVE.getVal()) {
            itemFragment = pageFragments.contains(liveFragment) ? new HomeLiveItemFragment() : getOrCreateLiveFragment();
        } else if (category.getType() == VideoType.DL_DRM.getVal()) {
            itemFragment = new HomeDrmItemFragment();
        } else if (category.getType() == VideoType.COMPETITION.getVal()) {
            itemFragment = new HomeMatchItemFragment();
        }
        // Each page gets its layout type, its items, and the category id as a string argument
        // under categoryId.
        itemFragment.setLayoutType(category.getLayoutType());
        itemFragment.setItems(category.getItems());
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", String.valueOf(category.getId()));
        itemFragment.setArguments(bundle);
        // The page is added before the tab check below, and that check reads the whole categories
        // list. With a single VETV category, the app-list page added after it therefore gets no
        // tab either.
        pageFragments.add(itemFragment);

        // A lone "VETV" category is shown without a tab.
        if (categories.size() == 1 && categories.get(0).getName().equals("VETV")) {
            return;
        }

        RadioButton radioButton = ((RadioButton) inflater.inflate(R.layout.layout_home_category_item, null));
        // Display mode 2 loads a title image into an off-screen ImageView and places it left of
        // the text, 50px high at its natural width; a failed load leaves the tab unchanged. The
        // name is set in every display mode.
        if (category.getDisplayMode() == 1) {
            radioButton.setText(category.getName());
        } else if (category.getDisplayMode() == 2) {
            ImageView imageView = new ImageView(getActivity());
            Picasso.with(getActivity()).load(category.getTitleImageUrl()).into(imageView, new Callback() {

                @Override
                public void onSuccess() {
                    Drawable drawable = imageView.getDrawable();
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), 50);
                    radioButton.setCompoundDrawables(drawable, null, null, null);
                }

                @Override
                public void onError() {

                }
            });
        }
        radioButton.setText(category.getName());
        radioButton.setId(position);
        radioButton.setTag(position);
        configureTabButton(radioButton, radioButton.getText().toString(), position);
        radioButton.setOnKeyListener(categoryKeyListener);
        // Tab icons for categories are loaded only in portrait mode.
        if (layoutMode == portraitLayoutMode) {
            loadTabIcon(category.getIconUrl(), radioButton, position);
        }
        // Layout params come from the active mode, so tab spacing matches its orientation.
        RadioGroup.LayoutParams layoutParams = layoutMode.createLayoutParams();
        categoryTabs.addView(radioButton, layoutParams);
        // Links the tab to its page and registers this fragment for the page's list scroll events.
        itemFragment.setTabButton(radioButton);
        itemFragment.setItemScrollListener(this);
    }

    /**
     * Handles the text-ad view, the search button and the settings button. The ad view opens the
     * URI held in its DataHolder tag with ACTION_VIEW. A missing tag or empty text does nothing,
     * and a failed start, such as no app to handle the URI, is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_text_ad_content_layout_text_ad) {
            DataHolder dataHolder = view.getTag() instanceof DataHolder ? ((DataHolder) view.getTag()) : null;
            if (dataHolder == null || TextUtils.isEmpty(dataHolder.getText())) {
                return;
            }
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(dataHolder.getText()));
            try {
                startActivity(viewIntent);
            } catch (Exception ignored) {

            }
        } else if (view == searchButton) {
            SearchActivity.start(getActivity());
        } else if (R.id.ib_setting == id) {
            Intent settingIntent = new Intent();
            settingIntent.setClass(appContext, SettingFragmentActivity.class);
            startActivity(settingIntent);
        }
    }

    public final ArrayList<CellGridItem> buildAppGridItems(List<AppInfo> installedApps) {
        ArrayList<CellGridItem> appGridItems = new ArrayList<>();

        if (installedApps == null) {
            return appGridItems;
        }

        for (AppInfo appInfo : installedApps) {
            if (appInfo == null) continue;

            String pkg = appInfo.getPackageName();

            // The app itself is left out of the list.
            if (!AppContextHolder.context.getPackageName().equals(pkg)) {
                AppGridItem item = new AppGridItem(appInfo);
                item.id = UUID.randomUUID().hashCode();
                item.type = 999;
                item.setCellCountWidth(20);
                item.setCellCountHeight(22);
                item.link = "ott://launchApp/" + appInfo.getPackageName();
                appGridItems.add(item);
            }
        }
        return appGridItems;
    }

}
