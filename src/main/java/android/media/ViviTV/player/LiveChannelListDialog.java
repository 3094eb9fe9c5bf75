/*
 * Shows a live-TV side panel as a Dialog with a category list, a channel list, a program guide
 * and, when playback is enabled, a catch-up (review) day list. Selections in the category, channel
 * and review lists are debounced by posting a DelayedTask FOCUS_DELAY_MS later, and the task runs
 * only if that list still has focus. A category change fills the channel list through
 * getChannelsForCategory. A channel change fills the guide through loadEpgForChannel, which reads
 * the LRU cache or loads in the background. Review days come from loadReviewData, whose
 * EpgProgramData of per-day index ranges drives getEpgPairForDate and the scroll helpers. Key,
 * touch and selection handlers repost autoHideRunnable on the supplied Handler, so the dialog
 * dismisses itself after hideDelayMs without input.
 */
package android.media.ViviTV.player;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.EPGMainActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.adapters.EpgInfoListAdapter;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ToastUtil;
import unnamed.ViewUtils;
import unnamed.PlayMode;
import unnamed.ReviewDataTask;
import unnamed.DebugLog;
import unnamed.TimeFormatter;
import unnamed.EpgGlobalCache;
import unnamed.ReviewListAdapter;
import unnamed.EpgUpdateTask;
import unnamed.SimpleAsyncTask;
import unnamed.MessageDialog;
import unnamed.KeyEventHelper;
import unnamed.CategoryListAdapter;
import unnamed.SelectableAdapter;
import unnamed.ChannelListAdapter;
import unnamed.DelayedTask;
import unnamed.AdapterItem;
import unnamed.ChannelItemListener;
import unnamed.EpgProgramData;
import unnamed.ProgramInfoLoader;
import unnamed.LiveDataHelper;

/**
 * The dialog acts as its own click, key and guide-item listener, and as the channel item listener,
 * so the views and adapters report back to the methods below.
 */
public class LiveChannelListDialog extends Dialog implements View.OnClickListener, ChannelItemListener, EpgInfoListAdapter.OnItemListener, DialogInterface.OnKeyListener {
    public static final String CHANNEL_LIST_TAG = "LiveChannelList";
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Delay before a debounced selection task runs. handleReviewSelection scrolls after 100 ms
     * less, that is 500 ms.
     */
    public static final int FOCUS_DELAY_MS = 600;
    public RelativeLayout buttonWrapper;
    /**
     * Position in categories of the category on display. hasCategories checks that it is in range
     * before it is used as an index, and selectNextCategory and selectPrevCategory wrap it around.
     */
    public int categoryIndex = 0;
    /**
     * Channels backing channelList, indexed by list position. switchCategoryInternal sets it and
     * falls back to the shared emptyChannels list when a category yields null.
     */
    public List<LiveChannelInfo> currentChannels = null;
    public EpgInfoListAdapter epgAdapter;
    public TextView epgEmptyText;
    public RecyclerView epgRecycler;
    public ListView categoryList;
    @Nullable
    public TextView reviewArrow;
    public View contentView;
    /**
     * True while the category list holds focus. updateControlVisibility leaves the guide layout
     * alone while it is set.
     */
    public boolean categoryFocused;
    public Context context;
    /**
     * Inactivity timeout used every time autoHideRunnable is reposted.
     */
    public int hideDelayMs;
    /**
     * Owner's handler. It runs auto-hide and the delayed dismiss, and it receives the message sent
     * on channel click.
     */
    public Handler handler;
    public ListView reviewList;
    public LiveDataHelper channelStore;
    /**
     * Review days and their flattened guide for one channel, built by buildReviewIndexMap.
     * getCurrentChannel tells which channel it belongs to.
     */
    public EpgProgramData epgProgramData;
    public ReviewListAdapter reviewAdapter;

    public TextView categoryNameText;
    /**
     * Maps each category's gettId to its position. buildChannelIndexMap fills it and
     * focusCategoryForChannel reads it.
     */
    public HashMap<String, Integer> categoryIndexMap = new HashMap<>();
    /**
     * The vid whose guide was last requested. -1 means none, and loadEpgIfNeeded returns early
     * while it is negative.
     */
    public int currentVid = -1;
    public LinearLayout epgContainer;
    public ListView channelList;
    public TextView currentEpgText;
    public TextView nextEpgText;
    public RelativeLayout programGuidesLayout;
    public RelativeLayout reviewLayout;
    public Button reloadReviewButton;
    public TextView reviewEmptyTip;
    /**
     * playingCategoryId and currentChannelPos come from setCurrentChannel. switchCategoryInternal
     * uses them to reselect the playing channel when its category is shown again.
     */
    public String playingCategoryId;
    public String currentChannelVid;
    public int currentChannelPos;
    /**
     * Last channel position handled by selectChannel or selectChannelAndRefresh.
     */
    public int selectedChannelPos = -1;
    /**
     * At most one review load is kept. loadReviewData cancels the previous task before starting a
     * new one.
     */
    public AsyncTask<Void, Integer, List<EpgItemReviewInfo>> reviewLoadTask;
    public List<EpgItemInfo> epgList = new ArrayList<>();
    /**
     * Guide position that epgCenterRunnable focuses. scrollEpgWithCallback sets it.
     */
    public int focusedEpgPos = -1;
    /**
     * Starts true and is set when the guide recycler gains focus. It is passed to new guide
     * adapters and gates onCurrentPositionChanged.
     */
    public boolean epgFocused = true;
    public ImageButton userAuthButton;
    public ImageButton settingButton;
    public ImageButton epgButton;

    /**
     * Position of the last clicked channel. playSelectedChannel falls back to it when the list has
     * no selection.
     */
    public int currentChannelIndex;
    /**
     * LIVE or REVIEW. switchCategoryInternal, selectChannel and dismiss change behaviour on it,
     * and scheduleDismissWithMode sets it.
     */
    public PlayMode displayMode = PlayMode.LIVE;
    /**
     * Day to index range map for the flat guide built by buildEpgCache. getEpgPairForDate reads it
     * when the guide adapter is not in review mode.
     */
    public HashMap<String, Pair<Integer, Integer>> reviewIndexMap;
    public int reviewIndex = -1;
    /**
     * Last clicked guide item and its position. switchCategoryInternal and applyCurrentReview use
     * them to return to the item being replayed.
     */
    public EpgItemInfo reviewPlayInfo;
    public List<LiveTypeInfo> categories;
    /**
     * Same gettId to position mapping as categoryIndexMap, filled by buildCategoryIndexMap and
     * read by selectCategoryById.
     */
    public HashMap<String, Integer> categoryPositionMap = new HashMap<>();
    /**
     * Password prompt for locked categories. It is created once, on the first selectCategory call
     * that does not use the fragment path, and reused with a new tag each time.
     */
    public MessageDialog passwordDialog;
    public ChannelListener channelListener;
    /**
     * LruCache with max size 15 and the default entry size of 1, so it holds at most 15 channels'
     * guides, keyed by vid string. Only loadEpgList with append set puts entries into it.
     */
    public LruCache<String, List<EpgItemInfo>> epgCache = new LruCache<>(15);
    /**
     * Per-dialog fallback for channel lists not found in the app-wide channel map. Null loads are
     * not stored, so they are retried.
     */
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<>();
    /**
     * Shared empty list shown when a category yields no channels, so currentChannels is never null
     * after a switch.
     */
    public List<LiveChannelInfo> emptyChannels = new ArrayList<>(0);
    private static final int DEFAULT_HIDE_DELAY_MS = 8000;
    public LiveChannelListDialog(Context context, Handler handler) {
        this(context, handler, DEFAULT_HIDE_DELAY_MS);
    }

