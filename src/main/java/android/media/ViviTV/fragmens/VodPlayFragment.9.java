package android.media.ViviTV.fragmens;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import unnamed.AdConfig;
import unnamed.ArtListAdapter;
import unnamed.AspectRatio;
import unnamed.AudioTrackPresenter;
import unnamed.BrightnessPopup;
import unnamed.BufferingDialog;
import unnamed.EventReporter;
import unnamed.ListCallbacks;
import unnamed.MessageDialog;
import unnamed.NetworkSpeedPopup;
import unnamed.OsdPopup;
import unnamed.PartButtonAdapter;
import unnamed.PlaybackReporter2;
import unnamed.PlaybackSpeed;
import unnamed.PlayerHelper;
import unnamed.PlayRange;
import unnamed.ProgressDialog;
import unnamed.Quality;
import unnamed.QualityPopup;
import unnamed.QualitySelectionPopup;
import unnamed.SafeTimer;
import unnamed.ScreenListener;
import unnamed.SessionReporter;
import unnamed.SubtitleSearchPopup;
import unnamed.SubtitleSettingsPopup;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayUrl;
import unnamed.VideoPlayerProxy;
import unnamed.VideoSet;
import unnamed.VodControlWindow;
import unnamed.VodRecodeManager;
import unnamed.VodUrlFetcher;

