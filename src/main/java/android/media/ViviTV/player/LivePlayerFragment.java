package android.media.ViviTV.player;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.FragmentActivity;
import com.alravo.sdk.AlraVo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdConfig;
import unnamed.AdController;
import unnamed.AdInfo;
import unnamed.Analytics;
import unnamed.ChannelGroup;
import unnamed.ChannelItemListener;
import unnamed.ChannelListAdapter;
import unnamed.ConfigManager;
import unnamed.EpgCursor;
import unnamed.EventSource;
import unnamed.InfoPanel;
import unnamed.LiveDataHelper;
import unnamed.LiveHintController;
import unnamed.LiveHintView;
import unnamed.LivePlayerCallbacks;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import unnamed.NamedThreadFactory;
import unnamed.NetSpeedHelper;
import unnamed.PlaybackEventInfo;
import unnamed.PlayerHelper;
import unnamed.StreamItem;
import unnamed.ToastUtil;
import unnamed.TypeListAdapter;
import unnamed.UrlUtils;

/**
 * Fragment that plays live TV channels and drives their menus. It receives its own player
 * callbacks (prepared, info, error, completion, creation, events), remote-key events and
 * EventSource events. The static accessors and setters below give other classes access to its
 * members and private methods.
 */
public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.OnErrorListener,
        BaseVideoPlayer.OnPreparedListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.OnInfoListener, LivePlayerCallbacks.Listener, View.OnClickListener,
        BaseVideoPlayer.OnPlayCreatedListener, BaseVideoPlayer.OnPlayerEventListener,
        BaseActivity.KeyEventHandler, EventSource.Listener {
    public static final String TAG = "ViviTV/LivePlayerFragment";
    /**
     * 10,000 ms, i.e. 10 seconds.
     */
    public static final int CHANNEL_SWITCH_DELAY_MS = 10000;
    public static final int STATE_NONE = 0;
    public static final int MSG_PLAY_CHANNEL = 3456;
    public static final int MSG_PLAY_ERROR = 3457;
    public static final int MSG_SHOW_OVERLAY = 3458;
    public static final boolean DEBUG = false;
    public static final int LOAD_IDLE = 0;
    public static final int LOAD_TYPES = 1;
    public static final int LOAD_CHANNELS = 2;
    public static final int LOAD_EPG = 3;
    public static final int LOAD_SOURCE = 4;
    public static final int LOAD_DONE = 5;
    public static final int MODE_LIST = 1;
    public static final int MODE_GRID = 0;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int KEY_CODE_LEFT = 6;
    public static final int KEY_CODE_RIGHT = 7;
    public static final int KEY_CODE_UP = 8;
    public static final int KEY_CODE_DOWN = 10;
    public static final int MSG_HIDE_PANEL = 11;
    public static final int MSG_SHOW_PANEL = 12;
    public static final int MSG_RETRY = 50;
    public static final int MSG_BUFFERING = 51;
    public static final int MSG_REFRESH = 52;
    public static final int MSG_BUFFERING_START = 53;
    public static final int MSG_BUFFERING_END = 54;
    public static final int MSG_HIDE_TIP = 99;
    public EpgSeekPopup epgSeekPopup;
    public WindowManager windowManager;
    public long bufferStartTime;
    public long lastBackPressTime;
    public WindowManager.LayoutParams windowParams;
    public EpgCursor currentEpgCursor;
    public String errorMessage;
    public Dialog errorDialog;
    public TextView currentTitle;
    public TextView errorText;
    public long playStartTime;
    public Timer hideTimer;
    public TimerTask advertiseTimerTask;
    public FrameLayout playerContainer;
    public Timer speedTimer;
    public AudioManager audioManager;
    public LoadingDialog loadingDialog;
    public int maxVolume;
    public int currentVolume;
    public Timer retryTimer;
    public int currentBrightness;
    public float touchStartX;
    public RelativeLayout adLayout;
    public View epgView;
    public float touchStartY;
    public RelativeLayout rootLayout;
    public InfoPanel infoPanel;
    public float touchLastY;
    public AdConfig adConfig;
    public EpgItemInfo currentEpg;
    public EnhancedMarqueeTextView marqueeText;
    public String currentEpgTitle;
    public ImageView adImage;
    public ToastUtil toast;
    public String inputNumber;
    public ImageView channelLogo;
    public ProgressBar progressBar;
    public Runnable pendingAction;
    public View bufferingView;
    public ImageView previewImage;
    public ImageView pauseIcon;
    public Context appContext;
    public LiveHintView hintView;
    public FragmentActivity fragmentActivity;
    public LiveHintController hintController;
    public View loadingView;
    public NetSpeedHelper netSpeedHelper;
    public LiveHintView typeHintView;
    public int focusedPosition;
    public Timer epgTimer;
    public RelativeLayout leftDrawer;
    public AsyncTask<Void, Integer, AdConfig> adConfigTask;
    public RelativeLayout channelPanel;
    public ListView typeListView;
    public ListView channelListView;
    public StreamItem currentSource;
    public TypeListAdapter categoryAdapter;
    public MessageDialog passwordDialog;
    public ChannelListAdapter channelListAdapter;
    public MessageDialog exitDialog;
    public TextView typeNameText;
    public ToastUtil infoToast;
    public Activity hostActivity;
    public TordarelVideoView videoView;
    public MessageDialog messageDialog;
    public View contentLayout;
    public List<LiveTypeInfo> liveTypes;
    public UniversalListener universalListener;
    public List<LiveChannelInfo> channels;
    public LiveTypeInfo currentType;
    public int channelIndex;
    public LinearLayout controlsLayout;
    public TextView tipText;
    public TextView epgText;
    public TextView sourceText;
    public Button focusButton;
    public EditText passwordInput;
    public LiveDataHelper liveDataHelper;
    public LoadingDialog sourceLoadingDialog;
    public AdController adController;
    public PlayerController controlPanel;
    public int currentChannelId = 0;
    public int initialType = 0;
    public int initialChannel = 0;
    public int channelNum = 0;
    public LiveControl liveControl = null;
    public LiveChannelListDialog channelListDialog = null;
    public long lastChannelTime = 0L;
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<>();
    public long lastEventTime = 0L;
    public long adStartTime = 0L;
    public boolean advertiseShowing = false;
    public int adRemainingSeconds = 10;
    public Timer advertiseTimer = null;
    public AdInfo advertiseInfo = null;
    public boolean initialized = false;
    public boolean autoPlay = true;
    public boolean autoBrightness = true;
    public boolean isLocked = false;
    public long lastPlayTime = 0L;
    public int retryCount = 0;
    public String lastPlayInfo = "";
    public boolean hasSource = false;
    public boolean hasPendingRefresh = false;
    public boolean channelLoaded = false;
    public HashSet<String> hiddenChannelIds = new HashSet<>();
    public long lastKeyTime = 0L;
    public long lastSeekTime = 0L;
    public long endTime = 0L;
    public float gestureRatio = 0.0F;
    public boolean isEpgShown = false;
    public long errorPosition = 0L;
    /**
     * 60,000 ms, i.e. one minute.
     */
    public long bufferTimeoutMs = 60000L;
    public boolean fullScreen = false;
    public boolean playOnSelect = true;
    public List<ChannelItemListener> listeners = new ArrayList<>();
    /**
     * A single worker thread, so P2P tasks run one at a time in the order they were submitted.
     */
    public ExecutorService p2pExecutor = Executors.newFixedThreadPool(1, new NamedThreadFactory("LvP2P"));
    public String currentPlayUrl = null;
    public long lastSwitchTime = 0L;
    public Map<String, LiveTypeInfo> typeMap = new HashMap<>();
    public boolean typesLoaded = false;
    public HashMap<String, Integer> typePositions = new HashMap<>();
    public boolean isActive = false;
    public boolean cacheEnabled = true;
    public EventSource eventSource = new EventSource();
    public ChannelGroup.PlayRequest pendingPlayRequest = null;
    public View.OnKeyListener keyListener;
    public int menuState;
    public int consecutiveErrors;
    public Handler handler;
    public boolean pendingResume;
    public Runnable delayedTask;
    public PlayerController.Listener dataLoader;
    public EpgSeekPopup.Callback epgSeekCallback;
    public BroadcastReceiver channelUpdateReceiver;
    public View.OnKeyListener listKeyListener;

    public static void accessFocusSelectedChannel(LivePlayerFragment fragment) {
        fragment.focusSelectedChannel();
    }

    public static LiveDataHelper getLiveDataHelper(LivePlayerFragment fragment) {
        return fragment.liveDataHelper;
    }

    public static final MessageDialog createPasswordDialog(Context context, Object tag, MessageDialog.OnButtonClickListener listener) {
        return new MessageDialog.Builder(context).setTitle(R.string.please_input_channel_password).setInput(true, tag)
                .setNegativeButton(R.string.confirm_dialog_return)
                .setPositiveButton(R.string.confirm_dialog_ok).setOnButtonClickListener(listener).create();
    }

    /**
     * Opens the live player on the channel with the last watched vid. A null context does nothing.
     */
    public static void startLivePlayer(Context context) {
        if (context == null) return;

        Intent live = new Intent(context, LivePlayer.class);
        LiveChannelInfo liveChannelInfo = LiveDataHelper.getInstance(context).getChannelByVid(MainApp.getLastChannelId());
        if (liveChannelInfo != null) {
            live.putExtra("vid", liveChannelInfo.getvId());
            String typeId = null;
            // Only the first type id of the channel is passed as "tid". A channel with no type ids
            // starts without one.
            if (liveChannelInfo.gettId() != null && liveChannelInfo.gettId().length > 0) {
                typeId = liveChannelInfo.gettId()[0];
            }
            if (typeId != null) {
                live.putExtra("tid", typeId);
            }
            live.putExtra("skipLiveAD", false);
        } else {
            ToastUtil toast = new ToastUtil(context);
            toast.setDuration(1);
            toast.setText(R.string.toast_live_list_unexsit);
            toast.show();
        }
        context.startActivity(live);
        // The zoom transition needs an Activity, so other contexts start the player with the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoout, R.anim.zoin);
        }
    }

    public interface UniversalListener {
        void onUpdate(boolean isUser);
    }

    public static View getRootView(LivePlayerFragment fragment) {
        return fragment.rootView;
    }

    public static ListView getChannelListView(LivePlayerFragment fragment) {
        return fragment.channelListView;
    }

    // maps each type id to its position in the type list
    private void indexTypeIds(List<LiveTypeInfo> list) {
        for (int i = 0; i < list.size(); i++) {
            LiveTypeInfo type = list.get(i);
            if (type != null && type.gettId() != null) {
                typePositions.put(type.gettId(), i);
            }
        }
    }

    public static LinearLayout getControlsLayout(LivePlayerFragment fragment) {
        return fragment.controlsLayout;
    }

    public static ToastUtil getInfoToast(LivePlayerFragment fragment) {
        return fragment.infoToast;
    }

    public static View.OnKeyListener getKeyListener(LivePlayerFragment fragment) {
        return fragment.keyListener;
    }

    public static MessageDialog getPasswordDialog(LivePlayerFragment fragment) {
        return fragment.passwordDialog;
    }

    private final boolean hasValidChannel() {
        // True only when channelIndex points inside a non-empty list. Callers check this before
        // channels.get(channelIndex).
        return channels != null && channels.size() != 0 && channelIndex >= 0 && channelIndex < channels.size();
    }

    public static View accessRootView(LivePlayerFragment fragment) {
        return fragment.rootView;
    }

    public static void accessPlaySource(LivePlayerFragment fragment, StreamItem item, boolean flag) {
        fragment.playSource(item, flag);
    }

    public static void accessExitFullscreen(LivePlayerFragment fragment) {
        fragment.exitFullscreen();
    }

    public static String accessGetChannelPassword(LivePlayerFragment fragment, LiveChannelInfo info) {
        return fragment.getChannelPassword(info);
    }

    public static View rootViewOf(LivePlayerFragment fragment) {
        return fragment.rootView;
    }

    public static LiveChannelListDialog getChannelListDialog(LivePlayerFragment fragment) {
        return fragment.channelListDialog;
    }

    public static View fetchRootView(LivePlayerFragment fragment) {
        return fragment.rootView;
    }

    public static void accessPlayChannel(LivePlayerFragment fragment, LiveChannelInfo info, StreamItem item, boolean flag) {
        fragment.playChannel(info, item, flag);
    }

    private void showTypeInfo(LiveTypeInfo liveTypeInfo) {
        typeNameText.setText(liveTypeInfo.getTname());
        // A newly shown type always starts its channel list at position 0.
        showChannelList(liveTypeInfo.gettId(), 0, false, false);
    }

    /**
     * Returns the value it assigned, so a call can be used as an expression.
     */
    public static int setRetryCount(LivePlayerFragment fragment, int retryCount) {
        fragment.retryCount = retryCount;
        return retryCount;
    }

    public static StreamItem getCurrentSource(LivePlayerFragment fragment) {
        return fragment.currentSource;
    }

    /**
     * The cache is turned off before the reload so the channels are fetched fresh. The type list
     * is redrawn afterwards.
     */
    private void resetAdapterAndRefresh() {
        cacheEnabled = false;
        loadInitialChannels();
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    private void toggleControlPanel() {
        if (controlPanel == null) {
            // The panel is created on first use and reused after that.
            controlPanel = createDataLoader();
        }
        // On a phone in portrait the channel menu opens in place of the control panel.
        if (MainApp.isMobile() && MainApp.orientation.equals("portrait")) {
            toggleChannelMenu();
        } else {
            if (controlPanel.isShowing()) {
                controlPanel.dismiss();
            } else {
                hideControlsIfShown();
                controlPanel.setFocusIndex(controlPanel.getFocusIndex());
                if (hasValidChannel()) {
                    LiveChannelInfo liveChannelInfo = channels.get(channelIndex);
                    if (liveChannelInfo != null) {
                        // Playback is offered only when the current channel has a non-empty
                        // playback meta URL.
                        controlPanel.setPlaybackEnabled(!TextUtils.isEmpty(liveChannelInfo.getPlaybackMetaUrl()));
                    }
                }
                controlPanel.setEpgCursor(currentEpgCursor);
                controlPanel.setSourceCount(getSourceCount());
                updateFavoriteMenuItem();
                controlPanel.showAtLocation(videoView, Gravity.CENTER, 0, 0);
                // Marks the control panel as the open menu. Only showing it sets this value.
                menuState = 1;
            }
        }
    }

    public static int incrementRetryCount(LivePlayerFragment fragment) {
        // Post-increment: it returns the count from before the increment. If retryCount is 2, it
        // returns 2 and leaves 3.
        return fragment.retryCount++;
    }

    public static StreamItem setCurrentSource(LivePlayerFragment fragment, StreamItem currentSource) {
        fragment.currentSource = currentSource;
        return currentSource;
    }

    public static Context getAppContext(LivePlayerFragment fragment) {
        return fragment.appContext;
    }

    public static void accessUpdateLogPosition(LivePlayerFragment fragment) {
        fragment.updateLogPosition();
    }

    // recreates the video view and attaches it to the player container
    private void rebuildVideoView(String reason) {
        if (adController != null) {
            adController.reset();
        }
        TordarelVideoView.setEnabledLogs(MainApp.getInstance().isLogEnabled(false));
        Analytics.logWithTarget("FRM:" + reason + "-HM_LV_CVV_USE_CTX", getActivity());
        // With no activity attached, nothing is rebuilt and the current videoView is kept.
        if (getActivity() == null) {
            Analytics.logWithTarget("HM_LV_NOCTX_IAM", this);
            return;
        }
        // A finishing or destroyed activity is only logged. The old view stays in place.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            Analytics.log("HM_LV_CTX_FIN_OR_DS");
        } else {
            if (videoView != null) {
                // The old player is stopped before it is removed from the container, so two
                // players never run at once.
                videoView.stopPlayback();
            }
            playerContainer.removeAllViews();
            TordarelVideoView.setEnabledLogs(MainApp.getInstance().isLogEnabled(false));

            // rebuild videoView
            videoView = new TordarelVideoView(appContext);
            videoView.setLive(true);

            PlayerHelper.configure(videoView);

            videoView.setScale(MainApp.scaleMode.intVal());

            videoView.setLiveKey(MainApp.getLiveKey());
            // All listeners are set before the view is added to the container.
            videoView.setOnPreparedListener(this);
            videoView.setOnInfoListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnPlayCreatedListener(this);
            videoView.setLayoutUseParentSize(true);
            // The four ExoPlayer buffer values come from ConfigManager. The BaseVideoPlayer
            // constants are the defaults passed in.
            videoView.setExoMaxBufferMs(ConfigManager.getInstance().getMaxBufferMs(BaseVideoPlayer.MAX_BUFFER_MS));
            videoView.setExoMinBufferMs(ConfigManager.getInstance().getMinBufferMs(BaseVideoPlayer.MIN_BUFFER_MS));
            videoView.setExoBufferForPlayBackMs(ConfigManager.getInstance().getBufferForPlaybackMs(BaseVideoPlayer.BUFFER_FOR_PLAYBACK_MS));
            videoView.setExoBufferForPlayBackAfterReBufferMs(ConfigManager.getInstance().getBufferForPlaybackAfterRebufferMs(BaseVideoPlayer.BUFFER_AFTER_REBUFFER_MS));
            videoView.setOnPlayerEventListener(this);

            if (this.adController != null) {
                this.adController.bind(videoView, rootLayout);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            playerContainer.addView(videoView, layoutParams);

            applyHardDecode();
        }
    }

    public static boolean accessIsFragmentReady(LivePlayerFragment fragment) {
        return fragment.isFragmentReady();
    }

    public static Handler getHandler(LivePlayerFragment fragment) {
        return fragment.handler;
    }

    public static void accessInitPlayer(LivePlayerFragment fragment) {
        fragment.initPlayer();
    }

    public static void accessUpdateCacheStats(LivePlayerFragment fragment) {
        fragment.updateCacheStats();
    }

    public static void showPasswordVerify(FragmentActivity activity, LiveTypeInfo typeInfo, PasswordVerifyFragment.PasswordVerifyCallback callback) {
        // Each type has its own verification key, "live_cht_" + type id + "_lc". For type id "5"
        // the key is "live_cht_5_lc".
        PasswordVerifyFragment.show(activity, String.format(Locale.CHINA, "live_cht_%s_lc", typeInfo.gettId()), typeInfo.getPassword(), callback);
    }

    public static void accessSetupTypeList(LivePlayerFragment fragment) {
        fragment.setupTypeList();
    }

    public static void accessHideHint(LivePlayerFragment fragment) {
        fragment.hideHint();
    }

    // loads the channels of the request's type and plays the requested channel
    private void applyPlayRequest(ChannelGroup.PlayRequest request) {
        if (request == null)
            return;
        // Channels are looked up by the type id wrapped in parentheses: type "7" is looked up as
        // "(7)". The list is replaced before the search, so it stays replaced even when the vid is
        // not found.
        this.channels = loadChannelsForType("(" + request.getTypeId() + ")");
        int channelPosition = 0;
        LiveChannelInfo channelInfo = null;
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getvId() == request.getVid().intValue()) {
                channelInfo = channels.get(i);
                channelPosition = i;
                break;
            }
        }
        // The requested vid is not in this type, so nothing plays and the rest of the UI is left
        // as it was.
        if (channelInfo == null) {
            return;
        }

        final int position = channelPosition;
        // The list row is selected 100 ms later rather than now.
        new Handler().postDelayed(() -> selectChannelItem(position), 100);

        // Playback is sent through the handler's message queue. The channel rides in obj, with
        // MSG_PLAY_CHANNEL in arg1 and 0 in what.
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = channelInfo;
        msg.arg1 = MSG_PLAY_CHANNEL;
        handler.sendMessage(msg);

        String typeId = channelInfo.gettId(0);

        MainApp.init(getActivity());

        // channel source info
        int liveSourceLength = channelInfo.getLiveSources().length;
        // lastSource counts from 0, and the label counts from 1. With 3 sources and lastSource 1,
        // the label ends in "2/3".
        int curLiveSourcePosition = channelInfo.getLastSource() + 1;
        sourceText.setText(getString(R.string.live_btm_control_source) + curLiveSourcePosition + "/" + liveSourceLength);

        Integer typePosition = typePositions.get(typeId);
        // The type position is used only if the type id was indexed and the position is inside the
        // current type list.
        if (this.liveTypes != null && typePosition != null &&
                typePosition >= 0 && typePosition < this.liveTypes.size()) {
            notifyListItem(typeListView, typePosition);
        }
    }

    public static void accessHideButtonView(LivePlayerFragment fragment) {
        fragment.hideButtonView();
    }

    public static int setConsecutiveErrors(LivePlayerFragment fragment, int consecutiveErrors) {
        fragment.consecutiveErrors = consecutiveErrors;
        return consecutiveErrors;
    }

    public static void accessFocusPreviewIfVisible(LivePlayerFragment fragment) {
        fragment.focusPreviewIfVisible();
    }

    public static String getCurrentPlayUrl(LivePlayerFragment fragment) {
        return fragment.currentPlayUrl;
    }

    public static void accessShowFocusButton(LivePlayerFragment fragment) {
        fragment.showFocusButton();
    }

    public static String setCurrentPlayUrl(LivePlayerFragment fragment, String currentPlayUrl) {
        fragment.currentPlayUrl = currentPlayUrl;
        return currentPlayUrl;
    }

    public static TordarelVideoView getVideoView(LivePlayerFragment fragment) {
        return fragment.videoView;
    }

    public static boolean accessIsReviewPlayback(LivePlayerFragment fragment) {
        return fragment.isReviewPlayback();
    }

    /**
     * Empty input does nothing and leaves the dialog open. A wrong password shows a toast and also
     * leaves it open. Only a match plays the type and closes the dialog.
     */
    private void verifyPasswordAndSelect(LiveTypeInfo curTypeInfo, int curPosition, boolean requestFocus, MessageDialog dialog, View view) {
        EditText editText = dialog.getInputView();
        String inputValue = "";
        if (editText != null) {
            inputValue = editText.getText().toString();
        }
        if (editText == null || TextUtils.isEmpty(inputValue)) {
            return;
        }
        if (curTypeInfo.getPassword().equals(inputValue)) {
            playLiveType(curTypeInfo, curPosition, requestFocus);
            dialog.cancel();
        } else {
            ToastUtil.makeText(getContext(), getString(R.string.loginValid_passwordError), 0).show();
        }
    }

    public static LiveTypeInfo setCurrentType(LivePlayerFragment fragment, LiveTypeInfo currentType) {
        fragment.currentType = currentType;
        return currentType;
    }

    public static boolean accessIsActive(LivePlayerFragment fragment) {
        return fragment.isActive;
    }

    private void selectTypeItem() {
        // The selection is set again from the typePositions index of the selected type. A type
        // with an empty or unindexed id is left alone.
        Object state = typeListView.getSelectedItem();
        LiveTypeInfo typeInfo = state instanceof LiveTypeInfo ? (LiveTypeInfo) state : null;
        if (typeInfo == null || typeInfo.gettId() == null || typeInfo.gettId().length() == 0) {
            return;
        }
        String typeId = typeInfo.gettId();
        if (!typePositions.containsKey(typeId)) return;

        int position = typePositions.get(typeId);
        typeListView.setSelection(position);
        typeListView.requestFocus();
    }

    public static boolean setChannelLoaded(LivePlayerFragment fragment, boolean channelLoaded) {
        fragment.channelLoaded = channelLoaded;
        return channelLoaded;
    }

    public static int getInitialType(LivePlayerFragment fragment) {
        return fragment.initialType;
    }

    private boolean hasTypeList() {
        // Needs a non-empty list whose first entry is not null.
        return this.liveTypes != null && !this.liveTypes.isEmpty() && this.liveTypes.get(0) != null;
    }

    private void focusSelectedChannel() {
        // Focus moves to the channel list only when the selected row is a channel with at least
        // one type id.
        Object selectedItem = this.channelListView.getSelectedItem();
        LiveChannelInfo channelInfo = selectedItem instanceof LiveChannelInfo ? (LiveChannelInfo) selectedItem : null;
        if (channelInfo != null) {
            if (channelInfo.gettId() != null) {
                if (channelInfo.gettId().length != 0) {
                    this.channelListView.requestFocus();
                    return;
                }
            }
        }
    }

    public static HashSet getHiddenChannelIds(LivePlayerFragment fragment) {
        return fragment.hiddenChannelIds;
    }

    public static void accessReportPlayLog(LivePlayerFragment fragment) {
        fragment.reportPlayLog();
    }

    private void focusPreviewIfVisible() {
        if (this.previewImage != null && this.previewImage.getVisibility() == View.VISIBLE) {
            this.previewImage.requestFocus();
        }
    }

    public static void accessShowEpgForPlayTime(LivePlayerFragment fragment, EpgItemInfo info, String playTime) {
        fragment.showEpgForPlayTime(info, playTime);
    }

    public static void accessUpdateChannelInfo(LivePlayerFragment fragment) {
        fragment.updateChannelInfo();
    }

    private void playCurrentChannel() {
        // Nothing plays while the fragment is inactive or has no video view.
        if (!this.isActive) {
            return;
        }
        if (this.videoView == null) {
            return;
        }
        // A new play clears the ad flag and the error streak.
        this.advertiseShowing = false;

        consecutiveErrors = 0;
        LiveChannelInfo twoLiveChannelInfo = hasValidChannel() ? channels.get(channelIndex) : null;
        if (twoLiveChannelInfo == null) {
            return;
        }
        int channelId = twoLiveChannelInfo.getvId();
        // The channel dialog switches category only when the channel changes. It switches to the
        // channel's first type id, and only if the channel has one.
        if (this.currentChannelId != channelId) {
            this.currentChannelId = channelId;
            if (channelListDialog != null && twoLiveChannelInfo.gettId().length > 0) {
                channelListDialog.switchCategory(twoLiveChannelInfo.gettId(0), channelIndex);
            }
        }
        // An out-of-range saved source falls back to source 0. With 3 sources and lastSource 3,
        // playback uses source 0.
        if (twoLiveChannelInfo.getLastSource() >= twoLiveChannelInfo.getLiveSources().length) {
            twoLiveChannelInfo.setLastSource(0);
        }

        //play channel
        playChannel(twoLiveChannelInfo, twoLiveChannelInfo.getSourceUrl(twoLiveChannelInfo.getLastSource()), true);
    }

    public static boolean setCacheEnabled(LivePlayerFragment fragment, boolean cacheEnabled) {
        fragment.cacheEnabled = cacheEnabled;
        return cacheEnabled;
    }

    /**
     * Like the other setters here, it returns the value it stored.
     */
    public static long setLastChannelTime(LivePlayerFragment fragment, long lastChannelTime) {
        fragment.lastChannelTime = lastChannelTime;
        return lastChannelTime;
    }

    // picks the URL that is handed to the player for the given stream
    public static PlaybackEventInfo resolvePlayUrl(Context context, StreamItem streamItem) {
        PlaybackEventInfo playbackEventInfo = new PlaybackEventInfo();
        if (streamItem != null && !TextUtils.isEmpty(streamItem.url)) {
            if (MainApp.liveProxyEnabled && UrlUtils.isM3u8Url(streamItem.url)) {
                String str7 = buildPlayUrl(context, streamItem.url);
                playbackEventInfo.url = str7;
                return playbackEventInfo;
            } else {
                String str = streamItem.url;
                //直播切入p2p的处理
                if (playbackEventInfo.isP2pEnabled()) {
                    try {
                        str = AlraVo.getInstance().parseStreamUrl(streamItem.url);
                        if (!TextUtils.isEmpty(str)) {
                            Log.e("debug", "live acc enabled");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Whether to use parallel download is decided on the original URL. The local URL
                // is built from the possibly P2P-parsed one, and the method returns here.
                if (ConfigManager.getInstance().useParallelDownload(streamItem.url)) {
                    playbackEventInfo.url = MediaEncHelper.get(context).getLocalDownUrlWithParallelForVod(str, 1, false, false);
                    return playbackEventInfo;
                }
                // Only non-m3u8 URLs can be replaced by the stream's name or realUrl.
                if (streamItem.url == null || !streamItem.url.contains(".m3u8")) {
                    if (streamItem.name.isEmpty() || streamItem.logo.isEmpty()) {
                        // realUrl is used only when the type is neither 1 nor 2, the stream is
                        // playable and realUrl is not empty.
                        if (streamItem.type != 1 && streamItem.type != 2 && streamItem.isPlayable() && streamItem.realUrl != null && streamItem.realUrl.length() > 0) {
                            str = streamItem.realUrl;
                        }
                    } else {
                        str = streamItem.name;
                    }
                }
                playbackEventInfo.url = str;
                return playbackEventInfo;
            }
        }
        return playbackEventInfo;
    }
}