    public LiveChannelListDialog(Context context, Handler handler, int hideDelayMs) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.handler = handler;
        // With playback enabled the argument is ignored and the timeout becomes 8000 * 2 + 2000 =
        // 18000 ms.
        this.hideDelayMs = MainApp.playbackEnabled ? DEFAULT_HIDE_DELAY_MS * 2 + 2000 : hideDelayMs;
        this.channelStore = LiveDataHelper.getInstance(context);
        // Views, maps and listeners must exist before any other method runs, because most of them
        // dereference the views directly.
        initViews();
    }

    /**
     * Fills each item's month, day and week fields from its play date-time. A null list is
     * ignored.
     */
    public static void initMonthDayWeek(List<EpgItemInfo> l) {
        if (l == null) {
            return;
        }
        for (int i = 0; i < l.size(); ++i) {
            EpgItemInfo epgItemInfo = l.get(i);
            epgItemInfo.initPlayMonDayWeekByPlayDateTime(true);
        }
    }

    public List<LiveChannelInfo> getCurrentChannels() {
        return currentChannels;
    }

    /**
     * Shows the list, or the empty state when it is null or empty. The flag is passed as withFocus
     * to focusCurrentEpg. epgList becomes null on empty input.
     */
    public final void showEpgEntries(List<EpgItemInfo> list, boolean z) {
        MainApp.updateLocale(context);
        this.epgList = list;
        if (list == null || list.size() == 0) {
            this.epgList = null;
            this.epgRecycler.setVisibility(View.GONE);
            this.epgEmptyText.setVisibility(View.VISIBLE);
            // While an update task runs, the empty text says the guide is updating rather than
            // that it is empty.
            if (EpgUpdateTask.isRunning()) {
                epgEmptyText.setText(R.string.program_info_updating);
            } else {
                epgEmptyText.setText(context.getString(R.string.live_channellist_layout_empty_txt));
            }
            return;
        }
        this.epgEmptyText.setVisibility(View.GONE);
        this.epgRecycler.setVisibility(View.VISIBLE);
        // The adapter is created once and then reused through setData(list, false), keeping the
        // recycler's adapter and epgAdapter the same object.
        if (this.epgRecycler.getAdapter() == null) {
            this.epgAdapter = new EpgInfoListAdapter(list, epgFocused);
            this.epgRecycler.setAdapter(epgAdapter);
        } else {
            this.epgAdapter.setData(list, false);
        }
        this.epgAdapter.setListener(this);
        // Without review inside the guide, any review mode left by an earlier setData(..., true)
        // is cleared.
        if (!MainApp.reviewInEpgList) {
            this.epgAdapter.resetReviewMode();
        }
        // Scrolling to the current program happens in review mode with review inside the guide, or
        // in live mode when the caller asked for focus. Otherwise the list keeps its scroll.
        if (this.displayMode == PlayMode.REVIEW && MainApp.playbackEnabled && MainApp.reviewInEpgList) {
            focusCurrentEpg(z, false);
        }
        if (this.displayMode == PlayMode.LIVE && z) {
            focusCurrentEpg(z, false);
        }
    }

    /**
     * Scrolls the recycler so the view's top lands at (screenHeight - viewHeight) / 2. For
     * example, with a 1080 px screen and an 80 px view the target is 500; a view at 700 gives
     * difference -200, and scrollBy(0, 200) moves it up to 500.
     */
    public static void scrollViewToCenter(View view, RecyclerView scrollView, boolean smooth) {
        if (!MainApp.centerFocusEnabled) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int viewHeight = view.getMeasuredHeight();
        int screenCenter = (view.getContext().getResources().getDisplayMetrics().heightPixels - viewHeight) / 2;
        int viewTop = location[1];
        int difference = screenCenter - viewTop;
        // The view has no position on screen yet
        if (viewTop == 0) {
            return;
        }
        if (smooth) {
            scrollView.smoothScrollBy(0, -difference);
        } else {
            scrollView.scrollBy(0, -difference);
        }
    }

    /**
     * Adds the widths of the visible panels among category, channel list, guide and review. Each
     * panel uses its layout width when useLayoutWidth is on and the width is positive.
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail that check and take the matching default
     * dimension instead.
     */
    public final int calculateLayoutWidth() {
        if (contentView == null)
            return 0;

        int width;
        int[] ids = {R.id.rl_channel_category_layout_live_channel_list_refactor,
                R.id.rl_channel_list_wrapper_layout_live_channel_list_refactor,
                R.id.rl_program_guides,
                R.id.rl_video_review};
        // Default widths run parallel to ids. The review panel's default depends on compactLayout.
        int[] defaultWidths = {R.dimen.dimen_75dp_sw_320_dp, R.dimen.dimen_186dp_sw_320_dp, R.dimen.dimen_162dp_sw_320_dp,
                MainApp.compactLayout ? R.dimen.dimen_70dp_sw_320_dp : R.dimen.dimen_88dp_sw_320_dp};

        int totalWidth = 0;
        // There are four views, channel classification, channel list, program details, program review.
        for (int i = 0; i < ids.length; i++) {
            View view = contentView.findViewById(ids[i]);
            if (view == null || View.GONE == view.getVisibility()) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            width = lp.width;
            if (MainApp.useLayoutWidth && width > 0) {
                totalWidth += width;
            } else {
                totalWidth += context.getResources().getDimensionPixelOffset(defaultWidths[i]);
            }
        }
        return totalWidth;
    }

    public final int getDefaultControlVisibility() {
        // hideEpgEntry wins over showEpgEntry, so the guide button is visible only when the first
        // is off and the second is on.
        return MainApp.hideEpgEntry ? View.GONE : (MainApp.showEpgEntry ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches forward from the category after the current one to the end, then from 0 up to just
     * before the current one, skipping categories with no channels. With 4 categories and current
     * 2, it checks 3, then 0 and 1. It returns null when none has channels.
     */
    public CategoryChannels findNextChannelGroup() {
        if (categories == null || categories.size() == 0) {
            return null;
        }
        // Try to switch to the next logical channel group according to the current channel category first.
        int index = categoryIndex + 1;
        if (index > categories.size() - 1) {
            index = 0;
        }
        LiveTypeInfo categoryInfo = null;
        List<LiveChannelInfo> channels = null;
        for (int i = index; i < categories.size(); i++) {
            categoryInfo = categories.get(i);
            channels = getChannelsForCategory(String.valueOf(categoryInfo.gettId()));
            if (channels != null && channels.size() > 0) {
                return new CategoryChannels(categoryInfo, channels);
            }
        }

        // index - 1 is the current category, so this pass stops before it. When index wrapped to
        // 0, the first pass already covered every category.
        for (int i = 0; i < index - 1; i++) {
            categoryInfo = categories.get(i);
            channels = getChannelsForCategory(categoryInfo.gettId());
            if (channels != null && channels.size() > 0) {
                return new CategoryChannels(categoryInfo, channels);
            }
        }
        return null;
    }

    /**
     * Uses the position map first and falls back to a linear scan by gettId. An unknown id leaves
     * the index unchanged.
     */
    public final void selectCategoryById(String categoryId) {
        if (categoryPositionMap.get(categoryId) != null) {
            setCategoryIndex(categoryPositionMap.get(categoryId));
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).gettId().equals(categoryId)) {
                setCategoryIndex(i);
                break;
            }
        }
    }

    /**
     * Searches backward from the category before the current one. With 5 categories and current 2,
     * it checks 1 and 0, then 4 and 3 (stopping at index + 2). A final upward scan from index to
     * the end repeats those and also reaches the current category.
     */
    public CategoryChannels findPrevChannelGroup() {
        if (categories == null || categories.size() == 0) {
            return null;
        }
        int index = categoryIndex - 1;
        if (index < 0) {
            index = categories.size() - 1;
        }
        LiveTypeInfo categoryInfo = null;
        List<LiveChannelInfo> channels = null;
        for (int i = index; i >= 0; i--) {
            categoryInfo = categories.get(i);
            channels = getChannelsForCategory(categoryInfo.gettId());
            if (channels != null && channels.size() > 0) {
                return new CategoryChannels(categoryInfo, channels);
            }
        }

        for (int i = categories.size() - 1; i > index + 1; i--) {
            categoryInfo = categories.get(i);
            channels = getChannelsForCategory(categoryInfo.gettId());
            if (channels != null && channels.size() > 0) {
                return new CategoryChannels(categoryInfo, channels);
            }
        }
        for (int i = index; i >= 0 && i < categories.size(); i++) {
            categoryInfo = categories.get(i);
            channels = getChannelsForCategory(categoryInfo.gettId());
            if (channels != null && channels.size() > 0) {
                return new CategoryChannels(categoryInfo, channels);
            }
        }
        return null;
    }

    /**
     * Updates the header text. The list selection moves only while the category list is unfocused,
     * so the user's own navigation is not overridden.
     */
    public final void setCategoryIndex(int i) {
        this.categoryIndex = i;
        if (hasCategories()) {
            LiveTypeInfo cateogyInfo = categories.get(categoryIndex);
            categoryNameText.setText(cateogyInfo.getTname());
        }
        if (!categoryList.hasFocus())
            categoryList.setSelection(i);
    }

    /**
     * Unless layout mode is 2, it loads the current and next program for the selected channel, or
     * moves focus to the root view when nothing is selected.
     */
    public Runnable channelFocusRunnable = new Runnable() {
        @Override
        public void run() {
            if (MainApp.getLayoutMode() != 2) {
                if (channelList.getSelectedItemPosition() >= 0) {
                    showEpgDetailPopup(channelList.getSelectedItemPosition());
                } else {
                    contentView.requestFocus();
                }
            }
        }
    };

    /**
     * The single dismiss runnable. Every timer reset removes it before reposting, so only one
     * dismiss stays pending.
     */
    public Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * Hides the review arrow after focusCurrentEpg or playSelectedChannel post it with a delay.
     */
    public Runnable hideEpgRunnable = new Runnable() {
        @Override
        public void run() {
            reviewArrow.setVisibility(View.GONE);
        }
    };

    /**
     * Posted by scrollEpgWithCallback after the scroll, so the target row has had time to be laid
     * out.
     */
    public Runnable epgCenterRunnable = new Runnable() {
        @Override
        public void run() {
            if (epgRecycler == null)
                return;
            // Focus the target program guide item, or a visible one when it is not laid out yet.
            LinearLayoutManager linearLayoutManager = null;
            if (epgRecycler.getLayoutManager() instanceof LinearLayoutManager)
                linearLayoutManager = (LinearLayoutManager) epgRecycler.getLayoutManager();
            if (linearLayoutManager != null && focusedEpgPos >= 0) {
                View view = linearLayoutManager.findViewByPosition(focusedEpgPos);
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                int count = epgRecycler.getChildCount();
                // With no laid-out rows, focus falls back to the channel list. Otherwise it goes
                // to the middle attached row.
                View focusView = count <= 0 ? channelList : epgRecycler.getChildAt(count / 2);
                focusView.requestFocus();
            }

        }
    };

    /**
     * Collapses the guide, then either switches straight to the category or asks for its password.
     * Switching also notifies the listener.
     */
    public final void selectCategory(final LiveTypeInfo info) {
        hideEpgPanel();
        if (info == null)
            return;

        boolean showFragment = MainApp.usePasswordFragment;

        // The callback checks the tag set just before show, so one dialog instance serves any
        // locked category.
        if (!showFragment && passwordDialog == null) {
            passwordDialog = LivePlayer.createPasswordDialog(context, info, new MessageDialog.ButtonCallback() {
                public ToastUtil toast;

                @Override
                public void onClick2(MessageDialog dialog, View which) {
                    EditText input = dialog.getInputView();
                    if (input != null && dialog.getTag() instanceof LiveTypeInfo) {
                        LiveTypeInfo tempInfo = (LiveTypeInfo) dialog.getTag();
                        // The trimmed input must equal the category password exactly. On a
                        // mismatch the prompt closes and a toast, built once and reused, reports
                        // the error.
                        if (input.getText().toString().trim().equals(tempInfo.getPassword())) {
                            onPasswordVerified(tempInfo);
                            dialog.cancel();
                        } else {
                            dialog.cancel();
                            if (toast == null) {
                                toast = new ToastUtil(context);
                                toast.setIcon(R.drawable.toast_smile);
                                toast.setText(R.string.loginValid_passwordError);
                            }
                            toast.show();
                        }
                    }
                }
            });
            // Cancelling the prompt re-arms auto-hide, and showing it pauses auto-hide, so the
            // panel does not close under an open prompt.
            passwordDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    scheduleAutoHide();
                }
            });
            passwordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    cancelAutoHide();
                }
            });
        }

        // Nothing happens when the current index is invalid, even for a valid info.
        LiveTypeInfo currentCategory = hasCategories() ? categories.get(categoryIndex) : null;
        if (currentCategory == null)
            return;
        // No prompt is needed when re-selecting the current category, when the category has no
        // password, when no listener is set, or when the listener allows it.
        boolean changeCategory = currentCategory.gettId().equals(info.gettId()) || TextUtils.isEmpty(info.getPassword()) ||
                (channelListener == null || channelListener.isCategoryAllowed(info));
        if (changeCategory) {
            applyCategory(info);
            if (channelListener != null) {
                channelListener.onCategoryChanged(info);
            }
        } else {
            if (!showFragment) {
                // The input is cleared and focused before each show, so an earlier attempt's text
                // is not reused.
                EditText input = passwordDialog.getInputView();
                passwordDialog.setTag(info);
                if (input != null) {
                    input.setText("");
                    input.requestFocus();
                }
                passwordDialog.show();
            } else {
                Context finalContext = context;
                // The fragment path needs a FragmentActivity. Any other context is passed as null.
                LivePlayer.showTypePasswordDialog(finalContext instanceof FragmentActivity ? (FragmentActivity) finalContext : null, info, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onVerified(PasswordVerifyFragment fragment) {
                        onPasswordVerified(info);
                    }
                });
            }
            cancelAutoHide();
        }
    }

    /**
     * Places the selected row so the list's center moves toward the screen's center. For example,
     * with a 1080 px screen, a list at y 100 and 800 px tall, and 80 px rows: offset = 540 - 500 =
     * 40, padding = 360, and the row goes 360 + 20 = 380 px from the list top.
     */
    public static void centerListSelection(int position, Context context, ListView channelList) {
        if (!MainApp.centerFocusEnabled || channelList == null) {
            return;
        }
        if (channelList.getChildCount() == 0) {
            return;
        }
        int itemHeight = channelList.getChildAt(0).getMeasuredHeight();
        int[] location = new int[2];
        channelList.getLocationOnScreen(location);
        int centerHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
        int listTop = location[1] + channelList.getMeasuredHeight() / 2;
        int offset = centerHeight - listTop;
        int paddingOffset = (channelList.getMeasuredHeight() - itemHeight) / 2;
        int realOffset = paddingOffset + offset / 2;
        // A non-positive offset leaves the list untouched instead of moving the row above the top.
        if (realOffset > 0) {
            channelList.setSelectionFromTop(position, realOffset);
        }
    }

    /**
     * The listener learns of the unlock before the category is applied and reported as changed.
     */
    public void onPasswordVerified(LiveTypeInfo info) {
        if (channelListener != null) {
            channelListener.onCategoryPasswordOk(info);
        }
        applyCategory(info);
        if (channelListener != null) {
            channelListener.onCategoryChanged(info);
        }
    }

    /**
     * Shows the category from its first channel without requesting focus, then restarts the
     * auto-hide timer.
     */
    public final void applyCategory(LiveTypeInfo categoryInfo) {
        categoryNameText.setText(categoryInfo.getTname());
        switchCategoryInternal(categoryInfo.gettId(), 0, false, false);
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, hideDelayMs);
    }

    /**
     * True only for a valid index into a non-empty currentChannels.
     */
    public final boolean hasChannelAt(int position) {
        return currentChannels != null && currentChannels.size() > 0 && position >= 0 && position < currentChannels.size();
    }

    @SuppressLint("InflateParams")
    public void initViews() {
        Resources res = context.getResources();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.layout_live_channel_list_refactor, null);

        setOnKeyListener(this);
        categoryList = (ListView) contentView.findViewById(R.id.lv_channel_category_list_layout_live_channel_list_refactor);
        channelList = (ListView) contentView.findViewById(R.id.live_channellist_layout_channel_list);
        epgContainer = (LinearLayout) contentView.findViewById(R.id.channellist_epgs);
        currentEpgText = (TextView) contentView.findViewById(R.id.channlelist_curr_epg);
        nextEpgText = (TextView) contentView.findViewById(R.id.channlelist_next_epg);
        categoryNameText = (TextView) contentView.findViewById(R.id.tv_current_channel_category_layout_live_channel_list_refactor);
        TextView emptylistText = (TextView) contentView.findViewById(R.id.live_channellist_layout_empty_txt);
        channelList.setEmptyView(emptylistText);

        epgButton = (ImageButton) contentView.findViewById(R.id.ib_epg_layout_live_channel_list_refactor);
        epgButton.setOnClickListener(this);
        epgButton.setVisibility(getDefaultControlVisibility());

        programGuidesLayout = (RelativeLayout) contentView.findViewById(R.id.rl_program_guides);
        programGuidesLayout.setVisibility(View.GONE);
        epgRecycler = (RecyclerView) contentView.findViewById(R.id.rv_program_guides);
        epgRecycler.setLayoutManager(new LinearLayoutManager(context));
        epgEmptyText = (TextView) contentView.findViewById(R.id.tv_epg_list_empty_txt);

        userAuthButton = (ImageButton) contentView.findViewById(R.id.ib_user_authorization_layout_live_channel_list_refactor);
        settingButton = (ImageButton) contentView.findViewById(R.id.ib_setting_layout_live_channel_list_refactor);
        userAuthButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);

        buttonWrapper = (RelativeLayout) contentView.findViewById(R.id.rl_button_wrapper_layout_live_channel_list_refactor);
        buttonWrapper.setVisibility(MainApp.showSettingButtons ? View.VISIBLE : View.GONE);

        updateWindowSize();
        if (MainApp.playbackEnabled) {
            initReviewViews();
        }

        // Categories come from the store once here. updateCategoryAdapter is the only path shown
        // that pushes them into the list.
        categories = channelStore.getLiveTypes(context);
        buildCategoryIndexMap(categories);
        buildChannelIndexMap(categories);
        if (hasCategories()) {
            LiveTypeInfo info = categories.get(categoryIndex);
            categoryNameText.setText(info.getTname());
        }
        updateCategoryAdapter();
        setupListeners();
        setContentView(contentView);
    }

    /**
     * Creates the adapter on first use and otherwise swaps in the current categories.
     */
    public final void updateCategoryAdapter() {
        if (categoryList.getAdapter() == null) {
            CategoryListAdapter adapter = new CategoryListAdapter(context, categories);
            categoryList.setAdapter(adapter);
        } else {
            ((CategoryListAdapter) categoryList.getAdapter()).setData(categories);
        }
    }

    /**
     * Binds the review list, arrow, reload button and empty tip, and installs their click,
     * selection and key handling. It is called only when playback is enabled, so these fields stay
     * null otherwise.
     */
    public final void initReviewViews() {
        reviewList = (ListView) contentView.findViewById(R.id.rv_video_back);
        reviewLayout = (RelativeLayout) contentView.findViewById(R.id.rl_video_review);
        reviewArrow = (TextView) contentView.findViewById(R.id.tv_recording_arrow);
        // The catch-up panel (hidden in the layout) is shown only where catch-up is on.
        reviewLayout.setVisibility(View.VISIBLE);

        showReviewArrow();

        reloadReviewButton = (Button) contentView.findViewById(R.id.btn_reload_review_data);
        reloadReviewButton.setVisibility(View.INVISIBLE);
        reloadReviewButton.setOnClickListener(this);

        reviewEmptyTip = (TextView) contentView.findViewById(R.id.tv_review_empty_tip);
        // With review inside the guide, a day click loads the full program list and scrolls to
        // that day. Otherwise the guide shows just that day's programs in review mode, and a day
        // without programs changes nothing.
        reviewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MainApp.reviewInEpgList) {
                    handleReviewSelection(parent, view, position, id);
                    return;
                }

                Object target = reviewAdapter.getItem(position);
                EpgItemReviewInfo reviewInfo = null;
                if (target instanceof EpgItemReviewInfo) {
                    reviewInfo = (EpgItemReviewInfo) target;
                }
                if (reviewInfo == null) {
                    return;
                }
                List<EpgItemInfo> epgListTemp = reviewInfo.getEpgItemInfoList();
                if (epgListTemp != null && epgListTemp.size() > 0) {
                    if (epgAdapter != null) {
                        EpgInfoListAdapter epgInfoListAdapter = epgAdapter;
                        epgInfoListAdapter.setData(epgListTemp, true);
                    }
                }
            }

        });
        reviewList.setOnItemSelectedListener(reviewItemSelectedListener);
        reviewList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Restart the auto-hide timer
                if ((keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_UP) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    handler.removeCallbacks(autoHideRunnable);
                    handler.postDelayed(autoHideRunnable, hideDelayMs);
                }
                // A left press is swallowed while the guide adapter reports itself busy within
                // 8000 / 16 = 500 ms.
                if (KeyEventHelper.isLeftKey(keyCode, event) && epgAdapter != null && epgAdapter.isBusy(DEFAULT_HIDE_DELAY_MS / 16)) {
                    return true;
                }
                // In review mode, left scrolls the guide to the first program of the selected day
                // and hands focus to it through scrollEpgWithCallback.
                if (KeyEventHelper.isLeftKey(keyCode, event) && epgAdapter != null && epgAdapter.isReview()) {
                    EpgItemReviewInfo epgItemReviewInfo = reviewList.getSelectedItem() instanceof EpgItemReviewInfo ? ((EpgItemReviewInfo) reviewList.getSelectedItem()) : null;
                    if (epgItemReviewInfo == null) {
                        return false;
                    }
                    String currentDate = epgItemReviewInfo.getStartTime();
                    Pair<Integer, Integer> startEndIndexForDay = getEpgPairForDate(currentDate);
                    // Only moving to the current program guide data
                    if (startEndIndexForDay != null && startEndIndexForDay.first >= 0) {
                        return scrollEpgToIndex(startEndIndexForDay.first, true);
                    }
                    return false;
                }
                // Up on the first row and down on the last row are consumed, so focus cannot leave
                // the list vertically. topIndex is -1 for other keys, so they never match.
                int position = reviewList.getSelectedItemPosition();
                int topIndex = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ? 0 : -1;
                int downIndex = reviewList.getAdapter() == null ? -1 : reviewList.getAdapter().getCount() - 1;

                return (((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) && topIndex >= 0 && position == topIndex) ||
                        ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) && downIndex >= 0 && position == downIndex));
            }
        });
        reviewArrow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Right starts the review load. Where that placed the focus itself (the guide
                // or the channel list), the key is used up; otherwise it still moves focus.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    playSelectedChannel();
                    return !view.hasFocus();
                }
                return false;
            }
        });
        reviewArrow.setOnClickListener(this);
    }

    /**
     * Needs a built EpgProgramData. The whole multi-day program list goes into the adapter in
     * review mode, and the scroll to the clicked day waits 500 ms for the new rows.
     */
    public final void handleReviewSelection(AdapterView<?> parent, View view, final int position, long id) {
        if (epgAdapter == null || epgProgramData == null || epgProgramData.getPrograms() == null) {
            return;
        }
        this.epgAdapter.setData(epgProgramData.getPrograms(), true);
        reviewList.postDelayed(() -> scrollReviewToIndex(position), FOCUS_DELAY_MS - 100);
    }

    /**
     * Public entry point for scrollReviewToIndex.
     */
    public final void scrollReviewTo(int position) {
        scrollReviewToIndex(position);
    }

    /**
     * Opens the review and guide panels for the selected channel and starts loading its review
     * days. Exceptions are printed and swallowed, leaving the panels as far as they got.
     */
    public final void playSelectedChannel() {
        try {
            boolean isReview = MainApp.reviewInEpgList;
            // First hide the original display, then re-refresh it to avoid misaligned data
            showPanels(isReview);
            LiveChannelInfo playChannel = (LiveChannelInfo) channelList.getSelectedItem();
            // Without a list selection, the last clicked channel is used.
            if (playChannel == null)
                playChannel = currentChannels.get(currentChannelIndex);
            if (!MainApp.playbackEnabled || playChannel == null)
                return;

            String playbackUrl = playChannel.getPlaybackMetaUrl();

            // A channel with no playback URL gets the empty tip, loses the arrow, and focus
            // returns to the channel list.
            if (TextUtils.isEmpty(playbackUrl)) {
                channelList.requestFocus();
                reviewEmptyTip.setVisibility(View.VISIBLE);
                reviewArrow.setVisibility(View.GONE);
                return;
            }
            reviewEmptyTip.setVisibility(View.GONE);
            loadReviewData(playbackUrl, String.valueOf(playChannel.getvId()));
            reviewLayout.setVisibility(View.VISIBLE);
            // Without review in the guide, the guide takes focus. With it, a live-mode adapter is
            // switched to focus the current program and hide the arrow. A review-mode adapter
            // reloads the channel's guide, and the arrow hides after 8000 / 40 = 200 ms.
            if (!isReview) {
                epgRecycler.requestFocus();
            } else {
                if (epgAdapter != null && !epgAdapter.isReview()) {
                    epgAdapter.setFocused(epgFocused);
                    focusCurrentEpg(true, true);
                } else {
                    channelList.requestFocus();
                    contentView.postDelayed(hideEpgRunnable, DEFAULT_HIDE_DELAY_MS / 40);
                    loadEpgForChannel(channelList.getSelectedItemPosition(), epgAdapter != null && epgAdapter.isReview());
                    DebugLog.logError("no epg list adapter re init");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first gettId entry of the selected channel to pick its category row. It returns
     * without moving focus when the channel has no such entry.
     */
    public final void focusCategoryForChannel() {
        hideEpgPanel();
        // Guess the current classification by channel
        Object item = channelList.getSelectedItem();
        LiveChannelInfo channel = item instanceof LiveChannelInfo ? (LiveChannelInfo) item : null;
        if (channel == null || channel.gettId() == null || channel.gettId().length == 0) {
            return;
        }
        String tid = channel.gettId(0);
        if (categoryIndexMap.containsKey(tid)) {
            int categoryIndex = categoryIndexMap.get(tid);
            categoryList.setSelection(categoryIndex);
        }
        categoryList.requestFocus();
    }

    /**
     * Moves focus right from the categories only when a channel with gettId entries is selected.
     * The guide layout visibility is refreshed first.
     */
    public final void focusChannelList() {
        Object item = channelList.getSelectedItem();
        LiveChannelInfo channel = item instanceof LiveChannelInfo ? (LiveChannelInfo) item : null;
        if (channel == null || channel.gettId() == null || channel.gettId().length == 0) {
            return;
        }
        updateControlVisibility();
        channelList.requestFocus();
    }


    /**
     * Debounced category selection. A stale run after focus has moved away does nothing, because
     * the check happens when it runs.
     */
    public DelayedTask<LiveTypeInfo> categorySelectTask = new DelayedTask<LiveTypeInfo>() {
        @Override
        public void onRun() {
            if (!categoryList.hasFocus()) {
                return;
            }
            LiveTypeInfo categoryInfo = getData();
            selectCategory(categoryInfo);
        }
    };

    /**
     * Returns the [start, end) guide range for a day, or null. The map comes from EpgProgramData
     * in review mode, or from reviewIndexMap otherwise. A range is rejected unless start is within
     * [0, count) and end within [0, count]: with 10 items, (1, 4) passes and (1, 12) gives null.
     */
    public final Pair<Integer, Integer> getEpgPairForDate(String currentDate) {
        if (epgAdapter == null) {
            return null;
        }
        HashMap<String, Pair<Integer, Integer>> indexMap = epgProgramData != null ?
                epgProgramData.getTimeRanges() : null;
        if (!epgAdapter.isReview()) {
            indexMap = reviewIndexMap;
        }
        DebugLog.logError("getDataStartEndIndexByCurrentDateAndOffsetOrSpecDate isReview " + epgAdapter.isReview());
        // A null or empty date means today, formatted with the app's date format so it matches the
        // map keys.
        if (TextUtils.isEmpty(currentDate)) {
            currentDate = MainApp.getInstance().getDateFormat().format(MainApp.getInstance().getCurrentDate());
        }
        Pair<Integer, Integer> dayDataPosition = indexMap != null ? indexMap.get(currentDate) : null;
        if (dayDataPosition != null) {
            int totalCount = epgAdapter.getItemCount();
            DebugLog.logError(String.format(Locale.CHINA, "pair info: %d, %d, totalCount: %d", dayDataPosition.first, dayDataPosition.second, totalCount));
            dayDataPosition = dayDataPosition.first < 0 || dayDataPosition.first >= totalCount
                    || dayDataPosition.second < 0 || dayDataPosition.second > totalCount ? null :
                    dayDataPosition;
        } else {
            dayDataPosition = null;
            DebugLog.logError("no cache data "+indexMap);
            if(indexMap!=null)
            DebugLog.logError("no cache data of day "+indexMap.get(currentDate));
            DebugLog.logError("no cache data adapter " + epgAdapter);
        }
        return dayDataPosition;
    }

    /**
     * Debounced channel selection, run only while the channel list still has focus.
     */
    public DelayedTask<AdapterItem> channelSelectTask = new DelayedTask<AdapterItem>() {
        @Override
        public void onRun() {
            if (!channelList.hasFocus()) {
                return;
            }
            AdapterItem item = getData();
            selectChannel(item.getPosition());
        }
    };
    /**
     * Debounced review-day selection. onReviewItemSelected checks focus again.
     */
    public DelayedTask<AdapterItem> reviewSelectTask = new DelayedTask<AdapterItem>() {
        @Override
        public void onRun() {
            if (!reviewList.hasFocus()) {
                return;
            }
            AdapterItem item = getData();
            onReviewItemSelected(item.getAdapterView(), item.getView(), item.getPosition(), item.getItemId());
        }
    };

    /**
     * Acts only while the review list itself is focused and the row is a review day. Without
     * review inside the guide, selection alone changes nothing.
     */
    public final void onReviewItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!reviewList.isFocused()) {
            return;
        }

        Object item = parent.getItemAtPosition(position);
        EpgItemReviewInfo info = item instanceof EpgItemReviewInfo ? (EpgItemReviewInfo) item : null;
        if (info == null) {
            return;
        }
        if (MainApp.reviewInEpgList) {
            handleReviewSelection(parent, view, position, id);
        }
    }

    /**
     * Same as selectChannel, except the review panels are reset whatever the display mode.
     */
    public final void selectChannelAndRefresh(int position) {
        centerListSelection(position, context, channelList);
        resetReviewState();
        updateControlVisibility();
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, hideDelayMs);

        channelList.getFirstVisiblePosition();
        selectedChannelPos = position;
        refreshEpgAt(position);
        // The guide is refreshed from the cache only in compact layout without review in the
        // guide. A cache miss shows the empty state.
        if (!MainApp.compactLayout || MainApp.reviewInEpgList) {
            return;
        }
        // Processing cache data
        String channelVid = String.valueOf(currentChannels.get(position).getvId());
        showEpgEntries(epgCache.get(channelVid), false);
    }

    /**
     * Centers the row, resets review panels only in LIVE mode so a replay keeps its panel,
     * restarts auto-hide and refreshes the guide for the position.
     */
    public final void selectChannel(int position) {
        centerListSelection(position, context, channelList);
        if (displayMode == PlayMode.LIVE) {
            resetReviewState();
        }
        updateControlVisibility();
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, hideDelayMs);

        channelList.getFirstVisiblePosition();
        selectedChannelPos = position;
        refreshEpgAt(position);
        if (!MainApp.compactLayout || MainApp.reviewInEpgList) {
            return;
        }
        // Processing cache data
        String channelVid = String.valueOf(currentChannels.get(position).getvId());
        showEpgEntries(epgCache.get(channelVid), false);
    }

    @Override
    public void show() {
        try {
            if (isShowing()) {
                return;
            }
            super.show();
            updateWindowSize();
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, hideDelayMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compact or playback layouts size the window to the visible panels. Otherwise the width is a
     * fixed base plus the guide width (wide or narrow), the setting buttons and extra padding,
     * each only when its flag is set.
     */
    public final void updateWindowSize() {
        if (MainApp.compactLayout || MainApp.playbackEnabled) {
            setWindowWidth(calculateLayoutWidth());
            return;
        }
        Resources res = context.getResources();
        int defWidth = res.getDimensionPixelSize(R.dimen.dimen_100dp_sw_320_dp) + res.getDimensionPixelSize(R.dimen.dimen_160dp_sw_320_dp);
        if (MainApp.epgEnabled) {
            defWidth += res.getDimensionPixelSize(MainApp.wideEpgPanel ? R.dimen.dimen_204dp_sw_320_dp : R.dimen.dimen_144dp_sw_320_dp);
        }
        if (MainApp.showSettingButtons) {
            defWidth += res.getDimensionPixelSize(R.dimen.dimen_30dp_sw_320_dp);
        }
        if (MainApp.hasExtraPadding()) {
            defWidth += res.getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp);
        }
        setWindowWidth(defWidth);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Restart the auto-hide timer
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, hideDelayMs);
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Back is left to the dialog (which dismisses) while the guide shows review items.
            // Otherwise it is consumed only if hideReviewPanel collapses an open panel.
            return epgAdapter != null && epgAdapter.isReview() ? false : hideReviewPanel(true);
        }
        return false;
    }

    /**
     * True when categories is non-empty and categoryIndex indexes it.
     */
    public final boolean hasCategories() {
        return categories != null && !categories.isEmpty() && categoryIndex >= 0 && categoryIndex < categories.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_user_authorization_layout_live_channel_list_refactor) {
            SettingFragmentActivity.startAuthorization(context, 0);
        } else if (id == R.id.ib_setting_layout_live_channel_list_refactor) {
            MainApp.settingsFromPlayer = true;
            SettingFragmentActivity.launch(context);
        } else if (v == epgButton) {
            Intent intent = new Intent();
            intent.setClass(context, EPGMainActivity.class);
            context.startActivity(intent);
        } else if (reloadReviewButton == v || reviewArrow == v) {
            playSelectedChannel();
        }
    }

    /**
     * Only records the playing channel. The list reflects it on the next switchCategoryInternal
     * for that category.
     */
    public void setCurrentChannel(String categoryId, int channelPosition) {
        this.playingCategoryId = categoryId;
        this.currentChannelPos = channelPosition;
    }

    /**
     * Fades in the current and next program box and fills it from a background load keyed by the
     * channel's epg id. On a failed or invalid load it shows the app-wide current and next names,
     * or placeholder strings when either is "-".
     */
    public final void showEpgDetailPopup(final int position) {
        epgContainer.setVisibility(View.VISIBLE);
        epgContainer.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
        new SimpleAsyncTask<>(new SimpleAsyncTask.Worker<Bundle>() {
            @Override
            public Bundle doWork() {
                // The position is checked again on the worker because currentChannels may have
                // changed since the post.
                if (!hasChannelAt(position)) {
                    return null;
                }
                try {
                    return ProgramInfoLoader.loadCurrentAndNext(context, String.valueOf(currentChannels.get(position).getEpgId()));
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }, new SimpleAsyncTask.Callback<Bundle>() {
            @Override
            public void onResult(Bundle day) {
                if (day == null) {
                    if (!"-".equals(MainApp.currentProgramName) && !"-".equals(MainApp.nextProgramName)) {
                        currentEpgText.setText(MainApp.currentProgramName);
                        nextEpgText.setText(MainApp.nextProgramName);
                    } else {
                        currentEpgText.setText(R.string.play_shall_prevail);
                        nextEpgText.setText(R.string.next_play_shall_prevail);
                    }
                    return;
                }
                currentEpgText.setText(day.getString("dqjm"));
                nextEpgText.setText(day.getString("xgjm"));
            }
        }).execute();
    }

    /**
     * Does nothing before the window exists. Height is always MATCH_PARENT.
     */
    public final void setWindowWidth(int windowWidth) {
        Window win = getWindow();
        if (win == null) {
            return;
        }
        applyWindowLayout(windowWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Looks up a category's channels in order: the app-wide map, with favorite_tid loaded from the
     * store and put there on a miss, then this dialog's cache, then the store. Only non-null store
     * results are cached, so a null result may come back and is retried next time.
     */
    public final List<LiveChannelInfo> getChannelsForCategory(String tid) {
        Map<String, List<LiveChannelInfo>> categoryChannelMap = MainApp.getInstance().getChannelMap();
        if (categoryChannelMap != null) {
            List<LiveChannelInfo> channels = categoryChannelMap.get(tid);
            if (channels == null && "favorite_tid".equals(tid)) {
                channels = channelStore.loadChannels("favorite_tid");
                MainApp.getInstance().putChannels(tid, channels);
            }
            if (channels != null) {
                return channels;
            }
        }
        if (channelCache == null) {
            channelCache = new HashMap<>();
        }
        List<LiveChannelInfo> channels = channelCache.get(tid);
        if (channels != null) {
            return channels;
        }
        channels = channelStore.loadChannels(tid);
        if (channels != null) {
            channelCache.put(tid, channels);
        }
        return channels;
    }

    /**
     * In compact or playback layouts the guide is shown only through showPanels, so this toggle
     * applies to the plain layout alone.
     */
    public final void updateControlVisibility() {
        if (categoryFocused) {
            return;
        }
        if (MainApp.compactLayout || MainApp.playbackEnabled) {
            return;
        }
        programGuidesLayout.setVisibility(MainApp.showProgramGuides ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the current category with its channels, using an empty list when none load. It
     * returns null when the index is invalid.
     */
    public CategoryChannels getCurrentGroup() {
        if (categories == null || categories.size() == 0 || !hasCategories()) {
            return null;
        }
        LiveTypeInfo categoryInfo = categories.get(categoryIndex);
        List<LiveChannelInfo> channels = getChannelsForCategory(categoryInfo.gettId());
        return new CategoryChannels(categoryInfo, channels != null ? channels : new ArrayList<>());
    }

    /**
     * Pairs a category with its channel list, as returned by the group lookups.
     */
    public static class CategoryChannels {
        public List<LiveChannelInfo> channels;
        public LiveTypeInfo category;

        public CategoryChannels(LiveTypeInfo categoryInfo, List<LiveChannelInfo> channels) {
            this.category = categoryInfo;
            this.channels = channels;
        }

        public List<LiveChannelInfo> getChannels() {
            return channels;
        }

        public LiveTypeInfo getCategory() {
            return category;
        }

        public void setChannels(List<LiveChannelInfo> channels) {
            this.channels = channels;
        }

        public void setCategory(LiveTypeInfo category) {
            this.category = category;
        }
    }

    /**
     * Loads the channel's guide without requesting focus.
     */
    public final void refreshEpgAt(int channelPosition) {
        loadEpgForChannel(channelPosition, false);
    }

    /**
     * Records the channel's vid as current and shows its cached guide, or starts a background
     * load. The same channel is skipped only while the adapter is in live mode, so a review-mode
     * guide is replaced by the live one.
     */
    public final void loadEpgForChannel(int channelPosition, boolean epgActive) {
        if (!MainApp.epgEnabled || !hasChannelAt(channelPosition))
            return;

        LiveChannelInfo channelInfo = currentChannels.get(channelPosition);
        if (channelInfo == null)
            return;
        int currentChannelVid = channelInfo.getvId();
        if (currentChannelVid == currentVid && epgAdapter != null && !epgAdapter.isReview())
            return;
        currentVid = currentChannelVid;
        this.currentChannelVid = String.valueOf(currentVid);
        if (epgCache.get(this.currentChannelVid) != null) {
            showEpgEntries(epgCache.get(this.currentChannelVid), epgActive);
            return;
        }
        loadEpgIfNeeded(epgActive);
    }

    /**
     * Skipped when guides are off, no channel is current or the cache already has it. Without
     * review in the guide it loads today only and caches it; with review it builds the multi-day
     * list, which is not cached.
     */
    public final void loadEpgIfNeeded(final boolean epgActive) {
        if (!MainApp.epgEnabled || currentVid < 0 || epgCache.get(currentChannelVid) != null) {
            return;
        }
        // The vid is captured so a late result can be checked against the channel current at that
        // time.
        final String channelVid = currentChannelVid;
        new AsyncTask<Void, Integer, List<EpgItemInfo>>() {
            @Override
            public List<EpgItemInfo> doInBackground(Void... params) {
                // Without review in the program guide, load only the current day's programs
                return !MainApp.reviewInEpgList ? loadEpgList(channelVid, 0, true) : buildEpgCache(channelVid);
            }

            @Override
            public void onPostExecute(List<EpgItemInfo> day) {
                // A result for a channel that is no longer current is ignored. A failed or empty
                // load shows the empty state.
                if (channelVid == null || !channelVid.equals(currentChannelVid)) {
                    return;
                }
                showEpgEntries(day, epgActive);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    @Nullable
    public final List<EpgItemInfo> buildEpgCache(String channelVid) {

        List<Pair<String, List<EpgItemInfo>>> groupedPrograms = EpgGlobalCache
                .getInstance(MainApp.getInstance()).getGroupedPrograms(channelVid);
        if (groupedPrograms == null) {
            return null;
        }
        ArrayList<EpgItemInfo> data = new ArrayList<>();
        HashMap<String, Pair<Integer, Integer>> indexMap = new HashMap<>();
        for (int i = 0; i < groupedPrograms.size(); i++) {
            Pair<String, List<EpgItemInfo>> groupItem = groupedPrograms.get(i);
            List<EpgItemInfo> epgList = groupItem.second;
            if (epgList == null || epgList.isEmpty()) {
                continue;
            }
            DebugLog.logError(String.format(Locale.CHINA, "build cache for %s, day %s, epg list count: %d", channelVid, groupItem.first, epgList.size()));
            // The header copies the day's first program, with a suffixed id so the adapter's id
            // lookups do not match it.
            EpgItemInfo titleItem = new EpgItemInfo(epgList.get(0));
            titleItem.setInfoId(titleItem.getInfoId() + "_placeholder");
            titleItem.setPlaceholder(true);
            data.add(titleItem);
            if (!epgList.isEmpty()) {
                int startIndex = data.size();
                int endIndex = epgList.size() + startIndex;
                indexMap.put(groupItem.first, new Pair<>(startIndex, endIndex));
            }
            initMonthDayWeek(epgList);
            data.addAll(epgList);
        }
        this.reviewIndexMap = indexMap;
        return data;
    }

    @Nullable
    public final List<EpgItemInfo> loadEpgList(String channelVid, long dayOffset, boolean append) {
        try {
            DateFormat formatter = MainApp.getInstance().getDateFormat();
            Calendar todayCalendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
            todayCalendar.setTime(MainApp.getInstance().getCurrentDate());
            todayCalendar.add(Calendar.MILLISECOND, (int) dayOffset);
            String currentDate = formatter.format(todayCalendar.getTime());
            List<EpgItemInfo> result = LiveDataHelper.getInstance(context).getEpgByChannelAndDate(channelVid, currentDate);
            if (result != null) {
                for (EpgItemInfo epgItem : result) {
                    epgItem.initPlayDateTime();
                    epgItem.parseNameMultipleLanguage();
                }
            }
            // When caching, a null result is stored as an empty list, so the channel is not
            // reloaded until evicted.
            if (append) {
                epgCache.put(channelVid, result != null ? result : new ArrayList<>());
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onItemFocusChanged(View itemView, boolean hasFocus, int position, EpgItemInfo info) {
        if (!hasFocus) {
            return;
        }
        scrollViewToCenter(itemView, epgRecycler, true);
    }

    @Override
    public boolean onItemKeyDown(int position, EpgItemInfo info, View itemView, int keyCode, KeyEvent event) {
        return handleEpgKey(keyCode, event);
    }

    @Override
    public boolean onItemKeyUp(int position, EpgItemInfo info, View itemView, int keyCode, KeyEvent event) {
        return handleEpgKey(keyCode, event);
    }

    @Override
    public void onCurrentPositionChanged(int position) {
        if (epgFocused) {
            if (!MainApp.centerFocusEnabled) {
                ((LinearLayoutManager) epgRecycler.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            }
            epgAdapter.setCurrentPosition(position);
        }
    }

    public final boolean handleEpgKey(int keyCode, KeyEvent event) {
        // Handles arrow keys from guide rows: it restarts auto-hide, stops up on the first row,
        // sends right to the reload button or today's review day, and sends left back to the
        // channel list.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            handler.removeCallbacks(autoHideRunnable);
            handler.postDelayed(autoHideRunnable, hideDelayMs);
        }
        View focusedChild = epgRecycler.getFocusedChild();
        // Keep the focus on the first item when moving up
        if (KeyEventHelper.isUpKey(keyCode, event) && epgRecycler.getChildCount() > 0 && epgRecycler.getChildAt(0) == focusedChild
                && epgRecycler.getChildAdapterPosition(focusedChild) == 0) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (reloadReviewButton != null && reloadReviewButton.getVisibility() == View.VISIBLE) {
                reloadReviewButton.requestFocus();
                return true;
            }
            if (MainApp.reviewInEpgList && reviewList != null) {
                if (reviewList.getChildCount() <= 0) {
                    return false;
                }
                // Today's review row is selected only if that index is below the number of
                // attached rows, so a row scrolled far away is not reached.
                int reviewPosition = epgProgramData != null ? epgProgramData.getTodayIndex() : -1;
                if (reviewPosition < 0) {
                    return false;
                }
                if (reviewPosition < reviewList.getChildCount()) {
                    reviewList.setSelection(reviewPosition);
                    return reviewList.requestFocus();
                }
            }
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Left returns to the channel list's marked row, centered or plainly selected, and
            // collapses the review panel without moving focus to the arrow.
            SelectableAdapter adapter = channelList.getAdapter() instanceof SelectableAdapter
                    ? (SelectableAdapter) channelList.getAdapter()
                    : null;
            if (adapter == null) {
                return false;
            }
            int selected = adapter.getSelectedPosition();
            if (selected >= 0 && selected < adapter.getCount()) {
                if (MainApp.centerFocusEnabled) {
                    centerListSelection(selected, context, channelList);
                } else {
                    channelList.setSelection(selected);
                }
                channelList.requestFocus();
                hideReviewPanel(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Collapses the review panel and focuses the arrow. Returns true if it acted.
     */
    public final boolean hideIfPossible() {
        return hideReviewPanel(true);
    }

    /**
     * Applies only to playback with review inside the guide. An already-collapsed panel (arrow
     * visible, list hidden) returns false so Back can fall through. Otherwise pending focus and
     * hide runnables are cancelled and the panels are reset.
     */
    public final boolean hideReviewPanel(boolean withFocus) {
        if (MainApp.playbackEnabled && MainApp.reviewInEpgList && reviewArrow != null && contentView != null) {
            if (reviewArrow.getVisibility() == View.VISIBLE && reviewList.getVisibility() != View.VISIBLE)
                return false;
            epgRecycler.removeCallbacks(epgCenterRunnable);
            contentView.removeCallbacks(hideEpgRunnable);
            resetReviewState();
            updateControlVisibility();
            if (withFocus) reviewArrow.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Review-day selection goes through the same 600 ms debounce as the other lists.
     */
    public AdapterView.OnItemSelectedListener reviewItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            reviewSelectTask.setData(new AdapterItem(parent, view, position, id));
            reviewList.removeCallbacks(reviewSelectTask);
            reviewList.postDelayed(reviewSelectTask, FOCUS_DELAY_MS);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    @Override
    public void onItemClick(int position, EpgItemInfo epgItemInfo) {
        if (epgItemInfo == null) {
            return;
        }
        reviewPlayInfo = epgItemInfo;
        reviewIndex = position;
        if (epgItemInfo.getPlayUrl() != null && !epgItemInfo.getPlayUrl().isEmpty()) {
            channelListener.onReviewPlay(epgItemInfo);
            scheduleDismissWithMode(PlayMode.REVIEW);
        }
    }

    @Override
    public boolean onFavoriteChanged(LiveChannelInfo channelInfo, boolean favorite) {
        if (channelCache != null) {
            // The cached favorite list is stale now
            channelCache.remove("favorite_tid");
        }
        Map<String, List<LiveChannelInfo>> categoryChannelMap = MainApp.getInstance().getChannelMap();
        if (categoryChannelMap != null) {
            categoryChannelMap.remove("favorite_tid");
        }
        return false;
    }

    public final void scheduleDismissNow() {
        // Dismisses after the delay without changing the display mode.
        scheduleDismissWithMode(null);
    }

    @Override
    public void onItemRequestFocus(View itemView, int position) {
        if (MainApp.playbackEnabled) {
            itemView.requestFocus();
        }
    }

    /**
     * Waits 800 ms, so the press that triggered it finishes first. The mode is set before dismiss,
     * which lets dismiss see REVIEW and leave the review panel as it is.
     */
    public final void scheduleDismissWithMode(final PlayMode modeAfterDismiss) {
        if (handler == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (modeAfterDismiss != null) {
                    setMode(modeAfterDismiss);
                }
                dismiss();
            }
        }, 800L);
    }

    public void setChannelListener(ChannelListener channelListener) {
        this.channelListener = channelListener;
    }

    /**
     * Callbacks for replaying an item, long-pressing a channel, and category changes and unlocks.
     * isCategoryAllowed decides whether a locked category skips the password prompt.
     */
    public interface ChannelListener {
        void onReviewPlay(EpgItemInfo reviewInfo);

        void onChannelLongPress(LiveChannelInfo channelInfo);

        void onCategoryChanged(LiveTypeInfo channelInfo);

        boolean isCategoryAllowed(LiveTypeInfo channelInfo);

        void onCategoryPasswordOk(LiveTypeInfo channelInfo);
    }

    /**
     * Returns an empty string instead of null when no valid category is selected.
     */
    public String getCurrentCategoryId() {
        if (categories == null) {
            return "";
        }
        if (categoryIndex < 0 || categoryIndex >= categories.size()) {
            return "";
        }
        return categories.get(categoryIndex).gettId();
    }

    public void setMode(PlayMode mode) {
        this.displayMode = mode;
    }

    /**
     * When gettId values repeat, the last position wins.
     */
    public final void buildCategoryIndexMap(List<LiveTypeInfo> categories) {
        if (categories == null) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            LiveTypeInfo channel = categories.get(i);
            String tid = channel.gettId();
            categoryPositionMap.put(tid, i);
        }
    }

    /**
     * Builds EpgProgramData from review days: a flat program list with a placeholder header per
     * day, plus maps from a day's start time to its header index, its [start, end) range and its
     * position in reviewData. Days with null lists are dropped. Empty days stay as review rows
     * without a range.
     */
    public final void buildReviewIndexMap(List<EpgItemReviewInfo> reviewData, String channelVid) {
        if (!MainApp.reviewInEpgList || reviewData == null || reviewData.isEmpty()) {
            return;
        }
        List<EpgItemInfo> epgData = new ArrayList<>();
        HashMap<String, Integer> nameIndexMap = new HashMap<>();
        List<EpgItemReviewInfo> dateList = new ArrayList<>();
        HashMap<String, Integer> dateIndexMap = new HashMap<>();
        HashMap<String, Pair<Integer, Integer>> dateRangeMap = new HashMap<>();
        // Map management of program guide data and replayed data
        for (int i = 0; i < reviewData.size(); i++) {
            EpgItemReviewInfo reviewItem = reviewData.get(i);
            String startTime = reviewItem.getStartTime();
            List<EpgItemInfo> epgList = reviewItem.getEpgItemInfoList();
            if (epgList == null) {
                continue;
            }
            if (epgList.isEmpty()) {
                dateList.add(reviewItem);
                continue;
            }
            EpgItemInfo titleItem = new EpgItemInfo(epgList.get(0));
            titleItem.setInfoId(titleItem.getInfoId() + "_placeholder");
            titleItem.setPlaceholder(true);
            titleItem.initPlayMonDayWeekByPlayDateTime(true);
            epgData.add(titleItem);
            DebugLog.logError(String.format(Locale.CHINA, "epg_title_ts title_item: %s, %s %s", titleItem.getPlayDate(), titleItem.getPlayMonthDay(), titleItem.getProgramName()));
            // Here the pair starts after the placeholder and is end exclusive. For example, a
            // first day of 3 programs gives (1, 4), and the next day's title then sits at index 4.
            int index = epgData.size() - 1;
            nameIndexMap.put(startTime, index);
            Pair<Integer, Integer> timeRange = new Pair<Integer, Integer>(index + 1, index + 1 + epgList.size());
            dateRangeMap.put(startTime, timeRange);
            epgData.addAll(epgList);
            dateList.add(reviewItem);
            dateIndexMap.put(reviewItem.getStartTime(), i);
        }

        epgProgramData = new EpgProgramData();
        epgProgramData.setReviews(dateList);
        epgProgramData.setPrograms(epgData);
        epgProgramData.setNameIndex(nameIndexMap);
        epgProgramData.setDateIndex(dateIndexMap);
        epgProgramData.setTimeRanges(dateRangeMap);
        epgProgramData.setCurrentChannel(channelVid);
    }

    /**
     * Shows the list without scrolling to the current program.
     */
    public final void showEpgListDefault(List<EpgItemInfo> epgList) {
        showEpgEntries(epgList, false);
    }

    /**
     * Scrolls the guide to the program index that EpgProgramData finds for the review day at the
     * given row, without moving focus.
     */
    public final void scrollReviewToIndex(int position) {
        if (!MainApp.reviewInEpgList) {
            return;
        }
        if (epgProgramData == null || epgRecycler == null || epgRecycler.getAdapter() == null) {
            return;
        }

        if (position < 0 || position >= reviewList.getCount()) {
            return;
        }
        Object data = reviewList.getItemAtPosition(position);
        if (!(data instanceof EpgItemReviewInfo))
            return;
        EpgItemReviewInfo reviewInfo = (EpgItemReviewInfo) data;
        String reviewDate = reviewInfo.getStartTime();
        int index = epgProgramData.findIndex(reviewDate);

        // The selected day has no program guide data
        if (index < 0) {
            return;
        }
        scrollEpgToIndex(index, false);
    }

    public final boolean scrollEpgToIndex(int index, boolean scheduleNext) {
        // Scrolls index to the vertical middle of the screen, measured from the recycler's top.
        // With a 1080 px screen, a 96 px row allowance and the recycler at y 60, the offset is
        // (1080 - 96) / 2 - 60 = 432. With scheduleNext the row is then focused.
        if (epgRecycler == null) {
            return false;
        }

        LinearLayoutManager layoutManager = null;
        if (epgRecycler.getLayoutManager() instanceof LinearLayoutManager)
            layoutManager = (LinearLayoutManager) epgRecycler.getLayoutManager();

        if (layoutManager == null) {
            return false;
        }

        int diffHeight = epgRecycler.getResources().getDimensionPixelOffset(R.dimen.dimen_48dp_sw_320_dp);
        // Place the item in the middle of the screen, relative to the recycler's top on screen.
        int displayHeight = epgRecycler.getContext().getResources().getDisplayMetrics().heightPixels;
        int middleOffset = (displayHeight - diffHeight) / 2;
        int[] location = new int[2];
        epgRecycler.getLocationOnScreen(location);
        layoutManager.scrollToPositionWithOffset(index, middleOffset - location[1]);
        if (scheduleNext) {
            return scrollEpgWithCallback(index, layoutManager);
        }
        return true;
    }

    /**
     * Pauses auto-hide, for example while the password prompt is open.
     */
    public void cancelAutoHide() {
        handler.removeCallbacks(autoHideRunnable);
    }

    public final boolean scrollEpgWithCallback(int position, LinearLayoutManager layoutManager) {
        if (layoutManager == null) {
            return false;
        }
        focusedEpgPos = position;
        // The focus step waits 500 ms so the row exists after the scroll.
        epgRecycler.postDelayed(epgCenterRunnable, 500);
        return true;
    }

    /**
     * Re-arms auto-hide after the password prompt is cancelled.
     */
    public void scheduleAutoHide() {
        handler.postDelayed(autoHideRunnable, hideDelayMs);
    }

    public void dismissIfShowing() {
        // Also removes a pending auto-hide whether or not the dialog was showing.
        if (isShowing()) {
            dismiss();
        }
        handler.removeCallbacks(autoHideRunnable);
    }

    /**
     * When forecasts count as review days, adds tomorrow's guide (now + 86,400,000 ms, not cached)
     * as a review day, appended in compact layout and put first otherwise. The week label comes
     * from DAY_OF_WEEK, 1 (Sunday) to 7, mapped to array index 0 to 6.
     */
    public final void prependForecast(List<EpgItemReviewInfo> reviewData, String channelVid) {
        if (!MainApp.forecastAsReview || reviewData == null) {
            return;
        }
        List<EpgItemInfo> epgData = loadEpgList(channelVid, 24 * 60 * 60 * 1000, false);
        Date currentDate = MainApp.getInstance().getCurrentDate();
        Calendar todayCalendar = Calendar.getInstance(MainApp.getInstance().getTimeZone());
        todayCalendar.setTime(currentDate);
        todayCalendar.add(Calendar.MILLISECOND, 24 * 60 * 60 * 1000);
        String tomorrow = MainApp.getInstance().getDateFormat().format(todayCalendar.getTime());
        String[] weekdays = context.getResources().getStringArray(R.array.day_of_week_lite);
        EpgItemReviewInfo tomorrowReview = new EpgItemReviewInfo();
        tomorrowReview.setForecastUseAsReview(true);
        tomorrowReview.setEpgItemInfoList(epgData != null ? epgData : new ArrayList<EpgItemInfo>());
        tomorrowReview.setStartTime(tomorrow);
        int index = todayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        tomorrowReview.setWeekTime((index >= 0 && index < weekdays.length) ? weekdays[index] : "");
        if (MainApp.compactLayout) {
            reviewData.add(tomorrowReview);
        } else {
            reviewData.add(0, tomorrowReview);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadReviewData(String url, final String channelVid) {
        if (TextUtils.isEmpty(channelVid))
            return;
        if (reviewLoadTask != null) {
            reviewLoadTask.cancel(true);
            reviewLoadTask = null;
        }
        reviewLoadTask = new ReviewDataTask(context, channelVid, url) {
            @Override
            public void onDataLoaded(List<EpgItemReviewInfo> reviewData, boolean hasCache) {
                if (reviewData == null) {
                    return;
                }
                // With cached data, the index is rebuilt only when EpgProgramData belongs to
                // another channel. Fresh data is reversed in some layouts, gets the forecast day,
                // then is indexed.
                if (hasCache) {
                    if (epgProgramData == null || !channelVid.equals(epgProgramData.getCurrentChannel())) {
                        buildReviewIndexMap(reviewData, channelVid);
                    }
                } else {
                    if (MainApp.compactLayout || (MainApp.playbackEnabled && MainApp.reviewInEpgList)) {
                        Collections.reverse(reviewData);
                    }
                    prependForecast(reviewData, channelVid);
                    buildReviewIndexMap(reviewData, channelVid);
                }
            }

            @Override
            public void onLoadFinished(List<EpgItemReviewInfo> reviewData) {
                // An error toast appears only when the load failed with no data. showReviewList
                // still runs, so the reload button appears.
                if (errorCode != 0 && reviewData == null) {
                    String errorDesc = LiveChannelListDialog.this.context.getString(R.string.playback_data_source_invalid);
                    errorDesc = TimeFormatter.format(LiveChannelListDialog.this.context, "%s(%d)", errorDesc, errorCode);
                    ToastUtil.showText(LiveChannelListDialog.this.context, errorDesc);
                }
                showReviewList(reviewData);
            }
        };
        reviewLoadTask.executeOnExecutor(MainApp.backgroundExecutor);
    }

    public final void showReviewList(List<EpgItemReviewInfo> reviewData) {
        // Null data shows the reload button and keeps the old list. Any list, even empty, hides it
        // and replaces the adapter data.
        if (reviewData == null) {
            reloadReviewButton.setVisibility(View.VISIBLE);
            return;
        } else {
            reloadReviewButton.setVisibility(View.INVISIBLE);
        }
        if (reviewList.getAdapter() == null) {
            reviewAdapter = new ReviewListAdapter(reviewData);
            reviewList.setAdapter(reviewAdapter);
        } else {
            reviewAdapter.setData(reviewData);
        }
        reviewEmptyTip.setVisibility(reviewData.size() != 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(autoHideRunnable);
        epgContainer.setVisibility(View.INVISIBLE);
        if (displayMode == PlayMode.LIVE) {
            hideReviewPanel(true);
        }
        super.dismiss();
    }

    /**
     * Fills categoryIndexMap, skipping null categories and null ids. It expects a non-null list.
     */
    public final void buildChannelIndexMap(List<LiveTypeInfo> categories) {
        for (int i = 0; i < categories.size(); ++i) {
            LiveTypeInfo item = categories.get(i);
            if (item != null && item.gettId() != null)
                categoryIndexMap.put(item.gettId(), i);
        }
    }

    public void selectPrevCategory() {
        // Wraps to the last category. With 5 categories, from index 0 it goes to 4 and shows that
        // category from position 0 with focus.
        if (--categoryIndex < 0) {
            categoryIndex = categories.size() - 1;
        }
        if (!hasCategories()) {
            return;
        }
        switchCategory(categories.get(categoryIndex).gettId(), 0);
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, hideDelayMs);
    }

    public void switchCategory(String categoryId, int position) {
        // Switch started by the user, which requests focus on the channel list when it is the
        // playing category.
        switchCategoryInternal(categoryId, position, true, true);
    }

    public void selectNextCategory() {
        // Wraps to the first category after the last.
        if (++categoryIndex > categories.size() - 1) {
            categoryIndex = 0;
        }
        if (!hasCategories()) {
            return;
        }
        switchCategory(categories.get(categoryIndex).gettId(), 0);
        handler.removeCallbacks(autoHideRunnable);
        handler.postDelayed(autoHideRunnable, hideDelayMs);
    }

    public void switchCategoryInternal(String categoryId, int position, boolean fromUser, boolean requestFocus) {
        // Shows a category's channels and selects the playing channel if it belongs there,
        // otherwise the first row. While a review plays in the guide, it jumps back to the
        // replayed program instead.
        if (categoryId == null) {
            return;
        }
        // While a review is playing, go back to its program guide item instead
        if (displayMode == PlayMode.REVIEW && MainApp.playbackEnabled && MainApp.reviewInEpgList) {
            // The jump applies only while the guide is in review mode with a replay target and the
            // arrow hidden, so an open panel is not replaced.
            if (epgAdapter != null && epgAdapter.isReview() && reviewPlayInfo != null && reviewArrow.getVisibility() != View.VISIBLE) {
                contentView.post(() -> applyCurrentReview());
                return;
            }
        }
        boolean isPlayingCategory = categoryId.equals(playingCategoryId);
        // The adapter-marked row is set only for the playing category. Other categories have their
        // mark cleared below.
        selectCategoryById(categoryId);
        if (isPlayingCategory) {
            updateAdapterSelection(categoryList, categoryIndex);
        }
        if ((currentChannels = getChannelsForCategory(categoryId)) == null) {
            currentChannels = emptyChannels;
        }
        if (channelList.getAdapter() == null) {
            ChannelListAdapter adapter = new ChannelListAdapter(context, currentChannels, -1);
            channelList.setAdapter(adapter);
        } else {
            ((ChannelListAdapter) channelList.getAdapter()).setData(currentChannels);
        }
        if (isPlayingCategory) {
            channelList.setSelection(currentChannelPos);
            if (requestFocus) {
                channelList.requestFocus();
            }
            updateAdapterSelection(channelList, currentChannelPos);
        } else {
            updateAdapterSelection(channelList, -1);
            if (channelList.getAdapter() != null && channelList.getAdapter().getCount() > 0) {
                channelList.setSelection(0);
            }
        }
        // The guide follows only while the channel list has focus, and it uses the position
        // argument rather than the list selection.
        if (channelList.hasFocus()) {
            loadEpgForChannel(position, false);
        }
    }

    public final void setupListeners() {
        // Clicking a category selects it immediately. Moving the selection selects it only after
        // the debounce.
        AdapterView.OnItemClickListener categoryListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object data = parent.getItemAtPosition(position);
                LiveTypeInfo info = data instanceof LiveTypeInfo ? (LiveTypeInfo) data : null;
                if (info == null) {
                    return;
                }
                selectCategory(info);
            }
        };
        categoryList.setOnItemClickListener(categoryListener);
        categoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object data = parent.getItemAtPosition(position);
                LiveTypeInfo info = data instanceof LiveTypeInfo ? (LiveTypeInfo) data : null;
                if (info == null) {
                    return;
                }
                categorySelectTask.setData(info);

                categoryList.removeCallbacks(categorySelectTask);

                categoryList.postDelayed(categorySelectTask, FOCUS_DELAY_MS);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        AdapterView.OnItemClickListener channelClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click collapses review panels, sends the handler a message with what 0, the
                // channel as obj and arg1 3456, switches to LIVE mode and loads that channel's
                // guide.
                resetReviewState();
                updateControlVisibility();
                Message msg = handler.obtainMessage();
                msg.what = 0;
                msg.obj = parent.getAdapter().getItem(position);
                msg.arg1 = 3456;
                handler.sendMessage(msg);
                displayMode = PlayMode.LIVE;
                currentChannelIndex = position;
                refreshEpgAt(currentChannelIndex);
            }
        };
        channelList.setOnItemClickListener(channelClickListener);
        channelList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // With long press on outside compact layout, the listener gets null instead of a
                // channel. Otherwise it gets the selected channel only when long press is on. The
                // event is never consumed.
                if (MainApp.longPressEnabled && !MainApp.compactLayout) {
                    channelListener.onChannelLongPress(null);
                    return false;
                }

                LiveChannelInfo channelInfo = (LiveChannelInfo) channelList.getSelectedItem();
                if (channelInfo == null) {
                    return false;
                }
                if (MainApp.longPressEnabled) {
                    channelListener.onChannelLongPress(channelInfo);
                }
                return false;
            }
        });
        channelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                channelSelectTask.setData(new AdapterItem(parent, view, position, id));
                channelList.removeCallbacks(channelSelectTask);
                channelList.postDelayed(channelSelectTask, FOCUS_DELAY_MS);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        categoryList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Up on the first category is consumed. Right always moves to the channel list and
                // is consumed even when focusChannelList declines to move.
                if (KeyEventHelper.isUpKey(keyCode, event) && categoryList.getSelectedItemPosition() == 0) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    categoryFocused = false;
                    focusChannelList();
                    return true;
                }
                return false;
            }
        });
        epgRecycler.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Left from the guide recycler goes back to the channel list.
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    focusChannelList();
                    return true;
                }
                return false;
            }
        });
        channelList.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Restart the auto-hide timer
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        handler.removeCallbacks(autoHideRunnable);
                        handler.postDelayed(autoHideRunnable, hideDelayMs);
                    }
                }

                // Up on the first row and down on the last row are consumed. Left moves focus to
                // the channel's category.
                int selection = channelList.getSelectedItemPosition();
                if (KeyEventHelper.isUpKey(keyCode, event) && selection == 0) {
                    return true;
                }
                Adapter adapter = channelList.getAdapter();
                if (KeyEventHelper.isDownKey(keyCode, event) && adapter != null && selection == (adapter.getCount() - 1)) {
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    categoryFocused = true;
                    focusCategoryForChannel();
                    return true;
                }

                // The red key toggles the favorite state of the selected channel
                if (keyCode == KeyEvent.KEYCODE_PROG_RED && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (v == channelList) {
                        handler.removeCallbacks(autoHideRunnable);
                        handler.postDelayed(autoHideRunnable, hideDelayMs);
                        LiveChannelInfo channel = (LiveChannelInfo) channelList.getSelectedItem();
                        if (channel.isFavorite()) {
                            channelStore.setFavorite(channel.getvId(), false);
                            channel.setFavorite(false);
                        } else {
                            channelStore.setFavorite(channel.getvId(), true);
                            channel.setFavorite(true);
                        }
                        // Rows are redrawn so the changed favorite flag shows.
                        ChannelListAdapter channelAdapter = (ChannelListAdapter) channelList.getAdapter();
                        channelAdapter.notifyDataSetChanged();
                        return true;
                    }
                }
                // Enter schedules a dismiss but is not consumed, so the list's item click still
                // plays the channel.
                if (KeyEventHelper.isEnterKey(keyCode) && event.getAction() == KeyEvent.ACTION_DOWN) {
                    scheduleDismissNow();
                }
                // With playback on and an empty guide, right jumps to a visible reload button.
                if (MainApp.playbackEnabled && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && epgRecycler.getChildCount() == 0
                        && reloadReviewButton.getVisibility() == View.VISIBLE) {
                    reloadReviewButton.requestFocus();
                    return true;
                }

                return false;
            }
        });
        // Touch pauses auto-hide on down and re-arms it on up. Returning false leaves scrolling
        // and clicks to the view.
        View.OnTouchListener mTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                // Removing the auto-hide message while touching it set the timeout again
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        handler.removeCallbacks(autoHideRunnable);
                        break;
                    case MotionEvent.ACTION_UP:
                        handler.postDelayed(autoHideRunnable, hideDelayMs);
                        v.performClick();
                        break;
                }
                return false;
            }
        };
        categoryList.setOnTouchListener(mTouchListener);
        channelList.setOnTouchListener(mTouchListener);
        epgRecycler.setOnTouchListener(mTouchListener);
        View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
            // Losing focus cancels that list's pending debounced task. Gaining focus records
            // whether the category list is the focused one.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && v == categoryList) {
                    categoryList.removeCallbacks(categorySelectTask);
                }
                if (!hasFocus && v == reviewList) {
                    reviewList.removeCallbacks(reviewSelectTask);
                }
                if (!hasFocus && v == channelList) {
                    channelList.removeCallbacks(channelSelectTask);
                }
                if (!hasFocus)
                    return;
                categoryFocused = v == categoryList;
            }
        };
        View.OnFocusChangeListener epgFocusListener = new View.OnFocusChangeListener() {
            // Only the guide recycler uses this listener, and it marks the guide as focused when
            // it gains focus.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus)
                    return;
                epgFocused = v == epgRecycler;
            }
        };
        categoryList.setOnFocusChangeListener(focusListener);
        channelList.setOnFocusChangeListener(focusListener);
        // reviewList exists only when playback is enabled.
        if (reviewList != null) {
            reviewList.setOnFocusChangeListener(focusListener);
        }
        epgRecycler.setOnFocusChangeListener(epgFocusListener);
    }

    public void resetReviewState() {
        // In compact or playback layouts, collapses guide and review panels, shows the arrow,
        // hides reload and tip, and shrinks the window to the remaining panels.
        if (MainApp.compactLayout || MainApp.playbackEnabled) {
            if (reviewAdapter != null)
                reviewAdapter.reset();
            programGuidesLayout.setVisibility(View.GONE);
            reviewList.setVisibility(View.GONE);
            showReviewArrow();
            reloadReviewButton.setVisibility(View.GONE);
            reviewEmptyTip.setVisibility(View.GONE);
            applyWindowLayout(calculateLayoutWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void showReviewArrow() {
        // Restores full opacity too, since focusCurrentEpg fades the arrow to 0.
        if (reviewArrow == null)
            return;
        reviewArrow.setVisibility(View.VISIBLE);
        reviewArrow.setAlpha(1f);
    }


    /**
     * Opens the guide and review panels. The arrow is hidden only when the argument is false. In
     * compact or playback layouts the window is widened to the visible panels.
     */
    public final void showPanels(boolean hideArrow) {
        programGuidesLayout.setVisibility(View.VISIBLE);
        reviewList.setVisibility(View.VISIBLE);
        if (!hideArrow && reviewArrow != null) reviewArrow.setVisibility(View.GONE);
        if (MainApp.compactLayout || MainApp.playbackEnabled) {
            applyWindowLayout(calculateLayoutWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Hides the guide panel, and with playback also the review list and tip, showing the arrow.
     * The window width is left as it is.
     */
    public final void hideEpgPanel() {
        programGuidesLayout.setVisibility(View.GONE);
        if (MainApp.playbackEnabled) {
            reviewList.setVisibility(View.GONE);
            ViewUtils.hide(reviewEmptyTip);
            showReviewArrow();
        }
    }

    /**
     * Makes the window fullscreen, sizes it and pins it to the top-left, so the panel sits against
     * the left edge.
     */
    public final void applyWindowLayout(int width, int height) {
        Window win = getWindow();
        if (win == null) {
            return;
        }
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.setLayout(width, height);
        // Top-left alignment
        win.setGravity(Gravity.LEFT | Gravity.TOP);
    }

    /**
     * A negative position clears the adapter's marked row. Non-selectable adapters are ignored.
     */
    public final void updateAdapterSelection(ListView listView, int position) {
        SelectableAdapter adapter =
                listView.getAdapter() instanceof SelectableAdapter
                        ? (SelectableAdapter) listView.getAdapter()
                        : null;
        if (adapter == null) {
            return;
        }
        if (position < 0) {
            adapter.clearSelection();
            return;
        }
        adapter.selectPosition(position);
    }

    /**
     * Moves focus to the channel list.
     */
    public final void focusChannelListView() {
        channelList.requestFocus();
    }

    /**
     * Scrolls to and focuses the guide row for the item within its day's range. It returns false
     * when the item or its day range is missing, and true even when the row is not found and focus
     * falls back to the channel list.
     */
    public final boolean selectEpgForInfo(EpgItemInfo epgItemInfo) {
        if (epgItemInfo == null || TextUtils.isEmpty(epgItemInfo.getInfoId()))
            return false;
        Pair<Integer, Integer> dayDataPosition = getEpgPairForDate(epgItemInfo.getPlayDate());
        if (dayDataPosition == null) {
            focusChannelListView();
            return false;
        }
        int index = epgAdapter.findIndex(dayDataPosition.first, dayDataPosition.second,
                epgItemInfo.getInfoId());
        if (index >= 0) {
            scrollEpgToIndex(index, true);
        } else {
            focusChannelListView();
        }
        return true;
    }

    public final void applyCurrentReview() {
        // Returns to the item last clicked for replay.
        selectEpgForInfo(reviewPlayInfo);
    }

    /**
     * Focuses the current program and fades the arrow.
     */
    public final boolean refreshEpgFocus() {
        return focusCurrentEpg(true, true);
    }

    /**
     * Scrolls to the current program within today's range. It returns true when today has no range
     * and false otherwise. With withFocus, focus goes to the row or falls back to the channel
     * list. The finally block runs on every path.
     */
    public final boolean focusCurrentEpg(boolean withFocus, boolean showArrow) {
        try {
            // The timestamp should match the program guide data.
            Pair<Integer, Integer> startEndIndexForDay = getEpgPairForDate(null);
            if (startEndIndexForDay == null) {
                if (withFocus) focusChannelListView();
                return true;
            }
            int index = epgAdapter.findCurrentIndex(startEndIndexForDay.first, startEndIndexForDay.second);
            if (index >= 0) {
                scrollEpgToIndex(index, withFocus);
            } else {
                if (withFocus) focusChannelListView();
            }
            return false;
        } finally {
            if (showArrow) {
                reviewArrow.setAlpha(0);
                // The arrow is made transparent at once and set GONE after 8000 / 8 = 1000 ms.
                contentView.postDelayed(hideEpgRunnable, DEFAULT_HIDE_DELAY_MS / 8);
            }
        }
    }
}