public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, BaseVideoPlayer.ControlListener, BaseVideoPlayer.SeekCompleteListener, EventReporter.ParamProvider, PlayerController.PlaybackStateListener, PlayerController.PlaybackControlListener, QualitySelectionPopup.QualityListener, OsdPopup.OsdListener, ListCallbacks.Callback, BaseVideoPlayer.OnPreparedListener, ScreenListener.Callback, QualityPopup.OnQualitySelectedListener {
    public static int instanceCount;
    public static boolean isPlaybackActive;
    public static int DEFAULT_SHARPNESS = 1003;
    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public static final int MAX_SOURCE_COUNT = 13;
    public SafePopupWindow popupWindow;
    public TextView durationView;
    public TextView speedView;
    public PlayerHelper bannerAdSlot;
    public ProgressDialog adController;
    public SessionReporter adScheduler;
    public SubtitleSettingsPopup gestureHelper;
    public ProgressDialog adLoader;
    public PlayerHelper adPlaybackTask;
    public ProgressDialog dialogView;
    public AdConfig adSource;
    public SubtitleSearchPopup speedPopup;
    public SafeTimer heartbeatTimer;
    public Map<Integer, PlayRange> playUrlMap;
    public VodControlWindow adController2;
    public View rootView;
    public float touchX;
    public TordarelVideoView videoView;
    public float touchY;
    public QualitySelectionPopup gestureOverlay;
    public FrameLayout container;
    public ListCallbacks speedMenu;
    public FragmentManager fragmentManager;
    public View contentView;
    public VideoPlayerProxy mediaPlayer;
    public BrightnessPopup brightnessPopup;
    public ImageView coverImage3;
    public NetworkSpeedPopup aspectPopup;
    public VideoDetailInfo vodDetail;
    public VodRecode vodRecord;
    public Animation fadeOutAnim;
    public Quality currentSharpness;
    public Animation fadeAnimation;
    public int selectedIndex;
    public VodRecodeManager episodeAdapter;
    public long lastTapTime;
    public TextView centerText;
    public AspectRatio appSettings;
    public PositionWatcher positionTask;
    public View playLayout;
    public WindowManager.LayoutParams overlayParams;
    public QualityPopup controlsView;
    public AudioTrackPresenter adLoader2;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public BufferingDialog adPresenter;
    public int retryCount;
    public int lastSeekIndex;
    public PlayerController episodeTimer;
    public SafeTimer controller;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public MessageDialog backKeyDialog = null;
    public VodUrlFetcher adController3 = null;
    public boolean autoPlay2 = true;
    public boolean adPlaying = false;
    public VideoPlayUrl currentEpisode2 = null;
    public boolean requestFocusOnCreate = true;
    public String currentUrl = "";
    public Dialog currentDialog = null;
    public boolean hintShown = false;
    public long lastPosition = 0L;
    public String activityResultValue = "";
    /**
     * Each listener is stored under the player it was added to, so onDestroy can remove it from
     * that exact player.
     */
    public final Map<Player, Player.Listener> listenerMap = new HashMap<>();
    public Handler uiHandler;


    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // hintShown is true between onActivityCreated and onDetach or onDestroy.
        hintShown = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is compared with DEFAULT_SHARPNESS (1003). With a null result intent
        // the previous value is kept and nothing is reloaded.
        if (requestCode == DEFAULT_SHARPNESS) {
            if (data != null) {
                activityResultValue = data.getStringExtra("result");
                loadVodDetail(getActivity());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appSettings = MainApp.defaultAspectRatio;
        currentSharpness = Quality.getSharp(MainApp.defaultSharpness);
        episodeAdapter = VodRecodeManager.getInstance(getActivity());
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        overlayParams = new WindowManager.LayoutParams();
        // With RIGHT | TOP gravity, x and y are offsets from the right and top edges. The overlay
        // therefore sits 50 px in from the right and 80 px down.
        overlayParams.gravity = Gravity.RIGHT | Gravity.TOP;
        overlayParams.x = 50;   // x position
        overlayParams.y = 80;
        overlayParams.format = PixelFormat.TRANSPARENT;
        overlayParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        overlayParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The overlay never takes focus or touches, so key events and touches keep reaching the
        // player underneath.
        overlayParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        adController3 = new VodUrlFetcher(getActivity());
        retryCount = MainApp.getRetryCount();
        lastSeekIndex = MainApp.getLastSeekIndex();
        autoPlay2 = MainApp.isAutoPlay();
        adPresenter = new BufferingDialog(getActivity());
        startHeartbeatTimers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.vod_player_layout, container, false);

        if (requestFocusOnCreate) {
            rootView.requestFocus();
        }
        bindKeyListener();
        initViews();

        initAudioAndOverlay();
        loadPlayInfo();
        initPopups();
        reloadEpisode();
        initGestures();
        return rootView;
    }

    @Override
    public void onDestroy() {
        hintShown = false;
        MainApp.onVodPlayDestroyed();
        SafeTimer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
        }
        stopTorrentStream(false);

        EventReporter.stopIfPresent(bannerAdSlot);
        EventReporter.stopIfPresent(adController);
        EventReporter.stopIfPresent(dialogView);
        EventReporter.stopIfPresent(adScheduler);
        EventReporter.stopIfPresent(adLoader);
        EventReporter.stopIfPresent(adPlaybackTask);
        if (this.gestureOverlay != null && this.gestureOverlay.isShowing()) {
            this.gestureOverlay.dismiss();
        }
        if (adController2 != null && adController2.isShowing()) {
            adController2.dismiss();
        }

        if (this.speedMenu != null && this.speedMenu.isShowing()) {
            this.speedMenu.dismiss();
        }
        if (this.controlsView != null && controlsView.isShowing()) {
            this.controlsView.dismiss();
        }
        if (this.adLoader2 != null) {
            adLoader2.dismissPopup();
        }
        // Every listener recorded in listenerMap is removed from its player before the map is
        // cleared, so the players no longer call back into this fragment.
        for (Map.Entry<Player, Player.Listener> entry : listenerMap.entrySet()) {
            entry.getKey().removeListener(entry.getValue());
        }
        listenerMap.clear();
        Log.i("VodPlayFragment", "onDestroy");
        if (positionTask != null) {
            positionTask.cancel();
        }
        isPlaybackActive = false;

        if (controller != null) {
            controller.cancel();
            controller = null;
        }
        // The record is saved only after the timers above have been cancelled.
        saveRecord(Boolean.TRUE);
        durationView.setVisibility(View.INVISIBLE);
        MainApp.setOverlayShowing(false);
        // centerText is attached to the window manager, not to rootView. It is removed only while
        // it has a parent, because removeView throws for a view that is not attached.
        if (centerText.getParent() != null) {
            windowManager.removeView(centerText);
        }
        if (backKeyDialog.isShowing()) {
            backKeyDialog.dismiss();
        }
        // The count is reset to zero, not decremented.
        instanceCount = 0;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (episodeTimer != null && episodeTimer.isShowing()) {
            episodeTimer.dismiss();
        }
        if (aspectPopup != null && aspectPopup.isShowing()) {
            aspectPopup.dismiss();
        }
        if (brightnessPopup != null && brightnessPopup.isShowing()) {
            brightnessPopup.dismiss();
        }
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        if (gestureHelper != null && gestureHelper.isShowing()) {
            gestureHelper.dismiss();
        }
        removeHandlerMessages();
        setAudioFocus(false);
        // super.onDestroy() runs last, after all popups, timers and handler messages have been
        // released.
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        hintShown = false;
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position is saved only if playback was running at pause time. While an ad is
        // playing, neither the position nor the record is touched, so the saved progress stays at
        // the main video.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (!adPlaying) {
                vodRecord.setPositon(mediaPlayer.getCurrentPosition());
                // Clearing the crash time marks this as an orderly pause rather than an
                // interrupted session.
                vodRecord.setCrashTime(0L);
            }
            try {
                if (!adPlaying) {
                    episodeAdapter.saveRecord(vodRecord, Boolean.TRUE);
                }
                if (this.exoPlayerView != null) {
                    // Detaching the player from the view here is undone in onResume by
                    // bindPlayerView, which runs only if the video view is playing again.
                    exoPlayerView.setPlayer(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventReporter.applyPaused(bannerAdSlot, true);
        EventReporter.applyPaused(adLoader, true);
        if (vodDetail != null) {
            if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
                // Converts the playback position to a whole percentage, truncated toward zero. At
                // 45,000 ms of 90,000 ms it is 50. The duration > 0 check keeps this from dividing
                // by zero before the media length is known.
                int i = (int) (mediaPlayer.getCurrentPosition() * 1.0F / mediaPlayer.getDuration() * 100F);
                PlaybackReporter2.getInstance().startMovie(vodDetail.getId(), "end", i);
            }
        }
    }

    @Override
    public void onResume() {
        // Playback is restarted before super.onResume(), so the isPlaying check below sees the
        // restarted state.
        mediaPlayer.start();
        super.onResume();
        if (videoView != null && videoView.isPlaying()) {
            bindPlayerView();
        }
        EventReporter.applyPaused(bannerAdSlot, false);
        EventReporter.applyPaused(adLoader, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTrafficJamDialog();
    }

    /**
     * Timer task that maps the current playback position to a URL range in playUrlMap. When
     * playback enters a range with a different URL, it notifies uiHandler.
     */
    public class PositionWatcher extends TimerTask {
        public PositionWatcher() {}

        @Override
        public void run() {
            // Each pass does nothing unless isPlaybackLocked() is true.
            if (!VodPlayFragment.isPlaybackLocked()) {
                return;
            }

            try {
                int currentPosition = mediaPlayer.getCurrentPosition();
                // Finds the first range that strictly contains the current position. A position
                // exactly on a start or end matches no range. The pass stops at the first match,
                // whether or not a message was sent.
                for (Integer key : playUrlMap.keySet()) {
                    PlayRange range = playUrlMap.get(key);
                    Message message = Message.obtain();
                    message.what = 12313;
                    if (currentPosition > range.getStart() && currentPosition < range.getEnd()) {
                        String url = range.getUrl();
                        // Message 12313 is posted only when the range's URL differs from
                        // currentUrl. Repeated passes inside the same range therefore send
                        // nothing.
                        if (!url.equals(currentUrl)) {
                            message.obj = range.getUrl();
                            uiHandler.sendMessage(message);
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Each error pairs a numeric code (101–107) with a message resource. VIDEO_PLAYER,
     * VIDEO_PLAYER_TIMEOUT_ERROR and VIDEO_PLAYER_ONLY_SOURCE_ERROR share the same message and
     * differ only by code.
     */
    public enum PlayError {
        LOAD_VOD_DETAIL(101, R.string.vod_detail_failed),
        VIDEO_PLAYER(102, R.string.vod_play_failed),
        RETRIEVE_URL(103, R.string.vod_fetch_url_faild),
        LOCAL_PARSE(104, R.string.vod_parse_url_faild),
        NO_URL(105, R.string.vod_no_url),
        VIDEO_PLAYER_TIMEOUT_ERROR(106, R.string.vod_play_failed),
        VIDEO_PLAYER_ONLY_SOURCE_ERROR(107, R.string.vod_play_failed);

        int val;
        int resId;

        PlayError(int val, int resId) {
            this.val = val;
            this.resId = resId;
        }
    }

    public interface ConditionChecker {

        boolean canProceed();
    }

    /**
     * Lets the viewer pick an episode page by page. Art layout shows 20 rows per page in a list,
     * other layouts show 30 cells per page in a grid, and a radio button switches between pages.
     */
    public class EpisodeChooserDialog extends Dialog implements View.OnFocusChangeListener {

        public ArrayList<String> pageLabels;
        public ListView artList;
        public boolean isArtLayout;
        public int initialIndex;
        public RadioGroup radioGroup;
        public GridView gridView;
        public int itemsPerPage;
        public int pageIndex;
        public ArrayList<List<VideoSet>> pageGroups;
        public Context context;
        public PartButtonAdapter gridAdapter;
        public ArtListAdapter listAdapter;

        public EpisodeChooserDialog(Context context, List<VideoSet> sets, boolean isArt, int selectedIndex) {
            super(context, R.style.MyDialog);
            this.context = context;
            this.isArtLayout = isArt;
            this.initialIndex = selectedIndex;
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.player_choose_set, null);
            Resources resources = getContext().getResources();
            int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.choose_set_width);
            int dimensionPixelSize1 = resources.getDimensionPixelSize(R.dimen.choose_set_height);
            layout.setMinimumWidth(dimensionPixelSize);
            layout.setMinimumHeight(dimensionPixelSize1);
            setContentView(layout);
            radioGroup = (RadioGroup) layout.findViewById(R.id.player_choose_table);

            if (isArt) {
                ViewStub stub = (ViewStub) layout.findViewById(R.id.player_choose_art);
                stub.inflate();
                artList = (ListView) stub.findViewById(R.id.player_choose_art_list);
                itemsPerPage = 20;
            } else {
                ViewStub stub2 = (ViewStub) layout.findViewById(R.id.player_choose_tv);
                stub2.inflate();
                gridView = (GridView) stub2.findViewById(R.id.player_choose_tv_gridView);
                itemsPerPage = 30;
            }
            // When a ViewStub has not been inflated, its inner views are not in the hierarchy, so
            // the lookup for the layout that was not chosen returns null. bindAdapters relies on
            // this and treats a non-null gridView as the grid layout.
            gridView = (GridView) layout.findViewById(R.id.player_choose_tv_gridView);
            artList = (ListView) layout.findViewById(R.id.player_choose_art_list);
            buildPages(sets);
            populatePageButtons();
            bindAdapters();
        }

        /**
         * Splits the episodes into pages of itemsPerPage, with the last page holding the
         * remainder. For 45 episodes at 20 per page: remainder 5, so 3 pages labelled "1 - 20",
         * "21 - 40" and "41 - 45". The sublists are views of the given list, not copies.
         */
        public final void buildPages(List<VideoSet> sets) {
            int remainder = sets.size() % itemsPerPage;
            int pageCount = sets.size() / itemsPerPage;
            if (remainder != 0) {
                pageCount++;
            }

            pageGroups = new ArrayList<>();
            pageLabels = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                List<VideoSet> subList;
                // Only the final page can be short, and only when the size is not an exact
                // multiple. With exactly 40 episodes it takes the else branch and gets a full
                // page.
                if (i >= pageCount - 1 && remainder != 0) {
                    subList = sets.subList(i * itemsPerPage, i * itemsPerPage + remainder);
                    pageLabels.add("" + (i * itemsPerPage + 1) + " - " + (i * itemsPerPage + remainder));
                } else {
                    subList = sets.subList(i * itemsPerPage, (i + 1) * itemsPerPage);
                    pageLabels.add("" + (i * itemsPerPage + 1) + " - " + ((i + 1) * itemsPerPage));
                }
                pageGroups.add(subList);
            }
        }

        /**
         * 设置页数按钮
         */
        public final void populatePageButtons() {
            // With no episodes there are no pages, and no buttons are added.
            if (pageLabels == null || pageLabels.isEmpty()) {
                return;
            }
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_right);
            int dimensionPixelSize1 = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_fontSize);
            int size = pageLabels.size();
            for (int i = 0; i < size; i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.vediodetail_rb, null);
                radioButton.setBackgroundResource(R.drawable.video_details_btn10_selector);
                radioButton.setFocusable(true);
                radioButton.setGravity(17);
                radioButton.setRight(dimensionPixelSize);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.color.transparent, 0);
                radioButton.setText(pageLabels.get(i));
                radioButton.setTextSize(0, dimensionPixelSize1);
                radioGroup.addView(radioButton);
            }
            // initialIndex is an absolute episode index. It is split into a page and a row on that
            // page. At 20 per page, index 25 gives page 1, row 5. It must fall within the built
            // pages, or getChildAt returns null.
            pageIndex = initialIndex / itemsPerPage;
            radioGroup.check(radioGroup.getChildAt(pageIndex).getId());
            if (isArtLayout) {
                artList.setSelection(initialIndex % itemsPerPage);
            } else {
                gridView.setSelection(initialIndex % itemsPerPage);
            }
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Removing message 16 before re-posting it restarts a single 30-second countdown. It
            // can fire only after 30 s with no focus or selection change in the dialog.
            VodPlayFragment.getUiHandler(VodPlayFragment.this).removeMessages(16);
            uiHandler.sendEmptyMessageDelayed(16, 30000L);
        }

        public final void bindAdapters() {
            AbsListView view;
            if (gridView != null) {
                view = gridView;
                gridView.setSelector(new ColorDrawable(0));
                gridAdapter = new PartButtonAdapter(context, pageGroups.get(pageIndex), pageIndex);
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View itemView, int index, long id) {
                        // Converts a row on the current page back to an absolute episode index.
                        // For page 2 of a 30-per-page grid, row 4 is episode 64.
                        VodPlayFragment.getVodRecode(VodPlayFragment.this).setEpisodeIndex(pageIndex * itemsPerPage + index);
                        // Message 7 carries the source index in arg1 and the new episode index in
                        // arg2. The saved position is then reset so the chosen episode is not
                        // resumed at the old episode's offset.
                        uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
                        vodRecord.setPositon(0);
                        dismiss();
                    }
                });
                gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View itemView, int index, long id) {
                        VodPlayFragment.getUiHandler(VodPlayFragment.this).removeMessages(16);
                        uiHandler.sendEmptyMessageDelayed(16, 30000L);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            } else {
                view = artList;
                listAdapter = new ArtListAdapter(context, pageGroups.get(pageIndex), pageIndex);
                artList.setAdapter(listAdapter);
                artList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View itemView, int index, long id) {
                        VodPlayFragment.getVodRecode(VodPlayFragment.this).setEpisodeIndex(pageIndex * itemsPerPage + index);
                        uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
                        vodRecord.setPositon(0);
                        dismiss();
                    }
                });
                artList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View itemView, int index, long id) {
                        VodPlayFragment.getUiHandler(VodPlayFragment.this).removeMessages(16);
                        uiHandler.sendEmptyMessageDelayed(16, 30000L);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }
            view.setOnFocusChangeListener(this);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The page is taken from the checked button's position in the group. This
                    // matches the order in which populatePageButtons added one button per page.
                    // The existing adapter gets the new page's items instead of being replaced.
                    pageIndex = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                    if (gridView != null) {
                        gridAdapter.setParts(pageGroups.get(pageIndex), pageIndex);
                    } else {
                        listAdapter.setItems(pageGroups.get(pageIndex));
                    }
                }
            });
            radioGroup.setOnFocusChangeListener(this);
        }
    }

    public interface PlaybackCallback {

        public void onEpisodeSelected(int position);

        public void onFullscreenChanged(boolean isFullscreen);

        public void onDismissed();
    }
}
