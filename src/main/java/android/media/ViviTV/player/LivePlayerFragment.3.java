package android.media.ViviTV.player;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import unnamed.AdConfig2;
import unnamed.Analytics;
import unnamed.AppToast;
import unnamed.AspectRatio;
import unnamed.AspectRatioFormatter;
import unnamed.ChannelGroup;
import unnamed.DialogHelper;
import unnamed.EpgSeekPopup;
import unnamed.EventSource;
import unnamed.LiveDataCache;
import unnamed.LiveDataHelper;
import unnamed.LiveDataLoader;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.OrmHelper;
import unnamed.PlaybackEventInfo;
import unnamed.PlayerConfig;
import unnamed.PlayerHelper;
import android.media.ViviTV.player.PlayerMenuPortLivePopup;
import unnamed.PlayerStatus;
import unnamed.PlayerView;
import unnamed.Reporter;
import unnamed.SelectableAdapter;
import unnamed.StreamItem;
import unnamed.TimeFormatter;

public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.ErrorListener, PlayerConfig.ParamProvider, View.OnClickListener,
        BaseVideoPlayer.CompletionListener, BaseVideoPlayer.OnPreparedListener,
        BaseActivity.NumberInputListener, EventSource.Listener {
    public static final String TAG = "ViviTV/LivePlayerFragment";
    public static final int STATE_NONE = 0;
    /**
     * Handler message codes for buffering start and end and for hiding the tip.
     */
    public static final int MSG_BUFFERING_START = 53;
    public static final int MSG_BUFFERING_END = 54;
    public static final int MSG_HIDE_TIP = 99;
    public AudioTrackPresenter adController;
    public long seekBaseTime;
    public WindowManager.LayoutParams windowParams;
    public AspectRatio aspectRatio;
    public Timer epgTimer;
    public EpgSeekPopup infoPanel;
    public int swipeMode;
    public View bufferingView;
    public RelativeLayout rootLayout;
    public PlayerMenuPortLivePopup channelMenu;
    public AdConfig2 adConfig;
    public EpgItemInfo currentEpg;
    public EnhancedMarqueeTextView marqueeTitle;
    public String extraText;
    public ImageView channelIcon;
    public ImageView posterView;
    public ProgressBar loadingBar;
    public Runnable bufferingTimeout;
    public View bottomBanner;
    public ImageView adImage;
    public Context appContext;
    public PlayerHelper controlHelper;
    public int defaultVideoHeight;
    public RelativeLayout leftDrawer;
    public ListView typeListView;
    public ListView channelListView;
    public StreamItem currentSource;
    public LiveDataCache liveDataCache;
    public TextView titleText;
    public Activity hostActivity;
    public TordarelVideoView videoView;
    public List<LiveTypeInfo> liveTypes;
    public ChangeListener fullscreenListener;
    public List<LiveChannelInfo> channelList;
    public LiveTypeInfo currentType;
    public int channelIndex;
    public LinearLayout controlsLayout;
    public TextView tipText;
    public TextView bitrateView;
    public TextView bitrateText;
    public EditText passwordInput;
    public LiveDataHelper channelRepo;
    public PlayerStatus playerStatus;
    public int selectedTypeIndex = 0;
    public int channelNum = 0;
    public LiveControl liveControl = null;
    public MessageDialog alertDialog = null;
    /**
     * The countdown starts at 10 and is decremented through decrementTipCountdown.
     */
    public int adRemainingSeconds = 10;
    public String sourceTag = "";
    public HashSet<String> historyIds = new HashSet<>();
    /**
     * Time of the last source request, used to throttle switches to one per 500 ms.
     */
    public long lastSwitchTime = 0L;
    /**
     * Seek offset in milliseconds, built up in 15 s steps by handleSeekKey.
     */
    public long seekOffset = 0L;
    public long seekStartTime = 0L;
    public boolean channelLoaded = false;
    public boolean fullScreen = false;
    public boolean started = false;
    public boolean cacheEnabled = true;
    public EventSource dispatcher = new EventSource();
    public ChannelGroup.Selection pendingSelection = null;
    public View.OnKeyListener keyListener;
    public int savedPosition;
    public Handler handler;
    public View.OnKeyListener menuKeyListener;

    public interface ChangeListener {
        void onChanged(boolean visible);
    }

    /**
     * The stored data is reused only when both the type and channel tables are non-empty.
     * Otherwise it is loaded again. A result of 0 means success.
     */
    private void loadLiveList() {
        new AsyncTask<Void, Integer, Integer>() {
            public MaterialDialog progressDialog;

            @Override
            public Integer doInBackground(Void... vs) {
                long typeCount = OrmHelper.count(LiveTypeInfo.class);
                long channelCount = OrmHelper.count(LiveChannelInfo.class);
                return typeCount > 0L && channelCount > 0L ? 0
                        : LiveDataLoader.loadLiveData(LivePlayerFragment.getContextOf(LivePlayerFragment.this));
            }

            @Override
            public void onPostExecute(Integer result) {
                // The progress dialog is dismissed before the live-playing check, so it never
                // stays up when the result is dropped.
                MaterialDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!LivePlayerFragment.isLivePlaying(LivePlayerFragment.this)) {
                    return;
                }
                // Order matters: channels are built first, then the load callback runs, then the
                // overlay is refreshed, and only then does playback start. A -1009 result means
                // there is no live data. Any other code is appended to the failure message.
                if (result != null && result.intValue() == 0) {
                    LivePlayerFragment.this.initChannels();
                    LivePlayerFragment.onLiveDataLoaded(LivePlayerFragment.this);
                    LivePlayerFragment.this.refreshOverlay();
                    LivePlayerFragment.this.playCurrentChannel();
                } else {
                    AppToast toast;
                    if (result.intValue() == -1009) {
                        LivePlayerFragment.this.showFocusButton();
                        Context context = LivePlayerFragment.this.appContext;
                        toast = AppToast.makeText(context, context.getString(android.media.ViviTV.R.string.no_live_data));
                    } else {
                        LivePlayerFragment.this.showFocusButton();
                        String errorText = LivePlayerFragment.this.appContext.getString(android.media.ViviTV.R.string.load_live_data_failed_ec)
                                + result;
                        toast = AppToast.makeText(LivePlayerFragment.this.appContext, errorText);
                    }
                    toast.show();
                }
            }

            @Override
            public void onPreExecute() {
                (progressDialog = DialogHelper.showProgressDialog(LivePlayerFragment.getContextOf(LivePlayerFragment.this),
                        android.media.ViviTV.R.string.toast_live_list_unexsit)).setCanceledOnTouchOutside(false);
            }
        }.executeOnExecutor(MainApp.taskExecutor, new Void[0]);
    }

    /**
     * The static helpers below read, write or forward to members of the given fragment. The
     * setters return the value they stored.
     */
    public static AudioTrackPresenter getAudioTrackPresenter(LivePlayerFragment fragment) {
        return fragment.adController;
    }

    public static AdConfig2 getAdConfig(LivePlayerFragment fragment) {
        return fragment.adConfig;
    }

    public static int getTipCountdown(LivePlayerFragment fragment) {
        return fragment.adRemainingSeconds;
    }

    /**
     * Ignored when the fragment has no activity or the activity is finishing.
     */
    private void toggleFullscreen() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!fullScreen) {
                enterFullscreen();
            } else {
                exitFullscreen();
            }
        }
    }

    public static void toggleFullscreenOf(LivePlayerFragment fragment) {
        fragment.toggleFullscreen();
    }

    public static AdConfig2 setAdConfig(LivePlayerFragment fragment, AdConfig2 config) {
        fragment.adConfig = config;
        return config;
    }

    /**
     * Postfix decrement: the value before the decrement is returned. A countdown of 10 returns 10
     * and leaves 9.
     */
    public static int decrementTipCountdown(LivePlayerFragment fragment) {
        return fragment.adRemainingSeconds--;
    }

    public static PlayerStatus getPlayerStatus(LivePlayerFragment fragment) {
        return fragment.playerStatus;
    }

    public static boolean isPlayerLockedOf(LivePlayerFragment fragment) {
        return fragment.isPlayerLocked();
    }

    public static void hideTipOf(LivePlayerFragment fragment) {
        fragment.hideTip();
    }

    public static void reloadChannelsOf(LivePlayerFragment fragment) {
        fragment.reloadChannels();
    }

    public static void selectTypeItemOf(LivePlayerFragment fragment) {
        fragment.selectTypeItem();
    }

    public static void updateBottomBannerOf(LivePlayerFragment fragment) {
        fragment.updateBottomBanner();
    }

    public static boolean isControlShownOf(LivePlayerFragment fragment) {
        return fragment.isControlShown();
    }

    public static void runAfterAdCheckOf(LivePlayerFragment fragment, Runnable runnable) {
        fragment.runAfterAdCheck(runnable);
    }

    public static void showControlsIfHiddenOf(LivePlayerFragment fragment, boolean autoHide) {
        fragment.showControlsIfHidden(autoHide);
    }

    public static void updatePlayerStateOf(LivePlayerFragment fragment) {
        fragment.updatePlayerState();
    }

    public static ImageView getAdImage(LivePlayerFragment fragment) {
        return fragment.adImage;
    }

    public static boolean isFullScreenOf(LivePlayerFragment fragment) {
        return fragment.fullScreen;
    }

    public static void playEpgItemOf(LivePlayerFragment fragment, EpgItemInfo info, String preview) {
        fragment.playEpgItem(info, preview);
    }

    public static EnhancedMarqueeTextView getTitleMarquee(LivePlayerFragment fragment) {
        return fragment.marqueeTitle;
    }

    public static ProgressBar getLoadingBar(LivePlayerFragment fragment) {
        return fragment.loadingBar;
    }

    public static List getLiveTypes(LivePlayerFragment fragment) {
        return fragment.liveTypes;
    }

    public static void showCenterIconOf(LivePlayerFragment fragment) {
        fragment.showCenterIcon();
    }

    public static TextView getBitrateView(LivePlayerFragment fragment) {
        return fragment.bitrateView;
    }

    public static Map<String, String> getHeaders(Context context, String url) {
        return MediaEncHelper.get(context).getHeaders(url);
    }

    // Decode mode 0 follows the saved setting, 1 and 3 force hardware decoding, 2 forces software decoding.
    private void applyHardDecode() {
        // Modes 1 to 3 also overwrite the global MainApp.hardDecode, which mode 0 reads later.
        // Values outside 0 to 3 change nothing.
        int decodeMode;
        if (this.videoView != null) {
            decodeMode = MainApp.getDecodeMode();
            if (decodeMode != 0) {
                if (decodeMode != 1) {
                    if (decodeMode != 2) {
                        if (decodeMode == 3) {
                            MainApp.hardDecode = true;
                            this.videoView.setIsHardDecode(true);
                        }
                    } else {
                        MainApp.hardDecode = false;
                        this.videoView.setIsHardDecode(false);
                    }
                } else {
                    MainApp.hardDecode = true;
                    this.videoView.setIsHardDecode(true);
                }
            } else {
                this.videoView.setIsHardDecode(MainApp.hardDecode);
            }
        }
    }

    private void applyUserAgent(PlaybackEventInfo info) {
        if (info == null) {
            return;
        }

        // The agent is reset before the p2p check so a previous p2p agent does not carry over to a
        // normal source. A null info leaves the current agent unchanged.
        videoView.setUserAgent(null);
        if (info.isP2p()) {
            videoView.setUserAgent("p2p-engine");
        }
    }

    public static void resetTipAndShowOf(LivePlayerFragment fragment) {
        fragment.resetTipAndShow();
    }

    public static ImageView getLogoView(LivePlayerFragment fragment) {
        return fragment.posterView;
    }

    public static TextView getBitrateText(LivePlayerFragment fragment) {
        return fragment.bitrateText;
    }

    public static boolean hasValidChannelOf(LivePlayerFragment fragment) {
        return fragment.hasValidChannel();
    }

    public static View getBottomBanner(LivePlayerFragment fragment) {
        return fragment.bottomBanner;
    }

    public static EventSource getDispatcher(LivePlayerFragment fragment) {
        return fragment.dispatcher;
    }

    public static int getChannelIndex(LivePlayerFragment fragment) {
        return fragment.channelIndex;
    }

    public static void hideCoverOf(LivePlayerFragment fragment) {
        fragment.hideCover();
    }

    /**
     * Switches are ignored until the fragment is started. Sources that are encrypted and need
     * decoding go through an async task, which is skipped while a message 7 switch is still
     * queued. Other sources are decoded here and sent as message 7, throttled to one switch per
     * 500 ms.
     */
    private void scheduleSource(StreamItem source) {
        if (!started) {
            return;
        }
        sourceTag = "b";
        if (source.isEncrypted() && source.needsDecode()) {
            // a source switch (message 7) is already pending
            if (handler.hasMessages(7)) {
                return;
            }
            new LiveSourceTask().executeOnExecutor(MainApp.taskExecutor, new StreamItem[]{source});
        } else {
            decodeSourceUrl(source);
            // lastSwitchTime is updated on every call, so a burst keeps pushing the switch back
            // and only the last source plays. For calls at 0, 300 and 600 ms, the first is sent at
            // once. The second is queued for 800 ms and then replaced by the third, which is
            // queued for 1100 ms.
            long now = System.currentTimeMillis();
            if (now - lastSwitchTime >= 500L) {
                handler.sendMessage(handler.obtainMessage(7, source));
            } else {
                handler.removeMessages(7);
                handler.sendMessageDelayed(handler.obtainMessage(7, source), 500L);
            }
            lastSwitchTime = now;
        }
    }

    public static List getChannelList(LivePlayerFragment fragment) {
        return fragment.channelList;
    }

    public static ImageView getChannelIcon(LivePlayerFragment fragment) {
        return fragment.channelIcon;
    }

    public static int getSelectedTypeIndex(LivePlayerFragment fragment) {
        return fragment.selectedTypeIndex;
    }

    public static int getChannelNum(LivePlayerFragment fragment) {
        return fragment.channelNum;
    }

    /**
     * Slides leftDrawer back to translation 0 and then selects the current type item.
     */
    private void resetTipAndShow() {
        animateTranslation(leftDrawer, 0.0F);
        selectTypeItem();
    }

    public static int setSelectedTypeIndex(LivePlayerFragment fragment, int index) {
        fragment.selectedTypeIndex = index;
        return index;
    }

    public static int setChannelNum(LivePlayerFragment fragment, int number) {
        fragment.channelNum = number;
        return number;
    }

    /**
     * Nothing is launched if vid is null or not an integer, if no channel matches, or if the
     * activity is finishing. The player opens with the channel's first type id.
     */
    public static void playChannelById(Context context, String vid) {
        if (context == null) {
            return;
        }
        new AsyncTask<Void, Integer, LiveChannelInfo>() {
            public LoadingDialog loadingDialog;

            @Override
            public void onPostExecute(LiveChannelInfo channelInfo) {
                DialogHelper.dismissQuietly(loadingDialog);
                if (channelInfo == null) {
                    return;
                }
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                String typeId = channelInfo.gettId(0);
                LivePlayer.launch(context, vid, typeId);
            }

            @Override
            public LiveChannelInfo doInBackground(Void... vs) {
                if (vid == null) {
                    return null;
                }
                try {
                    int vId = Integer.parseInt(vid);
                    return LiveDataHelper.getInstance(context).getChannelByVid(vId);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPreExecute() {
                (loadingDialog = new LoadingDialog(context)).show();
            }
        }.executeOnExecutor(MainApp.taskExecutor, new Void[0]);
    }

    /**
     * Only a SelectableAdapter is marked. Any other adapter is left untouched.
     */
    private void updateAdapterSelection(ListView view, int position) {
        SelectableAdapter adapter;
        if (view.getAdapter() instanceof SelectableAdapter) {
            adapter = (SelectableAdapter) view.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter == null) {
            return;
        }
        adapter.markSelected(position, view);
    }

    @Override
    public void onTraceEvent(BaseVideoPlayer player, String path, String action, Object extra) {
        Reporter.getInstance().trace(player, path, action, extra);
        if (path != null && action != null) {
            Analytics.record(path.concat(action));
        }
    }

    /**
     * A null source counts as an empty URL, so it is never live.
     */
    public final boolean isLiveUrl() {
        StreamItem source = this.currentSource;
        String url;
        if (source == null) {
            url = "";
        } else {
            url = source.url;
        }
        return !TextUtils.isEmpty(url) && url.startsWith("dlbt://live");
    }

    /**
     * Empty paths are ignored, and the set drops duplicates.
     */
    public void addToHistory(String path) {
        if (historyIds != null && !TextUtils.isEmpty(path)) {
            historyIds.add(path);
        }
    }

    /**
     * Replays only after the channel is loaded and a source exists. The source-change callback
     * then runs.
     */
    public final void replaySourceIfReady() {
        if (channelLoaded) {
            StreamItem source = this.currentSource;
            if (source != null) {
                playSource(source, false);
                onSourceChanged();
            }
        }
    }

    /**
     * Reports whether bufferingView is visible.
     */
    public final boolean isControlShown() {
        View view = bufferingView;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public void setCurrentType(LiveTypeInfo type) {
        this.currentType = type;
    }

    /**
     * Ignored while the alert dialog is showing. 0 lowers and 1 raises the music stream with the
     * system volume UI. Other values do nothing.
     */
    public final void adjustVolume(int direction) {
        Dialog dialog = alertDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (direction == 0) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        } else if (direction == 1) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Only key-down events count. Back is consumed only to leave fullscreen.
     */
    public boolean handleKeyDown(int code, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (code == KeyEvent.KEYCODE_BACK && fullScreen) {
            exitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * hasValidChannel is checked first so channelIndex is valid for channelList. The global switch
     * flag must also be on.
     */
    public final boolean canSwitchSource() {
        if (!hasValidChannel()) {
            return false;
        }
        LiveChannelInfo channel = channelList.get(channelIndex);
        return MainApp.sourceSwitchEnabled && channel.lessThanOneSource();
    }

    // Remembers the first channel of the first type that has no password.
    public final void initDefaultChannel() {
        // If every type has a password or no channel, the last watched vid is left unchanged.
        // Channels are loaded type by type until the first match.
        for (LiveTypeInfo type : liveTypes) {
            if (!TextUtils.isEmpty(type.getPassword())) {
                continue;
            }
            List<LiveChannelInfo> channels = channelRepo.loadChannels(type.gettId());
            if (channels != null && channels.size() > 0) {
                MainApp.setLastWatchVid(channels.get(0).getvId());
                break;
            }
        }
    }

    @Override
    public void onNumberInput(int num) {
        int tipTextSize = getResources().getDimensionPixelSize(
                android.media.ViviTV.R.dimen.liveplayer_tipBigSize);
        // 0 switches to the typed number only when one has been entered. Numbers 1 to 9999 are
        // shown as a big tip. Zero with no number, negatives and values above 9999, such as 12345,
        // show a blank tip.
        if (num == 0) {
            if (channelNum > 0) {
                switchToCurrentChannel();
                return;
            }
        } else if (num <= 9999) {
            showTip("" + num, tipTextSize);
            return;
        }
        showTip(" ", tipTextSize);
    }

    public final void handleProgressKey(KeyEvent event) {
        if (MainApp.menuSeekMode) {
            showMenuPopup(event);
            return;
        }

        initOsdPrimary();
        // The panel is seeded only when it opens, so repeated key presses keep moving from the
        // current seek point instead of resetting it.
        if (!infoPanel.isShowing()) {
            infoPanel.setAutoHide(false);
            infoPanel.setSeekEnabled(true);
            infoPanel.setStartPosition(0L);
            infoPanel.setDuration(videoView.getDuration());
            infoPanel.setPosition(videoView.getCurrentPosition());
            infoPanel.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        }
        infoPanel.onKeyEvent(event);
    }

    public final void requestSource(StreamItem source) {
        scheduleSource(source);
    }

    /**
     * Does nothing until tipText exists.
     */
    public final void showMessage(String msg) {
        View view = this.tipText;
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        this.tipText.setText(msg);
    }

    /**
     * A null channel is refused. Channels with VIP type 0 are open to all, and other types need
     * the VIP flag.
     */
    public final boolean isChannelAccessible(LiveChannelInfo channelInfo) {
        if (channelInfo == null) {
            return false;
        }
        return channelInfo.getVipType() == 0 || MainApp.vipEnabled;
    }

    public final void showMenuPopup(KeyEvent event) {
        hideOverlays();
        // The menu is created once and then reused. It is rebound whenever videoView has been
        // replaced, and its EPG item is refreshed on every call.
        if (channelMenu == null) {
            (channelMenu = new PlayerMenuPortLivePopup(getActivity())).setKeyListener(menuKeyListener);
        }
        PlayerView player = channelMenu.getPlayer();
        TordarelVideoView view = videoView;
        if (player != view) {
            channelMenu.setPlayer(view);
        }
        channelMenu.setEpgItem(currentEpg);
        if (!channelMenu.isShowing()) {
            channelMenu.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    public final void stopVideo() {
        TordarelVideoView view = videoView;
        if (view != null) {
            view.stopPlayback();
        }
    }

    public void setChangeListener(ChangeListener listener) {
        this.fullscreenListener = listener;
    }

    @Override
    public void onBitrateUpdate(float speed, String speedText) {
        if (isFragmentReady()) {
            TextView view = this.bitrateView;
            if (view != null) {
                view.setText(speedText);
                LiveChannelInfo channelInfo;
                if (hasValidChannel()) {
                    channelInfo = channelList.get(channelIndex);
                } else {
                    channelInfo = null;
                }
                if (channelInfo == null) {
                    return;
                }
                // The source number is shown 1-based: lastSource 0 of 3 sources reads "1/3".
                // Nothing is written beyond the speed when there is no valid channel.
                bitrateText.setText(appContext.getString(android.media.ViviTV.R.string.live_btm_control_source)
                        + (channelInfo.getLastSource() + 1) + "/" + channelInfo.getLiveSources().length);
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so the field is cleared and a new timer must be
     * created.
     */
    public final void cancelHideTimer() {
        Timer timer = epgTimer;
        if (timer != null) {
            timer.cancel();
            epgTimer = null;
        }
    }

    /**
     * Gestures are ignored when width is above 1.2 or when the absolute limit is below one dp in
     * pixels. Only ACTION_MOVE is handled. Swipe mode 5 takes over from STATE_NONE, and any other
     * mode blocks the seek gesture.
     */
    public final void handleSwipe(MotionEvent event, float width, float limit, float deltaX) {
        final int xLimit = getResources().getDimensionPixelOffset(
                android.media.ViviTV.R.dimen.dimen_1dp_sw_320_dp);
        if (width > 1.2F || Math.abs(limit) < xLimit) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (swipeMode != STATE_NONE && swipeMode != 5) {
                return;
            }

            boolean setPosition = swipeMode == 0;
            swipeMode = 5;
            initOsdPrimary();
            // The panel is seeded with duration and position only on the first move. Later moves
            // only pass their delta, so the seek point accumulates.
            if (setPosition) {
                infoPanel.setSeekEnabled(true);
                infoPanel.setAutoHide(false);
                infoPanel.setStartPosition(0L);
                infoPanel.setDuration(videoView.getDuration());
                infoPanel.setPosition(videoView.getCurrentPosition());
            }
            infoPanel.onTouchMove(event, deltaX);
            if (!infoPanel.isShowing()) {
                infoPanel.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * The adapter marks the row first, then the list scrolls to it and checks it.
     */
    public final void selectChannelItem(int position) {
        updateAdapterSelection(channelListView, position);
        channelListView.setSelection(position);
        channelListView.setItemChecked(position, true);
    }

    /**
     * Controls appear only in fullscreen and never during review playback.
     */
    public final void showControlsIfHidden(boolean autoHide) {
        if (fullScreen) {
            View control = liveControl;
            if (control != null && !control.isShown()) {
                if (isReviewPlayback()) {
                    return;
                }
                liveControl.showControl(autoHide);
            }
        }
    }

    @Override
    public boolean onPlayerInfo(Object player, int what, int extra) {
        // Player info is logged as ON_INFO_<player>_WT_<what>_ex_<extra>, with NMP when the player
        // is null.
        Analytics.recordInfo(String.format(Locale.CHINA, "ON_INFO_%s_WT_%d_ex_%d", player == null ? "NMP" : player.toString(),
                Integer.valueOf(what), Integer.valueOf(extra)));
        // -700001 marks buffering start. MSG_BUFFERING_START is delayed 1 s, and buffering end
        // removes it, so a stall shorter than a second never shows the buffering state.
        // bufferingTimeout is rescheduled to fire 10 s after the latest start.
        if (what == -700001) {
            Reporter.getInstance().onBufferingStart(player);
            LogUtil.d(TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)");
            handler.sendEmptyMessageDelayed(MSG_BUFFERING_START, 1000L);
            View control = liveControl;
            if (control != null && !control.isShown()) {
                showControlsIfHidden(false);
                liveControl.startSpeedUpdates();
            }
            handler.removeCallbacks(bufferingTimeout);
            handler.postDelayed(bufferingTimeout, 10000L);
        } else if (what == -700002) {
            Reporter.getInstance().onBufferingEnd(player);
            LogUtil.d(TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)");
            handler.sendEmptyMessage(MSG_BUFFERING_END);
            handler.removeMessages(MSG_BUFFERING_START);
            View control = liveControl;
            if (control != null && control.isShown()) {
                hideControlsIfShown();
            }
            handler.removeCallbacks(bufferingTimeout);
        }
        // -700005 is checked separately from the start/end chain. It sends message 52 and cancels
        // the buffering timeout. The method always returns false, whatever the code.
        if (what == -700005) {
            handler.sendEmptyMessage(52);
            handler.removeCallbacks(bufferingTimeout);
        }
        return false;
    }

    // direction 1 switches to the next aspect ratio, 2 to the previous one.
    public String changeAspectRatio(int direction) {
        // Any other direction keeps the current ratio but still reapplies it and shows its name.
        // windowParams must already be set.
        if (direction == 1) {
            aspectRatio = AspectRatio.next(aspectRatio);
        } else if (direction == 2) {
            aspectRatio = AspectRatio.previous(aspectRatio);
        }
        String ratioName = AspectRatioFormatter.getName(getActivity(), aspectRatio);
        int tipTextSize = getResources()
                .getDimensionPixelSize(android.media.ViviTV.R.dimen.liveplayer_tipNormalSize);
        videoView.setAspectRatio(aspectRatio);
        WindowManager.LayoutParams params = windowParams;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        showTip(ratioName, tipTextSize);
        return ratioName;
    }

    /**
     * Offsets are in milliseconds, 15 s per key press. A first LEFT press only records
     * seekStartTime, and later LEFT presses subtract 15 s with no lower bound. RIGHT needs a
     * non-zero seekBaseTime and a positive duration. Any key other than LEFT leaves the offset
     * alone but still shows the forward icon.
     */
    public final void handleSeekKey(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (seekStartTime == 0L) {
                seekStartTime = System.currentTimeMillis();
            } else {
                seekOffset -= 15000L;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (seekBaseTime == 0L || videoView.getDuration() <= 0) {
                return;
            }
            // The forward offset is clamped to the time left. For example, with duration 600000
            // and position 590000 the remaining time is 10000, so an offset of 0 becomes 15000 and
            // is then cut to 10000. If reading the player throws, the seek is cancelled and no
            // popup is shown.
            seekOffset += 15000L;
            try {
                long remaining = videoView.getDuration() - videoView.getCurrentPosition();
                if (seekOffset >= remaining) {
                    seekOffset = remaining;
                }
            } catch (Exception e) {
                e.printStackTrace();
                cancelSeek();
                return;
            }
        }
        String timeText = TimeFormatter.formatDuration(seekOffset, true, getString(android.media.ViviTV.R.string.unit_hour),
                getString(android.media.ViviTV.R.string.unit_minute),
                getString(android.media.ViviTV.R.string.unit_second), true);
        getSeekPopup().setTimeText(timeText);
        EpgSeekPopup popup;
        int icon;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            popup = getSeekPopup();
            icon = android.media.ViviTV.R.drawable.osd_backward;
        } else {
            popup = getSeekPopup();
            icon = android.media.ViviTV.R.drawable.osd_forward;
        }
        popup.setIcon(icon);
        if (!getSeekPopup().isShowing()) {
            getSeekPopup().showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        }
    }
}
