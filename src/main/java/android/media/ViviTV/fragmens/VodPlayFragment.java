package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.PackagePurchaseActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;
import unnamed.AdCallback;
import unnamed.AdConfig;
import unnamed.AdPlayer;
import unnamed.AppSettings;
import unnamed.DetailLoader;
import unnamed.EpisodeHelper;
import unnamed.EpisodeMenu;
import unnamed.EventReporter;
import unnamed.ExoPlayerHelper;
import unnamed.ImageLoaders;
import unnamed.ListCallbacks;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import unnamed.NetworkListener;
import unnamed.NetworkMonitor;
import unnamed.NetworkSpeedPopup;
import unnamed.OsdPopup;
import unnamed.PlayRecord;
import unnamed.PlaySpeed;
import unnamed.PlaybackController;
import unnamed.PlayerGestureHelper;
import unnamed.PlayerHelper;
import unnamed.PositionRange;
import unnamed.Quality;
import unnamed.QualityMenu;
import unnamed.QualityPopup;
import unnamed.QualitySelectionPopup;
import unnamed.ResUtil;
import unnamed.ScreenListener;
import unnamed.SourceListPopup;
import unnamed.SourceMenu;
import unnamed.SourceNames;
import unnamed.SpeedMenu;
import unnamed.SubtitleInfo;
import unnamed.SubtitleRenderer;
import unnamed.TimeUtils;
import unnamed.UiUtils;
import unnamed.VideoPlayUrl;
import unnamed.VideoSourceItem;
import unnamed.VodDetail;

