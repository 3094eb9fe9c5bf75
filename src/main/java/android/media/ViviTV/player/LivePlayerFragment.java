/*
 * Plays live TV channels inside a home-screen fragment: it lists channel groups (types) and their
 * channels, plays one source of the chosen channel, and handles time-shift, EPG playback, ads,
 * type passwords, touch gestures and remote keys. A play request arrives as handler message 0
 * carrying the channel, with a password-check code in arg1. The handler resolves it off the UI
 * thread, then playWithVipCheck, resolveAndPlay and playStream apply the VIP, password and ad
 * checks before playSource and scheduleSource post message 7, which starts the URL while
 * inBackground is set. Failures come back through onError, which may flip the decoder and moves on
 * through playNextSource. The shared state is channelList with channelIndex, currentSource,
 * currentPlayUrl (non-null during EPG playback), and channelLoaded with playStartTime during
 * time-shift; most reads of channelList at channelIndex are guarded by hasValidChannel.
 */
package android.media.ViviTV.player;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.EPGSingleChannelActivity;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.SearchLiveActivityPortrait;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.HardPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoErrorHelper;
import android.media.ViviTV.service.TaskService;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.media.dialog.CommonDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alravo.sdk.AlraVo;
import com.example.x5web.X5WebViewActivity;
import com.squareup.picasso.Picasso;
import java.io.File;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import unnamed.ActivityHelper;
import unnamed.ActivityUtils;
import unnamed.AdCertManager;
import unnamed.AdConfig2;
import unnamed.AdInfo2;
import unnamed.Analytics;
import unnamed.ApiResponse;
import unnamed.ApiStatus;
import unnamed.ApiUrls;
import unnamed.AppConfigManager;
import unnamed.AppUtils;
import unnamed.AspectRatio;
import unnamed.AspectRatioFormatter;
import unnamed.AudioTrackPresenter;
import unnamed.ChannelEpgPair;
import unnamed.ChannelGroup;
import unnamed.ChannelInfoOverlay;
import unnamed.ChannelItemListener;
import unnamed.ChannelListAdapter;
import unnamed.ChannelProbe;
import unnamed.ConfigManager;
import unnamed.CustomToast;
import unnamed.DeviceRecord;
import unnamed.DialogHelper;
import unnamed.DialogUtil;
import unnamed.EpgProgramTask;
import unnamed.EpgSeekPopup;
import unnamed.EventReporter;
import unnamed.EventSource;
import unnamed.FontLoader;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageLoaders;
import unnamed.InfoPanel;
import unnamed.IntervalAd;
import unnamed.KeyEventHelper;
import unnamed.LiveDataCache;
import unnamed.LiveDataHelper;
import unnamed.LiveDataLoader;
import unnamed.LiveHintController;
import unnamed.LiveHintView;
import unnamed.LivePlayerCallbacks;
import unnamed.LoadingDialog;
import unnamed.LocaleResources;
import unnamed.LogUtil;
import unnamed.MessageDialog;
import unnamed.MultimediaAdSequence;
import unnamed.NamedThreadFactory;
import unnamed.NetSpeedHelper;
import unnamed.NetworkUtils;
import unnamed.OrmHelper;
import unnamed.PlayMode;
import unnamed.PlaybackEpgTask;
import unnamed.PlaybackEventInfo;
import unnamed.PlaybackReporter2;
import unnamed.PlaybackReporter;
import unnamed.PlayerControl;
import unnamed.PlayerHelper;
import unnamed.PlayerStatus;
import unnamed.PlayerView;
import unnamed.PrefsStore;
import unnamed.AdSequence;
import unnamed.ReportListener;
import unnamed.ReportUploader;
import unnamed.Reporter;
import unnamed.SeekOsdPopup;
import unnamed.SelectableAdapter;
import unnamed.StreamItem;
import unnamed.StringHelper;
import unnamed.StringUtils;
import unnamed.SubtitleAd;
import unnamed.SubtitleAdSequence;
import unnamed.TextAppender;
import unnamed.TimeFormatter;
import unnamed.ToastUtil;
import unnamed.TypeListAdapter;
import unnamed.UiUtils;
import unnamed.UrlUtils;

/**
 * Fragment that plays live TV channels and drives their menus. It receives its own player
 * callbacks (prepared, info, error, completion, creation, events), remote-key events and
 * EventSource events. The static accessors and setters below give other classes access to its
 * members and private methods.
 * <p>
 * It switches between a portrait layout and a fullscreen landscape layout, moves between
 * channels, channel groups and per-channel sources, and runs time-shift playback. Shift offsets
 * are in milliseconds back from live, and playStartTime holds the active one. Playback, channel
 * switching, buffering and the ad countdown are all driven through handler messages.
 */
