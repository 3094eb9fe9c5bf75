package android.media.ViviTV.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.SearchLiveActivityPortrait;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.alravo.sdk.AlraVo;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import unnamed.Analytics;
import unnamed.AspectRatio;
import unnamed.AudioTrackPresenter;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.InfoPanel;
import unnamed.LiveDataHelper;
import unnamed.LiveSearch;
import unnamed.MessageDialog;
import unnamed.PlaybackReporter2;
import unnamed.PlayerHelper;
import unnamed.StreamItem;
import unnamed.TypeListAdapter;

public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener, BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, EventReporter.ParamProvider, View.OnClickListener, BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener, BaseActivity.NumberInputListener, EventSource.Callback {
    public static final boolean DEBUG = false;
    public static final int MAX_RETRY_COUNT = 5;
    public static final int MAX_RETRY_COUNT2 = 12;
    public static final int MODE_GRID = 0;
    public static final int MSG_PLAY_ERROR = 3457;
    public static final int STATE_BUFFERING = 4;
    public static final int STATE_IDLE2 = 0;
    public WindowManager windowManager;
    public AudioManager audioManager;
    public long lastEventTime = 0L;
    public PlayerHelper adSession;
    public long adStartTime = 0L;
    public AspectRatio currentEpgCursor;
    public PlayerHelper controlHelper;
    public long lastPlayTime = 0L;
    public InfoPanel errorPanel;
    public List<LiveTypeInfo> liveTypes;
    public FragmentActivity hostActivity;
    public Handler handler;
    public MessageDialog alertDialog;
    public WindowManager.LayoutParams windowParams;
    public FrameLayout playerContainer;
    public TextView bitrateView;
    public TextView bitrateText;
    public View bufferingView;
    public PlayerController controlPanel;
    public PlayerMenuPortLivePopup channelMenu;
    public Timer hideTimer;
    public Timer prepTimer;
    public ImageView posterView;
    public View rootView;
    public RelativeLayout rootLayout;
    public RelativeLayout leftDrawer;
    public RelativeLayout channelPanel;
    public ListView channelList;
    public ListView channelListView;
    public TypeListAdapter categoryAdapter;
    public LiveChannelListDialog dataManager = null;
    public EnhancedMarqueeTextView marqueeTitle;
    public TextView channelNameView;
    public TordarelVideoView videoView;
    public LiveControl liveControl = null;
    public AudioTrackPresenter adController;
    public RelativeLayout adLayout;
    public EventSource dispatcher = new EventSource();
    public String channelName = "";
    public LiveDataHelper channelRepo;
    public List<LiveChannelInfo> channelList2;
    public ImageView adImage;
    public ImageView channelIcon;
    public MessageDialog channelGridAdapter;
    public View bottomBanner;
    public int channelIndex;
    public LinearLayout controlsLayout;
    public LiveSearch.ClickInfo pendingAuth = null;
    public TextView titleText;
    public ImageView errorIcon;
    public ProgressBar loadingBar;
    public Button focusButton;
    public EditText passwordInput;
    public TextView tipText;
    public boolean channelLoaded = false;
    public View rootView2;
    public boolean autoPlay = false;
    public boolean firstLoad = true;
    public boolean fullScreen = false;
    public Context appContext;

    public BroadcastReceiver channelUpdateReceiver;
    public HashSet<String> hiddenChannelIds = new HashSet<>();
    public boolean inBackground = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is returned by the live search screen when a channel was picked
        if (resultCode != 1010) {
            this.pendingAuth = null;
            return;
        }
        // Only reached with result code 1010, which the search screen opened from onClick returns.
        // Any other result clears pendingAuth, so an earlier pick is never replayed.
        this.pendingAuth = (LiveSearch.ClickInfo) data.getSerializableExtra("clickInfo");
        this.videoView.stopPlayback();
        // Selects the first category whose id string contains the picked type id. If none matches,
        // the index falls back to 0, so the first category is selected.
        int i = 0;
        while (true) {
            if (i >= this.liveTypes.size()) {
                i = 0;
                break;
            } else if (this.liveTypes.get(i).gettId().contains(String.valueOf(this.pendingAuth.getTypeId()))) {
                break;
            } else {
                i++;
            }
        }
        this.channelList.setSelection(i);
        this.channelList.setItemChecked(i, true);
        this.channelList.performItemClick(this.channelList.getChildAt(i), i, this.channelList.getItemIdAtPosition(i));
        this.channelList.smoothScrollToPositionFromTop(i, 0);
        // A pick inside a password-protected category is not played here. pendingAuth stays set so
        // playback can follow once the password is handled.
        if (TextUtils.isEmpty(this.liveTypes.get(i).getPassword())) {
            applyPlayRequest(this.pendingAuth);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.appContext = context;
        // The cast requires every host to be a FragmentActivity. Only a HomeActivity host gets the
        // refresh callback.
        this.hostActivity = (FragmentActivity) context;
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).setRefreshCallback(() -> resetAdapterAndRefresh());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (v == this.focusButton) {
            loadLiveList();
        } else if (v.getId() == R.id.edt_keyword) {
            startActivityForResult(new Intent(this.getContext(), SearchLiveActivityPortrait.class), 1010);
        } else if (id == R.id.fl_video_view_wrapper) {
            toggleControlPanel();
        } else if (id == R.id.home_live_item_bt) {
            LivePlayer.launchLive(this.getContext());
        } else if (id == R.id.ll_back) {
            this.resetTipAndShow();
        }
    }

    @Override
    public void onDestroy() {
        Analytics.onEvent("LVDS", this.appContext);
        Timer timer = this.hideTimer;
        if (timer != null) {
            timer.cancel();
        }

        if (this.prepTimer != null) {
            this.prepTimer.cancel();
            this.prepTimer = null;
        }

        this.cancelHideTimer();
        EventReporter.stopIfPresent(this.adSession);
        EventReporter.stopIfPresent(this.errorPanel);
        EventReporter.stopIfPresent(this.controlHelper);
        this.clearPendingUrl();

        // A failed unregister is only logged, so the rest of the teardown still runs.
        try {
            LocalBroadcastManager.getInstance(this.appContext).unregisterReceiver(this.channelUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MainApp.setLivePlayerActive(false);
        // A channel with a password is never saved as the last live channel. For such a channel
        // playFirstAvailable runs instead.
        if (this.hasValidChannel()) {
            if (!TextUtils.isEmpty(this.getChannelPassword(this.channelList2.get(this.channelIndex)))) {
                this.playFirstAvailable();
            } else {
                MainApp.saveLastLiveChannel(this.channelList2.get(this.channelIndex).getvId());
            }
        }

        this.dismissTip();
        if (this.dataManager != null && this.dataManager.isShowing()) {
            this.dataManager.dismiss();
            this.dataManager.dismissIfShowing();
        }

        this.dataManager = null;
        if (this.liveControl != null) {
            // The control timeout is cleared while liveControl is still set; after this line it
            // becomes null.
            this.setControlTimeout(0);
            this.liveControl.stopBufferAnimation();
            this.liveControl = null;
        }

        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }

        if (this.controlPanel != null && this.controlPanel.isShowing()) {
            this.controlPanel.dismiss();
        }

        if (this.channelMenu != null && this.channelMenu.isShowing()) {
            this.channelMenu.dismiss();
        }

        if (this.adController != null) {
            this.adController.dismissPopup();
        }

        // Drops every pending message and callback, including the delayed 11 retries from
        // LiveSourceTask, so none runs after destroy.
        this.handler.removeCallbacksAndMessages(null);
        if (this.dispatcher != null) {
            this.dispatcher.release();
        }

        // The worker executor is shut down from a background task, not on the main thread.
        this.runInBackground(new Runnable() {
            @Override
            public void run() {
                LivePlayerFragment.getWorkerExecutor(LivePlayerFragment.this).shutdown();
            }
        });
        if (MainApp.p2pEnabled) {
            AlraVo.getInstance().removePlayerInteractor();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.fullScreen) {
            this.exitFullscreen();
        }

    }

    @Override
    public void onPause() {
        Analytics.onEvent("LVPA", this.appContext);
        // adStartTime is only stamped once an event time has been recorded.
        if (this.lastEventTime != 0L) {
            this.adStartTime = System.currentTimeMillis();
        }

        // In the embedded view playback is fully stopped. In fullscreen or background mode it is
        // only paused, so onResume can restart it.
        if (!this.fullScreen && !this.inBackground) {
            this.stopPlayback();
        } else if (this.videoView != null) {
            this.videoView.pause();
        }

        if (this.errorPanel != null) {
            this.errorPanel.setPaused(true);
        }

        if (this.adSession != null) {
            this.adSession.setPaused(true);
        }

        if (this.hasValidChannel()) {
            // Reports the end of viewing for the channel that was current when the pause happened.
            PlaybackReporter2.getInstance().startLive(this.channelList2.get(this.channelIndex).getvId(), "end");
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // A password-protected channel must not start by itself when the surface is recreated.
        if (this.hasValidChannel() && !TextUtils.isEmpty(this.getChannelPassword(this.channelList2.get(this.channelIndex)))) {
            this.videoView.setAutoPlayAfterSurfaceCreated(false);
        }

        // Restarts only the playback that onPause paused rather than stopped, which happens in
        // fullscreen or background mode.
        if (!this.autoPlay && this.videoView != null && (this.fullScreen || this.inBackground)) {
            this.videoView.start();
        }

        super.onResume();
        if (this.errorPanel != null) {
            this.errorPanel.setPaused(false);
        }

        if (this.adSession != null) {
            this.adSession.setPaused(false);
        }

        // After 5 seconds the first-load flag is cleared and the channels are reloaded. The
        // runnable is posted on the list view, not on handler, so the removeCallbacksAndMessages
        // call in onDestroy does not remove it.
        this.channelList.postDelayed(new Runnable() {
            @Override
            public void run() {
                LivePlayerFragment.setFirstLoad(LivePlayerFragment.this, false);
                LivePlayerFragment.loadChannels(LivePlayerFragment.this);
                if (LivePlayerFragment.this.categoryAdapter != null) {
                    LivePlayerFragment.this.categoryAdapter.notifyDataSetChanged();
                }

            }
        }, 5000L);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "isFullScreen" has to match whatever code reads this state back.
        outState.putBoolean("isFullScreen", this.fullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hidden channel ids last for one start only and are forgotten on every onStart.
        if (this.hiddenChannelIds != null) {
            this.hiddenChannelIds.clear();
        }

        // Re-initialises the player when stored live types exist but no channel has loaded yet.
        // This only happens in fullscreen or background mode.
        if (this.lastPlayTime > 0L && !this.channelLoaded && (this.fullScreen || this.inBackground)) {
            this.initPlayer2();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is set up unless onAttach has run. All fields below then stay null.
        if (this.hostActivity == null) {
            return;
        }
        // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display on while this view is shown.
        this.hostActivity.getWindow().addFlags(128);
        this.rootLayout = this.rootView.findViewById(R.id.rl_main_layout_live_player);
        this.adController = new AudioTrackPresenter(this.appContext);
        this.adLayout = this.rootView.findViewById(R.id.rl_vod_advertise_layout_layout_live_player);
        this.adLayout.setVisibility(View.GONE);
        this.currentEpgCursor = MainApp.aspectRatio;
        this.bufferingView = LayoutInflater.from(this.appContext).inflate(R.layout.player_buf_pro, null);
        this.marqueeTitle = this.rootView.findViewById(R.id.tv_content_layout_subtitle_ad);
        this.adImage = this.rootView.findViewById(R.id.iv_left_top_ad_layout_live_player);
        this.channelIcon = this.rootView.findViewById(R.id.iv_middle_ad_layout_live_player);
        this.bottomBanner = this.rootView.findViewById(R.id.iv_middle_ad_layout_live_player_bg);
        this.posterView = this.rootView.findViewById(R.id.iv_pre_ad_layout_live_player);
        this.tipText = this.rootView.findViewById(R.id.tv_tip);
        this.playerContainer = this.rootView.findViewById(R.id.fl_video_view_wrapper);
        this.playerContainer.setOnClickListener(this);
        this.rootView2 = LayoutInflater.from(this.appContext).inflate(R.layout.pause_indicator, null);
        this.leftDrawer = this.rootView.findViewById(R.id.home_live_panel_rl);
        this.channelPanel = this.rootView.findViewById(R.id.rl_content_play);
        this.windowManager = (WindowManager)this.appContext.getSystemService("window");
        this.channelList = this.rootView.findViewById(R.id.home_live_item_category_lv);
        this.channelListView = this.rootView.findViewById(R.id.home_live_item_channel_lv);
        this.titleText = this.rootView.findViewById(R.id.home_live_item_category_tv);
        this.errorIcon = this.rootView.findViewById(R.id.home_live_item_bt);
        this.errorIcon.setOnClickListener(this);
        this.controlsLayout = this.rootView.findViewById(R.id.ll_back);
        this.controlsLayout.setOnClickListener(this);
        this.bitrateView = this.rootView.findViewById(R.id.tv_speed);
        this.bitrateText = this.rootView.findViewById(R.id.tv_source);
        this.passwordInput = this.rootView.findViewById(R.id.edt_keyword);
        this.passwordInput.setOnClickListener(this);
        this.windowParams = new WindowManager.LayoutParams();
        // 53 is Gravity.TOP | Gravity.RIGHT (48 + 5), placing the overlay 50 px in from the
        // top-right corner.
        this.windowParams.gravity = 53;
        // 1000 is TYPE_APPLICATION_PANEL, a sub-window attached to the host window.
        this.windowParams.type = 1000;
        // -2 is PixelFormat.TRANSLUCENT, and -2 for width and height below is WRAP_CONTENT.
        this.windowParams.format = -2;
        this.windowParams.width = -2;
        this.windowParams.height = -2;
        this.windowParams.y = 50;
        this.windowParams.x = 50;
        // 56 is FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE | FLAG_NOT_TOUCH_MODAL (8 + 16 + 32). The
        // overlay never takes key focus or touches, so input reaches the player.
        this.windowParams.flags = 56;
        this.audioManager = (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);
        this.focusButton = (Button)this.rootView.findViewById(R.id.btn_reload_layout_btn_reload);
        this.focusButton.setText(R.string.reload_live_data);
        this.focusButton.setOnClickListener(this);
        this.channelNameView = this.rootView.findViewById(R.id.tv_tip_in_live_shifting);
        this.channelNameView.setVisibility(View.INVISIBLE);
        this.loadingBar = this.rootView.findViewById(R.id.home_live_loading);
        this.rebuildVideoView("FRG_CRT");
        this.setupListeners();
        this.channelRepo = LiveDataHelper.getInstance(this.appContext);
        // lastPlayTime holds the number of stored live types, not a time. Zero means nothing is
        // cached, so the list is fetched. Otherwise the stored data is used directly.
        this.lastPlayTime = this.channelRepo.countLiveTypes();
        if (this.lastPlayTime == 0L) {
            this.loadLiveList();
        } else {
            this.initPlayer();
            this.loadInitialChannels();
            this.setupTypeList();
            this.showDebugInfo();
            Analytics.onEvent("LV", this.appContext);
        }
    }

    public static final class ToggleState {
        public boolean enabled;
        public int index;

        public int getIndex() {
            return index;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public ToggleState(boolean enabled, int index) {
            this.enabled = enabled;
            this.index = index;
        }
    }

    public interface ChangeListener {
        void onChanged(boolean value);
    }

    /**
     * Resolves the real URL of one stream off the main thread and reports the outcome to the UI
     * handler.
     */
    public class LiveSourceTask extends AsyncTask<StreamItem, Integer, Boolean> {
        public StreamItem source;

        public LiveSourceTask() {
        }

        @Override
        public Boolean doInBackground(StreamItem... sources) {
            if (sources != null && sources.length != 0) {
                source = sources[0];
                if (source == null) {
                    return false;
                } else if (source.isPlayable() && source.isParseExpired()) {
                    long startTime = System.currentTimeMillis();
                    try {
                        source.resolveRealUrl();
                    } catch (Exception e) {
                        return false;
                    }

                    if (source.realUrl != null && source.realUrl.length() > 0) {
                        return true;
                    } else {
                        // keep the loading state visible for at least 1.5 seconds
                        long elapsed = System.currentTimeMillis() - startTime;
                        // For example, if resolving took 400 ms, the task sleeps 1100 ms more. A
                        // successful resolve returns without waiting.
                        if (elapsed < 1500L) {
                            SystemClock.sleep(1500L - elapsed);
                        }

                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                // On success, message 7 carries the source to the UI handler.
                getUiHandler(LivePlayerFragment.this).sendMessage(handler.obtainMessage(7, source));
            } else {
                // Any pending 11 is removed first, so repeated failures leave a single retry
                // queued, 100 ms from now.
                getUiHandler(LivePlayerFragment.this).removeMessages(11);
                handler.sendEmptyMessageDelayed(11, 100L);
            }
        }

        @Override
        public void onPreExecute() {
            // Message 51 is sent on the UI thread before the background work starts.
            getUiHandler(LivePlayerFragment.this).sendEmptyMessage(51);
        }
    }

    public static class CategoryInfo {
        public int categoryId;
        public String categoryName;
        public List<LiveChannelInfo> channels;

        /**
         * Returns the stored channel list itself, as a raw List.
         */
        public static List getChannels(CategoryInfo info) {
            return info.channels;
        }

        public CategoryInfo(int categoryId, String categoryName, List<LiveChannelInfo> channels) {
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.channels = channels;
        }
    }
}