public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, BaseVideoPlayer.ControlListener, BaseVideoPlayer.SeekCompleteListener, EventReporter.ParamProvider, PlayerController.StateListener, PlayerController.Callback, QualitySelectionPopup.QualityListener, OsdPopup.OsdListener, ListCallbacks.Listener, BaseVideoPlayer.OnPreparedListener, ScreenListener.Callback, QualityPopup.OnQualitySelectedListener {

    /**
     * Watches the playback position and posts the url of the range the position falls into.
     */
    public class PositionWatcher extends TimerTask {
        public PositionWatcher() {}

        @Override
        public void run() {
            // The watcher does nothing unless the static playbackLocked flag is true. Because the
            // flag is static, setPlaybackLocked turns checking on or off for every instance at
            // once.
            if (!VodPlayFragment.isPlaybackLocked()) {
                return;
            }
            // Catches every exception because this runs on a Timer thread. An exception escaping
            // run() would end that Timer's thread and cancel all its tasks. A null playUrlMap,
            // range or url ends up here.
            try {
                // This reads the position from the timer thread, not the UI thread.
                int currentPosition = VodPlayFragment.this.mediaPlayer.getCurrentPosition();
                // Ranges are tried in the map's own iteration order. If two ranges overlap, which
                // url gets posted depends on that order, not on the Integer keys.
                Iterator<Integer> it = VodPlayFragment.this.playUrlMap.keySet().iterator();
                while (it.hasNext()) {
                    Integer next = it.next();
                    PositionRange range = VodPlayFragment.this.playUrlMap.get(next);
                    Message message = Message.obtain();
                    message.what = MSG_CHECK_POSITION;
                    // Both bounds are exclusive, so a position exactly on a start or end matches
                    // nothing on this tick. For a range 0..60000, position 0 and position 60000
                    // both fall through, while 30000 matches.
                    if (currentPosition > range.getStart() && currentPosition < range.getEnd()) {
                        // A message is only posted when the range's url differs from currentUrl.
                        // Repeated ticks inside the range already playing send nothing until
                        // currentUrl is updated.
                        if (!range.getUrl().equals(VodPlayFragment.this.currentUrl)) {
                            message.obj = range.getUrl();
                            // The url goes to uiHandler as obj with what MSG_CHECK_POSITION.
                            // Switching is left to the handler's thread rather than done from the
                            // timer thread.
                            VodPlayFragment.this.uiHandler.sendMessage(message);
                        }
                        // The scan stops at the first range holding the position, whether or not a
                        // message was sent. So at most one message is posted per tick.
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface PlayCallback {
        void onPlayIndexChanged(int index);

        void onStateChanged(boolean state);

        void onPlayEnd();
    }

    /**
     * Every MSG_ value is a what code on uiHandler and must stay distinct from the others.
     */
    public static final int MSG_CHECK_POSITION = 12313;
    public static final int AD_DISPLAY_MS = 4000;
    public static final int ERROR_CODE_301 = 301;
    public static final int ERROR_CODE_304 = 304;
    public static final int ERROR_CODE_305 = 305;
    /**
     * 360000 ms is six minutes. The field is static and not final, so a change applies to every
     * instance.
     */
    public static long refreshIntervalMs = 360000L;
    /**
     * This is static, so all instances share one source key through getSourceId and setSourceId.
     */
    public static String currentSourceKey = "0";
    public static int currentMode;
    public static final int MODE_NONE = 0;
    public static final int MODE_SPEED = 1;
    public static final int MODE_SUBTITLE = 2;
    public static final int MODE_SEEK = 3;
    public static final String TAG = "VodPlayFragment";
    /**
     * The single %s is filled with the url as is. String.format does no JSON escaping, so quotes
     * or backslashes in the url end up in the JSON verbatim.
     */
    public static final String PLAY_JSON_TEMPLATE = "{\"type\":\"vod\",\"url\":\"%s\", \"platformRequired\":[\"MOBILE_H5\"]}";
    public static final int MSG_CUSTOM = 787878;
    /**
     * This is static and shared by every instance. PositionWatcher only acts while it is true.
     */
    public static boolean playbackLocked;
    public static final String IFRAME_TYPE = "iframe";
    public static final String PLAYER_SDK_TYPE = "sdk";
    public static final String IFRAME_MODE = "iframe";
    public static final boolean ENABLE_AD_OVERLAY = true;
    /**
     * This field is not final yet it serves as a request code in showExpirationReminder.
     * Reassigning it changes which code onActivityResult sees.
     */
    public static int DEFAULT_SHARPNESS = 1003;
    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public static final int MSG_HIDE_CONTROLS = 6;
    public static final int MSG_UPDATE_PROGRESS = 7;
    public static final int MSG_ERROR = 10;
    public static final int MSG_AD_START = 11;
    public static final int MSG_CONTENT_START = 12;
    public static final int MSG_REFRESH = 13;
    public static final int MSG_PREPARED = 14;
    public static final int MSG_SPEED = 15;
    public static final int DEFAULT_TIMEOUT = 16;
    public static final int GRAVITY_CENTER = 17;
    public static final int MSG_AD_END = 18;
    public static final int MSG_VOLUME = 19;
    public static final int MSG_BRIGHTNESS = 20;
    public static final int MSG_HINT = 233;
    public static final int MSG_SHOW_TOAST = 244;
    public static final int MSG_LOAD_SUBTITLES = 255;
    public static final int MSG_RETRY = 256;
    public ImageView pauseIcon;
    public SafePopupWindow aspectPopup;
    public LinearLayout volumeLayout;
    public TextView currentTimeText;
    public ImageView volumeIcon;
    public TextView durationView;
    public SeekBar progressBar;
    public TextView titleView;
    public PlayCallback playCallback;
    public TextView speedView;
    public RelativeLayout rootLayout;
    public EnhancedMarqueeTextView marqueeTitle;
    public EpisodeHelper episodeHelper;
    public PlayerHelper playerHelper;
    public PictureVideoAdView pictureAdView;
    public LoadingDialog loadingDialog;
    public DetailLoader detailLoader;
    public NetworkSpeedPopup networkSpeedPopup;
    public LoadingDialog switchDialog;
    public ArrayList<String> playlist;
    public VideoPlayUrl nextPlayUrl;
    public EpisodeHelper sourceHelper;
    public VideoPlayUrl previousPlayUrl;
    public LoadingDialog waitDialog;
    public AdConfig adSource;
    public RatioImageView coverImage;
    public ImageView adCloseIcon;
    public SourceListPopup sourceListPopup;
    public PlayRecord lastPlayRecord;
    public String currentPlayPath;
    public AudioManager audioService;
    public AdPlayer.Listener adPlayerListener;
    public Map<Integer, PositionRange> playUrlMap;
    public int maxVolume;
    public MessageDialog messageDialog;
    public boolean prepared;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public String episodeName;
    public TextView hintText;
    public int currentVolume;
    public AsyncTask loadTask;
    public TextView infoText;
    public int startVolume;
    public EpisodeMenu episodeMenu;
    public boolean paused;
    public float startX;
    public View contentView;
    public float startY;
    public NetworkMonitor networkMonitor;
    public TordarelVideoView videoView;
    public float startBrightness;
    public QualitySelectionPopup qualitySelectionPopup;
    public FrameLayout videoContainer;
    public ListCallbacks listCallbacks;
    public FragmentManager fragmentManager;
    public View loadingView;
    public ScreenListener screenListener;
    public PlaybackController mediaPlayer;
    public QualityMenu qualityMenu;
    public ImageView playStateIcon;
    public SourceMenu sourceMenu;
    public VodDetail vodDetail;
    public Animation fadeInAnimation;
    public CountDownTimer countDownTimer;
    public VodRecode vodRecord;
    public Animation fadeOutAnimation;
    public OsdPopup osdPopup;
    public Quality currentQuality;
    public Animation slideInAnimation;
    public int retryCount;
    public Animation slideOutAnimation;
    public AnimationDrawable bufferingAnimation;
    public SpeedMenu speedMenu;
    public long lastTouchTime;
    public TextView bufferingText;
    public long lastKeyTime;
    public AppSettings appSettings;
    public PositionWatcher positionWatcher;
    public String subtitlePath;
    public View bottomPanel;
    public LinearLayout brightnessLayout;
    public WindowManager.LayoutParams overlayParams;
    public int positionIndex;
    public QualityPopup qualityPopup;
    public ArrayList<VideoPlayUrl> playUrls;
    public SubtitleRenderer subtitleRenderer;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public ExoPlayerHelper exoHelper;
    public PlayerGestureHelper gestureHelper;
    public View volumeView;
    public GestureDetector gestureDetector;
    public int videoWidth;
    public ImageView loadingIcon;
    public AudioManager audioManager;
    public int videoHeight;
    public TextView loadingText;
    public int screenWidth;
    public PlayerController playerController;
    public AnimationDrawable loadingAnim;
    public int screenHeight;
    public PlayRecord savedPlayRecord;
    public View adContainer;
    public PlaySpeed playbackSpeed = PlaySpeed.SPEED_ONE;
    public MessageDialog exitDialog = null;
    public AdPlayer adPlayer = null;
    public int screenMode = 2;
    public int decodeMode = 2;
    public int aspectMode = 2;
    public int retriesLeft = 2;
    public boolean showControlsOnStart = true;
    public boolean autoPlay = true;
    public SubtitleInfo subtitleInfo = null;
    public boolean adPlaying = false;
    public boolean seeking = false;
    public VideoPlayUrl currentPlayUrl = null;
    public boolean completed = false;
    public boolean errorShown = false;
    public boolean firstPlay = true;
    public int clarityLevel = 2;
    public boolean autoNext = true;
    public boolean rememberPosition = true;
    public boolean showBuffering = true;
    public boolean adEnabled = true;
    public PlayRecord playRecord = new PlayRecord();
    public String currentUrl = "";
    public Dialog tipDialog = null;
    public boolean locked = false;
    public boolean touchEnabled = true;
    public boolean fullScreen = false;
    public boolean showNextHint = true;
    @Deprecated
    public int legacyMode = 0;
    public int selectedIndex = 0;
    public boolean firstBuffering = true;
    public boolean sourceSwitched = false;
    public long lastSeekTime = 0L;
    public String lastEvent = "";
    public boolean showAd = true;
    public boolean adShown = false;
    public ArrayList<VideoPlayUrl> extraPlayUrls = new ArrayList<>();
    public boolean canSeek = true;
    public HashMap<String, String> headerMap = new HashMap<>();
    /**
     * Each Player is mapped to its listener.
     */
    public final Map<Player, Player.Listener> playerListeners = new HashMap<>();
    public boolean gestureSeeking = false;
    public boolean volumeAdjusting = false;
    /**
     * Returning false while touch is disabled leaves the event unconsumed, so the view's own touch
     * handling still runs.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (!VodPlayFragment.isTouchEnabled(VodPlayFragment.this)) {
                return false;
            }
            return VodPlayFragment.this.handleTouch(event);
        }
    };
    /**
     * Being final with no initializer, this must be assigned exactly once in every constructor.
     */
    public final Runnable hideControlsTask;
    public boolean released;
    public Runnable subtitleLoadTask;
    public Runnable fetchUrlTask;
    public Runnable dismissPopupTask;
    public Handler uiHandler;
    public NetworkListener networkListener;
    public Runnable progressTask;
    public Runnable hideBottomPanelTask;
    public View.OnKeyListener keyListener;
    public PlayerController.EventListener playerEventListener;
    public QualityMenu.Callback qualityMenuCallback;
    public NetworkSpeedPopup.Callback networkSpeedCallback;
    public SourceListPopup.Callback sourceListCallback;
    public AdCallback adCallback;
    public EpisodeMenu.Callback episodeMenuCallback;
    public View.OnTouchListener adTouchListener;
    public Runnable hideHintTask;

    /**
     * These static helpers give other classes access to this fragment's members. The set helpers
     * return the stored value so the assignment can be used as an expression.
     */
    public static void invokeRefreshControls(VodPlayFragment fragment) {
        fragment.refreshControls();
    }

    public static void invokeAdjustByDelta(VodPlayFragment fragment, float delta) {
        fragment.adjustByDelta(delta);
    }

    public static ImageView getPlayStateIcon(VodPlayFragment fragment) {
        return fragment.playStateIcon;
    }

    private void showExpirationReminder() {
        // There is no reminder without account info or while the activity is finishing, so no
        // dialog is attached to a dying window.
        if (MainApp.getInstance().getAccountInfo() == null || getActivity().isFinishing()) {
            return;
        }
        // This counts the days from today, formatted as yyyy-MM-dd, to the account's expire date.
        long daysLeft = TimeUtils.daysBetween(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), MainApp.getInstance().getAccountInfo().getExpireDate());
        // The reminder is shown for 7 days or fewer, including zero and negative values. An expiry
        // 3 days away shows it, 8 days away does not.
        if (daysLeft > 7) {
            return;
        }
        // daysLeft is a long, so the placeholder in this string resource must accept an integral
        // value.
        String message = String.format(ResUtil.getString(this, R.string.try_to_see_reminder_of_expiration_time), daysLeft);
        new MessageDialog.Builder(getActivity()).setTitleRes(R.string.title_dialog_default).setMessage(message).setPositiveTextRes(R.string.ok).setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View clickedView) {
                try {
                    // Device codes starting with "099" are sent to the settings screen at focus
                    // index 0 instead of the purchase screen, and the current activity finishes
                    // first. A device code shorter than three characters, or null, throws inside
                    // the try and falls through to the purchase screen.
                    if (MainApp.getDeviceCode().substring(0, 3).equals("099")) {
                        getActivity().finish();
                        Intent intent = new Intent(getActivity(), SettingFragmentActivity.class);
                        intent.putExtra("focusIndex", 0);
                        getActivity().startActivity(intent);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), PackagePurchaseActivity.class);
                // DEFAULT_SHARPNESS (1003) serves as the request code here. The result comes back
                // to this fragment's onActivityResult under that code. AndroidX only accepts
                // request codes that fit in the lower 16 bits.
                startActivityForResult(intent, DEFAULT_SHARPNESS);
            }
        }).create().show();
    }

    public static PlaySpeed getPlaybackSpeed(VodPlayFragment fragment) {
        return fragment.playbackSpeed;
    }

    public static int getRetriesLeft(VodPlayFragment fragment) {
        return fragment.retriesLeft;
    }

    public static AdConfig getAdSource(VodPlayFragment fragment) {
        return fragment.adSource;
    }

    public static void invokeLoadRatioImage(VodPlayFragment fragment, RatioImageView view) {
        fragment.loadRatioImage(view);
    }

    /**
     * This returns the value just stored, not the previous one.
     */
    public static int setRetriesLeft(VodPlayFragment fragment, int value) {
        fragment.retriesLeft = value;
        return value;
    }

    public static Map invokeFetchHeaders(VodPlayFragment fragment, String playUrl) {
        return fragment.fetchHeaders(playUrl);
    }

    private Map<String, String> fetchHeaders(String playUrl) {
        // The headers come from MediaEncHelper for this activity, keyed by the play url.
        Map<String, String> headers = MediaEncHelper.get(getActivity()).getHeaders(playUrl);
        return headers;
    }

    public static void invokeShowSourceDialog(VodPlayFragment fragment) {
        fragment.showSourceDialog();
    }

    /**
     * This returns the value before decrementing. Starting from 2, successive calls return 2, 1, 0
     * and leave retriesLeft at -1. Nothing here stops it going below zero.
     */
    public static int decrementRetriesLeft(VodPlayFragment fragment) {
        return fragment.retriesLeft--;
    }

    public static AdConfig setAdSource(VodPlayFragment fragment, AdConfig config) {
        fragment.adSource = config;
        return config;
    }

    public static View.OnTouchListener getTouchListener(VodPlayFragment fragment) {
        return fragment.touchListener;
    }

    public static int getScreenMode(VodPlayFragment fragment) {
        return fragment.screenMode;
    }

    public static void invokeCancelTasks(VodPlayFragment fragment) {
        fragment.cancelTasks();
    }

    public static void invokeUpdateProgress(VodPlayFragment fragment) {
        fragment.updateProgress();
    }

    public static MessageDialog getExitDialog(VodPlayFragment fragment) {
        return fragment.exitDialog;
    }

    public static Dialog getTipDialog(VodPlayFragment fragment) {
        return fragment.tipDialog;
    }

    public static void invokeUpdatePlayerUi(VodPlayFragment fragment) {
        fragment.updatePlayerUi();
    }

    public static TextView getBufferingText(VodPlayFragment fragment) {
        return fragment.bufferingText;
    }

    public static int getClarityLevel(VodPlayFragment fragment) {
        return fragment.clarityLevel;
    }

    public static void invokeShowLoading(VodPlayFragment fragment, boolean show) {
        fragment.showLoading(show);
    }

    public static WindowManager getWindowManager(VodPlayFragment fragment) {
        return fragment.windowManager;
    }

    public static int setClarityLevel(VodPlayFragment fragment, int level) {
        fragment.clarityLevel = level;
        return level;
    }

    public static void invokeHandleStateCode(VodPlayFragment fragment, int code) {
        fragment.handleStateCode(code);
    }

    public static boolean isAdPlaying(VodPlayFragment fragment) {
        return fragment.adPlaying;
    }

    public static String getCurrentPlayPath(VodPlayFragment fragment) {
        return fragment.currentPlayPath;
    }

    public static PictureVideoAdView getPictureAdView(VodPlayFragment fragment) {
        return fragment.pictureAdView;
    }

    public static boolean setAdPlaying(VodPlayFragment fragment, boolean playing) {
        fragment.adPlaying = playing;
        return playing;
    }

    public static String setCurrentPlayPath(VodPlayFragment fragment, String path) {
        fragment.currentPlayPath = path;
        return path;
    }

    public static PlaybackController getMediaPlayer(VodPlayFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static QualityMenu getQualityMenu(VodPlayFragment fragment) {
        return fragment.qualityMenu;
    }

    public static Map getPlayUrlMap(VodPlayFragment fragment) {
        return fragment.playUrlMap;
    }

    public static final String buildTaskUrl(String playUrl) {
        // Null or empty input returns "" without calling mapTaskUrl.
        if (TextUtils.isEmpty(playUrl)) {
            return "";
        }
        // This is a fixed task descriptor (version 0, type 0) with a set url map id and referer.
        // MainApp.mapTaskUrl combines it with the play url.
        String modifyUrl = "<task><ver>0</ver><type>0</type><url_map_id>http://https-redirector/</url_map_id><referer>https://www.fuyin.tv/</referer></task>";
        String mapUrl = MainApp.mapTaskUrl(playUrl, modifyUrl);
        return mapUrl;
    }

    public static EnhancedMarqueeTextView getMarqueeTitle(VodPlayFragment fragment) {
        return fragment.marqueeTitle;
    }

    public static VideoPlayUrl getCurrentPlayUrl(VodPlayFragment fragment) {
        return fragment.currentPlayUrl;
    }

    public static Map setPlayUrlMap(VodPlayFragment fragment, Map map) {
        fragment.playUrlMap = map;
        return map;
    }

    private void showCoverAd() {
        AdConfig config = adSource;
        // Nothing is shown unless an ad config exists and carries a logo ad.
        if (config != null && config.hasLogoAd()) {
            BaseAdInfo baseAdInfo = adSource.getLogoAd();
            // The icon is aligned to the ad's location before loading, so the image appears in its
            // final place.
            UiUtils.alignImage(baseAdInfo.getLocation(), adCloseIcon);
            int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_36dp_sw_320_dp);
            // The same dimension is used for both padding arguments, so the image is padded
            // equally on both axes.
            ImageLoaders.loadImage(adCloseIcon, getActivity(), baseAdInfo.getContent(), baseAdInfo.getTransparency(), padding, padding);
        }
    }

    private void showPurchaseDialog() {
        // There is no dialog while the activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }

        new MessageDialog.Builder(getActivity()).setMessageRes(R.string.purchase_or_renew_vip).setNegativeTextRes(R.string.cancel).setPositiveTextRes(R.string.ok).setTitleRes(R.string.title_dialog_default).setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View clickedView) {
                // Confirming opens settings and then finishes this activity.
                SettingFragmentActivity.open(VodPlayFragment.this.getActivity());
                VodPlayFragment.this.getActivity().finish();
            }
        }).setNegativeListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View clickedView) {
                // In launch mode 3, cancelling leaves the activity open. Any other mode finishes
                // it.
                if (MainApp.launchMode != 3) {
                    VodPlayFragment.this.getActivity().finish();
                }
            }
        }).create().show();
    }

    public static ImageView getAdCloseIcon(VodPlayFragment fragment) {
        return fragment.adCloseIcon;
    }

    public static VideoPlayUrl setCurrentPlayUrl(VodPlayFragment fragment, VideoPlayUrl playUrl) {
        fragment.currentPlayUrl = playUrl;
        return playUrl;
    }

    public static boolean isPlaybackLocked() {
        return playbackLocked;
    }

    public static int getScreenWidth(VodPlayFragment fragment) {
        return fragment.screenWidth;
    }

    public static VideoPlayUrl getNextPlayUrl(VodPlayFragment fragment) {
        return fragment.nextPlayUrl;
    }

    /**
     * This changes the flag for every instance and every PositionWatcher, not only this fragment.
     */
    public static boolean setPlaybackLocked(boolean playbackLocked) {
        VodPlayFragment.playbackLocked = playbackLocked;
        return playbackLocked;
    }

    public static VodRecode getVodRecord(VodPlayFragment fragment) {
        return fragment.vodRecord;
    }

    public static VideoPlayUrl setNextPlayUrl(VodPlayFragment fragment, VideoPlayUrl playUrl) {
        fragment.nextPlayUrl = playUrl;
        return playUrl;
    }

    public static PositionWatcher getPositionWatcher(VodPlayFragment fragment) {
        return fragment.positionWatcher;
    }

    public static Handler getUiHandler(VodPlayFragment fragment) {
        return fragment.uiHandler;
    }

    public static Runnable getDismissPopupTask(VodPlayFragment fragment) {
        return fragment.dismissPopupTask;
    }

    public static PositionWatcher setPositionWatcher(VodPlayFragment fragment, PositionWatcher watcher) {
        fragment.positionWatcher = watcher;
        return watcher;
    }

    public static PlayCallback getPlayCallback(VodPlayFragment fragment) {
        return fragment.playCallback;
    }

    public static void invokeResetPlayer(VodPlayFragment fragment) {
        fragment.resetPlayer();
    }

    public static PlayRecord getPlayRecord(VodPlayFragment fragment) {
        return fragment.playRecord;
    }

    public static boolean isTouchEnabled(VodPlayFragment fragment) {
        return fragment.touchEnabled;
    }

    public static EpisodeMenu getEpisodeMenu(VodPlayFragment fragment) {
        return fragment.episodeMenu;
    }

    public static void invokeUpdatePauseState(VodPlayFragment fragment, boolean state) {
        fragment.updatePauseState(state);
    }

    public static boolean isGestureSeeking(VodPlayFragment fragment) {
        return fragment.gestureSeeking;
    }

    public static View getContentView(VodPlayFragment fragment) {
        return fragment.contentView;
    }

    public static void invokeReleasePlayer(VodPlayFragment fragment) {
        fragment.releasePlayer();
    }

    public static boolean invokeCanControlPlayback(VodPlayFragment fragment) {
        return fragment.canControlPlayback();
    }

    public static void invokeHideControls(VodPlayFragment fragment) {
        fragment.hideControls();
    }

    public static ArrayList getPlayUrls(VodPlayFragment fragment) {
        return fragment.playUrls;
    }

    public static TextView getSpeedView(VodPlayFragment fragment) {
        return fragment.speedView;
    }

    public static SafePopupWindow getAspectPopup(VodPlayFragment fragment) {
        return fragment.aspectPopup;
    }

    public static boolean isShowNextHint(VodPlayFragment fragment) {
        return fragment.showNextHint;
    }

    public static int setLegacyMode(VodPlayFragment fragment, int mode) {
        fragment.legacyMode = mode;
        return mode;
    }

    public static SourceMenu getSourceMenu(VodPlayFragment fragment) {
        return fragment.sourceMenu;
    }

    public static void invokeHandleUiMessage(VodPlayFragment fragment, Message message) {
        fragment.handleUiMessage(message);
    }

    public static boolean setGestureSeeking(VodPlayFragment fragment, boolean gestureSeeking) {
        fragment.gestureSeeking = gestureSeeking;
        return gestureSeeking;
    }

    public static OsdPopup getOsdPopup(VodPlayFragment fragment) {
        return fragment.osdPopup;
    }

    public static boolean isFullScreen(VodPlayFragment fragment) {
        return fragment.fullScreen;
    }

    private void applySystemBrightness() {
        // This fallback is used when the setting cannot be read. It is a positive value, so it
        // still overrides the system level, with the screen near its dimmest.
        float current = 0.01f;
        try {
            int brightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // The system setting runs 0..255 and the window attribute 0..1. For example, 128
            // becomes about 0.502.
            current = (float) brightness / 255.0f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        WindowManager.LayoutParams paramsb = getActivity().getWindow().getAttributes();
        paramsb.screenBrightness = current;
        getActivity().getWindow().setAttributes(paramsb);
        // adEnabled is cleared every time, whether or not the setting was read.
        adEnabled = false;
    }

    public static int getVideoHeight(VodPlayFragment fragment) {
        return fragment.videoHeight;
    }

    public static String getSourceId() {
        return currentSourceKey;
    }

    public static View getBottomPanel(VodPlayFragment fragment) {
        return fragment.bottomPanel;
    }

    public static String getCurrentUrl(VodPlayFragment fragment) {
        return fragment.currentUrl;
    }

    public static String setSourceId(String sourceId) {
        currentSourceKey = sourceId;
        return sourceId;
    }

    public static String invokeGetDisplayText(VodPlayFragment fragment, boolean flag) {
        return fragment.getDisplayText(flag);
    }

    private void bindSourceInfo() {
        if (vodDetail != null) {
            // vodRecord is built before the sourceMenu check, so it exists afterwards even when
            // there is no menu to fill.
            if (vodRecord == null) {
                vodRecord = buildVodRecord();
            }
            if (sourceMenu == null) {
                return;
            }
            // getSourceIndex() must be a valid index into vodDetail.sources, or get() throws.
            VideoSourceItem sourceItem = vodDetail.sources.get(vodRecord.getSourceIndex());
            sourceMenu.setSiteName(SourceNames.format(sourceItem.site));
            sourceMenu.setVideoInfo(appSettings);
            updateTitle(sourceItem);
            // The menu's quality is always set to LD here, whatever currentQuality holds.
            sourceMenu.setQuality(Quality.LD);
        }
    }

    public static String setCurrentUrl(VodPlayFragment fragment, String currentUrl) {
        fragment.currentUrl = currentUrl;
        return currentUrl;
    }

    public static boolean isVolumeAdjusting(VodPlayFragment fragment) {
        return fragment.volumeAdjusting;
    }

    public static void invokeStopPositionTimer(VodPlayFragment fragment) {
        fragment.stopPositionTimer();
    }

    public static void invokeToggleControls(VodPlayFragment fragment, boolean show) {
        fragment.toggleControls(show);
    }

    public static String invokeGetVideoName(VodPlayFragment fragment) {
        return fragment.getVideoName();
    }

    public static void invokeStartPositionTimer(VodPlayFragment fragment) {
        fragment.startPositionTimer();
    }
}