public class LivePlayerFragment extends BaseHomeItemFragment implements BaseVideoPlayer.OnErrorListener,
        BaseVideoPlayer.OnPreparedListener, BaseVideoPlayer.OnCompletionListener,
        BaseVideoPlayer.OnInfoListener, LivePlayerCallbacks.Listener, View.OnClickListener,
        BaseVideoPlayer.OnPlayCreatedListener, BaseVideoPlayer.OnPlayerEventListener,
        EventSource.Listener,
        EventReporter.ParamProvider, BaseActivity.NumberInputListener, EventSource.Callback {
    public static final String TAG = "ViviTV/LivePlayerFragment";
    public static final int CHANNEL_SWITCH_DELAY_MS = 10000;
    public static final int STATE_NONE = 0;
    /**
     * MSG_PLAY_CHANNEL and the two codes after it travel in arg1 of handler message 0 and reach
     * resolveAndPlay as ToggleState.index. The plain code lets the type password prompt appear
     * when one applies, while MSG_PLAY_CHANNEL_NO_PASSWORD and MSG_PLAY_CHANNEL_IN_TYPE skip the
     * prompt because their callers have already checked or unlocked the type.
     */
    public static final int MSG_PLAY_CHANNEL = 3456;
    public static final int MSG_PLAY_CHANNEL_NO_PASSWORD = 3457;
    public static final int MSG_PLAY_CHANNEL_IN_TYPE = 3458;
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
    /**
     * The handler treats message 11 as "play the next source" (playNextSource) and message 12 as
     * "step to the previous source" (switchSource); LiveSourceTask posts 11 when it cannot resolve
     * a URL.
     */
    public static final int MSG_HIDE_PANEL = 11;
    public static final int MSG_SHOW_PANEL = 12;
    /**
     * The handler reads message 50 as the once-a-second tick of the start-up ad countdown posted
     * by startAdvertise; SHOW_AD has the same value.
     */
    public static final int MSG_RETRY = 50;
    /**
     * In the handler, 51 shows the control bar with speed updates and refreshes its text, 52 hides
     * it through setControlTimeout(0), 53 shows the loading bar and schedules 54 thirty seconds
     * later, and 54 hides the loading bar and stops the event source.
     */
    public static final int MSG_BUFFERING = 51;
    public static final int MSG_REFRESH = 52;
    public static final int MSG_BUFFERING_END = 54;
    /**
     * Message 99 carries a player object and hands it to onError with what -6001;
     * onPrepared(Object) posts it 1.6 s after each live prepare, replacing an earlier pending one.
     */
    public static final int MSG_HIDE_TIP = 99;
    public EpgSeekPopup epgSeekPopup;
    public WindowManager windowManager;
    public long bufferStartTime;
    public long lastBackPressTime;
    public WindowManager.LayoutParams windowParams;
    public String errorMessage;
    public Dialog errorDialog;
    public TextView errorText;
    /**
     * Set by startTimeShift when a shifted playlist starts, cleared by hideHint, and read by
     * seekTimeShift to compute the next shift and by onPrepared(Object) to request the shift
     * again; 0 means live.
     */
    public long playStartTime;
    public Timer hideTimer;
    public TimerTask advertiseTimerTask;
    public FrameLayout playerContainer;
    public Timer speedTimer;
    public AudioManager audioManager;
    public LoadingDialog loadingDialog;
    /**
     * Maximum of STREAM_MUSIC, read once in saveMaxVolume; the volume gesture maps a drag across
     * the screen's short side onto 0..maxVolume.
     */
    public int maxVolume;
    public int currentVolume;
    public Timer retryTimer;
    public int currentBrightness;
    public float touchStartX;
    public RelativeLayout adLayout;
    public View epgView;
    public float touchStartY;
    public RelativeLayout rootLayout;
    public float touchLastY;
    /**
     * The EPG item last passed to playEpgItem; showCurrentEpg replays it after an error during EPG
     * playback and the seek popup displays it.
     */
    public EpgItemInfo currentEpg;
    public EnhancedMarqueeTextView marqueeText;
    public String currentEpgTitle;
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
    public RelativeLayout channelPanel;
    public ListView typeListView;
    public ListView channelListView;
    public TypeListAdapter categoryAdapter;
    public MessageDialog passwordDialog;
    public ChannelListAdapter channelListAdapter;
    public MessageDialog exitDialog;
    public ToastUtil infoToast;
    public TordarelVideoView videoView;
    public MessageDialog messageDialog;
    public View contentLayout;
    /**
     * All channel types from channelRepo in list order; typePositions maps their ids to positions
     * in this list and setupTypeList builds the type adapter from it.
     */
    public List<LiveTypeInfo> liveTypes;
    public UniversalListener universalListener;
    public LiveTypeInfo currentType;
    public LinearLayout controlsLayout;
    public TextView tipText;
    public TextView epgText;
    public Button focusButton;
    public EditText passwordInput;
    public LoadingDialog sourceLoadingDialog;
    public PlayerController controlPanel;
    /**
     * Holds the channel id that reportPlayLog last sent; message 7 sends a new report only when
     * currentChannelId2 differs from it, so replaying the same channel is not reported twice.
     */
    public int initialType = 0;
    public int initialChannel = 0;
    public LiveControl liveControl = null;
    /**
     * Wall-clock time of the last onPrepared; paired with adStartTime it brackets how long a
     * channel was watched, which reportLoadTime stores before clearing both.
     */
    public long lastEventTime = 0L;
    /**
     * Set when the viewer leaves a channel or source and in onPause; reportLoadTime stores a
     * duration only when this is later than lastEventTime.
     */
    public long adStartTime = 0L;
    public Timer advertiseTimer = null;
    /**
     * While false, initPlayer2 loads and shows the start-up image ad before playing.
     */
    public boolean initialized = false;
    /**
     * Limits the time-shift hint toast to one showing: doShiftSeek clears it after the toast and
     * saveMaxVolume sets it again; onResume restarts the video only while it is false.
     */
    public boolean autoPlay = true;
    public boolean isLocked = false;
    /**
     * Count of live types stored in the database when the view was created; 0 makes onViewCreated
     * download data first, and onStart calls initPlayer2 only when it is positive.
     */
    public long lastPlayTime = 0L;
    /**
     * Sent as the count field of ad reports; message 7 resets it to 0, onPrepared raises 0 to 1,
     * and the ad timer adds one every ten minutes.
     */
    public int retryCount = 0;
    public String lastPlayInfo = "";
    /**
     * Becomes true once a source whose type has a password was seen; together with autoSwitching
     * it lets resolveAndPlay skip the prompt on the next play.
     */
    public boolean hasSource = false;
    /**
     * Set when the channel menu changes category; resolveAndPlay then plays one source of that
     * category without a prompt and clears the flag.
     */
    public boolean hasPendingRefresh = false;
    /**
     * True while a time-shifted playlist plays: startTimeShift sets it and hideHint clears it, and
     * onError, onPrepared, the Back key and replaySourceIfReady all branch on it.
     */
    public boolean channelLoaded = false;
    /**
     * Time-shift offset in milliseconds built up by the horizontal seek gesture; seekTimeShift
     * turns it into a request when the finger lifts and resetSeek zeroes it.
     */
    public long lastKeyTime = 0L;
    public long lastSeekTime = 0L;
    public long endTime = 0L;
    /**
     * Horizontal drag value recorded on the first move of a seek gesture; 0 means not yet
     * recorded, and onHorizontalSeek measures the offset from it.
     */
    public float gestureRatio = 0.0F;
    /**
     * When true doShiftSeek asks for confirmation before shifting; when false the shift starts at
     * once.
     */
    public boolean isEpgShown = false;
    /**
     * Playback position at which a time-shifted stream failed; onError stores it and the next
     * onPrepared seeks back to it once and resets it to 0.
     */
    public long errorPosition = 0L;
    /**
     * Smallest time-shift step in milliseconds: seekTimeShift raises a shorter drag to this one
     * minute.
     */
    public long bufferTimeoutMs = 60000L;
    public boolean fullScreen = false;
    public boolean playOnSelect = true;
    /**
     * Listeners asked to flip a channel's favourite in toggleFavorite(); addOverlay adds each
     * listener at most once.
     */
    public List<ChannelItemListener> listeners = new ArrayList<>();
    public Map<String, LiveTypeInfo> typeMap = new HashMap<>();
    public boolean typesLoaded = false;
    /**
     * Set in onStart; playCurrentChannel and the buffering-stall task do nothing before it is
     * true.
     */
    public boolean isActive = false;
    /**
     * While false, loadChannels skips its per-type cache and reads the repository on every call;
     * resetAdapterAndRefresh turns it off.
     */
    public boolean cacheEnabled = true;
    public ChannelGroup.ClickInfo pendingPlayRequest = null;
    /**
     * Set to 1 when the settings panel or the channel menu is opened.
     */
    public int menuState;
    /**
     * Counts replays of a channel that has a single source; deliberate channel changes and new
     * play requests reset it to 0.
     */
    public int consecutiveErrors;
    public boolean pendingResume;
    public View.OnKeyListener epgSeekCallback;
    /**
     * First step of both list key listeners, so Up on the first row can move focus out of the type
     * list before the other keys are handled.
     */
    public View.OnKeyListener listKeyListener = (view, keyCode, event) -> handleListKey(view, keyCode, event);

    public static void accessFocusSelectedChannel(LivePlayerFragment fragment) {
        fragment.focusSelectedChannel();
    }

    public static LiveDataHelper getLiveDataHelper(LivePlayerFragment fragment) {
        return fragment.channelRepo;
    }

    /**
     * Builds the password input dialog used for channels and categories. The tag passed to
     * setInput is read back from the input view's tag in the button callbacks; requestPlayChannel
     * and selectSource set that tag again before each showing.
     */
    public static final MessageDialog createPasswordDialog(Context context, Object tag, MessageDialog.ButtonCallback listener) {
        return new MessageDialog.Builder(context).setTitleRes(R.string.please_input_channel_password).setInput(true, tag)
                .setNegativeTextRes(R.string.confirm_dialog_return)
                .setPositiveTextRes(R.string.confirm_dialog_ok).setPositiveListener(listener).create();
    }

    /**
     * Opens the live player activity on the channel played last, adding its first type id when it
     * has one. If that channel no longer exists a toast says so and the activity is still started,
     * just without channel extras.
     */
    public static void startLivePlayer(Context context) {
        if (context == null) return;

        Intent live = new Intent(context, LivePlayer.class);
        LiveChannelInfo liveChannelInfo = LiveDataHelper.getInstance(context).getChannelByVid(MainApp.getLastChannelId());
        if (liveChannelInfo != null) {
            live.putExtra("vid", liveChannelInfo.getvId());
            String typeId = null;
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
        // Null entries and types without an id are skipped; an id that appears twice keeps its
        // later position.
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
        // channelList.get(channelIndex).
        return channelList != null && channelList.size() != 0 && channelIndex >= 0 && channelIndex < channelList.size();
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
        return fragment.dataManager;
    }

    public static View fetchRootView(LivePlayerFragment fragment) {
        return fragment.rootView;
    }

    public static void accessPlayChannel(LivePlayerFragment fragment, LiveChannelInfo info, StreamItem item, boolean flag) {
        fragment.startChannel(info, item, flag);
    }

    /**
     * Sets the type title and lists that type's channels, highlighting the playing channel when it
     * is among them; it does not start playback.
     */
    private void showTypeInfo(LiveTypeInfo liveTypeInfo) {
        titleText.setText(liveTypeInfo.getTname());
        showChannelList(liveTypeInfo.gettId(), 0, false, false);
    }

    public static int setRetryCount(LivePlayerFragment fragment, int retryCount) {
        fragment.retryCount = retryCount;
        return retryCount;
    }

    public static StreamItem getCurrentSource(LivePlayerFragment fragment) {
        return fragment.currentSource;
    }

    /**
     * Reloads the types and the current channel with the per-type channel cache turned off, so
     * channels changed in the database appear; HomeActivity's refresh callback and the delayed
     * reload in onResume call it.
     */
    private void resetAdapterAndRefresh() {
        cacheEnabled = false;
        loadLiveTypes();
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens or closes the settings panel. On a phone in portrait the channel menu is toggled
     * instead. Before showing, the control bar is hidden and the panel gets playback availability,
     * aspect ratio, source count and the favourite label of the current channel.
     */
    private void toggleControlPanel() {
        if (controlPanel == null) {
            controlPanel = createDataLoader();
        }
        if (MainApp.isMobile() && MainApp.orientation.equals("portrait")) {
            toggleChannelMenu();
        } else {
            if (controlPanel.isShowing()) {
                controlPanel.dismiss();
            } else {
                hideControlsIfShown();
                controlPanel.setFocusIndex(controlPanel.getFocusIndex());
                if (hasValidChannel()) {
                    LiveChannelInfo liveChannelInfo = channelList.get(channelIndex);
                    if (liveChannelInfo != null) {
                        controlPanel.setPlaybackEnabled(!TextUtils.isEmpty(liveChannelInfo.getPlaybackMetaUrl()));
                    }
                }
                controlPanel.setEpgCursor(aspectRatio);
                controlPanel.setSourceCount(getSourceCount());
                updateFavoriteMenuItem();
                controlPanel.showAtLocation(videoView, Gravity.CENTER, 0, 0);
                menuState = 1;
            }
        }
    }

    /**
     * Post-increment: the value returned is the count before one was added.
     */
    public static int incrementRetryCount(LivePlayerFragment fragment) {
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
        // The audio track presenter drops state tied to the old view; it is bound to the new view
        // further down.
        if (audioTrackPresenter != null) {
            audioTrackPresenter.reset();
        }
        TordarelVideoView.setEnabledLogs(MainApp.getInstance().isLogEnabled(false));
        Analytics.logWithTarget("FRM:" + reason + "-HM_LV_CVV_USE_CTX", getActivity());
        // Without an activity nothing is rebuilt, and whatever view is in the container stays
        // there.
        if (getActivity() == null) {
            Analytics.logWithTarget("HM_LV_NOCTX_IAM", this);
            return;
        }
        // A finishing or destroyed activity only gets a log line; the old view is kept.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            Analytics.log("HM_LV_CTX_FIN_OR_DS");
        } else {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            // The old player is stopped and removed before the new one is added, so the container
            // never holds two players.
            playerContainer.removeAllViews();
            TordarelVideoView.setEnabledLogs(MainApp.getInstance().isLogEnabled(false));

            // rebuild videoView
            videoView = new TordarelVideoView(appContext);
            videoView.setLive(true);

            PlayerHelper.configure(videoView);

            videoView.setScale(MainApp.aspectRatio);

            videoView.setLiveKey(MainApp.getLiveKey());
            videoView.setOnPreparedListener(this);
            videoView.setOnInfoListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnCompletionListener(this);
            videoView.setOnPlayCreatedListener(this);
            videoView.setLayoutUseParentSize(true);
            // Buffer sizes come from ConfigManager, with the player's defaults as fallbacks.
            videoView.setExoMaxBufferMs(ConfigManager.getInstance().getMaxBufferMs(BaseVideoPlayer.DEFAULT_MAX_BUFFER_MS));
            videoView.setExoMinBufferMs(ConfigManager.getInstance().getMinBufferMs(BaseVideoPlayer.DEFAULT_MIN_BUFFER_MS));
            videoView.setExoBufferForPlayBackMs(ConfigManager.getInstance().getBufferForPlaybackMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
            videoView.setExoBufferForPlayBackAfterReBufferMs(ConfigManager.getInstance().getBufferForPlaybackAfterRebufferMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
            videoView.setOnPlayerEventListener(this);

            if (this.audioTrackPresenter != null) {
                this.audioTrackPresenter.bind(videoView, rootLayout);
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            playerContainer.addView(videoView, layoutParams);

            // Called last because it writes the decode mode onto this new view, which did not
            // exist before.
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
        PasswordVerifyFragment.show(activity, String.format(Locale.CHINA, "live_cht_%s_lc", typeInfo.gettId()), typeInfo.getPassword(), callback);
    }

    public static void accessSetupTypeList(LivePlayerFragment fragment) {
        fragment.setupTypeList();
    }

    public static void accessHideHint(LivePlayerFragment fragment) {
        fragment.hideHint();
    }

    // loads the channels of the request's type and plays the requested channel
    private void applyPlayRequest(ChannelGroup.ClickInfo request) {
        if (request == null)
            return;
        // The lookup key is the type id wrapped in parentheses; a missing list becomes empty, so
        // the search below simply finds nothing.
        this.channelList = loadChannels("(" + request.getTypeId() + ")");
        if (this.channelList == null) {
            this.channelList = new ArrayList<>(0);
        }
        int channelPosition = 0;
        LiveChannelInfo channelInfo = null;
        // The first channel whose vid equals the requested id is used; if none matches, nothing is
        // selected or played.
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).getvId() == request.getChannelId().intValue()) {
                channelInfo = channelList.get(i);
                channelPosition = i;
                break;
            }
        }
        if (channelInfo == null) {
            return;
        }

        final int position = channelPosition;
        // The row is highlighted 100 ms later through a new handler rather than at once.
        new Handler().postDelayed(() -> selectChannelItem(position), 100);

        // The request is sent as handler message 0 with the plain MSG_PLAY_CHANNEL code, so VIP
        // and password checks still run.
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = channelInfo;
        msg.arg1 = MSG_PLAY_CHANNEL;
        handler.sendMessage(msg);

        String typeId = channelInfo.gettId(0);

        MainApp.init(getActivity());

        // channel source info
        int liveSourceLength = channelInfo.getLiveSources().length;
        // Source numbers are shown 1-based: lastSource 0 on a channel with 3 sources reads as 1/3.
        int curLiveSourcePosition = channelInfo.getLastSource() + 1;
        bitrateText.setText(getString(R.string.live_btm_control_source) + curLiveSourcePosition + "/" + liveSourceLength);

        // The type row is highlighted only when the channel's first type id has a known position
        // that fits the current type list.
        Integer typePosition = typePositions.get(typeId);
        if (this.liveTypes != null && typePosition != null &&
                typePosition >= 0 && typePosition < this.liveTypes.size()) {
            updateAdapterSelection(typeListView, typePosition);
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
     * Handles the type password dialog: empty input is ignored and the dialog stays open, a match
     * lists the type through playLiveType and closes the dialog, and a mismatch shows an error
     * toast and leaves it open.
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

    /**
     * Returns focus to the type list on the currently selected type's row; nothing happens when no
     * type is selected or its id has no position in typePositions.
     */
    private void selectTypeItem() {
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

    /**
     * True when the type list has at least one entry and the first one is non-null; callers read
     * liveTypes.get(0) or a found index only after this check.
     */
    private boolean hasTypeList() {
        return this.liveTypes != null && !this.liveTypes.isEmpty() && this.liveTypes.get(0) != null;
    }

    /**
     * Gives focus to the channel list only when a channel row is selected and that channel has at
     * least one type id; otherwise focus stays where it is.
     */
    private void focusSelectedChannel() {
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

    /**
     * Focus goes to the preview image only while that image is visible.
     */
    private void focusPreviewIfVisible() {
        if (this.previewImage != null && this.previewImage.getVisibility() == View.VISIBLE) {
            this.previewImage.requestFocus();
        }
    }

    public static void accessShowEpgForPlayTime(LivePlayerFragment fragment, EpgItemInfo info, String playTime) {
        fragment.showEpgForPlayTime(info, playTime);
    }

    public static void accessUpdateChannelInfo(LivePlayerFragment fragment) {
        fragment.updateLiveControl();
    }

    /**
     * Plays the channel at channelIndex from its remembered source; it does nothing before onStart
     * has marked the fragment active or before a video view exists.
     */
    private void playCurrentChannel() {
        if (!this.isActive) {
            return;
        }
        if (this.videoView == null) {
            return;
        }
        // The start-up ad no longer counts as showing, so message 50 stops updating its countdown.
        this.advertiseShowing = false;

        consecutiveErrors = 0;
        LiveChannelInfo twoLiveChannelInfo = hasValidChannel() ? channelList.get(channelIndex) : null;
        if (twoLiveChannelInfo == null) {
            return;
        }
        int channelId = twoLiveChannelInfo.getvId();
        // The channel menu moves to this channel's first category only when the channel actually
        // changed and it has a type id.
        if (this.currentChannelId != channelId) {
            this.currentChannelId = channelId;
            if (dataManager != null && twoLiveChannelInfo.gettId().length > 0) {
                dataManager.switchCategory(twoLiveChannelInfo.gettId(0), channelIndex);
            }
        }
        // A stored source index past the end, for example 3 on a channel with 2 sources, restarts
        // at source 0 and is saved back on the channel.
        if (twoLiveChannelInfo.getLastSource() >= twoLiveChannelInfo.getLiveSources().length) {
            twoLiveChannelInfo.setLastSource(0);
        }

        //play channel
        startChannel(twoLiveChannelInfo, twoLiveChannelInfo.getSourceUrl(twoLiveChannelInfo.getLastSource()), true);
    }

    public static boolean setCacheEnabled(LivePlayerFragment fragment, boolean cacheEnabled) {
        fragment.cacheEnabled = cacheEnabled;
        return cacheEnabled;
    }

    public static long setLastChannelTime(LivePlayerFragment fragment, long lastChannelTime) {
        fragment.lastChannelTime = lastChannelTime;
        return lastChannelTime;
    }

    // picks the URL that is handed to the player for the given stream
    public static PlaybackEventInfo resolvePlayUrl(Context context, StreamItem streamItem) {
        PlaybackEventInfo playbackEventInfo = new PlaybackEventInfo();
        // A null item or an empty URL yields an info object with no URL set.
        if (streamItem != null && !TextUtils.isEmpty(streamItem.url)) {
            // With the live proxy on, every m3u8 URL goes through the local parallel-download
            // proxy and none of the later rules apply.
            if (MainApp.liveProxyEnabled && UrlUtils.isM3u8Url(streamItem.url)) {
                String str7 = getParallelUrl(context, streamItem.url);
                playbackEventInfo.url = str7;
                return playbackEventInfo;
            } else {
                String str = streamItem.url;
                //直播切入p2p的处理
                if (playbackEventInfo.isP2pEnabled()) {
                    // A non-empty URL from the P2P SDK replaces the original; an exception keeps
                    // the original.
                    try {
                        String parsed = AlraVo.getInstance().parseStreamUrl(streamItem.url);
                        if (!TextUtils.isEmpty(parsed)) {
                            str = parsed;
                            Log.e("debug", "live acc enabled");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sources that the config marks for parallel download go through the local proxy,
                // using the URL possibly rewritten above.
                if (ConfigManager.getInstance().useParallelDownload(streamItem.url)) {
                    playbackEventInfo.url = MediaEncHelper.get(context).getLocalDownUrlWithParallelForVod(str, 1, false, false);
                    return playbackEventInfo;
                }
                if (streamItem.url == null || !streamItem.url.contains(".m3u8")) {
                    if (streamItem.name.isEmpty() || streamItem.logo.isEmpty()) {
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
    public static final int MAX_RETRY_COUNT = 5;
    public static final int MAX_RETRY_COUNT2 = 12;
    public String currentTitle;
    public TextView statusText;
    public Runnable playerCheckTask;
    public ImageView errorIcon;
    public int panelWidth;
    public ChannelListAdapter channelAdapter;
    public TextView titleText;
    public int selectedTypeIndex = 0;
    public boolean exitRequested = false;
    /** 当前播放的通道名称 */
    public String channelName = "";
    public boolean hidePanelsOnInit = false;
    /** 直播分类 ID 到分类列表位置的映射 */
    public HashMap<String, Integer> typePositions = new HashMap<>();
    public int pendingChannelIndex;
    public int previousChannelIndex;
    public boolean menuShown;

    /**
     * 初始化分类列表，并定位到当前播放频道所在的分类。
     */
    private void setupTypeList() {
        // The adapter is kept in categoryAdapter and also set on the list, so both refer to the same
        // instance.
        TypeListAdapter adapter = categoryAdapter = new TypeListAdapter(getActivity(), liveTypes);
        this.typeListView.setAdapter(adapter);
        int initialCategory = 0;
        int initialChannel = 0;
        // Every type is scanned and the last type containing the current channel wins; when none
        // contains it, the first type and its first channel are used.
        for (int i = 0; i < liveTypes.size(); i++) {
            List<LiveChannelInfo> channelsInCategory = loadChannels(liveTypes.get(i).gettId());
            if (channelsInCategory == null) {
                continue;
            }
            for (int j = 0; j < channelsInCategory.size(); j++) {
                if (channelsInCategory.get(j).getvId() == currentChannelId) {
                    initialCategory = i;
                    initialChannel = j;
                }
            }
        }
        updateAdapterSelection(this.typeListView, initialCategory);
        if (hasTypeList()) {
            // playLive lists that category's channels, so the current channel's index is its own.
            channelIndex = initialChannel;
            playLive(liveTypes.get(initialCategory), initialChannel, true);
        }
    }

    /**
     * Formats a cache duration for the debug overlay: 1500 gives "1.50 sec" and 999 gives "999
     * msec".
     */
    public static String formatDuration(long millis) {
        Locale locale = Locale.US;
        if (millis >= 1000L) {
            return String.format(locale, "%.2f sec", Float.valueOf(millis / 1000.0F));
        }
        return String.format(locale, "%d msec", Long.valueOf(millis));
    }

    /**
     * 创建播放状态检测任务
     */
    private void createPlayerCheckTask() {
        // The same runnable is stored in bufferingTimeout; onInfo posts it 10 s after a buffering
        // start and removes it when buffering ends or playback proceeds, so only a stall longer
        // than 10 s reaches onError.
        bufferingTimeout = playerCheckTask = new Runnable() {
            @Override
            public void run() {
                // The player is probed only when shouldCheckPlayer allows it and a video view
                // exists. A stall that outlasts the buffering timeout is routed through onError, so
                // the next source is tried.
                if (LivePlayerFragment.accessIsActive(LivePlayerFragment.this)) {
                    TordarelVideoView view = LivePlayerFragment.this.videoView;
                    if (view != null) {
                        LivePlayerFragment.this.onError(view.getPlayer(), -700006, 0, 0L);
                    }
                }
            }
        };
    }

    public static final void startLive(Context context, String vid) {
        startLive(context, vid, null);
    }

    /**
     * Uses decimal units: 250000 gives "0.25 MB", 2500 gives "2.5 KB" and 99 gives "99 B";
     * anything from 100 to 99999 bytes is shown in KB.
     */
    public static String formatSize(long bytes) {
        if (bytes >= 100000L) {
            return String.format(Locale.US, "%.2f MB", Float.valueOf(bytes / 1000.0F / 1000.0F));
        }
        Locale locale = Locale.US;
        if (bytes >= 100L) {
            return String.format(locale, "%.1f KB", Float.valueOf(bytes / 1000.0F));
        }
        return String.format(locale, "%d B", Long.valueOf(bytes));
    }

    /**
     * vid must be a decimal integer; a bad value throws inside the try, is logged, and no activity
     * is started.
     */
    public static final void startLive(Context context, String vid, String tid) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, LivePlayer.class);
            if (!TextUtils.isEmpty(tid)) {
                intent.putExtra("tid", tid);
            }
            intent.putExtra("vid", Integer.parseInt(vid));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The rate is bytes*1000/millis: 2500 bytes over 1000 ms gives "2.5 KB/s" and 3000000 over
     * 1000 ms gives "3.00 MB/s"; a zero or negative input gives "0 B/s".
     */
    public static String formatSpeed(long bytes, long millis) {
        if (millis <= 0L) {
            return "0 B/s";
        }
        if (bytes <= 0L) {
            return "0 B/s";
        }
        float speed = bytes * 1000.0F / millis;
        if (speed >= 1E06F) {
            return String.format(Locale.US, "%.2f MB/s", Float.valueOf(speed / 1000.0F / 1000.0F));
        }
        if (speed >= 1000.0F) {
            return String.format(Locale.US, "%.1f KB/s", Float.valueOf(speed / 1000.0F));
        }
        return String.format(Locale.US, "%d B/s", Long.valueOf((long) speed));
    }

    /**
     * 加载直播分类，并选中上次播放的频道。
     */
    private void loadLiveTypes() {
        // Needs the fragment attached. The loading bar appears through message 53, which also
        // schedules its removal 30 s later.
        if (!isFragmentReady()) {
            return;
        }
        showLoading();
        if (channelRepo == null) {
            channelRepo = LiveDataHelper.getInstance(getActivity());
        }
        // Types are read and indexed again on every call, so typePositions follows the database.
        indexTypeIds(liveTypes = channelRepo.getLiveTypes(getActivity()));
        // The last played channel reopens in its first type; without one, the first type's first
        // channel is chosen (vid -1).
        LiveChannelInfo info = LiveDataHelper.getInstance(getActivity()).getChannelByVid(MainApp.getLastChannelId());
        if (info != null) {
            int vid = info.getvId();
            switchChannel(String.valueOf(info.gettId(0)), vid);
        } else {
            if (hasTypeList()) {
                switchChannel(liveTypes.get(0).gettId(), -1);
                return;
            }
            // With no channel and no type, the reload button and an update hint are shown after
            // this call returns.
            LivePlayerFragment fragment = this;
            handler.post(() -> fragment.showChannelInfo());
        }
    }

    /**
     * 读取指定分类下的频道，优先使用全局缓存。
     */
    private List<LiveChannelInfo> loadChannels(String typeId) {
        // Channels come from the app-wide channel map first, then this fragment's cache while
        // cacheEnabled is true, then channelRepo. A repository result is cached even while caching
        // is off, so it replaces the older entry; a null result is returned as null and not
        // cached.
        Map<String, List<LiveChannelInfo>> map = MainApp.getInstance().getChannelMap();
        if (map != null) {
            List<LiveChannelInfo> list = map.get(typeId);
            if (list != null) {
                return list;
            }
        }
        if (channelCache == null) {
            channelCache = new HashMap<>();
        }
        List<LiveChannelInfo> list = channelCache.get(typeId);
        if (list != null && cacheEnabled) {
            return list;
        }
        List<LiveChannelInfo> loaded = channelRepo.loadChannels(typeId);
        if (loaded != null) {
            channelCache.put(typeId, loaded);
        }
        return loaded;
    }

    /**
     * 为地址加上多线程下载参数，并转换为本地代理地址。
     */
    public static String getParallelUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String parallelUrl = uri.getQueryParameter("multiple_worker") == null
                ? uri.buildUpon().appendQueryParameter("multiple_worker", "1").build().toString() : url;
        return MediaEncHelper.get(context).getLocalDownUrlWithParallelForVod(parallelUrl, 0, false, false);
    }

    /**
     * 设置列表和各控件的点击、选中及按键事件
     */
    private void setupListeners() {
        // The drawer width is read once here; a fragment created with hidePanelsOnInit starts in
        // fullscreen.
        panelWidth = getResources().getDimensionPixelSize(android.media.ViviTV.R.dimen.dimen_210dp_sw_320_dp);
        if (hidePanelsOnInit) {
            enterFullscreen();
        }
        AdapterView.OnItemClickListener typeClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                LiveTypeInfo info;
                if (itemAtPosition instanceof LiveTypeInfo) {
                    info = (LiveTypeInfo) itemAtPosition;
                } else {
                    info = null;
                }
                if (info == null) {
                    return;
                }
                // Clicking a type lists its channels, asking for the type password first when the
                // type has one.
                LivePlayerFragment.this.playLive(info, position, true);
            }
        };
        typeListView.setOnItemClickListener(typeClickListener);
        AdapterView.OnItemSelectedListener typeSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object itemAtPosition = parent.getItemAtPosition(position);
                if ((itemAtPosition instanceof LiveTypeInfo ? (LiveTypeInfo) itemAtPosition : null) == null) {
                    return;
                }
                LivePlayerFragment.this.selectedTypeIndex = position;
                ((TypeListAdapter) LivePlayerFragment.this.typeListView.getAdapter())
                        .setSelectedPosition(position, LivePlayerFragment.this.typeListView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        typeListView.setOnItemSelectedListener(typeSelectedListener);
        typeListView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // listKeyListener runs first, so Up on the first row leaves the list before the
                // Left and Right handling below.
                if (LivePlayerFragment.this.listKeyListener.onKey(view, keyCode, event)) {
                    return true;
                }
                // 22: 右键
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    LivePlayerFragment.accessFocusSelectedChannel(LivePlayerFragment.this);
                    return true;
                }
                // 21: 左键
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                    LivePlayerFragment.this.animateTranslation(LivePlayerFragment.this.leftDrawer, 0.0F);
                    LivePlayerFragment.toggleFullscreenOf(LivePlayerFragment.this);
                }
                return false;
            }
        });
        AdapterView.OnItemSelectedListener channelSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!LivePlayerFragment.getChannelListView(LivePlayerFragment.this).hasFocus()) {
                    return;
                }
                ((ChannelListAdapter) LivePlayerFragment.this.channelListView.getAdapter())
                        .setSelectedPosition(position, LivePlayerFragment.this.channelListView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        };
        channelListView.setOnItemSelectedListener(channelSelectedListener);
        channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A channel click plays through handler message 0 with the plain code, so VIP and
                // password checks still run; the type row is highlighted afterwards.
                Message message = LivePlayerFragment.getHandler(LivePlayerFragment.this).obtainMessage();
                message.what = 0;
                LiveChannelInfo item = (LiveChannelInfo) LivePlayerFragment.this.channelAdapter.getItem(position);
                message.obj = item;
                message.arg1 = MSG_PLAY_CHANNEL;
                LivePlayerFragment.this.handler.sendMessage(message);
                LivePlayerFragment.this.updateAdapterSelection(LivePlayerFragment.this.channelListView, position);
                String typeId = item.gettId(0);
                MainApp.onChannelSwitch(LivePlayerFragment.this.getActivity());
                Integer typePosition = LivePlayerFragment.this.typePositions.get(typeId);
                if (LivePlayerFragment.this.liveTypes != null && typePosition != null && typePosition.intValue() >= 0
                        && typePosition.intValue() < LivePlayerFragment.this.liveTypes.size()) {
                    LivePlayerFragment.this.updateAdapterSelection(LivePlayerFragment.this.typeListView, typePosition);
                }
            }
        });
        channelListView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (LivePlayerFragment.this.listKeyListener.onKey(view, keyCode, event)) {
                    return true;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    LivePlayerFragment.resetTipAndShowOf(LivePlayerFragment.this);
                    return true;
                }
                // 23: 确认键
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN && LivePlayerFragment.hasValidChannelOf(LivePlayerFragment.this)) {
                    LiveChannelInfo selectedItem = (LiveChannelInfo) LivePlayerFragment.this.channelListView.getSelectedItem();
                    LiveChannelInfo info = LivePlayerFragment.this.channelList.get(LivePlayerFragment.this.channelIndex);
                    // Center on the channel already playing only records it as the last channel
                    // and consumes the key; for other rows it returns false, so the list handles
                    // the key itself.
                    if (selectedItem != null && selectedItem.getvId() == LivePlayerFragment.this.currentChannelId) {
                        MainApp.setLockVerified(false);
                        MainApp.setLastChannelId(info.getvId());
                        return true;
                    }
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    LivePlayerFragment.accessFocusSelectedChannel(LivePlayerFragment.this);
                    return true;
                }
                return false;
            }
        });
        channelListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press toggles the favourite of the selected row; returning false leaves the
                // event unconsumed.
                LivePlayerFragment.this.showChannelOptions();
                return false;
            }
        });
        errorIcon.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Center on this button clears the lock verification, remembers the current
                // channel and opens the full live player on it.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    MainApp.setLockVerified(false);
                    if (LivePlayerFragment.hasValidChannelOf(LivePlayerFragment.this)) {
                        MainApp.setLastChannelId(LivePlayerFragment.this.channelList.get(LivePlayerFragment.this.channelIndex).getvId());
                    }
                    LivePlayer.launchLive(LivePlayerFragment.this.getContext());
                    return true;
                }
                // Any other key press toggles fullscreen when the type list is visible and leaves
                // fullscreen otherwise, and is consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (LivePlayerFragment.this.typeListView.getVisibility() == View.VISIBLE) {
                        LivePlayerFragment.toggleFullscreenOf(LivePlayerFragment.this);
                    } else {
                        LivePlayerFragment.accessExitFullscreen(LivePlayerFragment.this);
                    }
                    return true;
                }
                return false;
            }
        });
        controlsLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Up moves focus to returnFocusView only when a focus target exists and the key came
                // from the controls layout itself.
                if (LivePlayerFragment.this.returnFocusView != null
                        && view == LivePlayerFragment.this.controlsLayout
                        && KeyEventHelper.isUpKey(keyCode, event)) {
                    LivePlayerFragment.this.returnFocusView.requestFocus();
                    return true;
                }
                if (KeyEventHelper.isRightKey(keyCode, event)) {
                    LivePlayerFragment.accessFocusSelectedChannel(LivePlayerFragment.this);
                    return true;
                }
                if (KeyEventHelper.isLeftKey(keyCode, event)) {
                    LivePlayerFragment.resetTipAndShowOf(LivePlayerFragment.this);
                    return true;
                }
                return false;
            }
        });
        playerContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // 4: 返回键
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    LivePlayerFragment.this.handleBackPress();
                    return true;
                }
                if (KeyEventHelper.isLeftKey(keyCode, event)) {
                    if (LivePlayerFragment.this.typeListView.getVisibility() == View.VISIBLE) {
                        LivePlayerFragment.toggleFullscreenOf(LivePlayerFragment.this);
                    } else {
                        LivePlayerFragment.accessExitFullscreen(LivePlayerFragment.this);
                    }
                    return true;
                }
                if (KeyEventHelper.isUpKey(keyCode, event)) {
                    if (LivePlayerFragment.this.returnFocusView != null) {
                        LivePlayerFragment.this.returnFocusView.requestFocus();
                        return true;
                    }
                    return false;
                }
                if (KeyEventHelper.isEnterEvent(event)) {
                    LivePlayer.launchLive(LivePlayerFragment.this.getContext());
                }
                // Every key reaching the player container is consumed here, including keys no
                // branch above handled.
                return true;
            }
        });
        // EventSource callbacks such as bitrate updates are delivered to this fragment.
        dispatcher.setListener(this);
    }
    public static final int MSG_BUFFERING_START = 53;
    public AudioTrackPresenter audioTrackPresenter;
    public AspectRatio aspectRatio;
    public PlayerMenuPortLivePopup channelMenu;
    public AdConfig2 adConfig;
    public EnhancedMarqueeTextView marqueeTitle;
    public String extraText;
    public ImageView channelIcon;
    public ImageView posterView;
    public ProgressBar loadingBar;
    public Runnable bufferingTimeout;
    public View bottomBanner;
    public PlayerHelper controlHelper;
    public int defaultVideoHeight;
    public LiveDataCache liveDataCache;
    public ChangeListener fullscreenListener;
    public TextView bitrateView;
    public TextView bitrateText;
    public PlayerStatus playerStatus;
    public MessageDialog alertDialog = null;
    public int adRemainingSeconds = 10;
    public String sourceTag = "";
    public HashSet<String> historyIds = new HashSet<>();
    public long lastSwitchTime = 0L;
    public long seekOffset = 0L;
    public long seekStartTime = 0L;
    public boolean started = false;
    public EventSource dispatcher = new EventSource();
    public ChannelGroup.ClickInfo pendingSelection = null;
    public int savedPosition;

    /**
     * Downloads live data only when the database lacks types or channels, behind a progress
     * dialog. Result 0 means data is present and the player is set up; -1009 shows a no-data
     * message and other codes an error with the code, both with the reload button.
     */
    private void loadLiveList() {
        new AsyncTask<Void, Integer, Integer>() {
            public MaterialDialog progressDialog;

            @Override
            public Integer doInBackground(Void... vs) {
                long typeCount = OrmHelper.count(LiveTypeInfo.class);
                long channelCount = OrmHelper.count(LiveChannelInfo.class);
                return typeCount > 0L && channelCount > 0L ? 0
                        : LiveDataLoader.loadLiveData(LivePlayerFragment.getAppContext(LivePlayerFragment.this));
            }

            @Override
            public void onPostExecute(Integer result) {
                MaterialDialog dialog = progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!LivePlayerFragment.accessIsFragmentReady(LivePlayerFragment.this)) {
                    return;
                }
                // On success the steps run in order: types are loaded, the player menu and timers
                // are created, the type list is built, and then the current channel plays.
                if (result != null && result.intValue() == 0) {
                    LivePlayerFragment.this.loadLiveTypes();
                    LivePlayerFragment.accessInitPlayer(LivePlayerFragment.this);
                    LivePlayerFragment.this.setupTypeList();
                    LivePlayerFragment.this.playCurrentChannel();
                } else {
                    ToastUtil toast;
                    if (result.intValue() == -1009) {
                        LivePlayerFragment.this.showFocusButton();
                        Context context = LivePlayerFragment.this.appContext;
                        toast = ToastUtil.makeText(context, context.getString(android.media.ViviTV.R.string.no_live_data));
                    } else {
                        LivePlayerFragment.this.showFocusButton();
                        String errorText = LivePlayerFragment.this.appContext.getString(android.media.ViviTV.R.string.load_live_data_failed_ec)
                                + result;
                        toast = ToastUtil.makeText(LivePlayerFragment.this.appContext, errorText);
                    }
                    toast.show();
                }
            }

            @Override
            public void onPreExecute() {
                (progressDialog = DialogHelper.showProgressDialog(LivePlayerFragment.getAppContext(LivePlayerFragment.this),
                        android.media.ViviTV.R.string.toast_live_list_unexsit)).setCanceledOnTouchOutside(false);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    public static AudioTrackPresenter getAudioTrackPresenter(LivePlayerFragment fragment) {
        return fragment.audioTrackPresenter;
    }

    public static AdConfig2 getAdConfig(LivePlayerFragment fragment) {
        return fragment.adConfig;
    }

    public static int getTipCountdown(LivePlayerFragment fragment) {
        return fragment.adRemainingSeconds;
    }

    /**
     * Ignored while the activity is missing or finishing.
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
     * Post-decrement: the value returned is the count before one was subtracted.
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
        fragment.dismissTip();
    }

    public static void reloadChannelsOf(LivePlayerFragment fragment) {
        fragment.resetAdapterAndRefresh();
    }

    public static void selectTypeItemOf(LivePlayerFragment fragment) {
        fragment.selectTypeItem();
    }

    public static void updateBottomBannerOf(LivePlayerFragment fragment) {
        fragment.adjustBannerHeight();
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
        int decodeMode;
        if (this.videoView != null) {
            decodeMode = MainApp.getDecodeType();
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

    /**
     * Any user agent left from an earlier stream is cleared first, then the P2P agent is set only
     * when this stream uses P2P.
     */
    private void applyUserAgent(PlaybackEventInfo info) {
        if (info == null) {
            return;
        }

        videoView.setUserAgent(null);
        if (info.isP2pEnabled()) {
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
     * Nothing plays before onStart has run. A source whose parsed real URL has expired is resolved
     * again in LiveSourceTask unless a message 7 is already queued; any other source is
     * URL-decoded and posted as message 7.
     */
    private void scheduleSource(StreamItem source) {
        if (!started) {
            return;
        }
        sourceTag = "b";
        if (source.isPlayable() && source.isParseExpired()) {
            // a source switch (message 7) is already pending
            if (handler.hasMessages(7)) {
                return;
            }
            new LiveSourceTask().executeOnExecutor(MainApp.backgroundExecutor, new StreamItem[]{source});
        } else {
            decodeSourceUrl(source);
            long now = System.currentTimeMillis();
            // Switches closer than 500 ms apart are collapsed: the queued message 7 is replaced
            // and the newest source plays 500 ms later. Sources sent at 0 ms and 200 ms play at 0
            // ms and 700 ms.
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
     * Puts the type drawer back at translation 0 and returns focus to the selected type.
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
     * Looks the channel up by vid on a background thread behind a loading dialog, then opens the
     * live player with the channel's first type; a bad vid, an unknown channel or a finishing
     * activity opens nothing.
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
        }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * Only adapters that implement SelectableAdapter get the highlight; other adapters are left
     * unchanged, and position -1 is passed on as given.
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
        adapter.setSelectedPosition(position, view);
    }

    /**
     * Every player event is traced; the path and action joined together are recorded only when
     * both are present.
     */
    @Override
    public void onPlaybackEvent(BaseVideoPlayer player, String path, String action, Object extra) {
        Reporter.getInstance().trace(player, path, action, extra);
        if (path != null && action != null) {
            Analytics.record(path.concat(action));
        }
    }

    /**
     * Sources with this prefix are started through runAfterP2PQueue, and only for them does
     * restartPlayback refresh the app's live state on errors.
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

    public void addToHistory(String path) {
        if (historyIds != null && !TextUtils.isEmpty(path)) {
            historyIds.add(path);
        }
    }

    /**
     * Returns from time-shift to live: while channelLoaded is set, currentSource plays again and
     * hideHint clears the shift state.
     */
    public final void replaySourceIfReady() {
        if (channelLoaded) {
            StreamItem source = this.currentSource;
            if (source != null) {
                playSource(source, false);
                hideHint();
            }
        }
    }

    /**
     * Reports whether the centre pause icon is visible; keyListener reads that as "paused".
     */
    public final boolean isControlShown() {
        View view = bufferingView;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public void setCurrentType(LiveTypeInfo type) {
        this.currentType = type;
    }

    /**
     * Direction 0 lowers and 1 raises the music volume by one step with the system volume UI;
     * other values do nothing, and the call is ignored while a password dialog is showing.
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
     * Back leaves fullscreen and is consumed; every other key is left to other handlers.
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
     * True only when source switching is enabled app-wide and the channel reports
     * lessThanOneSource; handleKeyEvent then consumes Left and Right without switching.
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
        // Types with a password are skipped, so the saved start channel never asks for one; if no
        // open type has channels the saved id stays as it was.
        for (LiveTypeInfo type : liveTypes) {
            if (!TextUtils.isEmpty(type.getPassword())) {
                continue;
            }
            List<LiveChannelInfo> channels = channelRepo.loadChannels(type.gettId());
            if (channels != null && channels.size() > 0) {
                MainApp.setLastChannelId(channels.get(0).getvId());
                break;
            }
        }
    }

    /**
     * Shows digits as they are entered: 1 to 9999 show the number, 0 plays the stored channel
     * number when there is one, and anything else (0 with no number, negatives, 10000 and up)
     * shows a blank tip.
     */
    @Override
    public void onNumberInput(int num) {
        int tipTextSize = getResources().getDimensionPixelSize(
                android.media.ViviTV.R.dimen.liveplayer_tipBigSize);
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

    /**
     * Seeking during EPG playback. In menu-seek mode the EPG seek popup is used; otherwise the OSD
     * panel is set up once for the range 0 to duration around the current position, then every key
     * is passed to it.
     */
    public final void handleProgressKey(KeyEvent event) {
        if (MainApp.menuSeekMode) {
            showMenuPopup(event);
            return;
        }

        initOsdPrimary();
        if (!infoPanel.isShowing()) {
            infoPanel.setAutoDismiss(false);
            infoPanel.setSeeking(true);
            infoPanel.setMinPosition(0L);
            infoPanel.setMaxPosition(videoView.getDuration());
            infoPanel.setBasePosition(videoView.getCurrentPosition());
            infoPanel.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        }
        infoPanel.onKeyEvent(event);
    }

    public final void requestSource(StreamItem source) {
        scheduleSource(source);
    }

    public final void showMessage(String msg) {
        View view = this.tipText;
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        this.tipText.setText(msg);
    }

    public final boolean isChannelAccessible(LiveChannelInfo channelInfo) {
        if (channelInfo == null) {
            return false;
        }
        return channelInfo.getVipType() == 0 || MainApp.vipEnabled;
    }

    /**
     * The popup is created once but pointed at the current video view on every call, since
     * rebuildVideoView replaces that view.
     */
    public final void showMenuPopup(KeyEvent event) {
        hideControlsIfShown();
        if (epgSeekPopup == null) {
            // ENTER in the menu pauses or resumes, as keyListener does.
            (epgSeekPopup = new EpgSeekPopup(getActivity())).setKeyListener(keyListener);
        }
        PlayerControl player = epgSeekPopup.getPlayer();
        TordarelVideoView view = videoView;
        if (player != view) {
            epgSeekPopup.setPlayer(view);
        }
        epgSeekPopup.setEpgItem(currentEpg);
        if (!epgSeekPopup.isShowing()) {
            epgSeekPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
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

    /**
     * Updates the speed text and the current channel's 1-based source count; nothing happens while
     * the fragment is detached or the speed view is missing.
     */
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
                bitrateText.setText(appContext.getString(android.media.ViviTV.R.string.live_btm_control_source)
                        + (channelInfo.getLastSource() + 1) + "/" + channelInfo.getLiveSources().length);
            }
        }
    }

    /**
     * Stops epgTimer and drops the reference so a later start needs a new Timer; message 7 calls
     * this when live playback begins.
     */
    public final void cancelHideTimer() {
        Timer timer = epgTimer;
        if (timer != null) {
            timer.cancel();
            epgTimer = null;
        }
    }

    /**
     * Seek drag during EPG playback. Drags steeper than 1.2 (vertical over horizontal) or shorter
     * than the 1 dp threshold are ignored. The first move sets the OSD panel range, later moves
     * only feed it, and seekToPending applies the position when the finger lifts.
     */
    public final void handleSwipe(MotionEvent event, float width, float limit, float deltaX) {
        final int xLimit = getResources().getDimensionPixelOffset(
                android.media.ViviTV.R.dimen.dimen_1dp_sw_320_dp);
        if (width > 1.2F || Math.abs(limit) < xLimit) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (gestureMode != STATE_NONE && gestureMode != 5) {
                return;
            }

            boolean setPosition = gestureMode == 0;
            gestureMode = 5;
            initOsdPrimary();
            if (setPosition) {
                infoPanel.setSeeking(true);
                infoPanel.setAutoDismiss(false);
                infoPanel.setMinPosition(0L);
                infoPanel.setMaxPosition(videoView.getDuration());
                infoPanel.setBasePosition(videoView.getCurrentPosition());
            }
            infoPanel.onSeekDrag(event, deltaX);
            if (!infoPanel.isShowing()) {
                infoPanel.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Highlights, selects and checks the row so the adapter highlight and the list selection
     * agree.
     */
    public final void selectChannelItem(int position) {
        updateAdapterSelection(channelListView, position);
        channelListView.setSelection(position);
        channelListView.setItemChecked(position, true);
    }

    /**
     * Shows the control bar only in fullscreen, only when it is hidden, and never during EPG
     * playback.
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

    /**
     * Buffering start shows the loading bar one second later, so shorter stalls never show it,
     * brings up the control bar with speed updates and arms the 10 s stall task; buffering end
     * cancels both and hides the bar.
     */
    @Override
    public boolean onInfo(Object player, int what, int extra) {
        Analytics.recordInfo(String.format(Locale.CHINA, "ON_INFO_%s_WT_%d_ex_%d", player == null ? "NMP" : player.toString(),
                Integer.valueOf(what), Integer.valueOf(extra)));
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
        // This code also cancels the stall task and hides the control bar through message 52.
        if (what == -700005) {
            handler.sendEmptyMessage(52);
            handler.removeCallbacks(bufferingTimeout);
        }
        return false;
    }

    // direction 1 switches to the next aspect ratio, 2 to the previous one.
    public String changeAspectRatio(int direction) {
        // Other direction values keep the current ratio and only show its name; the tip window
        // size is reset to wrap content.
        if (direction == 1) {
            aspectRatio = AspectRatio.next(aspectRatio);
        } else if (direction == 2) {
            aspectRatio = AspectRatio.previous(aspectRatio);
        }
        String ratioName = AspectRatioFormatter.getAspectRatioName(getActivity(), aspectRatio);
        int tipTextSize = getResources()
                .getDimensionPixelSize(android.media.ViviTV.R.dimen.liveplayer_tipNormalSize);
        videoView.setScaleMode(aspectRatio);
        WindowManager.LayoutParams params = windowParams;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        showTip(ratioName, tipTextSize);
        return ratioName;
    }

    /**
     * Offsets are in milliseconds, 15 s per key press. A first LEFT press only records
     * seekStartTime, and later LEFT presses subtract 15 s with no lower bound. RIGHT needs a
     * non-zero seekStartTime and a positive duration. Any key other than LEFT leaves the offset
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
            // Forward only within a seek that a LEFT press started (seekStartTime).
            if (seekStartTime == 0L || videoView.getDuration() <= 0) {
                return;
            }
            seekOffset += 15000L;
            try {
                long remaining = videoView.getDuration() - videoView.getCurrentPosition();
                // Forward is capped at what is left of the stream: duration 600000 and position
                // 560000 cap the offset at 40000.
                if (seekOffset >= remaining) {
                    seekOffset = remaining;
                }
            } catch (Exception e) {
                e.printStackTrace();
                resetSeek();
                return;
            }
        }
        String timeText = AppUtils.formatTimeFull(seekOffset, true, getString(android.media.ViviTV.R.string.unit_hour),
                getString(android.media.ViviTV.R.string.unit_minute),
                getString(android.media.ViviTV.R.string.unit_second), true);
        getSeekOsd().setMessage(timeText);
        SeekOsdPopup popup;
        int icon;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            popup = getSeekOsd();
            icon = android.media.ViviTV.R.drawable.osd_backward;
        } else {
            popup = getSeekOsd();
            icon = android.media.ViviTV.R.drawable.osd_forward;
        }
        popup.setIconResource(icon);
        if (!getSeekOsd().isShowing()) {
            getSeekOsd().showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        }
    }

    private static final int SHOW_AD = 50;

    /**
     * Gesture modes kept in gestureMode: a touch stays in the first mode it enters until the next
     * ACTION_DOWN resets it to UNKOWN_GESTURE.
     */
    private static final int UNKOWN_GESTURE = 0;

    private static final int TOUCH_VOLUME = 1;

    private static final int TOUCH_BRIGHTNESS = 2;

    private static final int TOUCH_SOURCE = 3;

    private static final int TOUCH_TIME_SHIFT = 4;

    private static final int TOUCH_PENDING_SHIFT = 5;


    public PlayerHelper playerHelper;

    public int layoutMode;

    public AdInfo2 advertiseInfo = null;

    /**
     * Raw Y of the touch start; onTouchEvent measures vertical movement from it.
     */
    public float scale;

    /**
     * When true, vertical drags on the left half change brightness and on the right half volume;
     * when false every vertical drag changes volume.
     */
    public boolean autoPlay2 = true;

    public int gestureMode;

    /**
     * Music volume read at ACTION_DOWN; the volume gesture adds its change to this value, not to
     * the live volume.
     */
    public float startVolume;

    private int touchScaleSize = 0;

    /**
     * The toast is shown only while the fragment is visible.
     */
    public final void showChannelMissingToast() {
        if (!isVisible()) {
            return;
        }
        ToastUtil tip = new ToastUtil(getActivity());
        tip.setDuration(Toast.LENGTH_LONG);
        tip.setText(R.string.toast_live_list_unexsit);
        tip.show();
    }

    public final void showCoverImage() {
        ImageView view = adImage;
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Time-shift drag during live playback. Each dp of horizontal movement is 8 s: at density 2 a
     * 100 px drag gives 50 dp, which is 400000 ms. The first move records its value in
     * gestureRatio and later moves measure from it.
     */
    public final void onHorizontalSeek(MotionEvent e, float ratio, float l, float t) {
        int threshold = getResources().getDimensionPixelOffset(R.dimen.dimen_1dp_sw_320_dp);
        if (!(ratio > 1.2f) && !(Math.abs(l) < threshold) && e.getAction() == MotionEvent.ACTION_MOVE) {
            if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_TIME_SHIFT) {
                return;
            }
            if (gestureRatio == 0.0f) {
                gestureRatio = t;
            }
            gestureMode = TOUCH_TIME_SHIFT;
            float r = getResources().getDisplayMetrics().density;
            lastKeyTime = (long) ((t - gestureRatio) / r * 8000f);
            // A positive offset becomes 0 while live (nothing ahead to jump to) and is otherwise
            // capped at what is left of the shifted stream; an error reading the player clears the
            // panel and stops here.
            if (lastKeyTime >= 0) {
                if (playStartTime <= 0) {
                    lastKeyTime = 0;
                } else {
                    try {
                        long duration = videoView.getDuration() - videoView.getCurrentPosition();
                        if (lastKeyTime >= duration) {
                            lastKeyTime = duration;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        dismissTip();
                        return;
                    }
                }
            }
            // A zero or negative offset shows the backward icon, a positive one the forward icon.
            int resId = lastKeyTime <= 0 ? R.drawable.osd_backward : R.drawable.osd_forward;
            getSeekOsd().setIconResource(resId);
            String value = AppUtils.formatTimeFull(lastKeyTime, true, getString(R.string.unit_hour), getString(R.string.unit_minute), getString(R.string.unit_second), true);
            getSeekOsd().setMessage(value);
            if (!getSeekOsd().isShowing()) {
                getSeekOsd().showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * Up on the first row of a non-empty list moves focus to returnFocusView when the channel list
     * does not have focus; every other case returns false so the list handles the key.
     */
    public final boolean handleListKey(View focused, int keyCode, KeyEvent event) {
        if (!(focused instanceof ListView) || !KeyEventHelper.isUpKey(keyCode, event) || channelListView.hasFocus()) {
            return false;
        }
        ListView lv = (ListView) focused;
        if (lv.getChildCount() == 0) {
            return false;
        }
        if (returnFocusView != null && lv.getSelectedItemPosition() == 0) {
            returnFocusView.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * Creates the menu on first use and opens it on a later frame, posted on the player container,
     * so the call returns before the menu appears.
     */
    public final void showChannelMenu() {
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        View view = videoView;
        if (view == null) {
            return;
        }
        View v = playerContainer != null ? playerContainer : view;
        v.post(this::showChannelMenuNow);
    }

    /**
     * With both visible, focus goes to the back row when the drawer is moved aside and to the type
     * list otherwise; with only the back row visible it gets focus, and in every other case the
     * type list does.
     */
    @Override
    public void restoreFocus() {
        if (getActivity() == null) {
            return;
        }
        View target;
        if (controlsLayout.getVisibility() == View.VISIBLE && typeListView.getVisibility() == View.VISIBLE) {
            if ((int) leftDrawer.getTranslationX() != 0) {
                target = controlsLayout;
            } else {
                target = typeListView;
            }
        } else if (controlsLayout.getVisibility() == View.VISIBLE) {
            target = controlsLayout;
        } else {
            target = typeListView;
        }
        target.requestFocus();
    }

    public final boolean isFragmentReady() {
        if (!isAdded() || getActivity() == null || isDetached()) {
            Log.w(TAG, "Fragment not in valid state");
            return false;
        }
        return true;
    }

    /**
     * Closes the given menu and opens the EPG screen for the current channel; it returns true in
     * every case, including when no channel is valid.
     */
    public boolean handleBackPress(PlayerController menu) {
        if (menu != null && menu.isShowing()) {
            menu.dismiss();
        }
        if (channelList == null || channelList.isEmpty() || channelIndex < 0 || channelIndex >= channelList.size()) {
            return true;
        }
        if (hasValidChannel()) {
            LiveChannelInfo live_ = channelList.get(channelIndex);
            EPGSingleChannelActivity.start(getActivity(), live_, live_.getName());
            return true;
        } else {
            return true;
        }
    }

    public boolean consumeBackPress() {
        return false;
    }

    public final void showCurrentEpg() {
        playEpgItem(currentEpg, currentPlayUrl);
    }

    public final void toggleChannelMenu() {
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        if (channelMenu.isShowing()) {
            dismissChannelMenu();
        } else {
            showChannelMenu();
        }
    }

    public final void onMenuDismiss() {
    }

    /**
     * Clears the drag time-shift state and hides the OSD info panel; every touch ends here, as do
     * the seek keys.
     */
    public final void resetSeek() {
        lastKeyTime = 0;
        gestureRatio = 0.0f;
        dismissTip();
    }

    public final void onDialogClosed(MessageDialog d, View v) {
        exitPlayer();
    }

    public final void reportAppObjMissing() {
        ToastUtil.makeText(getActivity(), "ReportErrorFail:AppObjNotExist", Toast.LENGTH_SHORT).show();
    }

    /**
     * The pause icon view is added to the root layout on first use, centred at 46 dp square, and
     * made visible each time.
     */
    public final void showCenterIcon() {
        if (bufferingView == null) {
            return;
        }
        if (bufferingView.getParent() == null) {
            int w = getResources().getDimensionPixelOffset(R.dimen.dimen_46dp_sw_320_dp);
            RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(w, w);
            layoutParam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            rootLayout.addView(bufferingView, layoutParam);
        }
        bufferingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the control bar at once and passes a positive value to extendShowTime.
     */
    public void setControlTimeout(int seconds) {
        if (liveControl == null) {
            return;
        }
        liveControl.hide();
        if (seconds > 0) {
            liveControl.extendShowTime(seconds);
        }
    }

    /**
     * Returning true makes a tap do nothing; here it always returns false.
     */
    public boolean isGestureDisabled(DisplayMetrics metrics) {
        return false;
    }

    public final void onDialogConfirmed(MessageDialog d, View v) {
        replaySourceIfReady();
    }

    /**
     * Asks for the password of the channel's first type through PasswordVerifyFragment; with no
     * known type nothing is shown and the callback never runs.
     */
    public final void playWithPassword(LiveChannelInfo channel, PasswordVerifyFragment.PasswordVerifyCallback callback) {
        if (channel == null) {
            return;
        }
        LiveTypeInfo type = findTypeForChannel(channel);

        if (type != null && !TextUtils.isEmpty(type.gettId())) {
            showPasswordVerify(getActivity(), type, callback);
        }
    }

    public void dismissMenu() {
        dataManager.dismiss();
    }

    /**
     * Lists the type's channels; with updateUi it focuses the list and applies and clears a
     * pending search result, or shows an error when the type has no channels.
     */
    public void playLiveType(LiveTypeInfo type, int channel, boolean updateUi) {
        if (type == null) {
            return;
        }
        showTypeInfo(type);

        if (updateUi) {
            if (channelList != null && channelList.size() > 0) {
                channelListView.requestFocus();
                if (pendingAuth != null) {
                    applyPlayRequest(pendingAuth);
                    pendingAuth = null;
                }
            } else {
                CustomToast.showErrorText(getActivity(), getString(R.string.live_no_channels));
            }
        }
    }

    public void hideMenu() {
        DialogUtil.dismissDialog(dataManager);
    }

    public final void reportNoPlayer() {
        ToastUtil.makeText(getActivity(), "ReportErrorFail:NoPlayer", Toast.LENGTH_SHORT).show();
    }

    public final void showChannelInfo() {
        showFocusButton();
        showUpdateHint();
    }

    public final void dismissChannelMenu() {
        if (channelMenu != null && channelMenu.isShowing()) {
            channelMenu.dismiss();
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        DisplayMetrics display = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(display);
        if (touchScaleSize == 0) {
            // The first touch stores the shorter screen side in pixels in touchScaleSize. Volume
            // and brightness steps are scaled by this value, so a drag across the whole short side
            // spans the full range.
            touchScaleSize = Math.min(display.widthPixels, display.heightPixels);
        }
        // dy and dx are measured from the touch start stored at ACTION_DOWN; a ratio above 2
        // counts as a vertical drag and below 0.5 as a horizontal one.
        float dy = event.getRawY() - scale;
        float dx = event.getRawX() - touchStartX;
        float ratio = Math.abs(dy / dx);
        // horizontal distance in centimetres
        float deltaCm = dx / display.xdpi * 2.54f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gestureMode = UNKOWN_GESTURE;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                touchStartX = event.getRawX();
                scale = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                touchStartX = event.getRawX();
                scale = event.getRawY();
                // A touch that never became a gesture is a tap: in the upper three quarters the
                // right half opens the channel menu and the left half the menu dialog (fullscreen)
                // or channel menu, and the bottom quarter hides the control bar. On a 1920 px tall
                // screen the bottom quarter starts at 1440 px.
                if (gestureMode == UNKOWN_GESTURE) {
                    if (isGestureDisabled(display)) {
                        return true;
                    }
                    if (scale < display.heightPixels * 3 / 4) {
                        if (touchStartX > display.widthPixels / 2) {
                            onRightSwipe();
                        } else {
                            onLeftSwipe();
                        }
                    } else {
                        onDownSwipe();
                    }
                }
                // Lifting a time-shift drag requests the shift; lifting an EPG seek drag seeks the
                // player.
                if (gestureMode == TOUCH_TIME_SHIFT) {
                    seekTimeShift();
                } else if (gestureMode == TOUCH_PENDING_SHIFT) {
                    seekToPending();
                }
                resetSeek();
                break;
            case MotionEvent.ACTION_MOVE:
                if (ratio > 2) {
                    if (!autoPlay2 || touchStartX > display.widthPixels / 2) {
                        adjustVolume(dy);
                    }
                    if (autoPlay2 && touchStartX < (display.widthPixels / 2)) {
                        adjustBrightness(dy);
                    }
                }
                // Horizontal handling depends on the mode: EPG playback seeks within the item,
                // seekGestureEnabled turns on time-shift drags, and otherwise a horizontal drag
                // switches source.
                if (isReviewPlayback()) {
                    handleSwipe(event, ratio, event.getRawX() - touchStartX, dx);
                } else if (MainApp.seekGestureEnabled) {
                    onHorizontalSeek(event, ratio, event.getRawX() - touchStartX, dx);
                } else {
                    handleVerticalSwipe(ratio, deltaCm, false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetSeek();
                break;
            default:
                break;
        }
        // The touch counts as handled only once it has become a gesture.
        return gestureMode != UNKOWN_GESTURE;
    }

    public final void reportNoException() {
        ToastUtil.makeText(getActivity(), "ReportErrorFail:NoException", Toast.LENGTH_SHORT).show();
    }

    public final void showFocusButton() {
        if (focusButton == null) {
            return;
        }
        focusButton.setVisibility(View.VISIBLE);
        focusButton.requestFocus();
    }

    /**
     * Any exception thrown by dismiss is swallowed.
     */
    public final void dismissPopup(SeekOsdPopup t) {
        if (t != null && t.isShowing()) {
            try {
                t.dismiss();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Applies the position chosen with the EPG seek drag, only during EPG playback.
     */
    public final void seekToPending() {
        if (infoPanel != null && isReviewPlayback()) {
            long position = infoPanel.getPosition();
            videoView.seekTo(position);
            dismissPopup(infoPanel);
        }
    }

    /**
     * The menu height is set to the current video height and the menu is anchored at the top of
     * the video view.
     */
    public final void showChannelMenuNow() {
        if (isFragmentReady()) {
            TordarelVideoView view = videoView;
            if (view != null && channelMenu != null) {
                view.clearFocus();
                channelMenu.setPopupHeight(getVideoHeight());
                channelMenu.showAtLocation(videoView, Gravity.TOP, 0, 0);
                updateControlBar();
                menuState = 1;
            }
        }
    }

    /**
     * Undoes setImmersiveMode for the portrait layout: leaves fullscreen, keeps the status bar
     * and, on API 21 and up, makes it transparent.
     */
    public final void applyTransparentStatusBar() {
        if (!isFragmentReady()) {
            return;
        }
        FragmentActivity activity = getActivity();
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        decorView.setSystemUiVisibility(1792);
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        }
    }

    public final void dismissTip() {
        PopupWindow panel = infoPanel;
        if (panel != null && panel.isShowing()) {
            infoPanel.dismiss();
        }
    }

    public boolean onDownSwipe() {
        hideControlsIfShown();
        return true;
    }

    /**
     * Created on the first failure and reused for later ones.
     */
    private ToastUtil channelErrorToast;

    public final void showChannelError() {
        if (channelErrorToast == null) {
            channelErrorToast = ToastUtil.makeText(getActivity(), R.string.tip_channel_can_not_play, Toast.LENGTH_LONG);
        }
        channelErrorToast.show();
    }

    /**
     * Shows the can't-play toast through the handler's queue.
     */
    public final void postChannelError() {
        if (handler == null) {
            return;
        }
        handler.post(this::showChannelError);
    }

    /**
     * The first brightness drag copies the system brightness into the window while autoBrightness
     * is set. A drag across the whole short side changes brightness by 0.07: dy -540 on a 1080 px
     * side adds 0.035. The result is kept in 0.01..1 and shown on a 0..15 scale.
     */
    public final void adjustBrightness(float dy) {
        if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_BRIGHTNESS) {
            return;
        }
        if (autoBrightness) {
            adjustBrightness();
        }
        gestureMode = TOUCH_BRIGHTNESS;
        float brightness = -dy / touchScaleSize * 0.07f;
        WindowManager.LayoutParams lpa = getActivity().getWindow().getAttributes();
        lpa.screenBrightness = Math.min(Math.max(lpa.screenBrightness + brightness, 0.01f), 1.0f);
        getActivity().getWindow().setAttributes(lpa);
        int textSize = getResources().getDimensionPixelSize(R.dimen.liveplayer_tipSmallSize);
        showTip(getString(R.string.brightness) + "\u00A0" + Math.round(lpa.screenBrightness * 15.0f), textSize);
    }

    public boolean onLeftSwipe() {
        if (fullScreen) {
            toggleMenuDialog();
        } else {
            showChannelMenu();
        }
        return true;
    }

    public final void showUpdateHint() {
        ToastUtil hint = new ToastUtil(appContext);
        hint.setDuration(Toast.LENGTH_LONG);
        hint.setIcon(R.drawable.toast_smile);
        hint.setText(R.string.please_update_live_data);
        hint.show();
    }

    /**
     * Logs whether the created player is the hardware player, compared by simple class name.
     */
    @Override
    public void onPlayerCreated(BaseVideoPlayer player) {
        Analytics.log(player == null ? "PYC:NULL" :
                "PYC:isHardPlayer " + HardPlayer.class.getSimpleName().equals(player.getClass().getSimpleName()));
    }

    /**
     * The error dialog and password toast, the menus and the volume range exist before
     * loadLiveTypes picks a channel; the stall task, ad timers and the live-data update receiver
     * follow, and onDestroy unregisters that receiver.
     */
    public final void initPlayer() {
        initErrorDialog();
        initPlayerMenu();
        saveMaxVolume();
        loadLiveTypes();
        MainApp.setLivePlayerActive(true);
        createPlayerCheckTask();
        startAdTimers();
        MainApp.init(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.ViviTV.v1.LIVE_DATA_UPDATE_SUCCEED_PERIOD");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(channelUpdateReceiver, filter);
    }

    public boolean onRightSwipe() {
        showChannelMenu();
        return true;
    }

    /**
     * Opens a type, asking for its password first when it has one, either through
     * PasswordVerifyFragment or through an input dialog that verifyPasswordAndSelect answers.
     */
    public void playLive(LiveTypeInfo type, int position, boolean updateUi) {
        if (TextUtils.isEmpty(type.getPassword())) {
            playLiveType(type, position, updateUi);
        } else {
            if (MainApp.usePasswordFragment) {
                LivePlayer.showTypePasswordDialog(getActivity(), type, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onVerified(PasswordVerifyFragment fragment) {
                        playLiveType(type, position, updateUi);
                    }
                });
            } else {
                MessageDialog.ButtonCallback click = (dialog, view) -> verifyPasswordAndSelect(type, position, updateUi, dialog, view);

                MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
                builder.setTitleRes(R.string.user_accountPasswordHint)
                        .setInputWithType(true, "vod", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                builder.setNegativeTextRes(R.string.confirm_dialog_return).setPositiveTextRes(R.string.confirm_dialog_ok);
                builder.params.positiveListener = click;
                MessageDialog md = builder.create();
                md.show();
            }
        }
    }

    /**
     * Acts on mostly horizontal drags: ratio at most 0.5 and at least 1 cm sideways. Sources
     * change only while the control bar is shown: a leftward drag picks the previous source and a
     * rightward one the next.
     */
    public final void handleVerticalSwipe(float ratio, float deltaCm, boolean ignoreMenu) {
        if (!(ratio > 0.5) && !(Math.abs(deltaCm) < 1.0f)) {
            if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_SOURCE) {
                return;
            }
            gestureMode = TOUCH_SOURCE;
            if (liveControl == null || !liveControl.isShown()) {
                return;
            }
            if (deltaCm < 0.0f) {
                switchSource();
            } else {
                playNextSource();
            }
        }
    }

    /**
     * Animates translationX from 0 to the target, not from the view's current value.
     */
    public void animateTranslation(View mTarget, float mTranslation) {
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(mTarget, "translationX", 0, mTranslation);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationAnim);
        animatorSet.start();
    }

    /**
     * Maps a drag across the screen's short side onto the full volume range, starting from the
     * volume at touch-down. With maxVolume 15 and a 1080 px short side, dy -360 gives +5, so 7
     * becomes 12. Until the drag is worth one step, nothing changes and the gesture is not
     * claimed.
     */
    public final void adjustVolume(float delta) {
        if (gestureMode != UNKOWN_GESTURE && gestureMode != TOUCH_VOLUME) {
            return;
        }
        final int deltaV = -(int) (delta / touchScaleSize * maxVolume);
        final int index = (int) Math.min(Math.max(startVolume + deltaV, 0.0f), maxVolume);
        if (deltaV != 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
            gestureMode = TOUCH_VOLUME;
            int textSize = getResources().getDimensionPixelSize(R.dimen.liveplayer_tipSmallSize);
            showTip(getString(R.string.volume) + "\u00A0" + Integer.toString(index), textSize);
        }
    }

    /**
     * In fullscreen a paused or stopped video keeps the bar on screen; otherwise a shown bar is
     * hidden. Returns true only when it hid the bar.
     */
    public boolean hideControlsIfShown() {
        if (liveControl == null) {
            return false;
        }
        if (liveControl.isShown()) {
            if (!fullScreen || videoView.isPlaying()) {
                liveControl.hide();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Needs advertiseInfo set. The image is loaded at no more than 75% of the screen in each
     * direction and never enlarged, and a daemon timer posts message 50 every second from 1 s on
     * to count durationTime down.
     */
    public final void startAdvertise() {
        adLayout.setVisibility(View.VISIBLE);
        advertiseShowing = true;
        adRemainingSeconds = advertiseInfo.durationTime;
        TextView tvTime = (TextView) getActivity().findViewById(R.id.vod_advertise_remainingTimes);
        if (tvTime != null) {
            tvTime.setText(String.valueOf(adRemainingSeconds));
        }
        ImageView adImage = (ImageView) getActivity().findViewById(R.id.vod_advertise_img);
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        Picasso.with(getActivity()).load(advertiseInfo.adUrl).resize((int) (windowWidth * 0.75f), (int) (windowHeight * 0.75f)).onlyScaleDown().into(adImage);
        advertiseTimerTask = new TimerTask() {
            @Override
            public void run() {
                final Message msg = new Message();
                msg.what = SHOW_AD;
                getHandler(LivePlayerFragment.this).sendMessage(msg);
            }
        };
        advertiseTimer = new Timer("advertiseCountertask", true);
        advertiseTimer.schedule(advertiseTimerTask, 1000, 1000);
    }

    /**
     * Builds the channel list dialog and control bar when either is missing.
     */
    public final void ensureInitialized() {
        if (dataManager == null || liveControl == null) {
            initPlayerMenu();
        }
    }

    /**
     * Unlike hideControlsIfShown, hides a shown bar whatever the fullscreen or playback state.
     */
    public boolean hideControlsIfVisible() {
        if (liveControl == null) {
            return false;
        }
        if (liveControl.isShown()) {
            liveControl.hide();
            return true;
        } else {
            return false;
        }
    }

    public final void updateFavoriteMenuItem() {
        // Reads channelList at channelIndex only after hasValidChannel allows it.
        if (!hasValidChannel()) {
            return;
        }
        LiveChannelInfo curent = channelList.get(channelIndex);
        controlPanel.setFavoriteText(curent.isFavorite() ? getString(R.string.current_collect_cancel)
                : getString(R.string.player_menu_fav_text));
    }

    /**
     * A confirmed number below 9999 plays the channel with that number when it exists; 93528
     * toggles the debug overlay instead.
     */
    @Override
    public void onNumberConfirm(int code) {
        if (code < 9999) {
            LiveChannelInfo info = channelRepo.getChannelByNum(code);
            if (info != null) {
                consecutiveErrors = 0;
                requestPlayChannel(info);
            }
        }
        if (code == 93528) {
            toggleDebugLog();
        }
    }

    /**
     * Plays the channel numbered channelNum when that number is positive.
     */
    public void switchToCurrentChannel() {
        if (channelNum > 0) {
            LiveChannelInfo seek = channelRepo.getChannelByNum(channelNum);
            consecutiveErrors = 0;
            requestPlayChannel(seek);
        }
    }
    public static final int STATE_PREPARING2 = 1;
    public static final int REQUEST_CODE = 52;
    /**
     * The time-shift hint: made visible when a shifted playlist starts and hidden by hideHint.
     */
    public TextView channelNameView;
    public int selectedIndex;
    public String lastTypeId;
    public ImageView logoView;
    public AdSequence progressDialog;
    public InfoPanel epgInfoPanel;
    public Activity hostActivity2;
    public View pauseIndicatorView;
    /**
     * Id of the channel a play request switched to; reportPlayLog sends it.
     */
    public int currentChannelId2 = 0;
    public HashMap<String, Integer> channelPositions = new HashMap<String, Integer>();

    /**
     * Told after each fullscreen change with the new state.
     */
    public interface ChangeListener {
        void onChanged(boolean fullscreen);
    }

    /**
     * Switches to landscape, hides the drawer, stretches the panel and player over the window,
     * hides the loading bar and speed texts, goes immersive and resets the ratio to 16:9; from
     * then on touches on the player go to onTouchEvent.
     */
    public final void enterFullscreen() {
        if (fullScreen)
            return;
        fullScreen = true;
        dismissChannelMenu();

        leftDrawer.setVisibility(View.GONE);
        hostActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) channelPanel.getLayoutParams();
        panelParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        panelParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        panelParams.setMargins(0, 0, 0, 0);
        channelPanel.setLayoutParams(panelParams);

        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        playerParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playerParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        playerParams.setMargins(0, 0, 0, 0);
        playerContainer.setLayoutParams(playerParams);

        loadingBar.setVisibility(View.GONE);
        bitrateView.setVisibility(View.GONE);
        bitrateText.setVisibility(View.GONE);
        setImmersiveMode();

        applyAspectRatio(AspectRatio.X16_9);

        if (fullscreenListener != null) {
            fullscreenListener.onChanged(fullScreen);
        }
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        channelMenu.setMenuType(2);

        playerContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {
                        onTouchEvent(event);
                        return true;
                    }
                }
        );
    }

    /**
     * Hides the floating ad image before a new stream starts.
     */
    public final void hideChannelLogo() {
        if (adImage == null) {
            return;
        }
        adImage.setVisibility(View.GONE);
    }

    /**
     * Moves to the next channel in the list, or from the last row to the first channel of the next
     * group in the channel menu; with no next group nothing happens. When a prepare time is set,
     * the time watched is stored first.
     */
    public final void playNext() {
        if (!hasValidChannel())
            return;
        int index = 0;
        consecutiveErrors = 0;
        if (lastEventTime != 0) {
            adStartTime = System.currentTimeMillis();
            reportLoadTime(channelList.get(channelIndex).getvId());
        }

        String typeId = dataManager.getCurrentCategoryId();
        List<LiveChannelInfo> nextChannels;
        if (channelIndex < channelList.size() - 1) {
            channelNum = channelList.get(channelIndex).getNum();
            index = channelIndex + 1;
            nextChannels = channelList;

        } else {
            LiveChannelListDialog.CategoryChannels categoryChannels = dataManager.findNextChannelGroup();
            if (categoryChannels == null) {
                return;
            }
            typeId = categoryChannels.getCategory().gettId();
            Log.e(getClass().getSimpleName(), "tidTo:" + typeId);
            nextChannels = categoryChannels.getChannels();
        }

        // The first argument is a position inside nextChannels: channelIndex+1 in the same list,
        // or 0 in the next group.
        selectSource(index, nextChannels, typeId);
    }

    /**
     * Asks the stream server for a playlist offset ms behind live and, on success, plays it and
     * enters time-shift state. The offset goes out in whole seconds, so 125500 ms becomes
     * backtime=125. A channel with an EPG id and a stream host parsed from the current source are
     * required.
     */
    public final void startTimeShift(final long offset) {
        if (offset == 0)
            return;
        if (!hasValidChannel()) {
            return;
        }
        final LiveChannelInfo channel = channelList.get(channelIndex);
        if (channel == null || TextUtils.isEmpty(channel.getEpgId())) {
            return;
        }

        final String base = ConfigManager.getInstance().parseStreamHost(currentSource.getUrl());
        if (TextUtils.isEmpty(base)) {
            ToastUtil.makeText(getActivity(), R.string.parse_stream_srv_host_err,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        new AsyncTask<Void, Integer, Boolean>() {
            private String m3u8Path;
            private int resultCode = 0;
            private String errorMessage;
            private MaterialDialog loadingDialog;

            @Override
            public Boolean doInBackground(Void... params) {
                String url = null;
                url = String.format(Locale.CHINA, "%slive_back/%s?backtime=%d", base,
                        channel.getEpgId(), offset / 1000);
                try {
                    ApiResponse response = HttpClient.get(url, false);
                    if (null == response) {
                        // Local failures get negative codes: -999 no response, -998 empty playlist
                        // path, -997 any exception while reading the reply; other codes are the
                        // HTTP status or the reply's code field.
                        resultCode = -999;
                        return false;
                    }
                    if (!response.isSuccess()) {
                        resultCode = response.getStatusCode();
                        return false;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    if ((resultCode = object.getInt("code")) != 0) {
                        errorMessage = object.has("message") ? object.getString("message") : null;
                        return false;
                    }
                    JSONObject data = object.getJSONObject("data");
                    m3u8Path = data.getString("m3u8_path");
                    lastTsTime = data.getLong("last_ts_time");
                    if (TextUtils.isEmpty(m3u8Path)) {
                        resultCode = -998;
                        return false;
                    }
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                resultCode = -997;
                return false;
            }

            @Override
            public void onPreExecute() {
                if (getActivity().isFinishing()) {
                    return;
                }
                loadingDialog = new MaterialDialog.Builder(getActivity())
                        .content(R.string.loading, false)
                        .progress(true, 100).build();
                loadingDialog.show();
            }

            @Override
            public void onPostExecute(Boolean result) {
                DialogUtil.dismiss(loadingDialog);
                if (!result) {
                    String msg = TextUtils.isEmpty(errorMessage) ? (getString(R.string.get_playback_url_err_with_code) + resultCode) : errorMessage;
                    ToastUtil.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                // last_ts_time is kept in lastSwitchTime, where seekTimeShift reads it as the
                // start of the shifted stream.
                LivePlayerFragment.setChannelLoaded(LivePlayerFragment.this, true);
                channelNameView.setVisibility(View.VISIBLE);
                currentUrl = m3u8Path;
                lastSwitchTime = lastTsTime;
                playStartTime = offset;
                playUrl(currentUrl);
            }

            private long lastTsTime;
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Leaving needs two Back presses within 2 s unless exitWithoutHint is set: the first shows a
     * toast and clears autoPlayEnabled, and delayedTask sets it again 2 s later.
     */
    public void handleBackPress() {
        if (MainApp.exitWithoutHint) {
            exitPlayer();
        } else if (autoPlayEnabled) {
            autoPlayEnabled = false;
            ToastUtil toast = new ToastUtil(getActivity());
            toast.setText(R.string.toast_exit_hint);
            toast.setIconRes(MainApp.hideToastIcon ? 0 : R.drawable.toast_shut);
            toast.show();
            handler.postDelayed(delayedTask, 2000);
        } else {
            exitPlayer();
        }
    }

    /**
     * Hides the mid-roll image; when that ad pushes the video up, the banner is hidden too and, on
     * API 19 and 20, the requested video size is reset.
     */
    public final void hideCover() {
        channelIcon.setVisibility(View.GONE);
        channelIcon.setImageResource(R.drawable.drawable_transparent);
        if (adConfig.isMiddleAdUpthrust()) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt == Build.VERSION_CODES.KITKAT ||
                    sdkInt == Build.VERSION_CODES.KITKAT_WATCH) {
                // reset the requested video size on API 19 and 20
                videoView.setRequestWidthHeight(-1, -1);
            }
            bottomBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Steps forward through the channel's sources and wraps, so with 3 sources source 2 goes to 0.
     * A single-source channel replays source 0 and counts one more consecutive error. When a
     * prepare time is set, the time watched is stored first.
     */
    public void playNextSource() {
        if (!hasValidChannel())
            return;
        StreamItem url = null;
        LiveChannelInfo channel = this.channelList.get(channelIndex);
        if (channel.getLiveSources().length > 1) {
            this.consecutiveErrors = 0;
            if (this.lastEventTime != 0) {
                this.adStartTime = System.currentTimeMillis();
                this.reportLoadTime(this.channelList.get(this.channelIndex).getvId());
            }
            int pos;
            if (channel.getLastSource() < channel.getLiveSources().length - 1) {
                pos = channel.getLastSource() + 1;
                channel.setLastSource(pos);
            } else {
                channel.setLastSource(0);
                pos = channel.getLastSource();
            }

            url = channel.getSourceUrl(pos);
        } else {
            ++this.consecutiveErrors;
            if (this.lastEventTime != 0) {
                this.adStartTime = System.currentTimeMillis();
                this.reportLoadTime(this.channelList.get(this.channelIndex).getvId());
            }

            url = channel.getSourceUrl(0);
        }

        this.startChannel(channel, url, false);
    }

    /**
     * Turns the drag offset lastKeyTime into a time-shift request. Negative offsets take the first
     * branch with a step of at least 60 s; positive ones subtract a step of at least 60 s from
     * playStartTime, so 300000 minus 90000 gives 210000, and reaching 0 returns to live.
     */
    public final void seekTimeShift() {
        if (lastKeyTime == 0 || !hasValidChannel())
            return;
        if (TextUtils.isEmpty(channelList.get(channelIndex).getEpgId())) {
            ToastUtil.makeText(appContext, getString(R.string.tip_no_shifting_config),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        boolean forward;
        long seekMs = 0;
        if (lastKeyTime < 0) {
            forward = true;
            seekMs = Math.abs(lastKeyTime);
            if (seekMs < bufferTimeoutMs)
                seekMs = bufferTimeoutMs;
        } else {
            if (lastKeyTime > 0) {
                long step = lastKeyTime < bufferTimeoutMs ? bufferTimeoutMs : lastKeyTime;
                seekMs = playStartTime - step;
                seekMs = seekMs < 0 ? 0 : seekMs;
                if (seekMs == 0) {
                    replaySourceIfReady();
                    return;
                }
            }
            forward = false;
        }

        // Steps over 10 s are cut down to whole 10 s, so 65432 becomes 60000.
        if (Math.abs(seekMs) > 10000) {
            seekMs = (seekMs / 10000) * 10000;
        }
        // While live (playStartTime 0) the step is applied directly; otherwise the server time is
        // fetched to turn it into an offset from live.
        if (playStartTime <= 0) {
            doShiftSeek(seekMs, true);
            return;
        }

        final long offset = seekMs;
        final boolean isForward = forward;
        final String base = ConfigManager.getInstance().parseStreamHost(currentSource.getUrl());
        if (TextUtils.isEmpty(base)) {
            ToastUtil.makeText(appContext, R.string.parse_stream_srv_host_err, Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        new AsyncTask<Void, Integer, Boolean>() {
            private int resultCode = 0;
            private MaterialDialog loadingDialog;
            private long serverTime;

            @Override
            public Boolean doInBackground(Void... params) {
                String url = null;
                url = String.format(Locale.CHINA, "%sback/get_time", base);
                try {
                    ApiResponse response = HttpClient.get(url, false);
                    if (null == response) {
                        // -899 no response, -898 a non-positive server time, -897 any exception;
                        // other codes are the HTTP status or the reply's code field.
                        resultCode = -899;
                        return false;
                    }
                    if (!response.isSuccess()) {
                        resultCode = response.getStatusCode();
                        return false;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    if ((resultCode = object.getInt("code")) != 0)
                        return false;
                    JSONObject data = object.getJSONObject("data");
                    serverTime = data.getLong("time");
                    if (serverTime <= 0) {
                        resultCode = -898;
                        return false;
                    }
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                resultCode = -897;
                return false;
            }

            @Override
            public void onPreExecute() {
                if (getActivity().isFinishing()) {
                    return;
                }
                loadingDialog = new MaterialDialog.Builder(appContext)
                        .content(R.string.loading, false)
                        .progress(true, 100).build();
                loadingDialog.show();
            }

            @Override
            public void onPostExecute(Boolean result) {
                DialogUtil.dismiss(loadingDialog);
                if (!result) {
                    String errTip = getString(R.string.get_time_failed_with_error_code);
                    ToastUtil.makeText(getAppContext(LivePlayerFragment.this), errTip + resultCode,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new offset is server time minus the shifted stream's start (playStartTime in
                // seconds plus last_ts_time), less 35 s and floored at 0, in ms; the forward
                // branch adds what is left of the stream, then the step is added. Server time
                // 1000, last_ts_time 900 and playStartTime 60000 give 1000-960-35 = 5 s, so 5000
                // ms plus the step.
                long nowTs = serverTime;
                long startTs = LivePlayerFragment.this.lastSwitchTime;
                long startStreamTs = (playStartTime / 1000) + startTs;
                nowTs -= startStreamTs;
                nowTs -= 35;
                nowTs = nowTs <= 0 ? 0 : nowTs;
                long currentPos = 0;
                long duration = 0;
                try {
                    currentPos = videoView.getCurrentPosition();
                    long totalDuration = videoView.getDuration();
                    duration = totalDuration - currentPos;
                    duration = duration > 0 ? duration : totalDuration;
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.makeText(appContext, R.string.get_player_argument_failed,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                nowTs = nowTs * 1000;
                if (isForward) {
                    nowTs += duration;
                }
                long seekMs = nowTs + offset;
                doShiftSeek(seekMs, isForward);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * featureAllEnabled wins, then an explicit override, then the default value.
     */
    public boolean isFeatureEnabled(Context context) {
        if (MainApp.featureAllEnabled) {
            return true;
        }
        if (MainApp.featureOverride) {
            return MainApp.featureOverrideValue;
        }
        return MainApp.featureDefault;
    }

    /**
     * Releases the shared player resources and logs the exit; the screen itself is not closed
     * here.
     */
    public final void exitPlayer() {
        MainApp.releasePlayerResources();
        Analytics.logEvent("LV_EXT_DIR");
    }

    public final void hideBufferingView() {
        if (bufferingView == null) {
            return;
        }
        bufferingView.setVisibility(View.GONE);
    }

    /**
     * Asks every registered listener, newest first, to flip the current channel's favourite;
     * nothing happens with no listeners or a null first entry.
     */
    public final void toggleFavorite() {
        if (!hasValidChannel()) {
            return;
        }
        if (listeners == null || listeners.size() == 0 || listeners.get(0) == null)
            return;
        final LiveChannelInfo channelInfo = channelList.get(channelIndex);
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onFavoriteChanged(channelInfo, !channelInfo.isFavorite());
        }
    }

    /**
     * With isForward false, offsets under 120000 ms return to live instead of shifting; with
     * isForward true, offsets of 10000 ms or less do nothing. Otherwise the shift starts at once
     * with a one-time hint toast, or after confirmation while isEpgShown is set.
     */
    public final void doShiftSeek(final long offset, boolean isForward) {
        long realOffset = Math.abs(offset);
        if (!isForward && realOffset < 120000L) {
            replaySourceIfReady();
            return;
        }
        if (isForward && realOffset <= 10000L) {
            return;
        }
        if (!isEpgShown) {
            if (autoPlay) {
                autoPlay = false;
                ToastUtil.makeText(appContext, R.string.tip_exit_live_shifting_oper,
                        Toast.LENGTH_LONG).show();
            }
            startTimeShift(offset);
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog.Builder(appContext)
                .setMessageRes(R.string.confirm_live_shifting_with_oper_guide)
                .setNegativeTextRes(R.string.cancel)
                .setPositiveTextRes(R.string.ok)
                .setPositiveListener(
                        new MessageDialog.ButtonCallback() {
                            @Override
                            public void onClick2(MessageDialog dialog, View which) {
                                startTimeShift(offset);
                            }
                        }
                ).create();
        dialog.show();
    }

    @Override
    public void onAdapterBound(BaseSpannableRecyclerViewAdapter adapter) {
    }

    /**
     * Asks TaskService to report currentChannelId2 and keeps that id in initialType so the same
     * channel is not reported twice in a row; failures to start the service are ignored.
     */
    public final void reportPlayLog() {
        if (appContext == null) {
            return;
        }
        try {
            Intent service = new Intent(appContext, TaskService.class);
            service.putExtra("imsg", "reportLivePlayLog");
            service.putExtra("channelid", currentChannelId2);
            appContext.startService(service);
            this.initialType = currentChannelId2;
        } catch (Exception ex) {
        }
    }

    /**
     * Reverses enterFullscreen: portrait, visible drawer, panel and player back to
     * defaultVideoHeight, transparent status bar and a 16:9 ratio. The touch listener set in
     * enterFullscreen stays on the container.
     */
    public final void exitFullscreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        dismissChannelMenu();
        hideControlsIfShown();
        hostActivity2.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        applyTransparentStatusBar();
        leftDrawer.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams panelParams = (RelativeLayout.LayoutParams) channelPanel.getLayoutParams();
        panelParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        panelParams.height = defaultVideoHeight;
        panelParams.setMargins(0, 0, 0, 0);
        channelPanel.setLayoutParams(panelParams);

        RelativeLayout.LayoutParams playerParams = (RelativeLayout.LayoutParams) playerContainer.getLayoutParams();
        playerParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        playerParams.height = defaultVideoHeight;
        playerParams.setMargins(0, 0, 0, 0);
        playerContainer.setLayoutParams(playerParams);
        applyAspectRatio(AspectRatio.X16_9);

        if (fullscreenListener != null) {
            fullscreenListener.onChanged(fullScreen);
        }
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        channelMenu.setMenuType(6);
    }

    public final void hideButtonView() {
        if (focusButton == null) {
            return;
        }
        focusButton.setVisibility(View.GONE);
        focusButton.clearFocus();
    }

    public boolean dismissFullscreen() {
        if (fullScreen) {
            exitFullscreen();
            return true;
        }
        return false;
    }

    /**
     * Shows the start-up image ad while not yet initialized and one is configured, then plays the
     * current channel.
     */
    public void initPlayer2() {
        if (!initialized) {
            this.advertiseInfo = MainApp.loadAdInfo();
            if (this.advertiseInfo != null) {
                this.startAdvertise();
            }
        }
        this.playCurrentChannel();
    }

    /**
     * A pending EPG URL is dropped first. dlbt live sources wait until tasks queued on the P2P
     * executor are done; other sources are scheduled at once.
     */
    public final void playSource(final StreamItem streamItem, boolean isReLoad) {
        StreamItem url = streamItem;
        if (url == null) {
            return;
        }
        clearPendingUrl();
        if (isLiveUrl()) {
            runAfterP2PQueue(() -> scheduleSource(url));
        } else {
            scheduleSource(url);
        }
    }

    /**
     * Drops the cached favourites list and lists the current channel's first type again, so
     * favourite marks update.
     */
    public void refreshCurrentChannel() {
        if (!hasValidChannel()) {
            return;
        }
        // clear cache, force refresh
        if (channelCache != null) {
            channelCache.remove("favorite_tid");
        }
        updateChannelList(channelList.get(channelIndex));
    }

    /**
     * Hides the status and navigation bars with sticky immersive flags; needs the fragment
     * attached.
     */
    public final void setImmersiveMode() {
        if (!isFragmentReady()) {
            return;
        }

        Window window = getActivity().getWindow();
        int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiFlags);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // During time-shift, Back asks whether to return to live (positive), leave the player
            // (neutral) or stay (negative).
            if (channelLoaded) {
                MessageDialog dialog = new MessageDialog.Builder(
                        appContext)
                        .setMessageRes(R.string.are_you_sure_exit_live_shifting)
                        .setNegativeTextRes(R.string.cancel)
                        .setNeutralTextRes(R.string.exit_live_activity)
                        .setPositiveTextRes(R.string.ok)
                        .setNeutralListener((dialog2, which) -> exitPlayer())
                        .setPositiveListener((dialog2, which) -> replaySourceIfReady())
                        .create();
                dialog.show();
                return true;
            }
        }

        // Enter opens the channel list; during EPG playback it also pauses the video and shows the
        // pause icon.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                && event.getRepeatCount() == 0) {
            if (isReviewPlayback()) {
                // pause if playing
                if (videoView.isPlaying()) {
                    videoView.pause();
                }
                showCenterIcon();
            }
            requestChannelList();
            return true;
        }

        // Menu toggles both the settings panel and the channel menu.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_MENU) {
            toggleControlPanel();
            toggleChannelMenu();
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP)
                && (event.getRepeatCount() == 0)) {
            // channelKeyMode 0 maps Up to the next channel and Down to the previous one; any other
            // mode swaps them.
            if (MainApp.channelKeyMode == 0) {
                playNext();
            } else {
                switchToPreviousChannel();
            }
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN)
                && (event.getRepeatCount() == 0)) {
            if (MainApp.channelKeyMode == 0) {
                switchToPreviousChannel();
            } else {
                playNext();
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
            // Left and Right seek during EPG playback, shift time while seek keys are on, and
            // otherwise change the volume or step through sources depending on volumeKeyMode and
            // volumeKeyLocked.
            if (isReviewPlayback()) {
                handleProgressKey(event);
                return true;
            }
            if (MainApp.seekKeyEnabled) {
                handleSeekKey(event);
                return true;
            }
            if (MainApp.volumeKeyMode == 0 && !MainApp.volumeKeyLocked) {
                adjustVolume(0);
            } else {
                if (canSwitchSource())
                    return true;
                switchSource();
            }
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            if (isReviewPlayback()) {
                handleProgressKey(event);
                return true;
            }
            if (MainApp.seekKeyEnabled) {
                handleSeekKey(event);
                return true;
            }
            if (MainApp.volumeKeyMode == 0 && !MainApp.volumeKeyLocked) {
                adjustVolume(1);
            } else {
                if (canSwitchSource())
                    return true;
                playNextSource();
            }
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_PROG_BLUE)) {
            switchToCurrentChannel();
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_PROG_RED || keyCode == KeyEvent.KEYCODE_STAR))) {
            if (!liveControl.isShown()) {
                refreshCurrentChannel();
            }
            return true;
        } else if ((event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_PROG_GREEN || keyCode == KeyEvent.KEYCODE_POUND))) {
            if (liveControl.isShown()) {
                hideControlsIfShown();
            } else {
                showControlsIfHidden(true);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_PROG_YELLOW) {
            changeAspectRatio(1);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (consumeBackPress()) {
                return true;
            }
            if (isLiveControlShown()) {
                setControlTimeout(3000);
            }
            return true;
        }
        return false;
    }
    public static final int STATE_PAUSED = 3;
    /** 当前正在播放的视频的url. */
    public String currentUrl;
    public Timer bufferTimer;
    // 信息面板
    public SeekOsdPopup infoPanel;
    // 浮层图片广告
    public ImageView adImage;
    public String currentUrl2;
    public InfoPanel errorPanel;
    // 当前ACTIVITY
    public FragmentActivity hostActivity;
    public ChannelInfoOverlay channelInfoOverlay;
    public View rootView;
    public InfoPanel statusPanel;
    public int focusPosition;
    /** 当前播放源 */
    public StreamItem currentSource;
    /** 当前分类的频道 */
    public List<LiveChannelInfo> channelList;
    /** 当前频道在列表中的位置 */
    public int channelIndex;
    public LinearLayout infoLayout;
    // 频道仓库
    public LiveDataHelper channelRepo;
    // 当前频道id
    public int currentChannelId = 0;
    // 当前频道序号
    public int channelNum = 0;
    // 频道缓存
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<String, List<LiveChannelInfo>>();
    // 是否自动调节亮度
    public boolean autoBrightness = true;
    public boolean autoSwitching = false;

    /**
     * 回放某一项
     */
    public final void playEpgItem(EpgItemInfo info, String url) {
        // Enters EPG playback: currentEpg and currentPlayUrl are set first, so isReviewPlayback is
        // true for the calls below. A copy of the current source carries the new URL, which leaves
        // currentSource with its live URL.
        if (info == null || TextUtils.isEmpty(url)) {
            return;
        }
        currentEpg = info;
        currentPlayUrl = url;
        applyDecodeMode(url);
        try {
            StreamItem sc = currentSource.copy();
            sc.setUrl(url);
            PlaybackEventInfo playInfo = resolvePlayUrl(getActivity(), sc);
            videoView.pause();
            enableHardDecode();
            videoView.setIsLivePlayback(true);
            videoView.setVideoURI(Uri.parse(playInfo.getUrl()));
            videoView.start();
            // The loading bar shows at once and is hidden after 30 s at most.
            handler.sendEmptyMessage(53);
            handler.removeMessages(54);
            handler.sendEmptyMessageDelayed(54, 30000);
            hideBufferingView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The host activity is kept for the orientation changes made by the fullscreen switch.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        hostActivity2 = requireActivity();
        return rootView;
    }

    /**
     * Hides the floating ad image, fetches the channel's ad config when ads are on, and plays the
     * source once the ads allow it.
     */
    public final void playStream(StreamItem srcConfig, boolean autoPlay) {
        hideChannelLogo();

        Runnable run = new Runnable() {
            @Override
            public void run() {
                accessPlaySource(LivePlayerFragment.this, srcConfig, autoPlay);
            }
        };
        loadChannelInfo(run);
    }

    /**
     * 设置收藏
     */
    public void toggleFavorite(LiveChannelInfo channel) {
        // A null channel means the current one. The database, the channel object, the panel label
        // and a toast are updated, the app-wide favourites cache is dropped, the list is
        // refreshed, and the channel menu mark follows the current channel.
        ToastUtil toast;
        if (!hasValidChannel()) {
            return;
        }
        if (channel == null) {
            channel = channelList.get(channelIndex);
        }
        if (controlPanel == null) {
            controlPanel = createDataLoader();
        }
        if (channel.isFavorite()) {
            channelRepo.setFavorite(channel.getvId(), false);
            channel.setFavorite(false);
            controlPanel.setFavoriteLabel(getString( R.string.player_menu_fav_text));
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_err);
            toast.setMessage(channel.getName() + getString( R.string.collect_cancel));
            toast.show();
        } else {
            channelRepo.setFavorite(channel.getvId(), true);
            channel.setFavorite(true);
            controlPanel.setFavoriteLabel(getString( R.string.current_collect_cancel));
            toast = new ToastUtil(getActivity());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setIcon(R.drawable.toast_smile);
            toast.setMessage(channel.getName() + getString( R.string.collect_add));
            toast.show();
        }
        MainApp.getInstance().removeChannelCache("favorite_tid");
        onFavoriteChanged();
        if (channelMenu != null) {
            channelMenu.setCollected(channelList.get(channelIndex).isFavorite());
        }
    }

    /**
     * 显示广告，及播放
     * @param onAdFinished 回调
     */
    public final void runAfterAdCheck(final Runnable onAdFinished) {
        // Restarts the subtitle, floating and mid-roll ads from adConfig, then runs the action.
        // startAdSequence runs it before building the pre-roll sequence, and onPrepared pauses the
        // video while that sequence is unfinished.
        this.startSubtitleAds();
        this.showAdBanner();
        this.initOverlayAd();
        this.initPreRollAd();

        if (adConfig != null && adConfig.hasMultimediaAds()) {
            startAdSequence(new Runnable() {
                @Override
                public void run() {
                    if (onAdFinished != null) {
                        onAdFinished.run();
                    }
                }
            });
        } else if (onAdFinished != null) {
            onAdFinished.run();
        }
    }


    /**
     * Left and Right commit a seek: during EPG playback the player jumps to the panel position
     * unless live-only mode is on, and otherwise the time-shift from lastKeyTime is requested.
     * Other keys return false.
     */
    public boolean handleSeekKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT && keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        if (isReviewPlayback()) {
            if (!MainApp.liveOnlyMode) {
                videoView.seekTo(infoPanel.getPosition());
                dismissPopup(infoPanel);
            }
            return true;
        }
        seekTimeShift();
        lastKeyTime = 0;
        dismissTip();
        return true;
    }



    /**
     * Needs a URL, a current source and both start and end times; fetchEpgProgram then asks the
     * server for the programme's stream.
     */
    public final void showEpgForPlayTime(EpgItemInfo epg, String url) {
        if (TextUtils.isEmpty(url) || currentSource == null) {
            return;
        }
        String start = epg.getPlayTime();
        String end = epg.getEndTime();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return;
        }
        // 结束时间与开始时间相同时，结束时间取 23:59
        if (end.equals(start)) {
            end = "23:59";
        }
        fetchEpgProgram(epg, start, end);
    }

    /**
     * 播放选中源
     * @param source 源配置
     */
    public final void resolveAndPlay(StreamItem source, ToggleState keyInfo, LiveChannelInfo channel) {
        // needPassword is false only after a password-protected source was seen and the previous
        // play came through an unlock (autoSwitching).
        boolean needPassword = !(hasSource && autoSwitching);
        final String password = getSourcePassword(source);
        if (!TextUtils.isEmpty(password)) {
            hasSource = true;
        }
        int index = keyInfo.index;
        // 需要密码时，先校验密码再播放
        if (index != MSG_PLAY_CHANNEL_NO_PASSWORD && index != MSG_PLAY_CHANNEL_IN_TYPE && needPassword && !TextUtils.isEmpty(password)) {
            if (hasPendingRefresh) {
                hasPendingRefresh = false;
                // A category change in the channel menu lets one channel of that category play
                // without a prompt.
                if (source.getChannelInfo() != null && currentType != null && source.getChannelInfo().isBelongsToType(currentType.gettId())) {
                    autoSwitching = true;
                    playStream(source, keyInfo.enabled);
                    return;
                }
            }
            autoSwitching = false;
            if (getActivity().isFinishing()) {
                return;
            }
            // With PasswordVerifyFragment in use, dismissing it resets its verification state.
            if (MainApp.passwordProtectionEnabled) {

                playWithPassword(source.getChannelInfo(), new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onDismissed(boolean accessible) {
                        PasswordVerifyFragment.resetVerification();
                    }

                    @Override
                    public void onVerified(PasswordVerifyFragment f) {
                        unlockAndPlay(channel, source, keyInfo);
                    }

                });
                return;
            }
            // The dialog is built again for each request. Its callback keeps the channel, source,
            // key info and password from the call that created it.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            alertDialog = createPasswordDialog(getActivity(), channel, new MessageDialog.ButtonCallback() {
                @Override
                public void onClick2(MessageDialog activityDialog, View view) {
                    // Empty input keeps the dialog open; a wrong password shows the shared error
                    // toast and keeps it open; a correct one plays and clears the input.
                    if (view == activityDialog.getPositiveButton()) {
                        String inputPassword = activityDialog.getInputView().getText().toString().trim();
                        if (TextUtils.isEmpty(inputPassword)) {
                            return;
                        }
                        if (!password.equals(inputPassword)) {
                            LivePlayerFragment.this.toast.show();
                            return;
                        }
                        unlockAndPlay(channel, source, keyInfo);
                        activityDialog.clearInput();
                    } else {
                        LivePlayerFragment.this.alertDialog.cancel();
                    }
                }
            });
            alertDialog.show();
            return;
        }
        playStream(source, keyInfo.enabled);
    }

    /**
     * Ends the start-up ad: stops its countdown timer and hides the ad layout.
     */
    public final void hideTips() {
        advertiseTimer.cancel();
        adLayout.setVisibility(View.GONE);
    }

    /**
     * Finds, in the day of the given EPG item, the first programme starting at or after the hour
     * after the target, and plays it. Target hour 22 searches from 23:00; 23 or later is rejected
     * as past today's playback.
     */
    @Deprecated
    public final void playPlaybackHour(ChannelEpgPair pos) {
        if (pos == null) {
            return;
        }
        LiveChannelInfo channel = pos.getChannel();
        int targetHour = ChannelEpgPair.getPlayHour(pos);
        if (channel == null) {
            ToastUtil.makeText(getActivity(), R.string.tips_has_no_channel_info, Toast.LENGTH_SHORT).show();
            return;
        }
        if (targetHour < 0) {
            ToastUtil.makeText(getActivity(), R.string.tips_has_no_hour_info, Toast.LENGTH_SHORT).show();
            return;
        }
        final int nextHour = targetHour + 1;
        if (nextHour >= 24) {
            ToastUtil.makeText(getActivity(), R.string.tips_playback_of_today_has_end, Toast.LENGTH_SHORT).show();
            return;
        }
        new PlaybackEpgTask(getActivity(),
                String.valueOf(channel.getvId()), channel.getPlaybackMetaUrl()) {
            public EpgItemInfo matchedItem;

            @Override
            public void findPlaybackItem(List<EpgItemReviewInfo> allItems, boolean override) {
                if (allItems == null) {
                    return;
                }
                EpgItemReviewInfo matchedDay = null;
                String targetDate = pos.getEpgItem().getPlayDate();
                for (int i = 0; i < allItems.size(); i++) {
                    EpgItemReviewInfo day = allItems.get(i);

                    if (targetDate.equals(day.getStartTime())) {
                        matchedDay = day;
                        break;
                    }
                }
                if (matchedDay == null || matchedDay.getEpgItemInfoList() == null) {
                    return;
                }
                List<EpgItemInfo> daysItems = matchedDay.getEpgItemInfoList();
                for (int i = 0; i < daysItems.size(); i++) {
                    EpgItemInfo item = daysItems.get(i);
                    if (item.getPlayTime() == null) {
                        continue;
                    }
                    int itemHour = ChannelEpgPair.parsePrefixInt(item.getPlayTime());
                    if (itemHour < 0) {
                        continue;
                    }
                    if (itemHour >= nextHour) {
                        matchedItem = item;
                        break;
                    }
                }
            }

            @Override
            public void onPlaybackLoaded(List<EpgItemReviewInfo> own) {

                if (matchedItem == null) {
                    String noData = getString(R.string.tips_has_no_playback_info_hour);
                    ToastUtil.makeMessage(getActivity(),
                            StringUtils.join(noData, ":").append(nextHour).toString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String url = matchedItem.getPlayUrl();
                accessShowEpgForPlayTime(LivePlayerFragment.this, matchedItem, url);
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Plays a URL with the current source's settings through a copy, so currentSource keeps its
     * own URL; time-shift playlists and error retries use it. Nothing happens without a current
     * source.
     */
    public final void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        applyDecodeMode(url);
        StreamItem currentSource = this.currentSource;
        if (currentSource == null) {
            return;
        }
        StreamItem sc = currentSource.copy();
        sc.setUrl(url);
        PlaybackEventInfo playInfo = resolvePlayUrl(getActivity(), sc);
        videoView.setVideoURI(Uri.parse(playInfo.getUrl()));
        videoView.start();
    }

    /**
     * A non-VIP viewer on a VIP channel gets a purchase dialog instead of playback. Its left
     * button switches to the channel numbered channelNum when that differs from the current one;
     * the right button opens the VIP page.
     */
    public final void playWithVipCheck(final LiveChannelInfo channel, final StreamItem source, final ToggleState keyInfo) {
        if (!MainApp.vipChannelEnabled) {
            resolveAndPlay(source, keyInfo, channel);
            return;
        }
        if (channel != null && !isChannelAccessible(channel)) {
            CommonDialog dlg = CommonDialog.createWithRightButton(getActivity(), R.string.purchase_vip, R.string.tip_vip_live_channel);
            dlg.setClickListener(new CommonDialog.ButtonClickListener() {
                @Override
                public void onLeftButtonClick() {
                    if (!hasValidChannelOf(LivePlayerFragment.this)) {
                        return;
                    }
                    final LiveChannelInfo channel2 = channelList.get(channelIndex);
                    final LiveChannelInfo targetChannel = channelRepo.getChannelByNum(channelNum);
                    // 要播放的频道与当前频道不同时才切换
                    if (targetChannel != null && channel2 != null && targetChannel.getvId() != channel2.getvId()) {
                        currentChannelId = targetChannel.getvId();
                        channelNum = channelList.get(channelIndex).getNum();
                        switchChannel(targetChannel.gettId(0), targetChannel.getvId());
                    }
                }

                @Override
                public void onRightButtonClick() {
                    SettingFragmentActivity.openVipPage(getActivity());
                }
            });
            dlg.show(getActivity().getSupportFragmentManager(), "PurchaseVipDlg");
            return;
        }
        resolveAndPlay(source, keyInfo, channel);
    }

    /**
     * Places the floating ad image at its configured corner and loads it at no less than 36 dp.
     */
    public final void showAdBanner() {
        if (adConfig != null && adConfig.getFloatingAd() != null) {
            BaseAdInfo ad = adConfig.getFloatingAd();
            UiUtils.alignImageRule(ad.getLocation(), adImage, true);
            int minSize = getResources().getDimensionPixelOffset(R.dimen.dimen_36dp_sw_320_dp);
            ImageLoaders.loadImage(adImage, getActivity(), ad.getContent(), ad.getTransparency(), minSize, minSize);
        }
    }

    /**
     * Every error is logged with decode state and position, and the URL is probed. Unless a play
     * message is queued, the player is stopped and resources released. In time-shift the decoder
     * flips (decode type 0) and the shifted URL replays from the failure point; in EPG playback
     * the item is retried after 1 s; otherwise the next source plays, at once online or after 6 s
     * offline.
     */
    @Override
    public boolean onError(Object mp, int what, int extra, long position) {
        PlaybackReporter.getInstance().reportError(mp, what, extra, currentTitle);
        Date curdate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        String curTime = sdf.format(curdate);

        StringBuffer sb =  new StringBuffer();
        sb.append("[" + curTime+"] ");
        sb.append("DecodeType:");
        sb.append(String.valueOf(MainApp.getDecodeType()));
        sb.append(",IsHard:");
        sb.append(String.valueOf(MainApp.hardDecode));
        sb.append(", info: ");
        sb.append(String.valueOf(what));
        sb.append(",extra:");
        sb.append(String.valueOf(extra));
        sb.append(",currentPosition:");
        sb.append(String.valueOf(position));

        Log.e("onError:", sb.toString());
        Analytics.log(sb.toString());

        Exception ex = null;
        if (videoView.getPlayer() != null) {
            ex = videoView.getPlayer().getLastError();
        }
        if (ex != null) {
            Analytics.logException(ex);
        }
        LiveChannelInfo channel = null;
        if (hasValidChannel()) {
            channel = channelList.get(channelIndex);
        }
        if (channel != null) {
            String url = isReviewPlayback() ? currentPlayUrl : (currentSource != null ? currentSource.url : "");
            ChannelProbe.onPlayerError(url, mp, what, channel);
            if (channel.isPlayingLastSource()) {
                postChannelError();
            }
        }
        if (MainApp.sharedPlayer == null) {
            MainApp.initSharedPlayer(getActivity());
        }
        restartPlayback();
        // A queued message 7 means another source is about to start, so nothing more is done for
        // this error.
        if (handler.hasMessages(7)) {
            return true;
        } else {
            if (videoView != null) {
                videoView.stopPlayback();
            }
            MainApp.releasePlayerResources();

        }

        if (!liveControl.isShown()) {
            showControlsIfHidden(true);
        }

        lastChannelTime = System.currentTimeMillis();

        if (channelLoaded) {
            if (MainApp.decodeType == 0) {
                MainApp.hardDecode = !MainApp.hardDecode;
                videoView.setIsHardDecode(MainApp.hardDecode);
            }
            errorPosition = position;
            playUrl(currentUrl);
            return true;
        }

        if (isReviewPlayback()) {
            if (currentEpg == null) {
                return true;
            }
            handler.postDelayed(() -> {
                showCurrentEpg();
            }, 1000);
            return true;
        }

        if (MainApp.decodeType == 0) {
            boolean isUdp = currentSource != null && currentSource.getUrl() != null && currentSource.getUrl().startsWith("udp://");
            boolean isDecodeIssue = VideoErrorHelper.isDecodeError(what, extra);
            // In auto decode mode a software decoder always switches to hardware, while hardware
            // switches to software only for decode errors or udp sources.
            if ((MainApp.hardDecode && (isDecodeIssue || isUdp)) || !MainApp.hardDecode) {
                MainApp.hardDecode = !MainApp.hardDecode;
            }
            videoView.setIsHardDecode(MainApp.hardDecode);
        }

        if (NetworkUtils.isNetworkConnected(getActivity())) {
            playNextSource();
        } else {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    playNextSource();
                }
            }, 1000 * 6);
        }

        return true;
    }

    /**
     * ToggleState carries autoPlay and index 0, so the type password prompt may apply.
     */
    public final void startChannel(LiveChannelInfo channel, StreamItem source, boolean autoPlay) {
        playWithVipCheck(channel, source, new ToggleState(autoPlay, 0));
    }


    /**
     * 按系统亮度设置窗口亮度
     */
    public final void adjustBrightness() {
        // Copies the system brightness (0 to 255) into the window, so 128 gives about 0.5; if
        // reading fails 0.01 is used. autoBrightness is cleared so this runs once.
        int level = 0;
        float brt = 0;
        try {
            level = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            brt = (float)level / 255;
        } catch (Exception e) {
            e.printStackTrace();
            brt = 1f / 100;
        }
        WindowManager.LayoutParams layout = getActivity().getWindow().getAttributes();
        layout.screenBrightness = brt;
        getActivity().getWindow().setAttributes(layout);
        autoBrightness = false;
    }

    /**
     * Mirror of playNext: the previous channel, or from the first row the last channel of the
     * previous group in the channel menu.
     */
    public final void switchToPreviousChannel() {
        if (!hasValidChannel()) {
            return;
        }
        LiveChannelInfo current = channelList.get(channelIndex);
        if (lastEventTime != 0) {
            adStartTime = System.currentTimeMillis();
            reportLoadTime(channelList.get(channelIndex).getvId());
        }
        List<LiveChannelInfo> channels;
        int newIndex   ;
        String newCategoryId = dataManager.getCurrentCategoryId();

        // 已是分类第一个频道时，切到上一分类的最后一个频道
        if(channelIndex>0)
        {
            channelNum = channelList.get(channelIndex).getNum();
            newIndex  = channelIndex-1;
            channels =channelList;
        }else
        {
            LiveChannelListDialog.CategoryChannels categoryChannels = dataManager.findPrevChannelGroup();
            if (categoryChannels == null) {
                return;
            } else {
                newCategoryId = categoryChannels.getCategory().gettId();
                channels = categoryChannels.getChannels();
            }
            newIndex =  channels.size()-1;
        }

        selectSource(newIndex, channels, newCategoryId);
    }


    /**
     * A new tip restarts the hide delay, so each tip gets the full time.
     */
    public final void showTip(String tip,float position) {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText(tip);
        handler.removeMessages(10);
        // 3秒后隐藏
        handler.sendEmptyMessageDelayed(10,3 * 1000);

    }

    /**
     * 启动软解检测定时器
     */
    public final void startSoftCheckTimer() {
        // Replaces any running timer with one that refreshes the cache stats every 500 ms,
        // starting at once, on the timer's thread.
        if(bufferTimer!=null) {
            bufferTimer.cancel();
        }
        bufferTimer = new Timer("TimerCheckSoft");
        bufferTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                accessUpdateCacheStats(LivePlayerFragment.this);
            }
        },0,500);
    }

    /**
     * Steps backward through the sources and wraps: with 3 sources, 0 goes to 2 and 2 goes to 1. A
     * single source replays source 0 and counts one more consecutive error.
     */
    public void switchSource() {
        if (!hasValidChannel()) {
            return;
        }
        final LiveChannelInfo channel = channelList.get(channelIndex);
        StreamItem currentSourceUrl = null;
        boolean onHasSource = channel.getLiveSources().length <= 1 && channel.getLastSource() <= 0;
        if (onHasSource) {
            ++consecutiveErrors;
            if (lastEventTime != 0) {
                adStartTime = System.currentTimeMillis();
                reportLoadTime(channelList.get(channelIndex).getvId());
            }
            currentSourceUrl = channel.getSourceUrl(0);
        } else {
            if (lastEventTime != 0) {
                adStartTime = System.currentTimeMillis();
                reportLoadTime(channelList.get(channelIndex).getvId());
            }
            // 从上一个源往前轮换，到第一个后回到最后一个
            int sid = channel.getLastSource() > 0 ? channel.getLastSource() : channel.getLiveSources().length;
            channel.setLastSource(sid - 1);
            currentSourceUrl = channel.getSourceUrl(channel.getLastSource());
        }
        startChannel(channel, currentSourceUrl, false);
    }

    public final void clearPendingUrl() {
        if (currentUrl2 == null) {
            return;
        }
        currentUrl2 = null;
    }

    /**
     * 打开或关闭选台菜单
     */
    public void toggleMenuDialog() {
        if (dataManager == null) {
            return;
        }
        if (!dataManager.isShowing()) {
            requestChannelList();
        } else {
            dataManager.dismiss();
        }
    }

    public LiveControl getLiveControl() {
        return liveControl;
    }

    /**
     * 初始化播放菜单
     */
    public final void initPlayerMenu() {
        // Built once; the channel list dialog is added to listeners so it hears favourite changes.
        if (dataManager != null && liveControl != null) {
            return;
        }
        liveControl = new LiveControl(appContext, handler);
        dataManager = new LiveChannelListDialog(appContext, handler);
        addOverlay(dataManager);
        liveControl.setWindowLayout(false);
        showControlsIfHidden(true);
        liveControl.startSpeedUpdates();
        // A category counts as allowed only after its password was entered, which puts its id in
        // hiddenChannelIds; onStart clears that set.
        dataManager.setChannelListener(new LiveChannelListDialog.ChannelListener() {
            @Override
            public boolean isCategoryAllowed(LiveTypeInfo category) {
                if (category == null || category.gettId() == null) {
                    return false;
                }
                return getHiddenChannelIds(LivePlayerFragment.this).contains(category.gettId());
            }
            @Override
            public void onReviewPlay(EpgItemInfo epg) {
                accessShowEpgForPlayTime(LivePlayerFragment.this, epg, epg.getPlayUrl());
            }

            @Override
            public void onChannelLongPress(LiveChannelInfo channel) {
                toggleFavorite(channel);
            }

            @Override
            public void onCategoryPasswordOk(LiveTypeInfo category) {
                if (category != null && category.gettId() != null) {
                    getHiddenChannelIds(LivePlayerFragment.this).add(category.gettId());
                }
            }
            @Override
            public void onCategoryChanged(LiveTypeInfo category) {
                setCurrentType(LivePlayerFragment.this, category);
                hasPendingRefresh = true;
            }
        });
    }
    public PlayerHelper controlHelper2;
    public AsyncTask<Void, Integer, AdConfig2> adConfigTask;
    public MessageDialog confirmDialog;
    /**
     * Single worker thread: runAfterP2PQueue uses it to run actions after earlier P2P tasks, and
     * onDestroy shuts it down behind the tasks already queued.
     */
    public ExecutorService p2pExecutor = Executors.newFixedThreadPool(1, new NamedThreadFactory("LvP2P"));
    public Map<String, LiveTypeInfo> typeById = new HashMap<>();
    public boolean inBackground = false;

    /**
     * Tag for the group password dialog: categoryId is the position of the target channel inside
     * channels, and categoryName holds the type id.
     */
    public static class CategoryInfo {
        public int categoryId;
        public String categoryName;
        public List<LiveChannelInfo> channels;

        public static List getChannels(CategoryInfo info) {
            return info.channels;
        }

        public CategoryInfo(int i, String cName, List<LiveChannelInfo> channels) {
            categoryId = i;
            categoryName = cName;
            this.channels = channels;
        }
    }

    /**
     * Only for dlbt live sources: asks the app to refresh its live state after an error.
     */
    public final void restartPlayback() {
        if (!isLiveUrl()) {
            return;
        }
        MainApp.getInstance().refreshLiveState();
    }

    // Runs the action on the UI thread once the tasks queued before it on the P2P executor are done.
    public final void runAfterP2PQueue(Runnable action) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                return Boolean.FALSE;
            }

            @Override
            public void onPostExecute(Boolean result) {
                Runnable runnable = action;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }.executeOnExecutor(p2pExecutor, new Void[0]);
    }

    @Override
    public void onBackgroundChanged(boolean inBackground) {
        this.inBackground = inBackground;
        if (inBackground) {
            onMovedToBackground();
        } else {
            onMovedToForeground();
        }
    }

    public int getBufferPercentage() {
        TordarelVideoView view = videoView;
        if (view != null) {
            return view.getBufferPercentage();
        }
        return 0;
    }

    public final void decodeSourceUrl(StreamItem source) {
        // Null or empty URLs are left untouched, and a decoding failure leaves the URL as it was.
        // The decode happens in place and only once per item, so a replayed item keeps its
        // decoded URL; '+' also becomes a space.
        if (TextUtils.isEmpty(source.url)) {
            return;
        }
        if (!decodedSources.add(source)) {
            return;
        }
        try {
            source.url = URLDecoder.decode(source.url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identity-based set, so equal but distinct items are tracked separately and one item is never
     * decoded twice.
     */
    private final Set<StreamItem> decodedSources = Collections.newSetFromMap(new IdentityHashMap<StreamItem, Boolean>());

    /**
     * Plays a channel chosen by number. When the target's type differs from the current one, is
     * still locked and has a password, the password is asked for; otherwise message 0 goes out
     * with the no-password code.
     */
    public final void requestPlayChannel(LiveChannelInfo channel) {
        if (hasValidChannel() && !getActivity().isFinishing()) {
            boolean protectedChannel = isSameSource(channelList.get(channelIndex), channel);
            if (protectedChannel && MainApp.usePasswordFragment) {
                playWithPassword(channel, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onDismissed(boolean result) {
                        PasswordVerifyFragment.dismissCurrent();
                    }

                    @Override
                    public void onVerified(PasswordVerifyFragment dialogFragment) {
                        LivePlayerFragment.this.playChannel(channel);
                    }
                });
                return;
            }
            // The dialog is built once; the input's tag carries the target channel for each
            // showing.
            if (passwordDialog == null) {
                (passwordDialog = createPasswordDialog(getActivity(), channel, new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog ze, View view) {
                        EditText msgInput = ze.getInputView();
                        LiveChannelInfo tag = (LiveChannelInfo) msgInput.getTag();
                        String password = LivePlayerFragment.accessGetChannelPassword(LivePlayerFragment.this, tag);
                        // The trimmed input must equal accessGetChannelPassword for the tagged channel
                        // exactly. On a mismatch the dialog closes and the shared password-error
                        // toast is shown.
                        if (!msgInput.getText().toString().trim().equals(password)) {
                            ze.cancel();
                            LivePlayerFragment.this.toast.show();
                            return;
                        }
                        ze.cancel();
                        LivePlayerFragment.this.playChannel(tag);
                    }
                })).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LivePlayerFragment.getChannelListDialog(LivePlayerFragment.this).scheduleAutoHide();
                    }
                });
                passwordDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        LivePlayerFragment.getChannelListDialog(LivePlayerFragment.this).cancelAutoHide();
                    }
                });
            }
            if (protectedChannel) {
                EditText protectedInput = passwordDialog.getInputView();
                if (protectedInput != null) {
                    protectedInput.setTag(channel);
                    protectedInput.setText("");
                    protectedInput.requestFocus();
                }
                passwordDialog.show();
            } else {
                Message msg = handler.obtainMessage(0);
                msg.arg1 = MSG_PLAY_CHANNEL_NO_PASSWORD;
                msg.obj = channel;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * The toast built here is the shared wrong-password toast that every password dialog shows.
     */
    public final void initErrorDialog() {
        errorDialog = new Dialog(getActivity(), R.style.MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_error_dialog, null);
        errorText = (TextView) view.findViewById(R.id.live_error_dialog_txt);
        errorDialog.setContentView(view);
        if (toast == null) {
            toast = new ToastUtil(getActivity());
            toast.setIcon(R.drawable.toast_smile);
            toast.setText(R.string.loginValid_passwordError);
        }
    }

    /**
     * Stores how long the channel played, leave time minus prepare time, only when both are set
     * and ordered: prepared at 1000 and left at 61000 stores 60000. Both times are cleared either
     * way.
     */
    public final void reportLoadTime(int loadtimes) {
        if (lastEventTime != 0L && adStartTime != 0L && lastEventTime < adStartTime) {
            channelRepo.setDurationAsync(loadtimes, adStartTime - lastEventTime);
        }
        lastEventTime = 0L;
        adStartTime = 0L;
    }

    /**
     * Marks the channel's type unlocked, so later switches inside it skip the prompt, then plays
     * without a password check.
     */
    public void playChannel(LiveChannelInfo video) {
        if (video == null) {
            return;
        }
        LiveTypeInfo typeInfo = findTypeForChannel(video);
        if (typeInfo != null) {
            hiddenChannelIds.add(typeInfo.gettId());
        }
        Message msg = handler.obtainMessage(0);
        msg.obj = video;
        msg.arg1 = MSG_PLAY_CHANNEL_NO_PASSWORD;
        handler.sendMessage(msg);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Restarts the floating ad schedule: the previous helper stops, and the new one shows and
     * hides adImage on its timer.
     */
    public final void initOverlayAd() {
        AdConfig2 adc = adConfig;
        if (adc != null && adc.getFloatingAd() != null) {
            EventReporter helper = controlHelper;
            if (helper != null) {
                helper.stop();
            }
            ArrayList<IntervalAd> infos = new ArrayList<>(1);
            infos.add(adConfig.getFloatingAd());
            (controlHelper = new PlayerHelper(infos, new ReportListener() {
                @Override
                public void onHide(DeviceRecord deviceRecord) {
                    LivePlayerFragment.getAdImage(LivePlayerFragment.this).setVisibility(View.GONE);
                }

                @Override
                public void onIdle() {
                }

                @Override
                public void onShow(DeviceRecord deviceRecord) {
                    LivePlayerFragment.getAdImage(LivePlayerFragment.this).setVisibility(View.VISIBLE);
                }
            })).setParamProvider(this);
            controlHelper.resetTimer();
        }
    }

    /**
     * After a periodic data update, compares the stored copy of the playing channel with the one
     * in use. If the sources differ, the first new source plays with a toast; an error during the
     * comparison counts as unchanged.
     */
    public final void checkSourceChanged() {
        try {
            new AsyncTask<Void, Integer, Boolean>() {
                public LiveChannelInfo channel;

                @Override
                public Boolean doInBackground(Void... params) {
                    try {
                        channel = LivePlayerFragment.getLiveDataHelper(LivePlayerFragment.this)
                                .getChannelByVid(LivePlayerFragment.this.currentChannelId);
                        LiveChannelInfo currentChannel = LivePlayerFragment.this.currentSource.getChannelInfo();
                        if (currentChannel != null) {
                            LiveChannelInfo latest = channel;
                            if (latest != null && latest.getvId() == currentChannel.getvId()) {
                                return channel.hasSameSourceWith(currentChannel);
                            }
                        }
                        return Boolean.FALSE;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Boolean.TRUE;
                    }
                }

                @Override
                public void onPostExecute(Boolean sameSource) {
                    // switch to the most recent source when it has changed
                    if (channel != null && !sameSource && channel.getLiveSources() != null
                            && channel.getLiveSources().length != 0) {
                        StreamItem resource = channel.getLiveSources()[0];
                        if (resource == null) {
                            return;
                        }
                        ToastUtil.makeText(LivePlayerFragment.this.getActivity(),
                                R.string.source_changed_and_update, 1).show();
                        LivePlayerFragment.this.playSource(resource, false);
                    }
                }
            }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the channel at position categoryId of channels for the channel-up and channel-down
     * keys, asking for its type password when isSameSource says one is needed.
     */
    public final void selectSource(int categoryId, List<LiveChannelInfo> channels, String title) {
        if (!hasValidChannel()) {
            return;
        }
        LiveChannelInfo c1 = channelList.get(channelIndex);
        LiveChannelInfo c2 = channels.get(categoryId);
        c2.getSourceUrl(c2.getLastSource());
        CategoryInfo category = new CategoryInfo(categoryId, title, channels);
        if (isSameSource(c1, c2) && !getActivity().isFinishing()) {
            if (MainApp.usePasswordFragment) {
                playWithPassword(c2, new PasswordVerifyFragment.PasswordVerifyCallback() {
                    @Override
                    public void onDismissed(boolean result) {
                        PasswordVerifyFragment.dismissCurrent();
                    }

                    @Override
                    public void onVerified(PasswordVerifyFragment dialogFragment) {
                        LivePlayerFragment.this.playChannelInType(category.categoryName, c2);
                    }
                });
                return;
            }
            // Built once; the CategoryInfo tag is replaced on each showing, so the callback plays
            // the channel asked for last.
            if (confirmDialog == null) {
                (confirmDialog = createPasswordDialog(getActivity(), category, new MessageDialog.ButtonCallback() {
                    @Override
                    public void onClick2(MessageDialog ze, View view) {
                        EditText msgInput = ze.getInputView();
                        if (msgInput != null && msgInput.getTag() instanceof CategoryInfo) {
                            CategoryInfo tag = (CategoryInfo) msgInput.getTag();
                            String inputName = msgInput.getText().toString().trim();
                            LiveChannelInfo c = tag.channels.get(tag.categoryId);
                            c.getSourceUrl(c.getLastSource());
                            boolean isCorrect = inputName.equals(LivePlayerFragment.accessGetChannelPassword(LivePlayerFragment.this, c));
                            ze.cancel();
                            if (!isCorrect) {
                                LivePlayerFragment.this.toast.show();
                                return;
                            }
                            LivePlayerFragment.this.playChannelInType(tag.categoryName, c);
                        }
                    }
                })).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LivePlayerFragment.getChannelListDialog(LivePlayerFragment.this).scheduleAutoHide();
                    }
                });
                confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        LivePlayerFragment.getChannelListDialog(LivePlayerFragment.this).cancelAutoHide();
                    }
                });
            }
            EditText protectedInput = confirmDialog.getInputView();
            if (protectedInput != null) {
                protectedInput.setText("");
                protectedInput.setTag(category);
                protectedInput.requestFocus();
            }
            confirmDialog.show();
        } else {
            playChannelInType(title, c2);
        }
    }

    /**
     * Records the prepare time, saves the source index, shows the time since the switch on the
     * control bar, keeps the video paused behind an unfinished pre-roll ad, and in time-shift
     * seeks back to where an error happened.
     */
    @Override
    public void onPrepared(Object mp, int videoWidth, int videoHeight) {
        PlaybackReporter.getInstance().reportPrepared(mp);
        Analytics.logEvent("PRPRD");
        if (getActivity() == null) {
            return;
        }
        lastEventTime = System.currentTimeMillis();
        if (hasValidChannel()) {
            channelRepo.saveLastSourceAsync(channelList.get(channelIndex).getvId(),
                    channelList.get(channelIndex).getLastSource());
        }
        liveControl.setCWTime(TimeFormatter.formatElapsed(System.currentTimeMillis() - lastChannelTime, getActivity()));
        liveControl.setState(1);
        MultimediaAdSequence sequence = adSequence;
        if (sequence != null && !sequence.isFinished()) {
            videoView.pause();
        }
        if (channelLoaded) {
            long position = errorPosition;
            if (position > 0L) {
                videoView.seekTo(position);
                errorPosition = 0L;
            }
        }
        if (retryCount == 0) {
            retryCount = 1;
        }
        // "s" becomes the state sent in ad reports while the video is not playing.
        channelName = "s";
        if (hasValidChannel()) {
            PlaybackReporter2.getInstance().startLive(channelList.get(channelIndex).getvId(), "start");
        }
        startPrepTimer();
    }

    public final void updateLogPosition() {
        TordarelVideoView view = videoView;
        if (view != null && view.isPlaying()) {
            TextView logView = (TextView) getActivity().findViewById(R.id.tv_log);
            logView.setVisibility(View.VISIBLE);
            logView.setText(TimeFormatter.formatPosition(videoView.getCurrentPosition(), getActivity()));
        }
    }

    /**
     * Marks the type unlocked, moves the menu to it, shows the control bar (message 51), plays
     * without a prompt and shows the channel number.
     */
    public void playChannelInType(String typeId, LiveChannelInfo channel) {
        if (typeId != null && channel != null) {
            hiddenChannelIds.add(typeId);
            dataManager.switchCategory(typeId, channelIndex);
            handler.sendEmptyMessage(51);
            Message msg = handler.obtainMessage(0);
            msg.arg1 = MSG_PLAY_CHANNEL_IN_TYPE;
            msg.obj = channel;
            handler.sendMessage(msg);
            showChannelNumber(channel);
        }
    }

    public int getLayoutId() {
        return R.layout.fragment_live_player;
    }

    /**
     * Restarts the mid-roll image schedule at the configured interval. While an ad shows,
     * channelIcon holds it; if the ad pushes the video up, the bottom banner appears and on API 19
     * and 20 the video height shrinks by the ad height.
     */
    public final void initPreRollAd() {
        AdConfig2 adc = adConfig;
        if (adc != null && adc.hasMultimediaAdGroups()) {
            EventReporter panel = errorPanel;
            if (panel != null) {
                panel.stop();
                errorPanel = null;
            }
            ArrayList adGroup = new ArrayList<>();
            adGroup.addAll(adConfig.getMultimediaAdGroups());
            (errorPanel = new InfoPanel(adConfig.getInsertAdInterval(), adGroup, new InfoPanel.Listener() {
                @Override
                public void onHide(DeviceRecord data) {
                }

                @Override
                public void onIdle() {
                    LivePlayerFragment.hideCoverOf(LivePlayerFragment.this);
                }

                @Override
                public void onAdOffset(int pos) {
                    LivePlayerFragment.updateBottomBannerOf(LivePlayerFragment.this);
                    LivePlayerFragment.this.channelIcon.setVisibility(View.VISIBLE);
                    if (LivePlayerFragment.this.adConfig.isMiddleAdUpthrust()) {
                        int sdkVersion = Build.VERSION.SDK_INT;
                        if (sdkVersion == Build.VERSION_CODES.KITKAT || sdkVersion == Build.VERSION_CODES.KITKAT_WATCH) {
                            int height = LivePlayerFragment.this.videoView.getMeasuredHeight()
                                    - LivePlayerFragment.this.channelIcon.getMeasuredHeight();
                            TordarelVideoView view = LivePlayerFragment.this.videoView;
                            view.setRequestWidthHeight(view.getVideoWidth(), height);
                        }
                        LivePlayerFragment.this.bottomBanner.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdPlayed(int pos) {
                    LivePlayerFragment.hideCoverOf(LivePlayerFragment.this);
                }

                @Override
                public void onShow(DeviceRecord data) {
                    BaseAdInfo adInfo;
                    if (data instanceof MultimediaAdInfo) {
                        adInfo = (MultimediaAdInfo) data;
                    } else {
                        adInfo = null;
                    }
                    if (adInfo == null) {
                        return;
                    }
                    ImageLoaders.loadImage(LivePlayerFragment.getChannelIcon(LivePlayerFragment.this),
                            LivePlayerFragment.this.getActivity(), adInfo.getContent(), adInfo.getTransparency(), -1, -1);
                }
            })).setParamProvider(this);
            errorPanel.resetTimer();
        }
    }

    /**
     * ConfigManager may map a URL to "soft" or "hard"; any other value leaves the decoder
     * unchanged.
     */
    public final void applyDecodeMode(String vPlayMode) {
        String decodeMode = ConfigManager.getInstance().getValue(vPlayMode);
        boolean isHardDecode;
        if ("soft".equals(decodeMode)) {
            isHardDecode = false;
        } else if ("hard".equals(decodeMode)) {
            isHardDecode = true;
        } else {
            return;
        }
        MainApp.hardDecode = isHardDecode;
        videoView.setIsHardDecode(isHardDecode);
    }

    /**
     * Uses the laid-out video height, then the container's, then the portrait default.
     */
    public final int getVideoHeight() {
        int height = videoView != null && videoView.getHeight() > 0 ? videoView.getHeight()
                : playerContainer != null && playerContainer.getHeight() > 0 ? playerContainer
                .getHeight() : defaultVideoHeight;
        return height;
    }

    /**
     * Sizes the mid-roll image and its banner once, to 20% of the root height, so 1000 px gives
     * 200 px; skipped when a height is already set or the root is not measured yet.
     */
    public final void adjustBannerHeight() {
        if (channelIcon.getLayoutParams().height > 0) {
            return;
        }
        float ratio = 0.2f;
        int mainHeight = rootLayout.getMeasuredHeight();
        if (mainHeight <= 0) {
            return;
        }
        int adIconHeight = (int) (mainHeight * ratio);
        ViewGroup.LayoutParams params = channelIcon.getLayoutParams();
        params.height = adIconHeight;
        channelIcon.setLayoutParams(params);

        params = bottomBanner.getLayoutParams();
        params.height = adIconHeight;
        bottomBanner.setLayoutParams(params);
    }

    /**
     * Creates the menus when needed, shows the channel number as a big tip and gives the settings
     * panel the source count.
     */
    public final void showChannelNumber(LiveChannelInfo channelInfo) {
        if (channelInfo == null) {
            return;
        }
        if (channelMenu == null) {
            channelMenu = createControlBar();
        }
        if (controlPanel == null) {
            controlPanel = createDataLoader();
        }
        int bigTextSize = getResources().getDimensionPixelSize(R.dimen.liveplayer_tipBigSize);
        showTip("" + channelInfo.getNum(), bigTextSize);
        controlPanel.setSourceCount(channelInfo.getLiveSources().length);
    }

    public int getSourceCount() {
        if (!hasValidChannel()) {
            return 0;
        }
        return channelList.get(channelIndex).getLiveSources().length;
    }

    public final void saveMaxVolume() {
        autoPlay = true;
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * Runs on the timer thread: reads cache sizes and TCP speed from an IjkMediaPlayer and posts
     * the text to the log view; other players are skipped. tcpSpeed is passed as bytes per second.
     */
    public final void updateCacheStats() {
        IjkMediaPlayer mp = null;
        if (videoView.getRawPlayer() instanceof IjkMediaPlayer) {
            mp = (IjkMediaPlayer) videoView.getRawPlayer();
        }
        if (mp == null) {
            return;
        }

        long vcacheTimeMs = mp.getVideoCachedDuration();
        long acacheTimeMs = mp.getAudioCachedDuration();
        long vcacheBytes = mp.getVideoCachedBytes();
        long acacheBytes = mp.getAudioCachedBytes();
        long tcpSpeed = mp.getTcpSpeed();
        mp.getBitRate();
        mp.getSeekLoadDuration();
        String statsText = String.format(Locale.US, "vcache: %s, %s\n", formatDuration(vcacheTimeMs), formatSize(vcacheBytes))
                + String.format(Locale.US, "acache: %s, %s\n", formatDuration(acacheTimeMs), formatSize(acacheBytes))
                + String.format(Locale.US, "tcpspeed: %s\n", formatSpeed(tcpSpeed, 1000L));
        TextView logView = (TextView) getActivity().findViewById(R.id.tv_log);

        logView.post(new Runnable() {
            @Override
            public void run() {
                logView.setText(statsText);
            }
        });
    }

    /**
     * Toggles the stats overlay; showing it starts the 500 ms timer and hiding it cancels that
     * timer.
     */
    public final void toggleDebugLog() {
        //switch debug log
        TextView logView = (TextView) getActivity().findViewById(R.id.tv_log);
        if (logView != null) {
            if (logView.getVisibility() == View.VISIBLE) {
                logView.setVisibility(View.GONE);
                if (bufferTimer != null) {
                    bufferTimer.cancel();
                }
            } else {
                logView.setVisibility(View.VISIBLE);
                startSoftCheckTimer();
            }
        }
    }

    /**
     * Uses the channel's first type id and memoizes hits in typeById; null when types are not
     * loaded, the channel is null or no type matches.
     */
    @Nullable
    public final LiveTypeInfo findTypeForChannel(LiveChannelInfo channelInfo) {
        if (liveTypes == null || liveTypes.isEmpty() || channelInfo == null) return null;
        String firstTypeId = channelInfo.gettId(0);
        if (firstTypeId == null) return null;

        LiveTypeInfo foundTypeInfo = typeById.get(firstTypeId);
        if (foundTypeInfo != null) return foundTypeInfo;

        for (LiveTypeInfo typeInfo : liveTypes) {
            if (typeInfo.gettId() != null && typeInfo.gettId().equals(firstTypeId)) {
                typeById.put(firstTypeId, typeInfo);
                return typeInfo;
            }
        }

        return null;
    }
    public PlayerMenuPortLivePopup controlPopup;
    public int playMode;
    public Timer prepTimer;
    public float zoomLevel;
    public Runnable pendingTask;
    public SubtitleAdSequence subtitleAdSequence;
    public IntervalAd intervalAd;
    public MultimediaAdSequence adSequence;
    public AsyncTask<Void, Integer, AdConfig2> channelInfoTask;
    public SeekOsdPopup seekOsd;
    public boolean suspended = false;
    /**
     * Type ids unlocked by password since the last onStart.
     */
    public HashSet<String> hiddenChannelIds = new HashSet<>();
    public long lastAdTime = 0L;
    public PlayerMenuPortLivePopup.PlayerMenuListener menuListener;
    public PlayerMenuPortLivePopup.PlayerMenuListener controlListener;


    /**
     * The runnable runs first, so playback starts before the ad sequence exists. The sequence then
     * pauses the video while an ad image shows and starts it again when idle.
     */
    public final void startAdSequence(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
        AdConfig2 config = adConfig;
        if (config != null && config.hasMultimediaAds()) {
            EventReporter sequence = this.adSequence;
            if (sequence != null) {
                sequence.stop();
                this.adSequence = null;
            }
            ArrayList<DeviceRecord> list = new ArrayList<>();
            list.addAll(adConfig.getMultimediaAds());
            (this.adSequence = new MultimediaAdSequence(list, new ReportListener() {
                @Override
                public void onHide(DeviceRecord record) {}

                @Override
                public void onIdle() {
                    LivePlayerFragment.getLogoView(LivePlayerFragment.this)
                            .setImageResource(android.media.ViviTV.R.drawable.empty);
                    LivePlayerFragment.this.posterView.setVisibility(View.GONE);
                    if (!LivePlayerFragment.this.videoView.isPlaying()) {
                        LivePlayerFragment.this.videoView.start();
                    }
                }

                @Override
                public void onShow(DeviceRecord record) {
                    if (LivePlayerFragment.getVideoView(LivePlayerFragment.this).isPlaying()) {
                        LivePlayerFragment.this.videoView.pause();
                    }
                    LivePlayerFragment.this.posterView.setVisibility(View.VISIBLE);
                    BaseAdInfo info;
                    if (record instanceof MultimediaAdInfo) {
                        info = (MultimediaAdInfo) record;
                    } else {
                        info = null;
                    }
                    if (info == null) {
                        return;
                    }
                    // The ad image takes 60% of the screen in each direction
                    int width = (int) (LivePlayerFragment.this.getResources().getDisplayMetrics().widthPixels * 0.6F);
                    int height = (int) (LivePlayerFragment.this.getResources().getDisplayMetrics().heightPixels * 0.6F);
                    ImageLoaders.loadImage(LivePlayerFragment.this.posterView, LivePlayerFragment.this.getActivity(), info.getContent(),
                            info.getTransparency(), width, height);
                }
            })).setParamProvider(this);
            this.adSequence.resetTimer();
        }
    }

    /**
     * Loads the type's channels into channelList and the adapter, then highlights the playing
     * channel or clears the highlight.
     */
    public void showChannelList(String typeId, int position, boolean focus, boolean scroll) {
        if (typeId == null) {
            return;
        }
        if ((channelList = loadChannels(typeId)) == null) {
            channelList = new ArrayList<>(0);
        }
        if (channelListView.getAdapter() == null) {
            ChannelListAdapter adapter = channelAdapter = new ChannelListAdapter(getActivity(), channelList,
                    android.media.ViviTV.R.layout.live_channel_list_item_home);
            channelListView.setAdapter(adapter);
        } else {
            ((ChannelListAdapter) channelListView.getAdapter()).setData(channelList);
        }
        int index = LiveDataHelper.indexOfVid(typeId, channelList, currentChannelId);
        if (index >= 0 && index < channelList.size()) {
            updateAdapterSelection(channelListView, index);
        } else {
            updateAdapterSelection(channelListView, -1);
        }
    }

    /**
     * Clears every pending handler message, stops the event source, and releases the player with
     * autoplay off for when its surface returns.
     */
    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        EventSource dispatcher = this.dispatcher;
        if (dispatcher != null) {
            dispatcher.release();
        }
        TordarelVideoView view = videoView;
        if (view != null) {
            view.setAutoPlayAfterSurfaceCreated(false);
            videoView.releasePlayer(true);
        }
    }

    public final PlayerMenuPortLivePopup createControlPopup() {
        return new PlayerMenuPortLivePopup(getActivity(), handler, 6, true, controlListener);
    }

    public final void initOsdPrimary() {
        if (infoPanel != null) {
            return;
        }
        (infoPanel = new SeekOsdPopup(appContext)).setAutoDismiss(false);
        infoPanel.setIconResource(android.media.ViviTV.R.drawable.osd_backward);
    }

    public final void removeListener(ChannelItemListener listener) {
        if (listener != null) {
            List<ChannelItemListener> list = listeners;
            if (list != null && list.size() != 0) {
                listeners.remove(listener);
            }
        }
    }

    /**
     * Lets the surface autoplay again, then plays the current channel.
     */
    public void resumePlayback() {
        TordarelVideoView view = videoView;
        if (view != null) {
            view.setAutoPlayAfterSurfaceCreated(true);
        }
        playCurrentChannel();
    }

    public final PlayerMenuPortLivePopup createMenuPopup() {
        return new PlayerMenuPortLivePopup(getActivity(), handler, 2, true, menuListener);
    }

    /**
     * Scrolls subtitle ads in the marquee: each ad is appended after two spaces unless its text is
     * already there, and hiding removes that text; a blank result clears the marquee.
     */
    public final void startSubtitleAds() {
        EventReporter sequence = this.subtitleAdSequence;
        if (sequence != null) {
            sequence.stop();
            this.subtitleAdSequence = null;
        }
        AdConfig2 config = adConfig;
        if (config != null && config.hasSubtitleAds()) {
            ArrayList<SubtitleAd> list = new ArrayList<>();
            list.addAll(adConfig.getSubtitleAds());
            (this.subtitleAdSequence = new SubtitleAdSequence(list, new ReportListener() {
                @Override
                public void onHide(DeviceRecord record) {
                    if (!(record instanceof SubtitleAdInfo)) {
                        return;
                    }
                    BaseAdInfo info = (SubtitleAdInfo) record;
                    String text = LivePlayerFragment.getTitleMarquee(LivePlayerFragment.this).getText().toString()
                            .replace(info.getContent(), "");
                    if (text.trim().length() == 0) {
                        LivePlayerFragment.this.marqueeTitle.setText("");
                    } else {
                        LivePlayerFragment.this.marqueeTitle.setText(text);
                    }
                }

                @Override
                public void onIdle() {
                    if (LivePlayerFragment.getTitleMarquee(LivePlayerFragment.this) != null) {
                        LivePlayerFragment.this.marqueeTitle.setText("");
                    }
                }

                @Override
                public void onShow(DeviceRecord record) {
                    if (!(record instanceof SubtitleAdInfo)) {
                        return;
                    }
                    if (LivePlayerFragment.getTitleMarquee(LivePlayerFragment.this).getVisibility() != View.VISIBLE) {
                        LivePlayerFragment.this.marqueeTitle.setVisibility(View.VISIBLE);
                    }
                    LivePlayerFragment.this.marqueeTitle.setSelected(true);
                    SubtitleAdInfo info = (SubtitleAdInfo) record;
                    String text = LivePlayerFragment.this.marqueeTitle.getText().toString();
                    if (text.contains(info.getContent())) {
                        return;
                    }
                    LivePlayerFragment.this.marqueeTitle.setTypeface(FontLoader.load(LivePlayerFragment.this.getActivity(), info.getTypeface()));
                    LivePlayerFragment.this.marqueeTitle.setTextColor(info.getTextColor());
                    LivePlayerFragment.this.marqueeTitle.setSpeed(info.getTextSpeed());
                    LivePlayerFragment.this.marqueeTitle.setText(
                            StringHelper.concat(text, "  ").append(info.getContent()).toString());
                }
            })).setParamProvider(this);
            this.subtitleAdSequence.resetTimer();
        }
    }

    /**
     * Sends the last player error with the source name while logging is on; a missing app object
     * (debug only), player or error is shown as a toast.
     */
    public final void reportPlayerError() {
        if (MainApp.getInstance() == null) {
            if (MainApp.debugMode) {
                LivePlayerFragment fragment = this;
                handler.post(() -> fragment.reportAppObjMissing());
            }
            return;
        }
        if (!MainApp.getInstance().isLogEnabled(false)) {
            return;
        }
        if (videoView.getPlayer() == null) {
            LivePlayerFragment fragment = this;
            handler.post(() -> fragment.reportNoPlayer());
            return;
        }
        videoView.getPlayer();
        Exception error = BaseVideoPlayer.getLastError();
        if (error == null) {
            LivePlayerFragment fragment = this;
            handler.post(() -> fragment.reportNoException());
        }
        StreamItem source = this.currentSource;
        ReportUploader.report(source != null ? source.getName() : "", error);
    }

    /**
     * Makes channelId the current channel of typeId and updates the menu and control bar. Without
     * channels it falls back to the first type that has some and its first channel, or shows the
     * reload hint. channelId -1 means the type's first channel; an id not in the list leaves
     * channelIndex unchanged.
     */
    public void switchChannel(String typeId, int channelId) {
        if (!isFragmentReady()) {
            return;
        }
        ensureInitialized();
        if (channelRepo == null) {
            channelRepo = LiveDataHelper.getInstance(appContext);
        }
        List<LiveChannelInfo> list = channelRepo.loadChannels(typeId);
        channelList = list;
        int index = 0;
        if (list == null || list.isEmpty() || channelList.get(0) == null) {
            // Fall back to the first type that has channels
            List<LiveTypeInfo> types = LiveDataHelper.getInstance(appContext).getLiveTypes(appContext);
            if (types == null) {
                showChannelInfo();
                return;
            }
            for (LiveTypeInfo info : types) {
                List<LiveChannelInfo> channels = channelRepo.loadChannels(info.gettId());
                if (channels != null && !channels.isEmpty()) {
                    channelList = channels;
                    channelId = channels.get(0).getvId();
                    break;
                }
            }
            List<LiveChannelInfo> current = channelList;
            if (current == null || current.isEmpty() || channelList.get(0) == null) {
                showChannelInfo();
                return;
            }
        } else if (channelId == -1) {
            channelId = channelList.get(0).getvId();
        }
        while (index < channelList.size()) {
            if (channelList.get(index).getvId() != channelId) {
                index++;
                continue;
            }
            channelIndex = index;
            currentChannelId = channelId;
            LiveChannelListDialog dialog = dataManager;
            if (dialog != null) {
                dialog.setCurrentChannel(typeId, index);
                dataManager.switchCategory(typeId, channelIndex);
            }
            onChannelChanged(typeId, channelIndex);
            break;
        }
        updateLiveControl();
    }

    /**
     * Password of the source channel's first type, or null while types are not loaded.
     */
    public final String getSourcePassword(StreamItem source) {
        if (source != null && liveTypes != null) {
            return getChannelPassword(source.getChannelInfo());
        }
        return null;
    }

    /**
     * One timer runs two tasks: from 10 minutes on it adds one to retryCount every 10 minutes, and
     * from now on it sends an ad report every 10 minutes.
     */
    public final void startAdTimers() {
        if (!MainApp.adsEnabled) {
            return;
        }
        if (hideTimer != null) {
            hideTimer.cancel();
        }
        (hideTimer = new Timer("TimerAd")).schedule(new TimerTask() {
            @Override
            public void run() {
                LivePlayerFragment.incrementRetryCount(LivePlayerFragment.this);
            }
        }, 600000L, 600000L);
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventReporter.sendReport(null, LivePlayerFragment.this.createParams(null));
            }
        }, 0L, 600000L);
    }

    /**
     * During EPG playback forceHardDecode forces the hardware decoder.
     */
    public final void enableHardDecode() {
        if (videoView == null) {
            return;
        }
        if (isReviewPlayback() && MainApp.forceHardDecode) {
            MainApp.hardDecode = true;
            videoView.setIsHardDecode(true);
        }
    }

    /**
     * Puts the favourite mark, name and 1-based source count of the current channel on the channel
     * menu.
     */
    public final void updateControlPopup() {
        if (controlPopup != null) {
            List<LiveChannelInfo> channels = channelList;
            if (channels != null) {
                int size = channels.size();
                int index = channelIndex;
                if (size > index) {
                    controlPopup.setCollected(channelList.get(index).isFavorite());
                    controlPopup.setSubtitleText(channelList.get(channelIndex).getName());
                    String source = LocaleResources.getLocalizedString(getContext(),
                            android.media.ViviTV.R.string.live_btm_control_source)
                            + (channelList.get(channelIndex).getLastSource() + 1) + "/"
                            + channelList.get(channelIndex).getLiveSources().length;
                    controlPopup.setTitleText(source);
                }
            }
        }
    }

    /**
     * A channel takes its first type's password; null when the channel has no type or the type is
     * unknown.
     */
    public final String getChannelPassword(LiveChannelInfo info) {
        String password = null;
        if (info != null && info.gettId() != null && info.gettId().length != 0) {
            LiveTypeInfo type = findTypeForChannel(info);
            if (type != null) {
                password = type.getPassword();
            }
        }
        return password;
    }

    public final void startPrepTimer() {
        // Only runs when the marker file exists in the app's TEST folder
        if (!new File(TextAppender.appendBoth(
                new StringBuilder().append(getActivity().getExternalFilesDir("TEST").getAbsolutePath()),
                File.separator, "8BC79A026E135D45B36714DE9CA082.txt")).exists()) {
            return;
        }
        // A running timer is replaced, so at most one reload loop exists.
        Timer timer = prepTimer;
        if (timer != null) {
            timer.cancel();
            prepTimer = null;
        }
        lastAdTime = 0L;
        (prepTimer = new Timer("TimerPrepLive")).schedule(new TimerTask() {
            public final void reload() {
                LivePlayerFragment.reloadSource(LivePlayerFragment.this);
            }

            @Override
            public void run() {
                LivePlayerFragment.getVideoView(LivePlayerFragment.this).post(() -> reload());
            }
        }, 1000L, 1000L);
    }

    /**
     * Leaves time-shift state: the shift hint disappears and the offset returns to 0, which is
     * live.
     */
    public final void hideHint() {
        channelLoaded = false;
        channelNameView.setVisibility(View.GONE);
        playStartTime = 0L;
    }

    public final void showDebugInfo() {
        if (!MainApp.debugMode) {
            return;
        }
        int count = ActivityUtils.countActivities(getActivity());
        showMessage(String.format(Locale.CHINA, "%s\n%s\nDoNotKeepAct: %d",
                toString().replace(LivePlayer.class.getName(), "Instance"), MainApp.getDebugInfo(),
                Integer.valueOf(count)));
    }

    public boolean isChannelListShowing() {
        Dialog dialog = dataManager;
        return dialog != null && dialog.isShowing();
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Playback is blocked only when an ad config exists and disables content, unless area
     * restriction is ignored.
     */
    public final boolean canPlayArea() {
        boolean ignoreArea = MainApp.ignoreAreaRestriction;
        boolean allowed = true;
        if (ignoreArea) {
            return true;
        }
        AdConfig2 config = adConfig;
        return config != null && !config.isContentEnabled() ? false : allowed;
    }

    /**
     * Opens the channel menu through message 2; a null tid and index -1 make the handler use the
     * current channel's type and position.
     */
    public final void requestChannelList() {
        Message message = handler.obtainMessage(2);
        Bundle bundle = new Bundle();
        bundle.putString("tid", null);
        bundle.putInt("index", -1);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    public void onChannelChanged(String typeId, int index) {}

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public boolean isLiveControlShown() {
        View view = liveControl;
        return view != null && view.isShown();
    }

    /**
     * After a correct password: marks the type unlocked (an empty id when the channel has none),
     * sets autoSwitching so the next play skips the prompt, and plays.
     */
    public void unlockAndPlay(LiveChannelInfo info, StreamItem source, ToggleState option) {
        if (info != null && source != null && option != null) {
            String typeId = info.gettId() != null && info.gettId().length > 0 ? info.gettId(0) : "";
            this.hiddenChannelIds.add(typeId);
            autoSwitching = true;
            playStream(source, option.enabled);
        }
    }

    public final void addOverlay(ChannelItemListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final SeekOsdPopup getSeekOsd() {
        if (seekOsd == null) {
            (seekOsd = new SeekOsdPopup(appContext)).setAutoDismiss(false);
            seekOsd.setIconResource(android.media.ViviTV.R.drawable.osd_backward);
        }
        return seekOsd;
    }

    public final boolean isHardDecodePreferred() {
        return isReviewPlayback() && (MainApp.forceHardDecode || MainApp.preferHardDecode);
    }

    /**
     * Report fields: channel "l-" plus the id, state "o" while playing and otherwise channelName
     * or "b", and the 10-minute counter; any exception yields null.
     */
    @Override
    public EventReporter.ReportParams createParams(EventReporter reporter) {
        try {
            EventReporter.ReportParams params = new EventReporter.ReportParams();
            params.channel = "l-" + currentChannelId;
            params.state = videoView.isPlaying() ? "o" : !TextUtils.isEmpty(channelName) ? channelName : "b";
            params.count = String.valueOf(this.retryCount);
            params.type = "t";
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sets the scale now and lays the view out again on the next frame.
     */
    public final void applyAspectRatio(AspectRatio ratio) {
        TordarelVideoView view = videoView;
        if (view == null) {
            return;
        }
        view.setScale(ratio.intVal());
        View container = playerContainer;
        View target = container == null ? videoView : container;
        LivePlayerFragment fragment = this;
        target.post(() -> fragment.releaseVideo());
    }

    public TordarelVideoView getTordarelVideoView() {
        return videoView;
    }

    public boolean isTypeUnlocked(String typeId) {
        if (this.hiddenChannelIds != null && !TextUtils.isEmpty(typeId)) {
            return this.hiddenChannelIds.contains(typeId);
        }
        return false;
    }

    public final void updateLiveControl() {
        // hasValidChannel must hold before channelList.get(channelIndex) is read.
        if (isFragmentReady() && liveControl != null && hasValidChannel()) {
            LiveChannelInfo info = channelList.get(channelIndex);
            liveControl.setChannelName(info.getName());
            liveControl.setSource(appContext.getString(android.media.ViviTV.R.string.live_btm_control_source)
                    + (info.getLastSource() + 1) + "/" + info.getLiveSources().length);
            liveControl.setEPG(String.valueOf(info.getEpgId()));
            liveControl.setChannelNum("" + info.getNum());
            liveControl.setChannelId(info.getvId());
            liveControl.setStationLogo(info.getStationLogo());
            PlayerMenuPortLivePopup popup = controlPopup;
            if (popup != null) {
                popup.setTitleText(appContext.getString(android.media.ViviTV.R.string.live_btm_control_source)
                        + (info.getLastSource() + 1) + "/" + info.getLiveSources().length);
            }
        }
    }

    /**
     * During live playback, posts message 99 with the player 1.6 s later, replacing an earlier
     * one. In time-shift it requests the shifted playlist again for the same offset.
     */
    @Override
    public void onPrepared(Object obj) {
        if (!isReviewPlayback()) {
            handler.removeMessages(99);
            Message message = handler.obtainMessage(99, obj);
            handler.sendMessageDelayed(message, 1600L);
        }
        ActivityHelper.refresh(getActivity());
        if (channelLoaded) {
            long time = playStartTime;
            if (time > 0L) {
                startTimeShift(time);
            }
        }
    }

    /**
     * With ads off the action runs at once. Otherwise the ad config for the channel name is
     * fetched, cancelling an earlier fetch. A failure still runs the action, except for codes
     * AdCertManager marks retryable, which only show a message; a forbidden area shows a dialog
     * and nothing plays.
     */
    public final void loadChannelInfo(Runnable action) {
        if (!MainApp.adsEnabled) {
            if (action != null) {
                action.run();
            }
            return;
        }
        String name = hasValidChannel() ? channelList.get(channelIndex).getName() : "Unknown";
        AsyncTask<Void, Integer, AdConfig2> task = this.channelInfoTask;
        if (task != null) {
            task.cancel(true);
            this.channelInfoTask = null;
        }
        String channel = name;
        (this.channelInfoTask = new AsyncTask<Void, Integer, AdConfig2>() {
            public int errorCode = 0;

            @Override
            public AdConfig2 doInBackground(Void... voids) {
                if (isCancelled()) {
                    return null;
                }
                try {
                    String area = PrefsStore.getString(LivePlayerFragment.this.getActivity(), "area");
                    ArrayList list = new ArrayList<>();
                    list.add(new Pair("version", "android"));
                    list.add(new Pair("area", area));
                    list.add(new Pair("type", "live"));
                    list.add(new Pair("name", channel));
                    HttpResponse response = HttpClient.postForm(ApiUrls.getLiveAdUrl(), list);
                    if (response == null) {
                        return null;
                    }
                    if (response.getStatus() == 1) {
                        errorCode = JSON.parseObject(response.getBody(), ApiStatus.class).getCode();
                        return null;
                    }
                    String body = response.getBody(null);
                    JSONObject object = new JSONObject(body);
                    AdConfig2 config = new AdConfig2();
                    config.groupId = channel;
                    config.adId = body;
                    config.parseJson(object);
                    return config;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(AdConfig2 config) {
                if (isCancelled()) {
                    return;
                }
                if (config == null) {
                    if (AdCertManager.isRetryableCode(errorCode) && !MainApp.errorDialogDisabled) {
                        DialogHelper.Result result = DialogHelper.build(LivePlayerFragment.this.getActivity(), errorCode);
                        ToastUtil.makeText(MainApp.getInstance(), result.message, 1).show();
                        return;
                    }
                    Runnable runnable = action;
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
                LivePlayerFragment.setAdConfig(LivePlayerFragment.this, config);
                if (!LivePlayerFragment.this.canPlayArea() && !LivePlayerFragment.this.getActivity().isFinishing()) {
                    new MessageDialog.Builder(LivePlayerFragment.this.getActivity())
                            .setMessageRes(android.media.ViviTV.R.string.content_area_forbidden)
                            .setPositiveTextRes(android.media.ViviTV.R.string.jump_dialog_ok).create().show();
                    return;
                }
                LivePlayerFragment.this.runAfterAdCheck(action);
            }
        }).executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * Decides whether playing other needs its type password: true when other's first type differs
     * from info's, that type is not unlocked, and it has a password. The same type, an unlocked
     * type or no password gives false.
     */
    public final boolean isSameSource(LiveChannelInfo info, LiveChannelInfo other) {
        String password = getChannelPassword(other);
        String[] ids = info.gettId();
        String otherId = "";
        boolean result = false;
        String ownId = ids != null && info.gettId().length > 0 ? info.gettId(0) : "";
        if (other.gettId() != null && other.gettId().length > 0) {
            otherId = other.gettId(0);
        }
        boolean differs = !ownId.equals(otherId);
        if (otherId != null && this.hiddenChannelIds.contains(otherId)) {
            return false;
        }
        return differs && !TextUtils.isEmpty(password) ? true : result;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }
    // 最后一次开始播放的时间
    public long dialogShownTime;
    public int savedIndex;
    public ImageView logoIcon;
    public PlayerHelper secondPlayerHelper;
    public Timer timer;
    public TextView hintText;
    public ToastUtil tipToast;
    public EditText numberInput;
    // 频道管理
    public LiveChannelListDialog dataManager = null;
    // 最后一次切换频道的时间
    public long lastChannelTime = 0;
    // 是否正在播放广告
    public boolean advertiseShowing = false;
    public HashSet<String> idSet = new HashSet<>();
    public long lastActionTime = 0L;
    // 标记是不是正在播放点播历史
    public String currentPlayUrl = null;
    // 1: 尚未开始播放, 2: 已开始播放
    public int menuShowing = 1;
    /**
     * Settings panel callbacks: only error reporting and attach act; attach keeps the panel in
     * controlPanel.
     */
    public PlayerController.Listener dataLoader = new PlayerController.Listener() {
        @Override
        public String getItemName(int position) {
            return null;
        }

        @Override
        public void setItemNames(ArrayList<String> names) {
        }

        @Override
        public String getCurrentName() {
            return null;
        }

        @Override
        public int getPlayMode() {
            return 1;
        }

        // Uploads logs while logging is on, then opens the channel's report page in the web view,
        // or shows a toast when the channel has no such URL.
        @Override
        public void onReportError() {
            if (MainApp.getInstance().isLogEnabled(false)) {
                ToastUtil.makeTextRes(LivePlayerFragment.this.getActivity(), android.media.ViviTV.R.string.loading, 0).show();
                (new ReportUploader()).executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
            }
            if (LivePlayerFragment.hasValidChannelOf(LivePlayerFragment.this)) {
                String url = UrlUtils.channelContentUrl(LivePlayerFragment.this.channelList.get(LivePlayerFragment.this.channelIndex));
                if (TextUtils.isEmpty(url)) {
                    ToastUtil.showText(LivePlayerFragment.this.getActivity(), LivePlayerFragment.this.getString(android.media.ViviTV.R.string.tips_report_error_url_fail));
                } else {
                    X5WebViewActivity.open(LivePlayerFragment.this.getActivity(), url, false);
                }
            }
        }

        @Override
        public int getDuration() {
            return 0;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        @Override
        public void onPlayPrevious() {
        }

        @Override
        public void onPlayNext() {
        }

        @Override
        public ArrayList<String> getItemNames() {
            return null;
        }

        @Override
        public void attach(PlayerController controller) {
            LivePlayerFragment.this.controlPanel = controller;
        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }
    };
    /**
     * Channel menu actions, shared by both menu types through createControlBar.
     */
    public PlayerMenuPortLivePopup.PlayerMenuListener cacheLoader = new PlayerMenuPortLivePopup.PlayerMenuListener() {
        @Override
        public void onCollect() {
            LivePlayerFragment.this.toggleFavorite(null);
        }

        @Override
        public void onLiveBack() {
            if (LivePlayerFragment.this.channelMenu.isShowing()) {
                LivePlayerFragment.this.channelMenu.dismiss();
            }
            LivePlayerFragment.updatePlayerStateOf(LivePlayerFragment.this);
        }

        @Override
        public void onFullScreen() {
            LivePlayerFragment.this.toggleFullscreen();
        }

        // Outside fullscreen the loading bar also shows for 500 ms after the switch.
        @Override
        public void onSwitchSource() {
            LivePlayerFragment.this.playNextSource();
            if(LivePlayerFragment.this.fullScreen) {
                return;
            }
            LivePlayerFragment.this.loadingBar.setVisibility(View.VISIBLE);
            LivePlayerFragment.this.loadingBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LivePlayerFragment.getLoadingBar(LivePlayerFragment.this).setVisibility(View.GONE);
                }
            }, 500L);
        }

        @Override
        public void onChooseSound() {
            if (LivePlayerFragment.getAudioTrackPresenter(LivePlayerFragment.this) != null) {
                LivePlayerFragment.this.audioTrackPresenter.show();
            }
        }

        @Override
        public void onChannel() {
            if (LivePlayerFragment.getChannelListDialog(LivePlayerFragment.this) != null) {
                LivePlayerFragment.this.dataManager.show();
            }
        }

        @Override
        public String getAspectRatioLabel(int position) {
            return LivePlayerFragment.this.changeAspectRatio(position);
        }
    };
    /**
     * Main-thread dispatcher for play requests and UI timers; every message is dropped while the
     * fragment is detached.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (LivePlayerFragment.accessIsFragmentReady(LivePlayerFragment.this)) {
                switch (message.what) {
                    // Message 0 plays the channel in obj: the old channel's play session is closed
                    // and any time-shift is left first.
                    case 0: {
                        if (LivePlayerFragment.hasValidChannelOf(LivePlayerFragment.this)) {
                            PlaybackReporter2.getInstance().startLive(LivePlayerFragment.this.channelList.get(LivePlayerFragment.this.channelIndex).getvId(), "end");
                        }
                        if (LivePlayerFragment.this.channelLoaded) {
                            LivePlayerFragment.this.hideHint();
                        }
                        consecutiveErrors = 0;
                        LiveChannelInfo channelInfo = (LiveChannelInfo) message.obj;

                        if (channelInfo == null) {
                            currentPlayUrl = null; // 清除当前播放URL
                            return;
                        }
                        // Logging and reading the current channel move off the UI thread; playback
                        // resumes on the UI thread through runOnUiThread.
                        // The handler recycles its message on return, so the thread gets a copy
                        // (arg1 tells a password-checked request from a plain one).
                        final Message request = Message.obtain(message);
                        new Thread(() -> dispatchChannelInfo(channelInfo, request)).start();
                        break;
                    }
                    // Message 2 opens the channel menu on a type and the current channel, then
                    // falls through to the cases that do nothing.
                    case 2:
                        if (LivePlayerFragment.this.dataManager != null) {
                            Bundle data = message.getData();
                            String tid = data.getString("tid");
                            int index = data.getInt("index");
                            if (tid == null) {
                                if (LivePlayerFragment.hasValidChannelOf(LivePlayerFragment.this)) {
                                    tid = LivePlayerFragment.this.channelList.get(LivePlayerFragment.this.channelIndex).gettId(0);
                                } else {
                                    tid = "";
                                }
                            }

                            if (index == -1) {
                                int currentIndex = LivePlayerFragment.this.channelIndex;
                            }

                            LivePlayerFragment.this.dataManager.setCurrentChannel(tid, LivePlayerFragment.this.channelIndex);
                            LivePlayerFragment.this.dataManager.setMode(LivePlayerFragment.this.isReviewPlayback() ? PlayMode.REVIEW : PlayMode.LIVE);
                            LivePlayerFragment.this.dataManager.switchCategory(tid, LivePlayerFragment.this.channelIndex);
                            LivePlayerFragment.this.dataManager.show();
                        }
                    case 1:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 9:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    default:
                        break;
                    // Message 7 starts the source in obj, only while inBackground is set: the view
                    // is rebuilt, an EPG URL replaces the source URL when present, and the decoder
                    // is chosen.
                    case 7:
                        if (LivePlayerFragment.this.inBackground) {
                            if (LivePlayerFragment.this.currentChannelId2 != LivePlayerFragment.this.initialType) {
                                reportPlayLog();
                            }

                            LivePlayerFragment.this.updateLiveControl();
                            LivePlayerFragment.this.lastChannelTime = System.currentTimeMillis();
                            LivePlayerFragment.this.rebuildVideoView("MSG_LV");
                            StreamItem streamItem = (StreamItem) message.obj;
                            Analytics.log(streamItem.url);
                            currentTitle = streamItem.url;
                            Reporter.getInstance().log("Live " + streamItem.url);

                            if (LivePlayerFragment.this.currentPlayUrl != null) {
                                streamItem = streamItem.copy();
                                streamItem.url = LivePlayerFragment.this.currentPlayUrl;
                                LivePlayerFragment.this.videoView.setIsLivePlayback(true);
                            } else {
                                LivePlayerFragment.this.videoView.setIsLivePlayback(false);
                                cancelHideTimer();
                            }
                            // In auto decode mode a new source starts on hardware, or on software
                            // when its type is 1; the per-URL decoder setting below can override
                            // either.
                            if (MainApp.getDecodeType() == 0) {
                                if (currentSource == null || !currentSource.equals(streamItem)) {
                                    MainApp.hardDecode = true;
                                    LivePlayerFragment.this.videoView.setIsHardDecode(true);
                                    if (streamItem.type == 1) {
                                        MainApp.hardDecode = false;
                                        LivePlayerFragment.this.videoView.setIsHardDecode(false);
                                    }
                                }
                            }

                            String decoder = ConfigManager.getInstance().getDecoder(streamItem.url);
                            if ("soft".equals(decoder)) {
                                MainApp.hardDecode = false;
                                LivePlayerFragment.this.videoView.setIsHardDecode(false);

                            } else if ("hard".equals(decoder)) {
                                MainApp.hardDecode = true;
                                LivePlayerFragment.this.videoView.setIsHardDecode(true);
                            }
                            enableHardDecode();
                            long analyzeDuration = ConfigManager.getInstance().getAnalyzeDuration(streamItem.url, 1000000L);
                            LivePlayerFragment.this.videoView.setAnalyzeDuration(analyzeDuration);
                            if (!MainApp.hardDecode) {
                                LivePlayerFragment.this.videoView.setMediaCodecEnabled(true);
                            }

                            Analytics.debug( "MSG_PLAY_LIVE hard:" + MainApp.hardDecode);
                            LivePlayerFragment.this.retryCount = 0;
                            LivePlayerFragment.this.videoView.setTimeoutDuration(AppConfigManager.getInstance().getTimeoutMs(30000));
                            LivePlayerFragment.this.videoView.setExoExtEnabled(MainApp.exoExtEnabled);
                            // The first start after creation plays at once; later starts within
                            // 400 ms of the previous one are posted again, and other starts stop
                            // the player and play the new URL.
                            if (LivePlayerFragment.this.menuShowing == 1) {
                                LivePlayerFragment.this.videoView.stopPlayback();
                                PlaybackEventInfo info = LivePlayerFragment.resolvePlayUrl(getActivity(),streamItem);
                                Log.d("info","play live url:"+ info.getUrl());
                                Uri playUri = Uri.parse(info.getUrl());
                                applyUserAgent(info);
                                LivePlayerFragment.this.videoView.setVideoURI(playUri, LivePlayerFragment.getHeaders(LivePlayerFragment.this.getActivity(), playUri.toString()));
                                LivePlayerFragment.this.videoView.start();
                                LivePlayerFragment.this.menuShowing = 2;
                                LivePlayerFragment.this.dialogShownTime = System.currentTimeMillis();
                            } else if (System.currentTimeMillis() - LivePlayerFragment.this.dialogShownTime <= 400L) {
                                // 距离上次开始播放不足 400ms 时，稍后重新投递本消息
                                long delay = System.currentTimeMillis() - LivePlayerFragment.this.dialogShownTime;
                                // The delay equals the time since the last start, so 150 ms later
                                // the message comes back after 150 ms; 0 or less becomes 300 ms.
                                Message delayed = LivePlayerFragment.this.handler.obtainMessage(message.what);
                                delayed.copyFrom(message);
                                handler.sendMessageDelayed(delayed, delay <= 0L ? 300L : delay);
                                return;
                            } else {
                                LivePlayerFragment.this.videoView.stopPlayback();
                                PlaybackEventInfo info = LivePlayerFragment.resolvePlayUrl(getActivity(),streamItem);
                                Log.d("info","play live url:"+ info.getUrl());
                                Uri playUri =Uri.parse(info.getUrl());
                                applyUserAgent(info);
                                LivePlayerFragment.this.videoView.setVideoURI(playUri, LivePlayerFragment.getHeaders(LivePlayerFragment.this.getActivity(), playUri.toString()));
                                LivePlayerFragment.this.videoView.start();
                            }
                            // currentSource becomes the item actually played, which is the EPG
                            // copy when one was used.
                            LivePlayerFragment.this.currentSource = streamItem;
                            if (hasValidChannelOf(LivePlayerFragment.this)) {
                                MainApp.setLastChannelId(LivePlayerFragment.this.channelList.get(LivePlayerFragment.this.channelIndex).getvId());
                            }
                            LivePlayerFragment.this.liveControl.setState(0);
                            LivePlayerFragment.this.liveControl.setState(0);
                            hideBufferingView();
                        }
                        break;
                    case 8:
                        MainApp.releasePlayerResources();
                        break;
                    case 10:
                        LivePlayerFragment.this.tipText.setVisibility(View.GONE);
                        break;
                    case 11:
                        playNextSource();
                        break;
                    case 12:
                        switchSource();
                        break;
                    // The countdown updates only while the start-up ad shows; at 0 the ad closes
                    // and the channel menu opens.
                    case 50:
                        if (LivePlayerFragment.this.advertiseShowing){
                            decrementTipCountdown(LivePlayerFragment.this);
                            String remaining = String.valueOf(LivePlayerFragment.this.adRemainingSeconds);
                            TextView remainingView = (TextView) LivePlayerFragment.this.getActivity().findViewById(android.media.ViviTV.R.id.vod_advertise_remainingTimes);
                            if (remainingView != null) {
                                remainingView.setText(remaining);
                            }
                            if (LivePlayerFragment.this.adRemainingSeconds <= 0) {
                                LivePlayerFragment.this.hideTips();
                                LivePlayerFragment.this.showChannelMenu();
                            }
                        }break;
                    case 51:
                        if (!LivePlayerFragment.this.liveControl.isShown()) {
                            LivePlayerFragment.this.showControlsIfHidden(true);
                            LivePlayerFragment.this.liveControl.setState(0);
                            LivePlayerFragment.this.liveControl.startSpeedUpdates();
                        }
                        LivePlayerFragment.this.updateLiveControl();
                        break;
                    case 52:
                        if (LivePlayerFragment.this.liveControl.isShown()) {
                            setControlTimeout(0);
                        }
                        break;
                    case 53:
                        if (!LivePlayerFragment.this.fullScreen) {
                            LivePlayerFragment.this.loadingBar.setVisibility(View.VISIBLE);
                            LivePlayerFragment.this.bitrateView.setVisibility(View.VISIBLE);
                            LivePlayerFragment.this.bitrateText.setVisibility(View.VISIBLE);
                        }
                        LivePlayerFragment.this.handler.removeMessages(54);
                        LivePlayerFragment.this.handler.sendEmptyMessageDelayed(54, 30000L);
                        if (LivePlayerFragment.this.inBackground) {
                            LivePlayerFragment.this.dispatcher.start();
                        } else {
                            LivePlayerFragment.this.dispatcher.stop();
                        }
                        break;
                    case 54:
                        LivePlayerFragment.this.loadingBar.setVisibility(View.GONE);
                        LivePlayerFragment.this.bitrateView.setVisibility(View.GONE);
                        LivePlayerFragment.this.bitrateText.setVisibility(View.GONE);
                        LivePlayerFragment.this.dispatcher.stop();
                        break;
                    case 99: {
                        Object errorSource = message.obj;

                        if (errorSource == null) {
                            return;
                        }

                        LivePlayerFragment.this.onError(errorSource, -6001, 1, 0L);
                    }
                }
            }
        }

        // Runs on the worker thread started for message 0: it logs, reads the current channel id,
        // then hands over to the UI thread.
        public final void dispatchChannelInfo(LiveChannelInfo info, Message message) {
            Analytics.log(String.format(Locale.CHINA, "name:%s chId:%d", info.getName(), info.getvId()));
            LiveChannelInfo current = hasValidChannelOf(LivePlayerFragment.this)? channelList.get(channelIndex):null;
            int currentId = current != null ? current.getvId() : 0;
            getActivity().runOnUiThread(() -> applyChannelResult(info, currentId, message));
        }

        // Switches the list and index to the requested channel, and plays only when the channel
        // actually changed or an EPG item was playing, so picking the channel already on air plays
        // nothing new. The EPG URL is cleared afterwards either way.
        public final void applyChannelResult(LiveChannelInfo info, int previousId, Message message) {
            switchChannel(info.gettId(0), info.getvId());
            boolean changed = hasValidChannelOf(LivePlayerFragment.this) && channelList.get(channelIndex).getvId() != previousId;
            // 如果切换地址相同但当前正在播放点播历史，也需要播放
            if (hasValidChannelOf(LivePlayerFragment.this) && (changed || LivePlayerFragment.this.isReviewPlayback())) {
                currentChannelId2 = channelList.get(channelIndex).getvId();
                StreamItem sourceUrl = info.getSourceUrl(channelList.get(channelIndex).getLastSource());
                ToggleState toggleState = new ToggleState(false, message.arg1);
                playWithVipCheck(info, sourceUrl, toggleState);
            }
            LivePlayerFragment.this.currentPlayUrl = null;
        }
    };
    public boolean autoPlayEnabled = true;
    public Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            LivePlayerFragment.this.autoPlayEnabled = true;
        }
    };
    public BroadcastReceiver channelUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the periodic live data update triggers a source check, and none is made while
            // accessIsReviewPlayback returns true.
            if ("android.media.ViviTV.v1.LIVE_DATA_UPDATE_SUCCEED_PERIOD".equals(intent.getAction())) {
                if (accessIsReviewPlayback(LivePlayerFragment.this)) {
                    return;
                }
                LivePlayerFragment.this.checkSourceChanged();
            }

        }
    };
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Non-Enter keys return false so other handlers receive them. Enter resumes playback
            // when isControlShownOf is true and pauses it otherwise.
            if (!KeyEventHelper.isEnterEvent(event)) {
                return false;
            } else {
                if (isControlShownOf(LivePlayerFragment.this)) {
                    LivePlayerFragment.this.hideBufferingView();
                    LivePlayerFragment.this.videoView.start();
                } else {
                    LivePlayerFragment.this.showCenterIcon();
                    LivePlayerFragment.this.videoView.pause();
                }
                return true;
            }
        }
    };

    // Fragments are recreated through this public no-argument constructor.
    public LivePlayerFragment() {
    }

    /**
     * Fetches the stream for the programme's time range from the current source's server and plays
     * it as EPG playback; -796 means no data.
     */
    public final void fetchEpgProgram(EpgItemInfo info, String startTime, String endTime) {
        if (currentSource != null && channelList != null && hasValidChannel()) {
            LiveChannelInfo channelInfo = channelList.get(channelIndex);
            if (channelInfo == null) {
                return;
            }
            StreamItem sourceUrl = channelInfo.getSourceUrl(channelInfo.getLastSource());
            new EpgProgramTask(getActivity(), sourceUrl.getUrl(), info, startTime, endTime) {
                @Override
                public void onPostExecute(Boolean success) {
                    if (success != null && success) {
                        LivePlayerFragment.playEpgItemOf(LivePlayerFragment.this, info, program);
                        return;
                    }
                    String failedText = LivePlayerFragment.this.getString(android.media.ViviTV.R.string.get_time_failed_with_error_code)
                            + errorCode;
                    String text = errorCode == -796
                            ? LivePlayerFragment.this.getString(android.media.ViviTV.R.string.has_not_data) : failedText;
                    ToastUtil.makeText(LivePlayerFragment.this.getActivity(), text, 0).show();
                }

                @Override
                public void onPreExecute() {
                }
            }.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
        }
    }

    /**
     * EPG playback is on exactly while currentPlayUrl is set.
     */
    public final boolean isReviewPlayback() {
        return currentPlayUrl != null;
    }

    /**
     * enabled is the autoplay flag passed to playStream; index is the arg1 code of the play
     * message.
     */
    public static final class ToggleState {
        public boolean enabled;
        public int index;

        public int getIndex() {
            return this.index;
        }

        public boolean isEnabled() {
            return this.enabled;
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
    public static final int STATE_BUFFERING = 4;
    public static final int STATE_IDLE2 = 0;
    public PlayerHelper adSession;
    public MessageDialog channelGridAdapter;
    public ChannelGroup.ClickInfo pendingAuth = null;
    public boolean firstLoad = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is returned by the live search screen when a channel was picked
        if (resultCode != 1010) {
            this.pendingAuth = null;
            return;
        }
        // The picked channel waits in pendingAuth; playLiveType applies and clears it once the
        // chosen type is listed, which for a password type happens after verification.
        this.pendingAuth = (ChannelGroup.ClickInfo) data.getSerializableExtra("clickInfo");
        this.videoView.stopPlayback();
        // Selects the first category whose id is the picked type id, bare or in parentheses. If
        // none matches, the index falls back to 0, so the first category is selected.
        int i = 0;
        while (true) {
            if (i >= this.liveTypes.size()) {
                i = 0;
                break;
            } else if (this.liveTypes.get(i).isTidEqualsWith(String.valueOf(this.pendingAuth.getTypeId()))) {
                break;
            } else {
                i++;
            }
        }
        this.typeListView.setSelection(i);
        this.typeListView.setItemChecked(i, true);
        this.typeListView.performItemClick(this.typeListView.getChildAt(i), i, this.typeListView.getItemIdAtPosition(i));
        this.typeListView.smoothScrollToPositionFromTop(i, 0);
        if (TextUtils.isEmpty(this.liveTypes.get(i).getPassword())) {
            applyPlayRequest(this.pendingAuth);
        }
    }

    /**
     * The host must be a FragmentActivity; a HomeActivity host also gets a callback that reloads
     * the lists.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.appContext = context;
        this.hostActivity = (FragmentActivity) context;
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).setRefreshCallback(() -> resetAdapterAndRefresh());
        }
    }

    /**
     * The reload button downloads data, the search box opens live search for a result, the player
     * area toggles the settings panel, the button opens the full player, and the back row returns
     * to the type list.
     */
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

    /**
     * Stops the timers, ad helpers and update receiver, saves the last channel, closes dialogs and
     * stops playback; the P2P executor shuts down only after the tasks already queued on it have
     * run.
     */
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

        if (this.bufferTimer != null) {
            this.bufferTimer.cancel();
            this.bufferTimer = null;
        }

        this.cancelHideTimer();
        EventReporter.stopIfPresent(this.adSession);
        EventReporter.stopIfPresent(this.errorPanel);
        EventReporter.stopIfPresent(this.controlHelper);
        this.clearPendingUrl();

        try {
            LocalBroadcastManager.getInstance(this.appContext).unregisterReceiver(this.channelUpdateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MainApp.setLivePlayerActive(false);
        // A channel with a password is never saved as the last live channel. For such a channel
        // initDefaultChannel runs instead.
        if (this.hasValidChannel()) {
            if (!TextUtils.isEmpty(this.getChannelPassword(this.channelList.get(this.channelIndex)))) {
                this.initDefaultChannel();
            } else {
                MainApp.setLastChannelId(this.channelList.get(this.channelIndex).getvId());
            }
        }

        this.dismissTip();
        if (this.dataManager != null && this.dataManager.isShowing()) {
            this.dataManager.dismiss();
            this.dataManager.dismissIfShowing();
        }

        this.dataManager = null;
        if (this.liveControl != null) {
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

        if (this.audioTrackPresenter != null) {
            this.audioTrackPresenter.dismissPopup();
        }

        this.handler.removeCallbacksAndMessages(null);
        if (this.dispatcher != null) {
            this.dispatcher.release();
        }

        this.runAfterP2PQueue(new Runnable() {
            @Override
            public void run() {
                LivePlayerFragment.this.p2pExecutor.shutdown();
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

    /**
     * Marks when the channel was left; in the windowed layout in the foreground playback stops
     * fully, otherwise it only pauses. Ad timers pause and the play session is closed.
     */
    @Override
    public void onPause() {
        Analytics.onEvent("LVPA", this.appContext);
        if (this.lastEventTime != 0L) {
            this.adStartTime = System.currentTimeMillis();
        }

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
            PlaybackReporter2.getInstance().startLive(this.channelList.get(this.channelIndex).getvId(), "end");
        }

        super.onPause();
    }

    /**
     * A channel whose type has a password does not autoplay when its surface returns. Five seconds
     * after resuming, types and channels reload with the cache off.
     */
    @Override
    public void onResume() {
        if (this.hasValidChannel() && !TextUtils.isEmpty(this.getChannelPassword(this.channelList.get(this.channelIndex)))) {
            this.videoView.setAutoPlayAfterSurfaceCreated(false);
        }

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

        this.typeListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                LivePlayerFragment.this.firstLoad = false;
                LivePlayerFragment.reloadChannelsOf(LivePlayerFragment.this);
                if (LivePlayerFragment.this.categoryAdapter != null) {
                    LivePlayerFragment.this.categoryAdapter.notifyDataSetChanged();
                }

            }
        }, 5000L);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFullScreen", this.fullScreen);
    }

    /**
     * Unlocked types are forgotten on every start, so passwords are asked again.
     */
    @Override
    public void onStart() {
        super.onStart();
        started = true;
        isActive = true;
        if (this.hiddenChannelIds != null) {
            this.hiddenChannelIds.clear();
        }

        if (this.lastPlayTime > 0L && !this.channelLoaded && (this.fullScreen || this.inBackground)) {
            this.initPlayer2();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.hostActivity == null) {
            return;
        }
        this.hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.rootLayout = this.rootView.findViewById(R.id.rl_main_layout_live_player);
        this.audioTrackPresenter = new AudioTrackPresenter(this.appContext);
        this.adLayout = this.rootView.findViewById(R.id.rl_vod_advertise_layout_layout_live_player);
        this.adLayout.setVisibility(View.GONE);
        this.aspectRatio = AspectRatio.values()[MainApp.aspectRatio];
        // The portrait video height: 16:9 of the screen's shorter side.
        android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
        // On a 1080x1920 screen this is 1080*9/16 = 607 px.
        this.defaultVideoHeight = Math.min(metrics.widthPixels, metrics.heightPixels) * 9 / 16;
        this.bufferingView = LayoutInflater.from(this.appContext).inflate(R.layout.player_buf_pro, null);
        this.marqueeTitle = this.rootView.findViewById(R.id.tv_content_layout_subtitle_ad);
        this.adImage = this.rootView.findViewById(R.id.iv_left_top_ad_layout_live_player);
        this.channelIcon = this.rootView.findViewById(R.id.iv_middle_ad_layout_live_player);
        this.bottomBanner = this.rootView.findViewById(R.id.iv_middle_ad_layout_live_player_bg);
        this.posterView = this.rootView.findViewById(R.id.iv_pre_ad_layout_live_player);
        this.tipText = this.rootView.findViewById(R.id.tv_tip);
        this.playerContainer = this.rootView.findViewById(R.id.fl_video_view_wrapper);
        this.playerContainer.setOnClickListener(this);
        this.pauseIndicatorView = LayoutInflater.from(this.appContext).inflate(R.layout.pause_indicator, null);
        this.leftDrawer = this.rootView.findViewById(R.id.home_live_panel_rl);
        this.channelPanel = this.rootView.findViewById(R.id.rl_content_play);
        this.windowManager = (WindowManager)this.appContext.getSystemService("window");
        this.typeListView = this.rootView.findViewById(R.id.home_live_item_category_lv);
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
        this.windowParams.gravity = Gravity.TOP | Gravity.RIGHT;
        this.windowParams.type = 1000;
        this.windowParams.format = -2;
        this.windowParams.width = -2;
        this.windowParams.height = -2;
        this.windowParams.y = 50;
        this.windowParams.x = 50;
        this.windowParams.flags = 56;
        this.audioManager = (AudioManager) this.appContext.getSystemService(Context.AUDIO_SERVICE);
        this.focusButton = (Button)this.rootView.findViewById(R.id.btn_reload_layout_btn_reload);
        this.focusButton.setText(R.string.reload_live_data);
        this.focusButton.setOnClickListener(this);
        this.channelNameView = this.rootView.findViewById(R.id.tv_tip_in_live_shifting);
        this.channelNameView.setVisibility(View.INVISIBLE);
        this.loadingBar = this.rootView.findViewById(R.id.home_live_loading);
        // The video view is built before the listeners and the channel data are set up.
        this.rebuildVideoView("FRG_CRT");
        this.setupListeners();
        this.channelRepo = LiveDataHelper.getInstance(this.appContext);
        this.lastPlayTime = this.channelRepo.countLiveTypes();
        // An empty database downloads data first; otherwise the player is set up from the stored
        // types.
        if (this.lastPlayTime == 0L) {
            this.loadLiveList();
        } else {
            this.initPlayer();
            this.loadLiveTypes();
            this.setupTypeList();
            this.showDebugInfo();
            Analytics.onEvent("LV", this.appContext);
        }
    }

    /**
     * The channel menu: the full-screen menu (type 2) or the windowed control bar (type 6), both
     * answering to cacheLoader; it is the popup updateControlPopup refreshes.
     */
    public final PlayerMenuPortLivePopup createControlBar() {
        menuListener = cacheLoader;
        controlListener = cacheLoader;
        controlPopup = fullScreen ? createMenuPopup() : createControlPopup();
        return controlPopup;
    }

    public final PlayerController createDataLoader() {
        return new PlayerController(getActivity(), dataLoader);
    }

    /**
     * Shows the loading bar while the live types load (message 53; 54 hides it).
     */
    public final void showLoading() {
        handler.sendEmptyMessage(MSG_BUFFERING_START);
    }

    /**
     * A long press on a channel row toggles the selected channel's favourite.
     */
    public final void showChannelOptions() {
        Object item = channelListView.getSelectedItem();
        toggleFavorite(item instanceof LiveChannelInfo ? (LiveChannelInfo) item : null);
    }

    /**
     * The channel menu shows the current channel: favourite mark, name and source.
     */
    public final void updateControlBar() {
        updateControlPopup();
    }

    /**
     * Lists the channels of the channel's first category again.
     */
    public final void updateChannelList(LiveChannelInfo channel) {
        if (channel == null || channel.gettId(0) == null) {
            return;
        }
        showChannelList(channel.gettId(0), channelIndex, false, false);
    }

    /**
     * Lays the video view out again after its scale changed.
     */
    public final void releaseVideo() {
        if (videoView != null) {
            videoView.requestLayout();
        }
    }

    /**
     * The page became the one shown: the control bar shows the channel again.
     */
    public final void onMovedToBackground() {
        updateLiveControl();
    }

    /**
     * The page is no longer shown: the speed measurement stops.
     */
    public final void onMovedToForeground() {
        dispatcher.stop();
    }

    public final void onFavoriteChanged() {
        refreshCurrentChannel();
    }

    public final boolean isPlayerLocked() {
        return isLocked;
    }

    /**
     * After the channel menu closed: the control bar shows the current channel.
     */
    public final void updatePlayerState() {
        updateLiveControl();
    }

    /**
     * Plays the current channel again from the source it used last.
     */
    public static void reloadSource(LivePlayerFragment fragment) {
        new FragmentSourceRunnable(fragment).run();
    }

    /**
     * A live stream has no end to act on.
     */
    @Override
    public void onCompletion(Object player) {
    }

    /**
     * Resolves an expired real URL again in the background. Success posts message 7 to play it;
     * failure or an empty URL posts message 11 after 100 ms to move to the next source, and
     * message 51 shows the control bar while the task starts.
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
                getHandler(LivePlayerFragment.this).sendMessage(handler.obtainMessage(7, source));
            } else {
                getHandler(LivePlayerFragment.this).removeMessages(11);
                handler.sendEmptyMessageDelayed(11, 100L);
            }
        }

        @Override
        public void onPreExecute() {
            getHandler(LivePlayerFragment.this).sendEmptyMessage(51);
        }
    }
}
