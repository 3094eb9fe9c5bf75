/*
 * Plays a video-on-demand title. loadPlayInfo reads the play record and details from the
 * activity's intent, startPlay checks access and fetches the ad config, the logo and front ads
 * run, and fetchUrlTask then resolves the episode's addresses on MainApp.backgroundExecutor.
 * choosePlayUrl picks one address, and uiHandler message 12 turns it into a final URL (torrent
 * stream, local proxy, web player or plain) for mediaPlayer. Player callbacks come back through
 * uiHandler: message 13 replays, refetches or switches address, and onCompletion moves to the next
 * episode. State lives in public fields that static helpers expose, and onDestroy stops timers, ad
 * reporters and popups.
 */
package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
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
import unnamed.PlaybackController;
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
import unnamed.SubtitleInfo;
import unnamed.SubtitleRenderer;
import unnamed.TimeUtils;
import unnamed.UiUtils;
import unnamed.VideoPlayUrl;
import android.content.DialogInterface;
import android.media.ViviTV.ad.model.MiddleAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.view.KeyEvent;
import java.util.Locale;
import unnamed.AdBanner;
import unnamed.AdCache;
import unnamed.AdInfo2;
import unnamed.AdViewHost;
import unnamed.DeviceRecord;
import unnamed.IntervalAd;
import unnamed.MidRollListener;
import unnamed.MidRollScheduler;
import unnamed.PlaySource;
import unnamed.ReportListener;
import unnamed.SafeTimer;
import unnamed.SettingsPopup;
import unnamed.StatusMonitor;
import unnamed.TagLogger;
import unnamed.TimeFormatter;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayer;
import unnamed.VodUrlFetcher;
import unnamed.VolumePopup;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ViviTV.utils.AppUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.alravo.sdk.AlraVo;
import com.squareup.picasso.Picasso;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;
import unnamed.AdPlayListener;
import unnamed.AspectRatio;
import unnamed.AudioTrackPresenter;
import unnamed.BufferingDialog;
import unnamed.ConfigManager;
import unnamed.HistoryStore;
import unnamed.PathJoiner;
import unnamed.PlaybackEventInfo;
import unnamed.PlaybackReporter;
import unnamed.PlaybackSpeed;
import unnamed.AdSequence;
import unnamed.VodControlWindow;
import unnamed.VodRecodeManager;
import android.content.res.Resources;
import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.media.ViviTV.activity.VideoAlbumActivityV2;
import android.media.ViviTV.player.VodPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.util.Timer;
import org.apache.commons.io.FilenameUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.ToastUtil;
import unnamed.SubtitleSearchPopup;
import unnamed.SubtitleApi;
import unnamed.SeekOsdPopup;
import unnamed.SimpleAsyncTask;
import unnamed.AdController;
import unnamed.VipVideoDialogs;
import android.widget.ArrayAdapter;
import unnamed.Md5Util2;
import android.annotation.SuppressLint;
import android.media.ViviTV.player.widget.PlayerErrorHelper;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import cn.tordarel.DLBT.DLBT_DOWNLOAD_STATE;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.p2ptrans.PPTransUtils;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.HttpURLConnection;
import unnamed.AdCertManager;
import unnamed.AspectRatioFormatter;
import unnamed.FileUtil;
import unnamed.MovieLoader;
import unnamed.SubtitleSettingsPopup;
import unnamed.ErrorCodeDialog;
import unnamed.SubtitleTrack;
import unnamed.ChannelProbe;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import java.util.Collection;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import unnamed.ColorPresets;
import unnamed.IndexWrap;
import unnamed.VideoSource;
import unnamed.PlaybackReporter2;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import java.io.FileOutputStream;
import unnamed.AdInfo;
import unnamed.BannerAdSlot;
import unnamed.EpisodeSelectPopup;
import unnamed.EventHelper;
import unnamed.HttpClient;
import unnamed.InfoPopup;
import unnamed.PlayMenuPopup;
import unnamed.PlayerOverlay;
import unnamed.SeasonInfo;
import unnamed.SpeedMenuPopup;
import unnamed.StringUtils;
import unnamed.TypefaceLoader;
import unnamed.VideoAdScheduler;
import unnamed.VideoSet;
import unnamed.VodPlayData;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.adapters.VodRecommendAdapter;
import android.os.Build;
import android.text.Html;
import androidx.recyclerview.widget.RecyclerView;
import java.text.DecimalFormat;
import unnamed.ActivityNavigator;
import unnamed.AppConfigManager;
import unnamed.KeySeekHelper;
import unnamed.MessageHandler;
import unnamed.NetworkUtils;
import unnamed.PlayerControl;
import unnamed.PositionProvider;
import unnamed.ProgressPanel;
import unnamed.SourceInfoPopup;
import unnamed.SubtitleEntry;
import unnamed.SubtitleParser;
import unnamed.UrlUtils;
import unnamed.VideoInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.Nullable;
import unnamed.ArtListAdapter;
import unnamed.PartButtonAdapter;
import unnamed.SessionReporter;

/**
 * 点播播放界面
 * 描述: 点播视频播放
 * Fragment that plays VOD content.
 */
public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.SeekCompleteListener, EventReporter.ParamProvider, PlayerController.StateListener, PlayerController.Callback, QualitySelectionPopup.QualityListener, OsdPopup.OsdListener, ListCallbacks.Listener, BaseVideoPlayer.OnPreparedListener, ScreenListener.Callback, QualityPopup.OnQualitySelectedListener, BaseVideoPlayer.OnInfoListener, BaseVideoPlayer.OnPlayerEventListener, SpeedMenuPopup.OnSpeedSelectedListener, EpisodeSelectPopup.OnEpisodeSelectedListener {
    /**
     * Callback a host can place in playCallback for the play index, a state flag and the end of
     * play; this class only hands it out through getPlayCallback.
     */
    public interface PlayCallback {
        void onPlayIndexChanged(int index);

        void onStateChanged(boolean state);

        void onPlayEnd();
    }

    /**
     * PositionWatcher posts its subtitle lines with this same number (12313), and the uiHandler
     * writes the text of such a message into subtitleView.
     */
    public static final int MSG_CHECK_POSITION = 12313;
    public static final int AD_DISPLAY_MS = 4000;
    /**
     * The uiHandler also handles the raw values of these codes: 301 resumes playback without
     * seeking and 304 takes the floating info text off the window; 305 has no branch there.
     */
    public static final int ERROR_CODE_301 = 301;
    public static final int ERROR_CODE_304 = 304;
    public static final int ERROR_CODE_305 = 305;
    /**
     * 360000 ms is six minutes.
     */
    public static long refreshIntervalMs = 360000L;
    /**
     * Source key shared by all instances; buildDefaultRequest uses it as the id of the result it
     * builds, and getSourceId and setSourceId read and write it.
     */
    public static String currentSourceKey = "0";
    /**
     * Static, so it is shared across instances; getControlMode returns it, and MODE_NONE to
     * MODE_SEEK below are the values it is meant to take.
     */
    public static int currentMode;
    public static final int MODE_NONE = 0;
    public static final int MODE_SPEED = 1;
    public static final int MODE_SUBTITLE = 2;
    public static final int MODE_SEEK = 3;
    public static final String TAG = "VodPlayFragment";
    /**
     * JSON request body with one %s slot, to be filled with a video URL through String.format.
     */
    public static final String PLAY_JSON_TEMPLATE = "{\"type\":\"vod\",\"url\":\"%s\", \"platformRequired\":[\"MOBILE_H5\"]}";
    public static final int MSG_CUSTOM = 787878;
    /**
     * Gate for PositionWatcher: every run returns at once unless this is true, and uiHandler
     * message 255 sets it before scheduling a new watcher. It is static, so one instance's setting
     * applies to all.
     */
    public static boolean playbackLocked;
    public static final String IFRAME_TYPE = "iframe";
    public static final String PLAYER_SDK_TYPE = "sdk";
    public static final String IFRAME_MODE = "iframe";
    public static final boolean ENABLE_AD_OVERLAY = true;
    /**
     * Request code for the purchase screen that showExpirationReminder opens; onActivityResult
     * reloads the title when a result with data comes back under it.
     */
    public static int DEFAULT_SHARPNESS = 1003;
    public static final int DEFAULT_VISIBLE_COUNT = 5;
    /**
     * The uiHandler switches on raw numbers, and these names do not always match what it does:
     * there 5 shows and 6 hides the loading view, 7 plays the source and episode in arg1 and arg2,
     * 10 switches source, 11 plays an ad URL, 12 plays a VideoPlayUrl and 13 handles a play error.
     */
    public static final int MSG_HIDE_CONTROLS = 6;
    public static final int MSG_UPDATE_PROGRESS = 7;
    public static final int MSG_ERROR = 10;
    public static final int MSG_AD_START = 11;
    public static final int MSG_CONTENT_START = 12;
    public static final int MSG_REFRESH = 13;
    public static final int MSG_PREPARED = 14;
    /**
     * Value 15 matters as arg2 of message 12, where it sets forcedPlay.
     */
    public static final int MSG_SPEED = 15;
    /**
     * In the uiHandler, 16 dismisses currentDialog when it is showing; showEpisodeDialog and
     * EpisodeChooserDialog post it with a delay.
     */
    public static final int DEFAULT_TIMEOUT = 16;
    /**
     * Handler value 17 plays the next episode.
     */
    public static final int GRAVITY_CENTER = 17;
    /**
     * Handler value 18 only refreshes the play icon through updatePlayState.
     */
    public static final int MSG_AD_END = 18;
    /**
     * Handler value 19 stores the current position in savedPosition, which onCompletion later
     * compares with totalDuration.
     */
    public static final int MSG_VOLUME = 19;
    /**
     * Handler value 20 skips the ending: while playing with jumping enabled, a position within
     * tailOffset of the end seeks to the end, then message 18 refreshes the icon.
     */
    public static final int MSG_BRIGHTNESS = 20;
    /**
     * Handler value 233 carries a subtitle file path in obj and the subtitle type in arg2; only
     * type 2 starts loading the file.
     */
    public static final int MSG_HINT = 233;
    public static final int MSG_SHOW_TOAST = 244;
    /**
     * Handler value 255 arrives after subtitleLoadTask has parsed a file, and starts a new
     * PositionWatcher.
     */
    public static final int MSG_LOAD_SUBTITLES = 255;
    public static final int MSG_RETRY = 256;
    public ImageView pauseIcon;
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
    /**
     * initViews gives this helper a 15 s interval and a 60 s timeout when
     * MainApp.enableEpisodeTimeout is on.
     */
    public EpisodeHelper episodeHelper = new EpisodeHelper();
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
    public ImageView adCloseIcon;
    public SourceListPopup sourceListPopup;
    public PlayRecord lastPlayRecord;
    public String currentPlayPath;
    public AudioManager audioService;
    public AdPlayer.Listener adPlayerListener;
    /**
     * When non-null, releaseResources marks playback active, cancels the subtitle watcher, clears
     * the subtitle text and then drops the map.
     */
    public Map<Integer, PositionRange> playUrlMap;
    /**
     * Highest STREAM_MUSIC volume, read in initAudioAndOverlay; adjustVolume clamps the new volume
     * to 0..maxVolume.
     */
    public int maxVolume;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;
    public String episodeName;
    public TextView hintText;
    public int currentVolume;
    public AsyncTask loadTask;
    public TextView infoText;
    public int startVolume;
    public EpisodeMenu episodeMenu;
    /**
     * Last pause state given to updatePauseState.
     */
    public boolean paused;
    public float startX;
    public View contentView;
    /**
     * onDown stores the STREAM_MUSIC volume here at the start of each touch, and adjustVolume adds
     * its delta to that value rather than to a screen coordinate.
     */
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
    public Animation fadeInAnimation;
    public CountDownTimer countDownTimer;
    /**
     * Play record of the title: source index, episode index, position and file id. Most playback
     * steps read and update it, and saveRecord writes it to history.
     */
    public VodRecode vodRecord;
    public Animation fadeOutAnimation;
    public OsdPopup osdPopup;
    public Quality currentQuality;
    public Animation slideInAnimation;
    /**
     * Taken from MainApp.getRetryCount in onCreate.
     */
    public int retryCount;
    public Animation slideOutAnimation;
    public AnimationDrawable bufferingAnimation;
    public long lastTouchTime;
    public TextView bufferingText;
    public long lastKeyTime;
    /**
     * The accessors read and write this field, while the watcher actually scheduled on
     * subtitleTimer is kept in positionTask.
     */
    public PositionWatcher positionWatcher;
    public String subtitlePath;
    public View bottomPanel;
    public LinearLayout brightnessLayout;
    /**
     * Built in onCreate for the centerText overlay: top right with offsets 50 and 80, transparent,
     * and neither focusable nor touchable.
     */
    public WindowManager.LayoutParams overlayParams;
    public int positionIndex;
    public QualityPopup qualityPopup;
    /**
     * The current episode's filtered addresses, set by refreshEpisodeState; hasMultipleSources
     * counts them.
     */
    public ArrayList<VideoPlayUrl> playUrls;
    public SubtitleRenderer subtitleRenderer;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public ExoPlayerHelper exoHelper;
    public View volumeView;
    public GestureDetector gestureDetector;
    public int videoWidth;
    public ImageView loadingIcon;
    public AudioManager audioManager;
    public int videoHeight;
    public TextView loadingText;
    /**
     * onDown compares the touch x with half of this width to decide whether a drag changes the
     * volume.
     */
    public int screenWidth;
    public PlayerController playerController;
    public AnimationDrawable loadingAnim;
    /**
     * adjustVolume and adjustBrightnessAdj divide the drag distance by this height.
     */
    public int screenHeight;
    public PlayRecord savedPlayRecord;
    public View adContainer;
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
    public boolean completed = false;
    public boolean errorShown = false;
    public boolean firstPlay = true;
    public int clarityLevel = 2;
    public boolean autoNext = true;
    public boolean rememberPosition = true;
    public boolean showBuffering = true;
    public boolean adEnabled = true;
    public PlayRecord playRecord = new PlayRecord();
    public Dialog tipDialog = null;
    public boolean locked = false;
    /**
     * Checked by touchListener and keyListener; when false both return false and leave the event
     * to other handlers.
     */
    public boolean touchEnabled = true;
    public boolean fullScreen = false;
    public boolean showNextHint = true;
    /**
     * Deprecated; setLegacyMode is its only writer here.
     */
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
    public final Map<Player, Player.Listener> playerListeners = new HashMap<>();
    public boolean gestureSeeking = false;
    public boolean volumeAdjusting = false;
    /**
     * Field initialisers run before the constructor body, and the constructor assigns a new
     * listener that forwards to seekHelper, so this first listener is replaced as soon as
     * construction ends.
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
     * Final, so it must be assigned in the constructor, where it is set to hide the swipe bar.
     */
    public final Runnable hideControlsTask;
    public Runnable subtitleLoadTask;
    /**
     * Runnable executed on MainApp.backgroundExecutor that resolves the current episode's
     * addresses and hands them to choosePlayUrl; the constructor builds it.
     */
    public Runnable fetchUrlTask;
    public Runnable dismissPopupTask;
    /**
     * Message hub of the screen, built in the constructor; background work and timers report
     * through it, and it drops every message once isActive() is false.
     */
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
    /**
     * Posted 2 s after playNextEpisode2 shows its hint; it sets hintShown2 back to true.
     */
    public Runnable hideHintTask;

    /**
     * The static helpers below let other classes reach this fragment's fields and methods; each
     * setter returns the value it stored, so it can sit inside an expression.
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

    /**
     * Reminds the user of a membership that expires within seven days; it returns without login
     * info or while the activity is finishing.
     */
    private void showExpirationReminder() {
        if (MainApp.getInstance().getLoginInfo() == null || getActivity().isFinishing()) {
            return;
        }
        // daysBetween gets today as yyyy-MM-dd and the login's expiry date. E.g. an expiry three
        // days ahead gives 3 and the dialog, eight days ahead gives nothing, and a date already
        // past gives a negative count, which also shows the dialog.
        long daysLeft = TimeUtils.daysBetween(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), MainApp.getInstance().getLoginInfo().getExpireDate());
        if (daysLeft > 7) {
            return;
        }
        // The resource string is a format with one slot, filled with the day count.
        String message = String.format(ResUtil.getString(this, R.string.try_to_see_reminder_of_expiration_time), daysLeft);
        new MessageDialog.Builder(getActivity()).setTitleRes(R.string.title_dialog_default).setMessage(message).setPositiveTextRes(R.string.ok).setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View clickedView) {
                try {
                    // A device code starting with "099" closes this activity and opens the
                    // settings with focusIndex 0. A missing or shorter code throws here, the catch
                    // prints it, and the purchase screen opens instead.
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
                // The purchase screen (settings part) is started by its name.
                Intent intent = new Intent().setClassName(getActivity(), "android.media.ViviTV.activity.PackagePurchaseActivity");
                // Started with request code DEFAULT_SHARPNESS (1003), so onActivityResult can
                // reload the title after the purchase.
                startActivityForResult(intent, DEFAULT_SHARPNESS);
            }
        }).create().show();
    }

    public static PlaybackSpeed getPlaybackSpeed(VodPlayFragment fragment) {
        return fragment.playbackSpeed;
    }

    /**
     * Returns playRetriesLeft, the counter message 13 uses for replays, not the retriesLeft field.
     */
    public static int getRetriesLeft(VodPlayFragment fragment) {
        return fragment.playRetriesLeft;
    }

    public static AdConfig getAdSource(VodPlayFragment fragment) {
        return fragment.adSource;
    }

    /**
     * Shows the pause ad in the given view through showPauseAd.
     */
    public static void invokeLoadRatioImage(VodPlayFragment fragment, RatioImageView view) {
        fragment.showPauseAd(view);
    }

    public static int setRetriesLeft(VodPlayFragment fragment, int value) {
        fragment.playRetriesLeft = value;
        return value;
    }

    public static Map invokeFetchHeaders(VodPlayFragment fragment, String playUrl) {
        return fragment.fetchHeaders(playUrl);
    }

    /**
     * MediaEncHelper supplies the HTTP headers for this play URL; message 12 passes them to
     * setVideoURI together with the final URL.
     */
    private Map<String, String> fetchHeaders(String playUrl) {
        Map<String, String> headers = MediaEncHelper.get(getActivity()).getHeaders(playUrl);
        return headers;
    }

    public static void invokeShowSourceDialog(VodPlayFragment fragment) {
        fragment.showSourceDialog();
    }

    /**
     * Post-decrement: returns the count before it drops by one, e.g. 2 comes back as 2 and leaves
     * 1.
     */
    public static int decrementRetriesLeft(VodPlayFragment fragment) {
        return fragment.playRetriesLeft--;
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

    /**
     * Returns "" for null or empty input; otherwise MainApp.mapTaskUrl combines the URL with a
     * fixed task description that sets a referer. Message 12 applies it to type-5 addresses whose
     * URL contains one particular host.
     */
    public static final String buildTaskUrl(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return "";
        }
        String modifyUrl = "<task><ver>0</ver><type>0</type><url_map_id>http://https-redirector/</url_map_id><referer>https://www.fuyin.tv/</referer></task>";
        String mapUrl = MainApp.mapTaskUrl(playUrl, modifyUrl);
        return mapUrl;
    }

    public static EnhancedMarqueeTextView getMarqueeTitle(VodPlayFragment fragment) {
        return fragment.marqueeTitle;
    }

    public static String getCurrentPlayUrl(VodPlayFragment fragment) {
        return fragment.currentPlayUrl;
    }

    public static Map setPlayUrlMap(VodPlayFragment fragment, Map map) {
        fragment.playUrlMap = map;
        return map;
    }

    /**
     * Loads the logo ad's image into adCloseIcon, placed by the ad's location, drawn with the ad's
     * transparency and sized square from a dimension resource. Nothing happens without a config
     * that has a logo ad.
     */
    private void showCoverAd() {
        AdConfig config = adSource;
        if (config != null && config.hasLogoAd()) {
            BaseAdInfo baseAdInfo = adSource.getLogoAd();
            UiUtils.alignImage(baseAdInfo.getLocation(), adCloseIcon);
            int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_36dp_sw_320_dp);
            ImageLoaders.loadImage(adCloseIcon, getActivity(), baseAdInfo.getContent(), baseAdInfo.getTransparency(), padding, padding);
        }
    }

    /**
     * Offers buying or renewing VIP; nothing shows while the activity is finishing, and cancelling
     * finishes the activity unless MainApp.launchMode is 3.
     */
    private void showPurchaseDialog() {
        if (getActivity().isFinishing()) {
            return;
        }

        new MessageDialog.Builder(getActivity()).setMessageRes(R.string.purchase_or_renew_vip).setNegativeTextRes(R.string.cancel).setPositiveTextRes(R.string.ok).setTitleRes(R.string.title_dialog_default).setPositiveListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View clickedView) {
                // Confirming opens the settings' VIP page and then finishes this activity.
                SettingFragmentActivity.openVipPage(VodPlayFragment.this.getActivity());
                VodPlayFragment.this.getActivity().finish();
            }
        }).setNegativeListener(new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View clickedView) {
                if (MainApp.launchMode != 3) {
                    VodPlayFragment.this.getActivity().finish();
                }
            }
        }).create().show();
    }

    public static ImageView getAdCloseIcon(VodPlayFragment fragment) {
        return fragment.adCloseIcon;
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

    /**
     * Returns aspectPopup, a NetworkSpeedPopup that updateTitle and onPrepared fill with the title
     * and sharpness.
     */
    public static NetworkSpeedPopup getAspectPopup(VodPlayFragment fragment) {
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

    /**
     * Copies the system brightness into this window: the setting's 0-255 value becomes 0..1, e.g.
     * 128 gives about 0.50, and a missing setting leaves 0.01. It also clears adEnabled.
     * adjustBrightnessAdj calls it before each change while syncSystemBrightness is true.
     */
    private void applySystemBrightness() {
        float current = 0.01f;
        try {
            int brightness = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            current = (float) brightness / 255.0f;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        WindowManager.LayoutParams paramsb = getActivity().getWindow().getAttributes();
        paramsb.screenBrightness = current;
        getActivity().getWindow().setAttributes(paramsb);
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

    public static VideoPlayUrl getCurrentUrl(VodPlayFragment fragment) {
        return fragment.currentUrl;
    }

    public static String setSourceId(String sourceId) {
        currentSourceKey = sourceId;
        return sourceId;
    }

    public static String invokeGetDisplayText(VodPlayFragment fragment, boolean flag) {
        return fragment.getDisplayText(flag);
    }

    /**
     * Fills the source menu from the recorded source: site name, number of sources, settings, the
     * popup title and LD as quality. The record's source index must lie inside vodDetail.playlist,
     * or get() throws.
     */
    private void bindSourceInfo() {
        if (vodDetail != null) {
            if (vodRecord == null) {
                // A missing record is built from the details before its source index is read.
                vodRecord = createVodRecode();
            }
            if (sourceMenu == null) {
                // Without a source menu there is nothing to fill, although a missing record has
                // already been created above.
                return;
            }
            VideoSource sourceItem = vodDetail.playlist.get(vodRecord.getSourceIndex());
            sourceMenu.setSiteName(SourceNames.format(sourceItem.site));
            sourceMenu.setSourceCount(vodDetail.playlist.size());
            sourceMenu.setVideoInfo(appSettings);
            updateTitle(sourceItem);
            sourceMenu.setQuality(Quality.LD);
        }
    }

    public static VideoPlayUrl setCurrentUrl(VodPlayFragment fragment, VideoPlayUrl currentUrl) {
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

    public static final int REQUEST_CODE = 787878;
    public static boolean heartbeatRunning;
    public ImageView coverImage;
    public TextView titleText;
    public AdBanner adBanner;
    public MidRollScheduler midRollScheduler;
    public AdBanner extraAdBanner;
    /**
     * The VideoPlayUrl now playing, set by message 12; the torrent, retry and label code compare
     * against it.
     */
    public VideoPlayUrl currentEpisode3;
    public PlayerHelper logoAdHelper;
    public VideoPlayUrl lastPlayedSource;
    public AdInfo2 adProfile;
    /**
     * Timer of the periodic report tasks started in startPeriodicTasks; onDestroy cancels it.
     */
    public SafeTimer reportTimer;
    /**
     * Set while the pause icon from pauseWithOsd is up; restartPlayback clears it and dismisses
     * the popup.
     */
    public boolean osdVisible;
    /**
     * Which gesture owns the current swipe: 0 none yet, 1 volume, 2 brightness, 3 seek. onDown
     * resets it to 0, and each adjuster runs only while it is 0 or its own value, so one swipe
     * changes only one thing.
     */
    public int gestureMode;
    public AsyncTask fetchTask;
    /**
     * True while the loading animation runs; loadSubtitleAds shows marquee ads only while it is
     * true, and updateControls() disables the controls with it.
     */
    public boolean isLoading;
    public View rootView;
    public FrameLayout container;
    public VolumePopup volumePopup;
    public ImageView adImage;
    public SettingsPopup settingsPopup;
    /**
     * Title details with its sources (playlist) and each source's episode sets (sets); set from
     * the intent or loaded by loadVodDetail.
     */
    public VideoDetailInfo vodDetail;
    public Animation fadeInAnim;
    public Animation fadeOutAnim;
    public PlaySource playSource;
    public Animation slideInAnim;
    public int currentIndex;
    public Animation slideOutAnim;
    public TextView speedText;
    public long playStartTime;
    /**
     * The PositionWatcher scheduled on subtitleTimer; message 255 and startPositionTimer cancel it
     * and put a new one here.
     */
    public PositionWatcher positionTask;
    /**
     * URL string of the address last handed to message 12; onError reports it.
     */
    public String currentPlayUrl;
    public StatusMonitor statusMonitor;
    public View controlLayout;
    /**
     * Built by showTrafficJamDialog, which onViewCreated calls, so onDestroy can call isShowing on
     * it.
     */
    public MessageDialog backKeyDialog = null;
    /**
     * The value aspectMode2 is reset to once it has run down to zero or below.
     */
    public int brightnessLevel2 = 2;
    public int aspectMode2 = 2;
    public int displayMode = 2;
    public boolean autoPlayEnabled = true;
    /**
     * Subtitle settings of the episode; applyPlayerSettings uses its SRT config when present.
     */
    public SubtitleInfo currentEpisode = null;
    /**
     * From the intent's skipAd extra; true skips fetching VOD ads and the pre-roll ad on a
     * traffic-jam retry.
     */
    public boolean adDisabled = false;
    public VideoPlayUrl currentEpisode2 = null;
    public boolean isFirstPlay = true;
    public boolean syncSystemBrightness = true;
    public SafeTimer adTimer = new SafeTimer();
    public String activityResultValue = "";
    /**
     * Incremented every 10 minutes by startPeriodicTasks.
     */
    public int reportTicks = 0;
    /**
     * Reused by the gesture detector: onDown sets it when the touch starts at or right of half the
     * display width, and onScroll then adjusts brightness.
     */
    public boolean adShowing = false;
    public long lastSpeedTime = 0L;
    public boolean playNextEnabled = true;
    /**
     * Reused by the gesture detector: onDown sets it when the touch starts left of half
     * screenWidth, and onScroll then adjusts volume, taking precedence over adShowing.
     */
    public boolean adFinished = false;
    public ArrayList<VideoPlayUrl> episodeQueue = new ArrayList<>();
    public boolean clickable = true;
    public boolean hintShown = false;
    public boolean seekHintShown;
    public Runnable updateProgressTask;
    public VodUrlFetcher.Callback urlFetchCallback;
    public AdViewHost adViewHost;

    /**
     * Play failures with a code and a message resource; sendErrorMessage carries val in arg2 and
     * the constant in obj, and showPlayError formats the message with a code.
     */
    public enum PlayError {
        LOAD_VOD_DETAIL(101, android.media.ViviTV.R.string.vod_detail_failed),
        VIDEO_PLAYER(102, android.media.ViviTV.R.string.vod_play_failed),
        RETRIEVE_URL(103, android.media.ViviTV.R.string.vod_fetch_url_faild),
        LOCAL_PARSE(104, android.media.ViviTV.R.string.vod_parse_url_faild),
        NO_URL(105, android.media.ViviTV.R.string.vod_no_url),
        VIDEO_PLAYER_TIMEOUT_ERROR(106, android.media.ViviTV.R.string.vod_play_failed),
        VIDEO_PLAYER_ONLY_SOURCE_ERROR(107, android.media.ViviTV.R.string.vod_play_failed);

        int val;
        int resId;

        PlayError(int val, int resId) {
            this.val = val;
            this.resId = resId;
        }
    }

    /**
     * Builds, without showing, the dialog offered when playback stalls: retry plays the same
     * address again, or fetches the addresses again when none is known yet, and the other button
     * moves one episode on.
     */
    private void showTrafficJamDialog() {
        // A placeholder until builder.create() below replaces it; the listeners read the field
        // when clicked, so they act on the built dialog.
        backKeyDialog = new MessageDialog(getActivity());
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessageRes(android.media.ViviTV.R.string.traffic_jam);
        builder.setPositiveTextRes(android.media.ViviTV.R.string.try_again);
        builder.setNegativeTextRes(android.media.ViviTV.R.string.next_set);
        MessageDialog.ButtonCallback positiveListener = new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View view) {
                VodPlayFragment.this.backKeyDialog.dismiss();
                if (VodPlayFragment.this.currentEpisode3 != null) {
                    // The retry copies clarityLevel into displayMode and reads the ad info again.
                    VodPlayFragment.this.displayMode = VodPlayFragment.this.clarityLevel;
                    VodPlayFragment.this.currentSource = MainApp.getAdInfo();
                    AdInfo2 source;
                    Handler handler;
                    Object payload;
                    int what;
                    // Play the pre-roll ad first when one is configured, else the episode itself
                    if (!VodPlayFragment.this.adDisabled && (source = VodPlayFragment.this.currentSource) != null
                            && !TextUtils.isEmpty(source.adUrl)) {
                        VodPlayFragment.this.adPlaying = true;
                        VodPlayFragment.this.historyStore.setAdMode(true);
                        // The episode is held in pendingPlayUrl while the pre-roll ad plays.
                        VodPlayFragment.this.pendingPlayUrl = VodPlayFragment.this.currentEpisode3;
                        handler = VodPlayFragment.this.uiHandler;
                        payload = VodPlayFragment.this.currentSource.adUrl;
                        what = 11;
                    } else {
                        VodPlayFragment.this.adPlaying = false;
                        VodPlayFragment.this.historyStore.setAdMode(false);
                        // aspectMode2 is a counter that decrementAspectMode2 runs down; once it is
                        // zero or below, the retry resets it to brightnessLevel2 (2 by default).
                        if (VodPlayFragment.this.aspectMode2 <= 0) {
                            VodPlayFragment.this.aspectMode2 = VodPlayFragment.this.brightnessLevel2;
                        }
                        handler = VodPlayFragment.this.uiHandler;
                        payload = VodPlayFragment.this.currentEpisode3;
                        what = 12;
                    }
                    handler.sendMessage(handler.obtainMessage(what, payload));
                } else {
                    VodPlayFragment.this.aspectMode2 = VodPlayFragment.this.brightnessLevel2;
                    // No episode address is chosen yet, so the addresses are fetched again off the
                    // main thread.
                    MainApp.backgroundExecutor.execute(VodPlayFragment.this.fetchUrlTask);
                }
            }
        };
        builder.params.positiveListener = positiveListener;
        MessageDialog.ButtonCallback negativeListener = new MessageDialog.ButtonCallback() {
            @Override
            public void onClick2(MessageDialog dialog, View view) {
                VodPlayFragment.this.backKeyDialog.cancel();
                // With getSetsSort() equal to 1 this button steps back one episode, otherwise
                // forward one.
                if (VodPlayFragment.this.vodDetail.getSetsSort() == 1) {
                    VodPlayFragment.this.playPreviousEpisode();
                } else {
                    VodPlayFragment.this.playNextEpisode();
                }
            }
        };
        builder.params.negativeListener = negativeListener;
        DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The positive button gets its own back-key handling once the dialog is on screen.
                VodPlayFragment.this.registerBackKeyListener();
                View negativeButton = VodPlayFragment.this.backKeyDialog.getNegativeButton();
                if (negativeButton != null) {
                    VideoDetailInfo detail = VodPlayFragment.this.vodDetail;
                    // The step button is visible only when the first source has more than one
                    // episode.
                    if (detail != null && detail.hasValidPlayList()
                            && VodPlayFragment.this.vodDetail.playlist.get(0).sets.size() > 1) {
                        negativeButton.setVisibility(View.VISIBLE);
                    } else {
                        negativeButton.setVisibility(View.GONE);
                    }
                    negativeButton.requestFocus();
                }
            }
        };
        builder.params.onShowListener = showListener;
        backKeyDialog = builder.create();
        backKeyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the dialog cancels it and consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    VodPlayFragment.this.backKeyDialog.cancel();
                    return true;
                }
                return false;
            }
        });
    }

    public static void invokeRemoveFloatingView(VodPlayFragment fragment) {
        fragment.removeFloatingText();
    }

    public static boolean setHintShown(VodPlayFragment fragment, boolean shown) {
        fragment.hintShown = shown;
        return shown;
    }

    public static void invokeSetAudioFocus(VodPlayFragment fragment, boolean enabled) {
        fragment.setAudioFocus(enabled);
    }

    /**
     * Starts the logo ad: any previous helper stops, and a PlayerHelper over the single logo ad
     * makes adCloseIcon visible on show and gone on hide. resetTimer starts its schedule; nothing
     * happens without a logo ad.
     */
    private void startPreRollAds() {
        AdConfig profile = adSource;
        if (profile != null && profile.hasLogoAd()) {
            EventReporter reporter = logoAdHelper;
            if (reporter != null) {
                reporter.stop();
            }
            ArrayList<IntervalAd> logoAdList = new ArrayList<>(1);
            logoAdList.add(adSource.getLogoAd());
            (logoAdHelper = new PlayerHelper(logoAdList, new ReportListener() {
                @Override
                public void onHide(DeviceRecord ad) {
                    VodPlayFragment.this.adCloseIcon.setVisibility(View.GONE);
                }

                @Override
                public void onIdle() {}

                @Override
                public void onShow(DeviceRecord ad) {
                    VodPlayFragment.this.adCloseIcon.setVisibility(View.VISIBLE);
                }
            })).setParamProvider(this);
            logoAdHelper.resetTimer();
        }
    }

    public static void invokeDeleteDownloads(VodPlayFragment fragment, boolean flag, String path) {
        fragment.deleteDownloads(flag, path);
    }

    public static AdPlayer getAdPlayer(VodPlayFragment fragment) {
        return fragment.adPlayer;
    }

    public static int incrementReportTicks(VodPlayFragment fragment) {
        return fragment.reportTicks++;
    }

    private void applyDecodeMode() {
        int mode = MainApp.getDecodeType();
        boolean hardDecode;
        VideoPlayer player;
        // Mode 0 keeps the stored MainApp.hardDecode setting. Modes 1 and 3 force hard
        // decoding and mode 2 forces soft decoding, both also storing the choice. Any other mode
        // leaves the player unchanged.
        if (mode != 0) {
            hardDecode = true;
            if (mode != 1) {
                if (mode == 2) {
                    MainApp.hardDecode = false;
                    videoView.setIsHardDecode(false);
                    return;
                }
                if (mode != 3) {
                    return;
                }
            }
            MainApp.hardDecode = true;
            player = videoView;
        } else {
            player = videoView;
            hardDecode = MainApp.hardDecode;
        }
        player.setIsHardDecode(hardDecode);
    }

    public static boolean isAdDisabled(VodPlayFragment fragment) {
        return fragment.adDisabled;
    }

    public static AdPlayer.Listener getAdPlayerListener(VodPlayFragment fragment) {
        return fragment.adPlayerListener;
    }

    public static View getLoadingView(VodPlayFragment fragment) {
        return fragment.loadingView;
    }

    public static VodUrlFetcher getUrlFetcher(VodPlayFragment fragment) {
        return fragment.urlFetcher;
    }

    public static AdPlayer.Listener setAdPlayerListener(VodPlayFragment fragment, AdPlayer.Listener listener) {
        fragment.adPlayerListener = listener;
        return listener;
    }

    public static Runnable getUpdateProgressTask(VodPlayFragment fragment) {
        return fragment.updateProgressTask;
    }

    public static VodUrlFetcher setUrlFetcher(VodPlayFragment fragment, VodUrlFetcher fetcher) {
        fragment.urlFetcher = fetcher;
        return fetcher;
    }

    public static void invokeBindSourceInfo(VodPlayFragment fragment) {
        fragment.bindSourceInfo();
    }

    public static PlayerController getPlayerController(VodPlayFragment fragment) {
        return fragment.playerController;
    }

    public static VodUrlFetcher.Callback getUrlFetchCallback(VodPlayFragment fragment) {
        return fragment.urlFetchCallback;
    }

    public static void invokeCheckPasswordAndPlay(VodPlayFragment fragment) {
        fragment.verifyPasswordAndPlay();
    }

    public static String invokeParseStreamUrl(VodPlayFragment fragment, String url) {
        return fragment.parseStreamUrl(url);
    }

    /**
     * Builds a play record from vodDetail: id, title, version and image, type 3, zero source,
     * episode and position, and the current record's quarterly name (or "") carried over. Returns
     * null without details.
     */
    private VodRecode createVodRecode() {
        if (vodDetail == null) {
            return null;
        }
        VodRecode record = this.vodRecord;
        String quarterlyName;
        if (record != null) {
            quarterlyName = record.getQuarterlyName();
        } else {
            quarterlyName = "";
        }
        VodRecode recode;
        recode = new VodRecode(vodDetail.getId(), vodDetail.getTitle(), vodDetail.getVersion(),
                vodDetail.getImg(), 3, 0, 0, 0, quarterlyName != null ? quarterlyName : "");
        recode.setSource(vodDetail.getSource());
        return recode;
    }

    public static void invokeShowCoverAd(VodPlayFragment fragment) {
        fragment.showCoverAd();
    }

    public static void invokeSendErrorMessage(VodPlayFragment fragment, PlayError error, int code) {
        fragment.sendErrorMessage(error, code);
    }

    public static PlaySource getPlaySource(VodPlayFragment fragment) {
        return fragment.playSource;
    }

    /**
     * Schedules the mid-roll ad groups on a MidRollScheduler, spaced evenly in seconds. E.g. a
     * 3600 s video with 2 groups gives delta 1200; at position 1500 group 0 (due at 1200) is
     * skipped and group 1 becomes due at 2400. Only groups still ahead go into insertAdsCopy.
     */
    private void scheduleMidRollAds() {
        EventReporter reporter = midRollScheduler;
        if (reporter != null) {
            reporter.stop();
        }
        AdConfig profile = adSource;
        // Needs a config with insert ads and a non-zero duration; an old scheduler is stopped
        // first in every case.
        if (profile != null && profile.hasInsertAds() && videoView.getDuration() != 0) {
            int position = videoView.getCurrentPosition() / 1000;
            ArrayList insertAdsCopy = new ArrayList<>();
            int duration = videoView.getDuration() / 1000;
            TagLogger.logError(VodPlayFragment.class, "duration s: " + duration + ", " + position);
            // Ad groups are spread evenly over the video; groups already passed are skipped
            int delta = videoView.getDuration() / 1000 / (adSource.getInsertAds().size() + 1);
            TagLogger.logError(VodPlayFragment.class, "delta: " + delta);
            int groupDelay = delta;
            for (int i = 0; i < adSource.getInsertAds().size(); i++) {
                TagLogger.logError(VodPlayFragment.class, "process group: " + i);
                if (groupDelay <= position) {
                    groupDelay += delta;
                    TagLogger.logError(VodPlayFragment.class, "ignore group: " + i);
                } else {
                    TagLogger.logError(VodPlayFragment.class, "delay: " + groupDelay);
                    MultimediaAdInfo[] adGroup = adSource.getInsertAds().get(i);
                    MiddleAdInfo[] adItems = new MiddleAdInfo[adGroup.length];
                    for (int j = 0; j < adGroup.length; j++) {
                        MultimediaAdInfo ad = adGroup[j];
                        if (groupDelay >= 0) {
                            MiddleAdInfo slot = MiddleAdInfo.createFrom(ad, groupDelay);
                            adItems[j] = slot;
                            int delaySeconds = slot.getDelaySeconds();
                            TagLogger.logError(VodPlayFragment.class, "delayForItem: " + delaySeconds);
                            // MP4 ads are cached ahead, and the slot remembers the cache path so
                            // onShow can play the local copy.
                            if (isMp4Url(ad.getContent())) {
                                AdCache.getInstance(getActivity()).preload(ad.getContent());
                                slot.setCacheUrl(AdCache.getInstance(getActivity()).getCachePath(ad.getContent()));
                            }
                        }
                    }
                    groupDelay += delta;
                    insertAdsCopy.add(adItems);
                }
            }
            (midRollScheduler = new MidRollScheduler(adViewHost, insertAdsCopy, new MidRollListener() {
                @Override
                public void onHide(DeviceRecord ad) {
                    String sn = ad.getSN();
                    TagLogger.logError(VodPlayFragment.class, "onStopAd " + sn);
                    VodPlayFragment.getPictureAdView(VodPlayFragment.this).hide();
                }

                @Override
                public void onIdle() {}

                // Pauses the film, takes the video surface out of the top layer so the picture ad
                // can draw above it, and counts down the sum of the group's ad durations.
                @Override
                public void onAdStart(int groupIndex) {
                    VodPlayFragment.getMediaPlayer(VodPlayFragment.this).pause();
                    PlaybackController player = VodPlayFragment.this.videoView;
                    if (player instanceof TordarelVideoView) {
                        ((TordarelVideoView) player).setZOrderOnTop(false);
                    }
                    VodPlayFragment.this.setPictureAdVisible(true);
                    MultimediaAdInfo[] items = VodPlayFragment.this.adSource.getInsertAds().get(groupIndex);
                    int total = 0;
                    for (int k = 0; k < items.length; k++) {
                        DeviceRecord item = items[k];
                        if (item != null) {
                            total = item.getDurationSeconds() + total;
                        }
                    }
                    VodPlayFragment.this.startCountDown(total);
                }

                @Override
                public void onAdEnd(int groupIndex) {
                    VodPlayFragment.this.setPictureAdVisible(false);
                    PlaybackController player = VodPlayFragment.this.videoView;
                    if (player instanceof TordarelVideoView) {
                        ((TordarelVideoView) player).setZOrderOnTop(true);
                        VodPlayFragment.this.videoView.setZOrderMediaOverlay(true);
                    }
                    VodPlayFragment.this.videoView.start();
                }

                @Override
                public void onShow(DeviceRecord ad) {
                    // With showAd false the scheduler still runs, but nothing is shown.
                    if (!VodPlayFragment.this.showAd) {
                        return;
                    }
                    String sn = ad.getSN();
                    TagLogger.logError(VodPlayFragment.class, "onShowAd " + sn);
                    MiddleAdInfo info;
                    if (ad instanceof MiddleAdInfo) {
                        info = (MiddleAdInfo) ad;
                    } else {
                        info = null;
                    }
                    if (info == null) {
                        return;
                    }
                    PictureVideoAdView view;
                    String content;
                    // A cached copy plays when one exists, otherwise the ad's content URL.
                    if (TextUtils.isEmpty(info.getCacheUrl())) {
                        view = VodPlayFragment.this.pictureAdView;
                        content = info.getContent();
                    } else {
                        view = VodPlayFragment.this.pictureAdView;
                        content = info.getCacheUrl();
                    }
                    view.show(content);
                }
            })).setParamProvider(this);
            midRollScheduler.resetTimer();
        }
    }

    public static boolean isAutoPlayEnabled(VodPlayFragment fragment) {
        return fragment.autoPlayEnabled;
    }

    public static boolean isAdShowing(VodPlayFragment fragment) {
        return fragment.adShowing;
    }

    public static PlaySource setPlaySource(VodPlayFragment fragment, PlaySource source) {
        fragment.playSource = source;
        return source;
    }

    /**
     * Resets the OSD and loading flags, reads the music stream's maximum volume, finds the info
     * text and starts the poll that hides the loading view.
     */
    private void initAudioAndOverlay() {
        osdVisible = false;
        isLoading = true;
        maxVolume = (audioManager = (AudioManager) getActivity().getSystemService("audio"))
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        infoText = (TextView) rootView.findViewById(android.media.ViviTV.R.id.player_overlay_info);
        hideLoadingWhenPlaying();
    }

    public static SubtitleInfo invokeFindSubtitleByName(VodPlayFragment fragment, ArrayList list, String name) {
        return fragment.findSubtitleByName(list, name);
    }

    public static boolean setAdShowing(VodPlayFragment fragment, boolean adShowing) {
        fragment.adShowing = adShowing;
        return adShowing;
    }

    public static String setCurrentPlayUrl(VodPlayFragment fragment, String currentPlayUrl) {
        fragment.currentPlayUrl = currentPlayUrl;
        return currentPlayUrl;
    }

    public static RelativeLayout getRootLayout(VodPlayFragment fragment) {
        return fragment.rootLayout;
    }

    public static View.OnKeyListener getKeyListener(VodPlayFragment fragment) {
        return fragment.keyListener;
    }

    public static AsyncTask getFetchTask(VodPlayFragment fragment) {
        return fragment.fetchTask;
    }

    public static NetworkSpeedPopup getNetworkSpeedPopup(VodPlayFragment fragment) {
        return fragment.networkSpeedPopup;
    }

    public static void invokePlayPreviousEpisode(VodPlayFragment fragment) {
        fragment.playPreviousEpisode();
    }

    public static AsyncTask setFetchTask(VodPlayFragment fragment, AsyncTask task) {
        fragment.fetchTask = task;
        return task;
    }

    /**
     * Changes window brightness by a vertical drag; nothing happens while an ad shows or another
     * gesture owns the swipe. E.g. a deltaY of half the screen height gives an adjustment of
     * -0.035, and the result is clamped to 0.01..1.
     */
    private void adjustBrightnessAdj(float deltaY) {
        if (isAdVisible()) {
            return;
        }
        int mode = gestureMode;
        if (mode != 0 && mode != 2) {
            return;
        }
        if (syncSystemBrightness) {
            applySystemBrightness();
        }
        gestureMode = 2;
        // A swipe over the whole screen height changes the brightness by 7%
        float adjustment = -deltaY / screenHeight * 0.07F;
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.screenBrightness = Math.min(Math.max(attributes.screenBrightness + adjustment, 0.01F), 1.0F);
        getActivity().getWindow().setAttributes(attributes);
        // The hint shows brightness on a 0-15 scale, e.g. 0.5 gives 8 (7.5 rounded).
        showFloatingInfo(getString(android.media.ViviTV.R.string.brightness) + "\u00a0"
                + Math.round(attributes.screenBrightness * 15.0F), 1000);
    }

    public static long getLastPosition(VodPlayFragment fragment) {
        return fragment.lastPosition;
    }

    public static void invokePlayNextEpisode(VodPlayFragment fragment) {
        fragment.playNextEpisode();
    }

    public static VideoPlayUrl getLastPlayedSource(VodPlayFragment fragment) {
        return fragment.lastPlayedSource;
    }

    public static long setLastPosition(VodPlayFragment fragment, long position) {
        fragment.lastPosition = position;
        return position;
    }

    public static void invokeAdjustVolume(VodPlayFragment fragment, float delta) {
        fragment.adjustVolume(delta);
    }

    public static VideoPlayUrl setLastPlayedSource(VodPlayFragment fragment, VideoPlayUrl source) {
        fragment.lastPlayedSource = source;
        return source;
    }

    /**
     * Seeks by a horizontal drag. Nothing happens without a player, while an ad shows, when
     * startRatio is over 0.5, for drags under 1 px, or when canSeek() is false.
     */
    private void adjustPlaybackPosition(float startRatio, float distanceX, boolean applySeek) {
        if (videoView != null && !isAdVisible() && !(startRatio > 0.5) && !(Math.abs(distanceX) < 1.0F)
                && canSeek()) {
            int mode = gestureMode;
            if (mode != 0 && mode != 3) {
                return;
            }
            gestureMode = 3;
            long duration = videoView.getDuration();
            long currPosition = videoView.getCurrentPosition();
            double sign = Math.signum(distanceX);
            // The seek step grows with the fourth power of the swipe distance, at least 3 seconds
            double step = Math.pow(distanceX / 8.0F, 4.0) * 600000.0 + 3000.0;
            // E.g. distanceX 4 gives 0.5^4 * 600000 + 3000 = 40500 ms forward, and distanceX 8
            // gives 603000 ms. The step is then clamped so the target stays within 0..duration.
            int delta = (int) (step * sign);
            if (delta > 0 && delta + currPosition > duration) {
                delta = (int) (duration - currPosition);
            }
            if (delta < 0 && delta + currPosition < 0L) {
                delta = (int) -currPosition;
            }
            // The OSD shows target/duration even when applySeek is false, so a drag can be
            // previewed before it seeks.
            if (applySeek && duration > 0L) {
                videoView.seekTo((int) (delta + currPosition));
            }
            if (duration > 0L) {
                showOsdHint(delta < 0 ? 2 : 1, String.format(Locale.CHINA, "%s/%s",
                        TimeFormatter.format(currPosition + delta, false),
                        TimeFormatter.format(videoView.getDuration(), false)));
            }
        }
    }

    /**
     * Runs only with MainApp.reportingEnabled: one task counts reportTicks every 10 minutes after
     * the first 10, and another sends a report at once and then every 10 minutes with
     * createParams(null). Both run on the SafeTimer's thread, not the UI thread.
     */
    private void startPeriodicTasks() {
        if (!MainApp.reportingEnabled) {
            return;
        }
        (reportTimer = new SafeTimer()).schedule(new TimerTask() {
            @Override
            public void run() {
                VodPlayFragment.incrementReportTicks(VodPlayFragment.this);
            }
        }, 600000L, 600000L);
        reportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                EventReporter.sendReport(null, VodPlayFragment.this.createParams(null));
            }
        }, 0L, 600000L);
    }

    public static long getPlayStartTime(VodPlayFragment fragment) {
        return fragment.playStartTime;
    }

    public static boolean setSeekHintShown(VodPlayFragment fragment, boolean shown) {
        fragment.seekHintShown = shown;
        return shown;
    }

    public static final int MSG_LOCK = 244;
    public static final int LOAD_SUBTITLES = 255;
    public AdSequence frontAdSequence;
    public PlayerController episodeTimer;
    public SafeTimer controller;

    public RatioImageView pauseAdImage;
    public TextView speedUnitText;

    public AdSequence pauseAdSequence;

    public LinearLayout controlBar;

    public View bufferView;

    public ImageView lockIcon;
    public Animation fadeAnimation;

    public AudioTrackPresenter adLoader2;
    public LinearLayout backButtonWrapper;
    public TextView centerText;
    public ImageView brightnessIcon;
    public static final int MAX_SOURCE_COUNT = 13;
    public int maxVolume2;
    public HistoryStore brightnessPopup;
    public QualityPopup controlsView;
    public int brightnessMode;
    public TextView floatingView;
    public int adIndex;
    public VodUrlFetcher.VodUrlResult adStateHolder;

    public boolean adShowing2 = false;
    public View.OnTouchListener touchListener2;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public int brightnessLevel = 2;
    public ImageView maskImage;
    public BufferingDialog adPresenter;
    public int lastSeekIndex;
    public int pendingSeek;
    public boolean autoPlay2 = true;
    public AspectRatio appSettings;
    public Quality currentSharpness;//当前针对视频源的清晰度
    public ArrayList<VideoPlayUrl> episodeList;
    public boolean isTorrentPlay = false;
    public boolean showControls = true;
    public String pendingUrl = "";
    public boolean autoPlay3 = true;
    public EventReporter eventReporter;
    public VodRecodeManager recodeManager;

    public Dialog currentDialog = null;

    public static TordarelVideoView getVideoView(VodPlayFragment fragment) {
        return fragment.videoView;
    }

    /**
     * Changes music volume by a vertical drag measured from the touch start. E.g. maxVolume 15,
     * screenHeight 1080 and distance 540 give (int)(0.5 * 15) = 7, negated to -7, so a volume of
     * 10 at onDown becomes 3. A delta of 0 changes nothing and leaves gestureMode free.
     */
    private void adjustVolume(float distance) {

        if (isAdVisible()) {
            return;
        }


        if (gestureMode == 0 || gestureMode == 1) {
            float ratio = distance / screenHeight;
            int deltaVolume = (int) (ratio * maxVolume);
            deltaVolume = -deltaVolume;
            int newVolume = (int) Math.min(Math.max(startY + deltaVolume, 0), maxVolume);

            if (deltaVolume != 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                gestureMode = 1;
                String str = getString(R.string.volume) + "\u00A0" + Integer.toString(newVolume);
                showFloatingInfo(str, 1000);
            }

        }
    }

    /**
     * Forwards every player event to PlaybackReporter unchanged.
     */
    @Override
    public void onPlaybackEvent(BaseVideoPlayer player, String category, String action, Object params) {
        PlaybackReporter.getInstance().reportEvent(player, category, action, params);
    }

    /**
     * 初始化view
     */
    private void initViews() {

        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_main_vod_player_layout);

        // Inflate a progress bar view to display when buffering
        bufferView = LayoutInflater.from(getActivity()).inflate(R.layout.player_buf_pro, null);
        bufferView.setVisibility(View.INVISIBLE);

        this.videoView = (TordarelVideoView) rootView.findViewById(R.id.vod_player_videoView);//视频容器
        // Scale mode comes from MainApp, and this fragment listens for prepare, completion, info,
        // error and seek completion.
        videoView.setScaleMode(MainApp.scaleMode);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);
        // adShowing2 is false here, so the view keeps its own size until setUseParentSize says
        // otherwise.
        videoView.setLayoutUseParentSize(adShowing2);

        // 从配置读取缓冲策略并应用
        ConfigManager cfg = ConfigManager.getInstance();
        // ExoPlayer buffer sizes come from ConfigManager, each falling back to BaseVideoPlayer's
        // default.
        videoView.setVodExoMaxBufferMs(cfg.getVodExoMaxBufferMs(BaseVideoPlayer.DEFAULT_MAX_BUFFER_MS));
        videoView.setVodExoMinBufferMs(cfg.getVodExoMinBufferMs(BaseVideoPlayer.DEFAULT_MIN_BUFFER_MS));
        videoView.setVodExoBufferForPlayBackMs(cfg.getVodExoBufferForPlayBackMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setVodExoBufferForPlayBackAfterReBufferMs(
                cfg.getVodExoBufferForPlayBackAfterReBufferMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setExoExtRenderMode(cfg.getExoExtRenderMode());
        // 注册播放事件监听
        videoView.setOnPlayerEventListener(this);

        // The audio-track presenter attaches to the video view and root layout; onDestroy
        // dismisses its popup.
        adLoader2 = new AudioTrackPresenter(getActivity());
        adLoader2.bind(this.videoView, rootLayout);

        backButtonWrapper = (LinearLayout) rootView.findViewById(R.id.ll_back);
        ImageButton backBtn = (ImageButton) rootView.findViewById(R.id.ib_back);
        if (MainApp.isMobile()) {
            backButtonWrapper.setVisibility(View.VISIBLE);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On mobile with the control window's list open, back closes the list through
                // episodeListener instead of leaving.
                if (MainApp.isMobile() && VodPlayFragment.this.episodeListener != null
                        && VodPlayFragment.this.controlWindow.isListShowing()) {
                    VodPlayFragment.this.episodeListener.onDismissed();
                } else {
                    VodPlayFragment.this.getActivity().finish();
                }
            }
        });
        if (MainApp.customUserAgent) {
            // A custom user agent joins the device model and app version.
            String ua = PathJoiner.join(AppUtils.getModel(), AppUtils.getVersionName());
            videoView.setUserAgent(ua);//设置userAgent
        }
        // mediaPlayer is set here; the control window, the handler and the lifecycle methods all
        // go through it afterwards.
        useVideoViewAsPlayer();

        applyDecodeMode();

        titleView = (TextView) rootView.findViewById(R.id.vod_player_real_speed);
        speedUnitText = (TextView) rootView.findViewById(R.id.vod_player_speed_danwei);
        durationView = (TextView) rootView.findViewById(R.id.vod_player_speed_wenzi);
        speedView = (TextView) rootView.findViewById(R.id.vod_player_srt_tv);
        // the subtitle line, which applyPlayerSettings places at the bottom
        subtitleView = speedView;
        exoPlayerView = (PlayerView) rootView.findViewById(R.id.player_view);

        // subtitleView was assigned just above, and applyPlayerSettings' setters skip a null view,
        // so this order is needed for the settings to take effect.
        applyPlayerSettings();

        contentView = rootView.findViewById(R.id.vod_player_top_view);
        contentView.setVisibility(View.VISIBLE);

        // 初始化字号用于悬浮信息的显示
        int size = getResources().getDimensionPixelSize(R.dimen.vodPlayer_scalSize);
        centerText = new TextView(getActivity());
        centerText.setTextColor(Color.WHITE);
        centerText.setTextSize(size);

        centerText.setGravity(Gravity.CENTER);
        loadingView = rootView.findViewById(R.id.loading_view);//加载动画
        brightnessIcon = (ImageView) rootView.findViewById(R.id.buffering_img);
        bufferingText = (TextView) rootView.findViewById(R.id.buffering_title);
        // The cast expects the buffering image's drawable to be an AnimationDrawable;
        // startLoadingAnimation and stopLoadingAnimation drive it.
        bufferingAnimation = (AnimationDrawable) brightnessIcon.getDrawable();

        // Creates coverImage and the pause popup that pauseWithOsd and isCoverVisible use.
        initPopupWindow();
        marqueeTitle = (EnhancedMarqueeTextView) rootView.findViewById(R.id.tv_content_layout_subtitle_ad);

        pictureAdView = (PictureVideoAdView) rootView.findViewById(R.id.ad_view_layout_vod_player);
        pauseAdImage = (RatioImageView) rootView.findViewById(R.id.iv_pause_ad_layout_vod_player);
        adCloseIcon = (ImageView) rootView.findViewById(R.id.iv_left_top_ad_layout_vod_player);
        // The logo ad's view stays invisible until onPrepared or the logo helper shows it.
        adCloseIcon.setVisibility(View.INVISIBLE);
        pictureAdView.setOnTouchListener(touchListener2);


        // 添加布局变化监听器
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout passes happen after onCreateView returns, by which time initPopups has
                // created controlWindow; the popup is resized only when its height differs from
                // the root's.
                if (VodPlayFragment.this.controlWindow.getHeight() != rootView.getHeight()) {
                    resizePopup(rootView.getWidth(), rootView.getHeight());
                }
            }
        });

        maskImage = (ImageView) rootView.findViewById(R.id.vod_player_maskView);
        maskImage.setVisibility(View.INVISIBLE);//遮罩层

        // The helper's interval is 15 s and its timeout 60 s.
        if (MainApp.enableEpisodeTimeout) {
            episodeHelper.setInterval(15 * 1000);
            episodeHelper.setTimeout(60 * 1000);
        }

        controlBar = (LinearLayout) rootView.findViewById(R.id.ll_swipe_bar_wrapper);
        lockIcon = (ImageView) rootView.findViewById(R.id.iv_swipe_tip);
        progressBar = (SeekBar) rootView.findViewById(R.id.sb_swipe_bar);

        //默认隐藏滑动Bar控制
        controlBar.setVisibility(View.GONE);


        // White bold text with a drop shadow; background, window and edge colours are all
        // transparent.
        CaptionStyleCompat user = new CaptionStyleCompat(
                Color.WHITE,                        // 字体颜色（白色）
                0x00000000,        // 背景颜色（透明）
                0x00000000, // 窗口颜色（透明）
                CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW, // 边缘类型（阴影）
                0x00000000,        // 边缘颜色（透明）
                Typeface.DEFAULT_BOLD               // 字体类型（默认加粗）
        );

        SubtitleView subtitleView = exoPlayerView.getSubtitleView();
        if (subtitleView != null){
            // 设置字幕样式
            subtitleView.setStyle(user);

            // Text size is fixed in pixels from a dimension resource instead of following the
            // view's default sizing.
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dimen_15dp_sw_320_dp));
        }

    }

    public static long setLastSpeedTime(VodPlayFragment fragment, long value){
        fragment.lastSpeedTime = value;
        return value;
    }

    public static int getAspectMode2(VodPlayFragment fragment){
        return fragment.aspectMode2;
    }

    public static AspectRatio getAppSettings(VodPlayFragment fragment){
        return fragment.appSettings;
    }

    public static TextView getTitleView(VodPlayFragment fragment){
        return fragment.titleView;
    }

    public static int setAspectMode2(VodPlayFragment fragment, int value){
        fragment.aspectMode2 = value;
        return value;
    }

    public static boolean setTorrentPlay(VodPlayFragment fragment, boolean value) {
        fragment.isTorrentPlay = value;
        return value;
    }

    public static TextView getSpeedUnitText(VodPlayFragment fragment) {
        return fragment.speedUnitText;
    }

    public static int decrementAspectMode2(VodPlayFragment fragment) {
        return fragment.aspectMode2--;
    }

    public static AspectRatio setAppSettings(VodPlayFragment fragment, AspectRatio value){
        fragment.appSettings = value;
        return value;
    }

    /**
     * True when MainApp blocks ads, when there is no ad config, or when its content ads are
     * disabled.
     */
    private final boolean isAdBlocking() {
        if (MainApp.adsBlocked) {
            return true;
        }
        AdConfig config = adSource;
        return config == null || !config.isContentEnabled();
    }

    public static void invokeCheckPlayAndRun(VodPlayFragment fragment, Runnable r){
        fragment.checkPlayAndRun(r);
    }

    public static int getBrightnessLevel(VodPlayFragment fragment) {
        return fragment.brightnessLevel;
    }

    public static String invokeGetLocalFilePath(VodPlayFragment fragment) {
        return fragment.getCacheFilePath();
    }

    /**
     * Builds a fixed result keyed by currentSourceKey with two SD addresses, a torrent (fileType
     * 7) and an nxs file (fileType 4), both without mirrors.
     */
    @NonNull
    public static VodUrlFetcher.VodUrlResult buildDefaultRequest(){
        // 创建 VodUrlResult 对象
        VodUrlFetcher.VodUrlResult result = new VodUrlFetcher.VodUrlResult(VodPlayFragment.currentSourceKey);

        // 创建播放列表
        ArrayList<VideoPlayUrl> urls = new ArrayList<>();

        // 第一个源：种子文件
        VideoPlayUrl url1 = new VideoPlayUrl();
        url1.fileType = 7;
        url1.url = "http://vod.example/public/video/p2p/nexus_test.torrent";
        url1.sharp = Quality.SD;
        url1.mirrorUrl = "";
        url1.mirrorTaskInfo = "";

        // 第二个源：nxs文件
        VideoPlayUrl url2 = new VideoPlayUrl();
        url2.fileType = 4;
        url2.url = "http://vod.example/public/video/p2p/1080p.mp4.nxs";
        url2.sharp = Quality.SD;
        url2.mirrorUrl = "";
        url2.mirrorTaskInfo = "";

        // 设置播放列表到结果对象
        urls.add(url1);
        urls.add(url2);
        result.playUrls = urls;
        return result;
    }

    public static int getAdIndex(VodPlayFragment fragment){
        return fragment.adIndex;
    }

    public static boolean setAutoPlay3(VodPlayFragment fragment, boolean value) {
        fragment.autoPlay3 = value;
        return value;
    }

    public static void invokeDownloadTorrent(VodPlayFragment fragment, VideoPlayUrl url){
        fragment.downloadTorrent(url);
    }

    /**
     * 将符合条件的视频源地址以"|"拼接并进行URL编码
     */
    public static String encodePlayList(ArrayList<VideoPlayUrl> originalPlayList) {
        if(originalPlayList == null) {
            return "";
        }
        // At most this many addresses go into the result; ConfigManager supplies the limit with a
        // default of 5.
        int limit = ConfigManager.getInstance().getMaxPlayUrlCount(5);
        List tmpList = new ArrayList();
        for (int i = 0; i < originalPlayList.size(); i++) {
            VideoPlayUrl url = originalPlayList.get(i);
            // With the nexus source on only fileType 4 addresses are kept, otherwise only fileType
            // 2; every other type is dropped.
            if(MainApp.useNexusSource && url.getFileType() == 4){
                tmpList.add(url);
                continue;
            }
            if(!MainApp.useNexusSource && url.getFileType()==2){
                tmpList.add(url);
                continue;
            }
        }

        List finalList = new ArrayList();
        // Too many addresses are rotated from a random start and the first limit of them kept.
        // E.g. 8 addresses, limit 5 and start 3 give the order 3..7, 0..2 and keep 3, 4, 5, 6 and
        // 7.
        if (tmpList.size() > limit){
            //如果播放源列表长度大于设置个数，就随机从所有的列表里面再抽取设置个数个视频源
            try {
                // Math.abs of Integer.MIN_VALUE stays negative; the subList call then throws and
                // the catch keeps the whole list.
                int  temp = Math.abs(new Random().nextInt()) % tmpList.size();
                List temp2 = new ArrayList();
                temp2.addAll(tmpList.subList(temp, tmpList.size()));
                temp2.addAll(tmpList.subList(0, temp));
                finalList.addAll(temp2.subList(0, limit));
            }catch (Exception e){
                finalList.addAll(tmpList);
            }
        }else{
            finalList.addAll(tmpList);
        }

        StringBuilder videoUrl = new StringBuilder();
        for (int i = 0; i < finalList.size(); i++) {
            VideoPlayUrl url = (VideoPlayUrl) finalList.get(i);
            videoUrl.append(url.getUrl());
            if (i != finalList.size() - 1) {
                videoUrl.append("|");
            }
        }
        // The one-argument URLEncoder.encode uses the platform's default charset; the "|"
        // separators become %7C.
        return URLEncoder.encode(videoUrl.toString());
    }

    public static EpisodeHelper getEpisodeHelper(VodPlayFragment fragment){
        return fragment.episodeHelper;
    }

    public static void invokePostCues(VodPlayFragment fragment, List l){
        fragment.postCues(l);
    }

    public static void invokeStartTorrentStream(VodPlayFragment fragment, String url, boolean autoStart){
        fragment.startTorrentStream(url, autoStart);
    }

    public static void invokeRestartPlayback(VodPlayFragment fragment){
        fragment.restartPlayback();
    }

    public static HashMap getHeaderMap(VodPlayFragment fragment){
        return fragment.headerMap;
    }

    public static String buildTaskUrlFor(String videoUrl){
        return buildTaskUrl(videoUrl);
    }

    public static AudioTrackPresenter getAdLoader2(VodPlayFragment fragment){
        return fragment.adLoader2;
    }

    public static void invokeReloadEpisodes(VodPlayFragment fragment){
        fragment.reloadEpisodes();
    }


    public static boolean invokeIsValidEpisode(VodPlayFragment fragment, VideoPlayUrl url){
        return fragment.isValidEpisode(url);
    }

    public static VideoDetailInfo getVodDetail(VodPlayFragment fragment) {
        return fragment.vodDetail;
    }

    public static void invokeApplyPlayUrls(VodPlayFragment fragment, ArrayList video){
        fragment.applyPlayUrls(video);
    }

    public static String getEpisodeNameFor(VodPlayFragment fragment, VideoPlayUrl url){
        return fragment.getEpisodeName(url);
    }

    public static VideoDetailInfo setVodDetail(VodPlayFragment fragment, VideoDetailInfo value) {
        fragment.vodDetail = value;
        return value;
    }

    public static void invokeAppendPlayUrls(VodPlayFragment fragment, ArrayList list) {
        fragment.appendPlayUrls(list);
    }

    public static void invokeRefreshState(VodPlayFragment fragment) {
        fragment.refreshState();
    }

    private void hideSwipeBar() {
        if (controlBar.getVisibility() == View.VISIBLE) {
            controlBar.setVisibility(View.GONE);
        }
    }

    public static boolean isAdFinished(VodPlayFragment fragment) {
        return fragment.adFinished;
    }

    public static void invokePreparePlayUrls(VodPlayFragment fragment, ArrayList list) {
        fragment.preparePlayUrls(list);
    }

    public static void invokeUseVideoViewAsPlayer(VodPlayFragment fragment) {
        fragment.useVideoViewAsPlayer();
    }

    /**
     * The thumbnail view that controlWindow provides.
     */
    public ImageView getAdImageView() {
        return controlWindow.getThumbnailView();
    }

    /**
     * Drops null cues and cues whose text is null or blank before handing the rest to ExoPlayer's
     * subtitle view.
     */
    public final void setSubtitleCues(List cues) {
        // 先过滤掉空字幕
        ArrayList<Cue> nonEmptyCues = new ArrayList<>();
        for (Cue c : (List<Cue>) cues) {
            if (c != null && c.text != null && !c.text.toString().trim().isEmpty()) {
                nonEmptyCues.add(c);
            }
        }
        exoPlayerView.getSubtitleView().setCues(nonEmptyCues);
    }

    /**
     * 解析播放链接
     */
    public final String parseStreamUrl(String url) {
        // A new PlaybackEventInfo decides on each call whether P2P is on; when it is, the SDK's
        // result replaces url even when empty, and only an exception keeps the input.
        PlaybackEventInfo accelerationConfig = new PlaybackEventInfo();
        if (accelerationConfig.isP2pEnabled()) {
            try {
                url = AlraVo.getInstance().parseStreamUrl(url);
                if (!TextUtils.isEmpty(url)) {
                    Log.e("debug", "vod acc enabled");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    /**
     * Shows a pause ad in imageView, or in controlWindow's thumbnail when it is null; adSource
     * must be non-null.
     */
    public final void showPauseAd(RatioImageView imageView) {
        if (imageView == null) {
            imageView = controlWindow.getThumbnailView();
        }

        // Random-pick image ads take this branch and return here. They never touch
        // pauseAdSequence, so a rotation already running is left as is.
        if (adSource.isPauseProbability()) {
            ArrayList<Integer> durations = new ArrayList<>();
            int i = 0;
            int totalDuration = 0;

            try {
                // 累计各广告时长，按时长选取要展示的广告
                for (; i < adSource.getPauseAds().size(); i++) {
                    totalDuration += adSource.getPauseAds().get(i).getDuration();
                    durations.add(i, adSource.getPauseAds().get(i).getDuration());
                }

                // Each ad's chance is its share of the total duration, through pickAdIndex; an
                // exception anywhere here, such as from an empty ad list, is printed and nothing
                // shows.
                int index = pickAdIndex(durations, totalDuration);

                String path = adSource.getPauseAds().get(index).getContent();
                // While playing the view's visibility is left as it is, though Picasso still loads
                // the image into it.
                if (!this.mediaPlayer.isPlaying() && imageView.getVisibility() != View.VISIBLE) {
                    imageView.setVisibility(View.VISIBLE);
                }
                Picasso.with(getActivity()).load(path).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // The rotating case: a previous sequence stops, and nothing new starts while the player is
        // playing.
        if (pauseAdSequence != null) {
            pauseAdSequence.stop();
        }

        if (this.mediaPlayer.isPlaying()) {
            return;
        }

        ArrayList<DeviceRecord> adItems = new ArrayList<>();
        adItems.addAll(adSource.getPauseAds());

        final RatioImageView anchor = imageView;

        // AdSequence over the pause ads with 3 as its second argument; each shown MultimediaAdInfo
        // is drawn with Picasso, and a hidden one hides the view.
        pauseAdSequence = new AdSequence(adItems, 3, new AdPlayListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onAdShown(DeviceRecord obj) {
                BaseAdInfo info = null;
                if (obj instanceof MultimediaAdInfo) {
                    info = (MultimediaAdInfo) obj;
                }

                if (info != null) {
                    if (!VodPlayFragment.getMediaPlayer(VodPlayFragment.this).isPlaying() && anchor.getVisibility() != View.VISIBLE) {
                        anchor.setVisibility(View.VISIBLE);
                    }

                    Picasso.with(VodPlayFragment.this.getActivity()).load(info.getContent()).into(anchor);
                }

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onAdHidden(DeviceRecord record) {
                if (anchor.getVisibility() == View.VISIBLE) {
                    anchor.setVisibility(View.INVISIBLE);
                }
            }
        });
        pauseAdSequence.setParamProvider(this);
        pauseAdSequence.start();
    }

    public void onPlayerReset() {

    }

    public PlayerHelper adSlot;
    public AdInfo2 currentSource;
    public AdSequence progressDialog;
    public PlayerHelper secondaryAdSlot;
    public AdSequence adProgressDialog;
    public SubtitleSearchPopup subtitlePopup;
    public VodControlWindow controlWindow;
    public SeekOsdPopup seekOsdPopup;
    public HistoryStore historyStore;
    public ImageView iconView;
    public int selectedSourceId;
    public VodRecodeManager recordManager;
    public AspectRatio aspectRatio;
    public AudioTrackPresenter audioTrackPresenter;
    public SafeTimer playTimer;
    public MessageDialog messageDialog = null;
    public VodUrlFetcher urlFetcher = null;
    public boolean autoLoadSubtitle = true;
    public boolean gotFocus = true;
    public boolean adSkipped = false;
    public VideoPlayUrl pendingPlayUrl = null;
    public boolean firstLoad = true;
    public int errorCount = 0;
    public boolean initialPlay = true;
    public HashMap<String, String> verifiedPasswords = new HashMap<>();
    public SubtitleSearchPopup.SubtitleCallback subtitleListener;

    /**
     * Picks one url and hands it to the ui handler. A null list only posts the no-source toast. A
     * non-empty list with nothing usable posts the traffic-jam dialog instead. Entries are skipped
     * when null, unavailable, or of type 7 while MainApp.isTorrentEnabled() is false.
     */
    public final void choosePlayUrl(ArrayList<VideoPlayUrl> list) {
        Handler handler;
        Runnable runnable;
        if (list != null) {
            VideoPlayUrl firstType7 = null;
            VideoPlayUrl matchingType7 = null;
            VideoPlayUrl selected = null;
            VideoPlayUrl firstAvailable = null;
            // One pass collects the first usable address, the first type-7 one, the first with
            // currentSharpness, the first type-7 one with that sharpness, and any with the
            // preferred language.
            for (int index = 0; index < list.size(); index++) {
                VideoPlayUrl url = list.get(index);
                if (url != null && (MainApp.isTorrentEnabled() || url.getVType() != 7) && url.isVisible()) {
                    if (firstAvailable == null) {
                        firstAvailable = url;
                    }
                    if (url.isVisible() && firstType7 == null && url.getVType() == 7) {
                        firstType7 = url;
                    }
                    if (url.sharp.equals(currentSharpness)) {
                        if (selected == null) {
                            selected = url;
                        }
                        if (matchingType7 == null && url.getVType() == 7) {
                            matchingType7 = url;
                        }
                    }
                    // A language match overwrites any earlier pick, so the last address with
                    // selectedSourceId beats a sharpness match; a type-7 address still beats both
                    // below.
                    if (url.getLangId() == selectedSourceId) {
                        selected = url;
                    }
                }
            }
            // type 7 urls are preferred, those with the current sharpness first
            if (firstType7 != null || matchingType7 != null) {
                selected = matchingType7 != null ? matchingType7 : firstType7;
            }
            // With no match on sharpness or language, the first usable address plays and its
            // sharpness becomes current. E.g. with currentSharpness HD but only SD and LD listed,
            // the first of those plays and currentSharpness takes its quality.
            if (selected == null) {
                if (firstAvailable == null) {
                    // Nothing usable: the loading view goes, and the traffic-jam message shows
                    // unless the activity is finishing.
                    showLoading(false);
                    handler = uiHandler;
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (VodPlayFragment.this.getActivity().isFinishing()) {
                                return;
                            }
                            VodPlayFragment.this.messageDialog.setMessage(VodPlayFragment.this.getString(R.string.traffic_jam));
                            VodPlayFragment.this.messageDialog.show();
                        }
                    };
                    handler.post(runnable);
                    return;
                }
                currentSharpness = firstAvailable.sharp;
            } else {
                firstAvailable = selected;
            }
            AdInfo2 adInfo = MainApp.getAdInfo();
            currentSource = adInfo;
            Handler handler1;
            Message message;
            // play the ad first when there is one, keeping the chosen url for later
            if (!adSkipped && adInfo != null && !TextUtils.isEmpty(adInfo.adUrl)) {
                // When the ad ends, onCompletion plays pendingPlayUrl through message 12.
                adPlaying = true;
                historyStore.setAdMode(true);
                pendingPlayUrl = firstAvailable;
                handler1 = uiHandler;
                message = handler1.obtainMessage(11, currentSource.adUrl);
            } else {
                adPlaying = false;
                historyStore.setAdMode(false);
                handler1 = uiHandler;
                message = handler1.obtainMessage(12, firstAvailable);
            }
            handler1.sendMessage(message);
            return;
        }
        // Only a null list reaches here.
        handler = uiHandler;
        runnable = new Runnable() {
            @Override
            public void run() {
                ToastUtil toast = new ToastUtil(VodPlayFragment.this.getActivity());
                toast.setIconResource(R.drawable.toast_err);
                toast.setText(R.string.no_video_source);
                toast.show();
            }
        };
        handler.post(runnable);
    }

    public void handleEvent(int event) {}

    public VodRecode getVodRecord() {
        return vodRecord;
    }

    /**
     * True only when the text after the last '.' (character 46) is mp4 in any case. E.g. "a/b.MP4"
     * gives true, while "a/b.mp4?t=1" gives false because the extension reads "mp4?t=1".
     */
    public final boolean isMp4Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        int lastIndexOf = url.lastIndexOf(46);
        if (lastIndexOf < 0) {
            return false;
        }
        if (!url.substring(lastIndexOf + 1).equalsIgnoreCase("mp4")) {
            return false;
        }
        return true;
    }

    /**
     * Shows the seek OSD centred on rootLayout. Direction 2 sets the backward icon and 1 the
     * forward one; any other value, and a null text, keep what the popup showed last.
     */
    public void showOsdHint(int direction, String text) {
        SeekOsdPopup popup = this.seekOsdPopup;
        if (popup == null) {
            return;
        }
        int icon;
        if (direction == 2) {
            icon = R.drawable.osd_backward;
            popup.setIconResource(icon);
        } else if (direction == 1) {
            icon = R.drawable.osd_forward;
            popup.setIconResource(icon);
        }
        if (text != null) {
            this.seekOsdPopup.setMessage(text);
        }
        this.seekOsdPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    public AdSequence getPauseAdSequence() {
        return pauseAdSequence;
    }

    /**
     * Plays the next episode when one exists. E.g. 10 episodes with the record at index 3 plays
     * index 4 if, with getSetsSort() 0, the source has more than 4 sets; otherwise the record goes
     * back to episode 0, is saved, and the activity finishes.
     */
    public final void playNextEpisode() {
        if (vodDetail.getEpisodeTotal() != 0 && this.vodRecord.getEpisodeIndex() < vodDetail.getEpisodeTotal() - 1) {
            int nextIndex = this.vodRecord.getEpisodeIndex() + 1;
            if (vodDetail.getSetsSort() == 0 && vodDetail.playlist.get(this.vodRecord.getSourceIndex()).sets.size() > this.vodRecord.getEpisodeIndex() + 1
                    || vodDetail.getSetsSort() == 1 && vodDetail.playlist.get(this.vodRecord.getSourceIndex()).sets.size() > this.vodRecord.getEpisodeIndex() - 1) {
                playEpisode(nextIndex);
            } else {
                this.vodRecord.setCrashTime(0L);
                VodRecode record = this.vodRecord;
                if (record != null) {
                    record.setEpisodeIndex(0);
                }
                saveRecord(Boolean.TRUE);
                getActivity().finish();
            }
            // The running stream stops and the saved position is cleared; the record is written
            // unless an ad is playing.
            mediaPlayer.stopPlayback();
            this.vodRecord.setPositon(0);
            if (!adPlaying) {
                episodeAdapter.saveRecord(this.vodRecord, Boolean.FALSE);
            }
            return;
        }
        // At the end of the list only a toast shows, worded as first or last episode by
        // getSetsSort().
        ToastUtil.fromResource(getActivity(),
                vodDetail.getSetsSort() == 1 ? R.string.is_first_episode
                : R.string.is_last_episode, 0).show();
    }

    /**
     * Shows text at the top centre in a window overlay for duration ms. The view is created once
     * and its text always updated, but it is added only while the fragment is active and the view
     * is not already attached.
     */
    public final void showFloatingInfo(String text, int duration) {
        if (windowManager == null) {
            windowManager = (WindowManager) getActivity().getSystemService("window");
        }
        if (floatingView == null) {
            floatingView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.vod_player_fronted_info_view, null);
        }
        floatingView.setText(text);
        if (!isActive()) {
            return;
        }
        if (floatingView.getParent() != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // -2 is WRAP_CONTENT for both sides.
        params.width = -2;
        params.height = -2;
        params.y = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);
        params.flags = 56;
        try {
            windowManager.addView(floatingView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // hide the info again after the given delay
        uiHandler.removeMessages(304);
        // Pending 304 messages are removed first, so repeated calls, as during a volume swipe,
        // push the removal back and the text stays while the drag lasts.
        uiHandler.sendEmptyMessageDelayed(304, duration);
    }

    /**
     * True only with at least two addresses in playUrls.
     */
    @Override
    public boolean hasMultipleSources() {
        ArrayList<VideoPlayUrl> urls = this.playUrls;
        if (urls != null) {
            int size = urls.size();
            boolean multiple = true;
            if (size > 1) {
                return multiple;
            }
        }
        return false;
    }

    /**
     * First entry whose language id equals languageId, or null; list and languageId must be
     * non-null.
     */
    public final SubtitleInfo findSubtitleByName(ArrayList<SubtitleInfo> list, String languageId) {
        for (int index = 0; index < list.size(); index++) {
            if (languageId.equals(list.get(index).getLangId())) {
                return list.get(index);
            }
        }
        return null;
    }

    /**
     * Resizes the centre mask in proportion to the player's width; e.g. a 960 px player on a 1920
     * px screen gets half the 80dp dimension. The ad view relayouts and the marquee gets a fixed
     * text size.
     */
    public void adjustViews(int width, int height) {
        resetViews();
        Resources resources = getActivity().getResources();
        if (!isActive()) {
            return;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (maskImage != null) {
            int size = (int) (width * 1.0F / displayMetrics.widthPixels
                    * resources.getDimensionPixelOffset(R.dimen.dimen_80dp_sw_320_dp));
            ViewGroup.LayoutParams layoutParams = maskImage.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            maskImage.setLayoutParams(layoutParams);
        }
        PictureVideoAdView view = pictureAdView;
        if (view != null) {
            view.requestLayout();
        }
        EnhancedMarqueeTextView titleView = marqueeTitle;
        if (titleView != null) {
            int widthPixels = displayMetrics.widthPixels;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.dimen_18dp_sw_320_dp));
        }
    }

    public final void updateOverlay() {}

    /**
     * Player info codes: -700001 reports an open failure and shows loading (5), -700002 hides
     * loading (6) and reports a play failure, -700005 hides loading. Every code is reported as
     * handled.
     */
    @Override
    public boolean onInfo(Object what, int code, int extra) {
        if (code == -700001) {
            PlaybackReporter.getInstance().reportOpenFailed(what);
            uiHandler.sendEmptyMessage(5);
        } else if (code == -700002) {
            uiHandler.sendEmptyMessage(6);
            PlaybackReporter.getInstance().reportPlayFailed(what);
        }
        if (code == -700005) {
            uiHandler.sendEmptyMessage(6);
        }
        return true;
    }

    public int getControlMode() {
        return currentMode;
    }

    /**
     * Callback set on urlFetcher in onCreate. It expects {"code":0,"data":{"streams":[...]}}, and
     * a non-zero code throws with the response's message. Each stream with at most one segment and
     * not of type WEBM becomes a vType 5, fileType 2 address whose sharpness comes from "quality".
     * A null list or empty json adds nothing.
     */
    public final void parseStreams(String json, List<VideoPlayUrl> list, VideoPlayUrl current) throws Exception {
        if (list != null && !TextUtils.isEmpty(json)) {
            JSONObject object = new JSONObject(json);
            if (object.getInt("code") != 0) {
                throw new Exception(object.getString("message"));
            }
            JSONArray streams = object.getJSONObject("data").getJSONArray("streams");
            for (int index = 0; index < streams.length(); index++) {
                JSONObject stream = streams.getJSONObject(index);
                JSONArray segments = stream.getJSONArray("segs");
                // only single-segment streams that are not WEBM are used
                if (segments.length() <= 1
                        && (!stream.has("type") || !"WEBM".equalsIgnoreCase(stream.getString("type")))) {
                    // A stream with an empty segs array makes getJSONObject(0) throw, which ends
                    // this method.
                    JSONObject segment = segments.getJSONObject(0);
                    VideoPlayUrl playUrl = new VideoPlayUrl();
                    playUrl.url = segment.getString("url");
                    playUrl.mirrorUrl = "";
                    playUrl.mirrorTaskInfo = "";
                    playUrl.sharp = Quality.getSharp(stream.getString("quality"));
                    playUrl.vType = 5;
                    playUrl.fileType = 2;
                    list.add(playUrl);
                }
            }
            return;
        }
    }

    /**
     * When osdVisible is false it becomes true, and a playing player pauses and shows the pause
     * icon; later calls leave the player alone. A non-zero delay schedules message 301, which
     * resumes without seeking, replacing any earlier one.
     */
    public final void pauseWithOsd(int delay) {
        if (!osdVisible) {
            osdVisible = true;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                coverImage.setImageResource(R.drawable.osd_pause);
                popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            }
        }
        Message message = uiHandler.obtainMessage(301);
        if (delay != 0) {
            uiHandler.removeMessages(301);
            uiHandler.sendMessageDelayed(message, delay);
        }
    }

    public ArrayList<String> getPlaylist() {
        return playlist;
    }

    /**
     * Plays episode index of the current source. A title the user may not play shows the refusal
     * unless the activity is finishing, and the index must fit the first source's set list or
     * nothing happens.
     */
    public void switchEpisode(int index) {
        if (!isPlayable() && !getActivity().isFinishing()) {
            getForbiddenDialog().show();
            return;
        }
        VideoDetailInfo detail = vodDetail;
        if (detail != null && detail.hasValidPlayList() && index >= 0 && index < vodDetail.playlist.get(0).sets.size()) {
            // Clears the error count, the play timer, the running stream and a progress dialog,
            // and makes sure both ad slots exist before the new episode.
            errorCount = 0;
            Timer timer = playTimer;
            if (timer != null) {
                timer.cancel();
                playTimer = null;
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stopPlayback();
            }
            if (adSlot == null) {
                initAdSlot();
            }
            if (secondaryAdSlot == null) {
                initSecondaryAdSlot();
            }
            EventReporter reporter = progressDialog;
            if (reporter != null) {
                reporter.destroy();
                progressDialog = null;
            }
            PlaybackController player = mediaPlayer;
            // Only TordarelVideoView gets its surface raised above the window and other media layers.
            if (player instanceof TordarelVideoView) {
                ((TordarelVideoView) player).setZOrderOnTop(true);
                ((TordarelVideoView) mediaPlayer).setZOrderMediaOverlay(true);
            }
            initialPlay = false;
            // prepareEpisode compares the record's index before this runnable changes it, so a
            // different episode drops the cached URL result; message 7 then sets source and
            // episode and plays.
            prepareEpisode(index, new Runnable() {
                @Override
                public void run() {
                    // a different episode starts from the beginning
                    if (VodPlayFragment.getVodRecord(VodPlayFragment.this).getEpisodeIndex() != index) {
                        VodPlayFragment.this.vodRecord.setPositon(0);
                    }
                    VodPlayFragment.this.vodRecord.setEpisodeIndex(index);
                    Handler handler = VodPlayFragment.this.uiHandler;
                    handler.sendMessage(handler.obtainMessage(7, VodPlayFragment.this.vodRecord.getSourceIndex(),
                            VodPlayFragment.this.vodRecord.getEpisodeIndex()));
                }
            });
        }
    }

    /**
     * On pause, with a stop picture configured: pauses, then shows the pause ads or, without any,
     * the stop picture at 75% of two dimension sizes, e.g. 371dp and 273dp give about 278dp by
     * 205dp.
     */
    public final void showCoverImage() {
        AdConfig config = adSource;
        if (config != null && config.getStopPic() != null && !TextUtils.isEmpty(adSource.getStopPic())) {
            mediaPlayer.pause();
            if (adSource.hasPauseAds()) {
                // showPauseAd requires adSource, which is non-null in this branch.
                showPauseAd(pauseAdImage);
            } else {
                int width = (int) (getResources()
                        .getDimensionPixelOffset(R.dimen.dimen_371dp_sw_320_dp) * 0.75F);
                int height = (int) (getResources()
                        .getDimensionPixelOffset(R.dimen.dimen_273dp_sw_320_dp) * 0.75F);
                ImageLoaders.loadImage(pauseAdImage, getActivity(), adSource.getStopPic(), 1.0F, width, height);
            }
            pauseAdImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches subtitles for playSourceId on MainApp.backgroundExecutor. With autoLoadSubtitle the
     * app's language is picked silently; otherwise a loading dialog shows first and the search
     * popup afterwards. instanceCount is set to 1 before anything else.
     */
    public void loadSubtitles() {
        instanceCount = 1;
        if (getActivity().isFinishing()) {
            return;
        }
        try {
            BufferingDialog dialog = new BufferingDialog(getActivity());
            if (!autoLoadSubtitle) {
                dialog.setTitleText(getString(R.string.loading));
                dialog.show();
            }
            new SimpleAsyncTask<>(new SimpleAsyncTask.Worker<ArrayList<SubtitleInfo>>() {
                @Override
                public ArrayList<SubtitleInfo> doWork() {
                    try {
                        return SubtitleApi.fetchSubtitles(VodPlayFragment.playSourceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }, new SimpleAsyncTask.Callback<ArrayList<SubtitleInfo>>() {
                @Override
                public void onResult(ArrayList<SubtitleInfo> list) {
                    if (VodPlayFragment.this.getActivity() != null && !VodPlayFragment.this.getActivity().isFinishing()) {
                        dialog.dismiss();
                        // An empty or failed fetch gives a toast only in the manual case.
                        if (list != null && list.size() > 0) {
                            VodPlayFragment fragment;
                            VodPlayFragment.this.subtitlePopup = new SubtitleSearchPopup(VodPlayFragment.this.getActivity(), list,
                                    (fragment = VodPlayFragment.this).uiHandler, fragment.vodDetail.title, fragment.subtitleSearchCallback);
                            if (VodPlayFragment.this.autoLoadSubtitle) {
                                // pick the preferred language without showing the popup
                                VodPlayFragment.this.subtitleInfo = VodPlayFragment.this.findSubtitleByName(list, String.valueOf(MainApp.getLanguageId()));
                                SubtitleInfo subtitle = VodPlayFragment.this.subtitleInfo;
                                if (subtitle != null) {
                                    VodPlayFragment.this.subtitlePopup.setSelectedSubtitle(subtitle);
                                    VodPlayFragment.this.subtitlePopup.loadSubtitle(VodPlayFragment.this.autoLoadSubtitle);
                                }
                            } else {
                                VodPlayFragment.this.subtitlePopup.showAtLocation(VodPlayFragment.this.rootLayout, Gravity.CENTER, 0, 0);
                            }
                        } else {
                            if (!VodPlayFragment.this.autoLoadSubtitle) {
                                ToastUtil.fromText(VodPlayFragment.this.getActivity(),
                                        VodPlayFragment.this.getString(R.string.not_subtitle),
                                        3000).show();
                            }
                        }
                    }
                }
            }).executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
        } catch (Exception e) {
            if (!autoLoadSubtitle) {
                ToastUtil.fromText(getActivity(), getString(R.string.network_error_load), 3000).show();
            }
            e.printStackTrace();
        }
    }

    /**
     * Starts play behind the title's password when one is set and password protection is on;
     * otherwise starts at once.
     */
    public final void verifyPasswordAndPlay() {
        VideoDetailInfo detail = vodDetail;
        if (detail == null) {
            ToastUtil.fromResource(getActivity(), R.string.operation_failed, 0).show();
            return;
        }
        String password = detail.getPassword();
        if (!TextUtils.isEmpty(password) && MainApp.passwordProtectionEnabled) {
            // a password already entered for this video is not asked again
            if (password.equals(verifiedPasswords.get(String.valueOf(vodDetail.getId())))) {
                startPlay();
                return;
            }
            // The verify fragment's tag uses the MD5 of the id, or of the title when the id is 0;
            // e.g. id 42 hashes "42". An empty key stops with a failure toast.
            long longId = vodDetail.getId();
            String key;
            if (longId != 0L) {
                key = String.valueOf(longId);
            } else {
                key = vodDetail.getTitle();
            }
            if (TextUtils.isEmpty(key)) {
                ToastUtil.fromText(getActivity(), getString(R.string.operation_failed) + ".", 0).show();
                return;
            }
            String hashedKey = Md5Util2.md5String(key);
            String tag = String.format(Locale.CHINA, "vod_pv_%s_lc", hashedKey);
            PasswordVerifyFragment.show(getActivity(), tag, vodDetail.getPassword(), new PasswordVerifyFragment.Callback() {
                @Override
                public void onDismissed(boolean verified) {
                    // Dismissing without verifying finishes the host only when it is one of the
                    // three player activities.
                    if (!verified && VodPlayFragment.this.getActivity() != null) {
                        FragmentActivity activity = VodPlayFragment.this.getActivity();
                        if (activity instanceof VodPlayer || activity instanceof VideoAlbumActivityBase
                                || activity instanceof VideoAlbumActivityV2) {
                            VodPlayFragment.this.getActivity().finish();
                        }
                    }
                }

                @Override
                public void onVerified(PasswordVerifyFragment fragment) {
                    // The password is remembered in memory by id, so this fragment does not ask
                    // again for the same title.
                    VodPlayFragment.this.verifiedPasswords
                            .put(String.valueOf(VodPlayFragment.this.vodDetail.getId()), VodPlayFragment.this.vodDetail.getPassword());
                    VodPlayFragment.this.startPlay();
                }
            });
            return;
        }
        startPlay();
    }

    /**
     * Shows the play error of a message 13. arg2 holds the error's val and arg1 an optional
     * specific code shown in its place. E.g. RETRIEVE_URL with code -1004 shows the fetch-failed
     * text followed by (-1004); without arg2 or a PlayError the traffic-jam text shows.
     */
    public final void showPlayError(Message message) {
        int arg2 = message.arg2;
        int arg1 = message.arg1;
        Object obj = message.obj;
        PlayError error;
        if (obj instanceof PlayError) {
            error = (PlayError) obj;
        } else {
            error = null;
        }
        if (arg2 != 0 && error != null) {
            try {
                int code = arg1 != 0 ? arg1 : arg2;
                messageDialog.setFormattedMessage("%s (%d)", getString(error.resId), code);
                messageDialog.show();
            } catch (Exception ignored) {}
            return;
        }
        messageDialog.setMessage(getString(R.string.traffic_jam));
        messageDialog.show();
    }

    /**
     * Path in the download folder named after currentUrl's last path segment, e.g.
     * .../videos/a.mp4?x=1 gives <download dir>/a.mp4; "" without a current address.
     */
    @NonNull
    public final String getCacheFilePath() {
        VideoPlayUrl playUrl = currentUrl;
        if (playUrl == null) {
            return "";
        }
        String fileName = FilenameUtils.getName(Uri.parse(playUrl.getUrl()).getPath());
        String directory = MainApp.getInstance().getDownloadPath();
        return String.format(Locale.CHINA, "%s%s%s", directory, File.separator, fileName);
    }

    /**
     * In the uiHandler, 301 resumes playback from where it paused.
     */
    public static final int MSG_BRIGHTNESS_CHANGE = 301;
    /**
     * In the uiHandler, 16 dismisses currentDialog.
     */
    public static final int MSG_SHOW_FLOAT_NETSPEED = 16;
    public PlayerHelper adPlaybackTask;
    public QualitySelectionPopup gestureOverlay;
    public OsdPopup progressOsd;
    public VodRecodeManager episodeAdapter;
    public SubtitleTrack currentSubtitleTrack;
    public int currentAspectRatio = 2;
    public boolean controlsEnabled = true;
    public boolean seekEnabled = true;
    public boolean gestureEnabled = true;
    public boolean adPlaying2 = false;
    public long lastTapTime = 0L;
    public Runnable hideControlsTask2;
    public SubtitleSettingsPopup.SettingsListener subtitleCallback;

    /**
     * Waits on MainApp.backgroundExecutor until mediaPlayer exists, then sends message 6 to hide
     * the loading view. initViews sets mediaPlayer before initAudioAndOverlay calls this, so the
     * first check, 500 ms in, finds it.
     */
    public final void hideLoadingWhenPlaying() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        set.addAnimation(animation);

        // Polls until a player exists, then asks the UI thread to hide the loading view.
        MainApp.backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // An exception while sleeping or checking is printed, and polling continues.
                // Message 6 is sent only once, after which the runnable ends.
                while (true) {
                    try {
                        do {
                            Thread.sleep(500);
                        } while (getMediaPlayer(VodPlayFragment.this) == null);

                        Log.d("VodPlayFragment", "start playing, so hide loading.");
                        Message message = getUiHandler(VodPlayFragment.this).obtainMessage(6);
                        getUiHandler(VodPlayFragment.this).sendMessage(message);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public boolean isControlsEnabled() {
        return this.controlsEnabled;
    }

    /**
     * Moves the control window's focus to the seek bar and shows the controls.
     */
    public final void resetSeekState() {
        if (controlWindow != null)
            controlWindow.setFocusTarget(VodControlWindow.FocusTarget.SEEK_BAR);

        showControllerIfHidden();
    }

    /**
     * Starts streaming the current torrent address through PPTransUtils and watches it for about
     * six seconds. Any earlier fetchTask is cancelled, and only a vType 7 current address goes on.
     */
    public final void startTorrentStream(String torrent, boolean ignoreSize) {
        if (this.fetchTask != null) {
            this.fetchTask.cancel(true);
            this.fetchTask = null;
        }

        VideoPlayUrl r = this.currentEpisode3;
        if (r.getVType() != 7) {
            return;
        }

        final int prefetchSeconds = ConfigManager.getInstance().getInt(2);
        // The episode's other addresses go along as one encoded list.
        final String url = encodePlayList(episodeList);
        this.fetchTask = new AsyncTask<Void, Integer, Boolean>() {
            public int errorCode = 0;

            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    PPTransUtils.StartStreamResult r = PPTransUtils.startStreamFromTorrentUrl(torrent, url, prefetchSeconds, ignoreSize, MainApp.torrentStreamParam);
                    String msg = r != null ? r.getMessage() : "";

                    // Outcome codes: -100 no reply or no stream id, -500 an unknown error, -400
                    // not enough storage, -200 a download error, -300 an exception; 0 means the
                    // stream looked healthy.
                    if (msg == null) {
                        SystemClock.sleep(2 * 1000);
                        errorCode = -100;
                        return false;
                    } else if (msg.startsWith("unknown error")) {
                        errorCode = -500;
                        return false;
                    } else {
                        String streamId = r != null && r.getStream() != null && !TextUtils.isEmpty(r.getStream().getId()) ? r.getStream().getId() : null;

                        if (streamId == null) {
                            SystemClock.sleep(2 * 1000);
                            errorCode = -100;
                            return false;
                        }

                        FileUtil.trimDownloadDir(streamId);

                        // Up to six checks one second apart; the finally sleeps even after
                        // continue, so a stream that stays healthy takes about six seconds.
                        for (int i = 6; i > 0; i--) {
                            if (isCancelled()) {
                                break;
                            }

                            try {
                                PPTransUtils.StreamsResult streams = PPTransUtils.getStreams();

                                if (streams != null && streams.getStreamsMap() != null && !streams.getStreamsMap().isEmpty()) {
                                    PPTransUtils.StreamInfo stream = streams.getStreamsMap().get(streamId);

                                    if (stream == null) {
                                        continue;
                                    }

                                    int btStatus = stream.getBtStatus();
                                    long selectedFileSize = stream.getSelectedFileSize();
                                    // A stream without an error that fits in the free storage is
                                    // fine, so the loop goes on checking.
                                    if (btStatus != DLBT_DOWNLOAD_STATE.BTDS_ERROR.intValue() && selectedFileSize <= P2PTrans.getSDCardAvailableSize()) {
                                        continue;
                                    }

                                    // On failure all downloads stop, and the other streams' files
                                    // are deleted while this thread waits.
                                    PPTransUtils.stopAll();
                                    invokeDeleteDownloads(VodPlayFragment.this, true, streamId);

                                    if (selectedFileSize > P2PTrans.getSDCardAvailableSize()) {
                                        errorCode = -400;
                                        break;
                                    } else {
                                        errorCode = -200;
                                        break;
                                    }
                                }
                            } finally {
                                SystemClock.sleep(1 * 1000);
                            }
                        }

                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorCode = -300;
                }
                return true;
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                // Only failures act, and only with an address list and a live activity.
                if (errorCode < 0 && VodPlayFragment.this.episodeList != null) {
                    if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) {
                        return;
                    }

                    videoView.stopPlayback();

                    int code = errorCode;
                    // -400 and -500 give up on this torrent, which is hidden before another
                    // address is chosen; other failures replay the same address through message
                    // 12.
                    if (code != -400 && code != -500) {
                        Handler handler = uiHandler;
                        handler.sendMessage(handler.obtainMessage(12, currentEpisode3));
                    } else {
                        clearEpisodeSelection();
                        choosePlayUrl(episodeList);
                    }
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * The count argument does not affect the answer, which follows MainApp.isTorrentEnabled().
     */
    public boolean canUseTorrent(int sourceCountBySameName) {
        return isTorrentEnabled();
    }

    /**
     * With details at hand, binds the source and goes on to the password check. Otherwise loads
     * them by the record's vod id with a dialog; on failure a retryable code shows
     * ErrorCodeDialog, and any other sends LOAD_VOD_DETAIL with the code to message 13.
     */
    public final void loadVodDetail() {
        if (vodDetail != null) {
            bindSourceInfo();
            verifyPasswordAndPlay();
            return;
        }

        if (vodRecord == null) {
            return;
        }
        MovieLoader.loadMovieWithDialogOnExecutor(getActivity(), vodRecord.getVodId(), null, new MovieLoader.MovieCallback() {
            @Override
            public void onSuccess(VideoDetailInfo d) {
                setVodDetail(VodPlayFragment.this, d);
                invokeBindSourceInfo(VodPlayFragment.this);
                verifyPasswordAndPlay();
            }

            @Override
            public void onFailure(int err) {
                if (AdCertManager.isRetryableCode(err) && !MainApp.errorDialogDisabled) {
                    new ErrorCodeDialog(getActivity()).show(err, true);
                } else {
                    VodPlayFragment.invokeSendErrorMessage(VodPlayFragment.this, PlayError.LOAD_VOD_DETAIL, err);
                }
            }
        });
    }

    /**
     * Number of episodes in the recorded source.
     */
    public int getEpisodeCount() {
        return vodDetail.playlist.get(vodRecord.getSourceIndex()).sets.size();
    }

    /**
     * Measures download speed for the log only: reads about 2 MB of an http or https URL in 8 KB
     * chunks and logs open time, stream time and speed, e.g. 4000 ms gives 2097152 / 1000 / 4 =
     * 524.29 kb/s. Other URLs are ignored.
     */
    public final void measureDownloadSpeed(String string) {
        if (!TextUtils.isEmpty(string) && (string.startsWith("http://") || string.startsWith("https://"))) {
            new AsyncTask<Void, Integer, Boolean>() {

                @Override
                public Boolean doInBackground(Void... voids) {
                    try {
                        int size = 2 * 1024 * 1024;
                        byte[] buffer = new byte[8192];

                        long start = System.currentTimeMillis();
                        URL url = new URL(string);
                        URLConnection connection = url.openConnection();

                        long openedAt = System.currentTimeMillis();
                        Log.e("speed_debug", "Opened: " + (openedAt - start));

                        connection.addRequestProperty("connection", "close");
                        connection.setDoOutput(false);
                        InputStream is = null;
                        try {
                            is = connection.getInputStream();

                            long gotStream = System.currentTimeMillis();
                            Log.e("speed_debug", "Got Stream: " + (gotStream - openedAt));
                            int read;

                            long lastPrint = System.currentTimeMillis();

                            // Reads about 2 MB and logs the progress every 2 seconds.
                            while ((read = is.read(buffer)) > 0) {
                                // Reading stops with the first chunk after the 2 MB mark, so the
                                // total can run up to one buffer over.
                                if (size > 0) {
                                    size -= read;
                                } else {
                                    break;
                                }

                                if (System.currentTimeMillis() - lastPrint > 2000) {
                                    lastPrint = System.currentTimeMillis();
                                    Log.e("speed_debug", "Readed: " + (2 * 1024 * 1024 - size));
                                }
                            }

                            long fullReadAt = System.currentTimeMillis();
                            long used = (fullReadAt - gotStream);
                            Log.e("speed_debug", String.format(Locale.CHINA, "Fully Readed: %dms, Speed: %.02fkb/s", used, 2 * 1024 * 1024 * 1.0f / 1000 / ((used * 1.0f) / 1000)));
                            return null;
                        } finally {
                            FileUtil.closeQuietly(is);
                            if (connection instanceof HttpURLConnection) {
                                ((HttpURLConnection) connection).disconnect();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("speed_debug", "exception " + e.getClass() + ", " + e.getMessage());
                    }
                    return null;
                }
            }.execute();
        }
    }

    /**
     * The subtitle id "disable" switches subtitles off; any other track is switched to by its key.
     * The subtitle popup closes afterwards.
     */
    @Override
    public void onSubtitleSelected(SubtitleTrack subtitle) {
        this.currentSubtitleTrack = subtitle;

        if (subtitle.id.equals("disable")) {
            videoView.setSwitchSubtitles("disable");
        } else {
            videoView.setSwitchSubtitles(subtitle.getSwitchKey());
        }

        if (controlsView != null && controlsView.isShowing()) {
            controlsView.dismiss();
        }
    }

    /**
     * Seekable when the player can seek both ways or reports a positive duration; no player means
     * no seeking.
     */
    public boolean canSeek() {
        if (mediaPlayer == null) {
            return false;
        }

        return mediaPlayer.canSeekForward() && mediaPlayer.canSeekBackward() || mediaPlayer.getDuration() > 0;
    }

    public String getSourceName() {
        return vodDetail.type;
    }

    /**
     * Only with MainApp.showNetSpeed: removes any running loop so just one runs, records the
     * received bytes and time as a baseline, and ticks after one second.
     */
    public final void startSpeedMonitor() {
        if (!MainApp.showNetSpeed) return;

        uiHandler.removeCallbacks(speedUpdateTask);
        this.lastRxBytes = TrafficStats.getTotalRxBytes();
        this.lastSpeedTime = System.currentTimeMillis();
        this.uiHandler.postDelayed(speedUpdateTask, 1000);
    }

    @Override
    public void onQualitySelected(Quality sharpness) {
        // Picking the current quality again does nothing. The source is picked again only for the
        // TordarelVideoView player; other players just record the choice.
        if (sharpness == currentSharpness) return;

        currentSharpness = sharpness;

        if (mediaPlayer instanceof TordarelVideoView) {
            choosePlayUrl(episodeList);
        }

        if (gestureOverlay != null && gestureOverlay.isShowing()) {
            gestureOverlay.dismiss();
        }
    }

    @Override
    public void onSeekComplete(Object what) {
        TagLogger.logError(VodPlayFragment.class, "onSeekComplete");
    }

    public boolean isSeekEnabled() {
        return this.seekEnabled;
    }

    /**
     * Seeks to seekTo ms when the duration is known and the target positive. A target at or past
     * the end moves to 5 s before it, e.g. duration 60000 and target 70000 give 55000; if that
     * leaves 0 or less, as with a 4 s video, nothing happens.
     */
    public void seekTo2(int seekTo) {
        if (mediaPlayer == null) {
            return;
        }

        int duration = this.mediaPlayer.getDuration();

        if (duration > 0 && seekTo > 0) {
            seekTo = seekTo >= duration ? duration - 5 * 1000 : seekTo;

            if (seekTo > 0) {
                this.mediaPlayer.seekTo(seekTo);
            }
        }
    }

    /**
     * Cancels the ad countdown, if any.
     */
    public final void cancelHideTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    public boolean isGestureEnabled() {
        return this.gestureEnabled;
    }

    /**
     * Runs the front ads, then onDone. Without front ads onDone runs at once; otherwise the
     * countdown starts with the ads' total duration, MP4 ads are cached, and onDone runs when the
     * sequence finishes unless the fragment was detached by then.
     */
    public final void playAdsThen(Runnable onDone) {
        if (this.frontAdSequence != null)
            this.frontAdSequence.stop();

        if (this.adSource == null || !this.adSource.hasFrontAds()) {
            if (onDone != null) {
                onDone.run();
            }

            return;
        }

        ArrayList<DeviceRecord> ads = new ArrayList<>();
        ads.addAll(this.adSource.getFrontAds());
        startCountDown(BaseAdInfo.getTotalDuration(ads));
        cacheAdVideos(this.adSource.getFrontAds());

        frontAdSequence = new AdSequence(ads, new AdPlayListener() {
            @Override
            public void onAdShown(DeviceRecord r) {
                // With showAd false the sequence still runs to its end and onDone still runs; only
                // the display is skipped.
                if (!VodPlayFragment.this.showAd) {
                    return;
                }

                setPictureAdVisible(true);
                MultimediaAdInfo media = r instanceof MultimediaAdInfo ? (MultimediaAdInfo) r : null;
                if (media == null) return;

                if (TextUtils.isEmpty(media.getCacheUrl())) {
                    pictureAdView.show(media.getContent());
                } else {
                    pictureAdView.show(media.getCacheUrl());
                }
            }

            @Override
            public void onFinished() {
                if (isDetached()) {
                    return;
                }

                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onAdHidden(DeviceRecord r) {
                VodPlayFragment.getPictureAdView(VodPlayFragment.this).reset();
                pictureAdView.setVisibility(View.GONE);
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onPrepared() {
            }

        });

        frontAdSequence.setParamProvider(this);
        frontAdSequence.start();
    }

    /**
     * Stops all torrent streams on MainApp.backgroundExecutor; with sync the caller waits for it,
     * and interruptions and failures are only printed.
     */
    public final void stopTorrentStream(boolean sync) {
        AsyncTask t = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(Void... voids) {
                PPTransUtils.stopAll();
                return true;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);

        if (sync) {
            try {
                t.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPauseStateChanged() {
        updatePauseState();
    }

    /**
     * Cycles the aspect ratio while playing: 1 goes to the next, 2 to the previous, other values
     * keep it. The ratio's name is returned, or null when not playing.
     */
    public String switchEpisode3(int seek) {
        String aspectRatioName = null;
        if (mediaPlayer.isPlaying()) {
            if (seek == 1) {
                this.appSettings = AspectRatio.next(this.appSettings);
            } else if (seek == 2) {
                this.appSettings = AspectRatio.previous(this.appSettings);
            }

            aspectRatioName = AspectRatioFormatter.getAspectRatioName(getActivity(), this.appSettings);
            this.centerText.setText(aspectRatioName);

            mediaPlayer.setAspectRatio(this.appSettings.intVal());

            // If isPaused() reports true, centerText is added to or updated in the window, and
            // message 14 removes it 3 s later.
            if (isPaused()) {
                if (centerText.getParent() == null)
                    windowManager.addView(centerText, overlayParams);
                else {
                    overlayParams.height = centerText.getHeight() + 1;
                    windowManager.updateViewLayout(centerText, overlayParams);
                }

                this.uiHandler.removeMessages(14);
                this.uiHandler.sendEmptyMessageDelayed(14, 3 * 1000);
            }
        }

        return aspectRatioName;
    }

    /**
     * Builds the gesture detector that owns rootView's touches: the left half of the screen drags
     * volume, the right half brightness, a confirmed single tap goes to handleTouch and a double
     * tap to onTouchIntercept.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initGestures() {
        audioService = (AudioManager) requireContext().getSystemService(requireContext().AUDIO_SERVICE);
        maxVolume2 = audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // pendingSeek holds the display width in pixels; onDown uses half of it as the brightness
        // side threshold.
        pendingSeek = getResources().getDisplayMetrics().widthPixels;

        gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                gestureMode = 0;
                // startY holds the stream volume at touch start, and adjustVolume works from it.
                startY = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float x = e.getX();

                adFinished = x < getScreenWidth(VodPlayFragment.this) / 2;
                adShowing = x >= pendingSeek / 2;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The drag is measured from the touch-down point, not per event, so each call sets
                // an absolute change from where the finger started; under 5 px nothing happens.
                float dy = e1.getY() - e2.getY();
                if (Math.abs(dy) < 5.0f) return false;

                if (adFinished) {
                    adjustVolume(dy);
                } else if (adShowing) {
                    adjustBrightnessAdj(dy);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onTouchIntercept(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!isTouchEnabled(VodPlayFragment.this)) return false;
                return handleTouch(e);
            }

        });

        // Replaces any earlier touch listener on rootView.
        rootView.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
    }

    /**
     * Posts message 13; the error's val goes in arg2 and the second argument, a specific code, in
     * arg1, which showPlayError shows when non-zero. Nothing is sent before uiHandler exists.
     */
    public final void sendErrorMessage(PlayError e, int startPosition) {
        if (uiHandler == null) return;
        Message m = uiHandler.obtainMessage(13);
        m.arg2 = e.val;
        m.arg1 = startPosition;
        m.obj = e;
        uiHandler.sendMessage(m);
    }

    /**
     * Makes the video view the player every other method goes through.
     */
    public final void useVideoViewAsPlayer() {
        mediaPlayer = videoView;
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles a player error: reports the details, ignores what -38, cancels the controller timer,
     * may flip the decoder, and posts message 13, which decides between replaying, refetching and
     * switching address.
     */
    @Override
    public boolean onError(Object mp, int what, int extra, long duration) {
        String title = vodRecord != null ? vodRecord.getQuarterlyName() : "";
        int episodeIndex = vodRecord != null ? vodRecord.getEpisodeIndex() + 1 : -1;
        ChannelProbe.reportErrorDetails(vodDetail != null ? vodDetail.getTitle() : "", episodeList, title, episodeIndex, currentPlayUrl);

        if (what == -38) {
            return true;
        }

        if (mp != null) {
            Log.e("VodPlayFragment", "onError : player=" + mp.getClass().getSimpleName() + ",what = " + what + " , extra = " + extra);
        }

        MainApp.onPlayError();

        if (this.controller != null) {
            this.controller.cancel();
            this.controller = null;
        }

        // Toggles between hardware and software decoding before retrying.
        if (MainApp.decodeType == 0 && !adPlaying) {
            // A hardware error while decoding in hardware switches to software; any error while in
            // software switches back to hardware; any other error while in hardware leaves the
            // setting.
            if (MainApp.hardDecode && PlayerErrorHelper.isHardDecodeError(what, extra)) {
                MainApp.hardDecode = !MainApp.hardDecode;
                Log.e("VodPlayFragment", "switch to soft");
            } else if (!MainApp.hardDecode) {
                MainApp.hardDecode = !MainApp.hardDecode;
                Log.e("VodPlayFragment", "switch to hard");
            }

            mediaPlayer.setIsHardDecode(MainApp.hardDecode);
        }

        // What -700004 and -700006 are reported as timeouts.
        sendErrorMessage(what == -700004 || what == -700006 ? PlayError.VIDEO_PLAYER_TIMEOUT_ERROR : PlayError.VIDEO_PLAYER, 0);
        return true;
    }

    public static int instanceCount = 0;
    public static boolean isPlaybackActive = false;
    public PlaybackCallback episodeListener;
    public NetworkSpeedPopup aspectPopup;
    public SafePopupWindow popupWindow = null;
    public AdSequence midRollAdSequence;
    public VodUrlFetcher adController3 = null;
    public View restartButton;
    public boolean autoPlayOnError = false;
    public boolean hintShown2;
    public boolean gestureActive = false;

    /**
     * The focus listener is created once and reused, so `abandonAudioFocus` receives the same
     * instance that `requestAudioFocus` registered. Focus is requested only for a `TordarelVideoView`
     * player, but it is always abandoned.
     */
    public final void setAudioFocus(boolean bool) {
        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int i) {
                    switch (i) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:

                            if (VodPlayFragment.getMediaPlayer(VodPlayFragment.this) instanceof TordarelVideoView) {
                                mediaPlayer.start();
                            }

                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:

                            if (VodPlayFragment.getMediaPlayer(VodPlayFragment.this) instanceof TordarelVideoView) {
                                mediaPlayer.pause();
                            }
                            break;
                    }
                }
            };
        }
        AudioManager audioService = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        if (bool) {
            if (mediaPlayer instanceof TordarelVideoView) {
                audioService.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
        } else {
            audioService.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Reads the VODEXTRA bundle of the hosting intent: skipAd, the play record and the details.
     * The details must be present, since the saved language id is looked up by their id. Without
     * the bundle nothing is set.
     */
    public final void loadPlayInfo() {
        Bundle bundleExtra = getActivity().getIntent().getBundleExtra("VODEXTRA");
        if (bundleExtra == null) {
            return;
        }
        adDisabled = bundleExtra.getBoolean("skipAd");
        vodRecord = (VodRecode) bundleExtra.get("playinfo");
        vodDetail = (VideoDetailInfo) bundleExtra.get("media");
        selectedSourceId = VodRecodeManager.getInstance(getActivity()).getLanguageIdByVodId(vodDetail.getId());
        // restorePlayState builds a missing record and reads the intro and ending skips.
        restorePlayState();

        // A flag of "1" together with video type 3 shows the expiration reminder.
        if ("1".equals(MainApp.expirationReminderFlag)) {
            if (vodDetail.getVideoType() == 3) {
                showExpirationReminder();
            }
        }
    }

    /**
     * Stores the flag in autoPlayOnError; with it set and autoSwitchSource off, a play error shows
     * a toast and moves to the next episode.
     */
    public void setPausedByUser(boolean paused) {
        autoPlayOnError = paused;
    }

    public final void hidePlayerView() {
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears the static instance counter, the playlist and the player controller cache. With a
     * play URL map it also stops the subtitle watcher, clears the subtitle line, drops the map and
     * asks for garbage collection.
     */
    public final void releaseResources() {
        instanceCount = 0;

        if (playlist != null) {
            playlist.clear();
        }

        PlayerController.clearCache(false, "");

        if (playUrlMap != null) {
            isPlaybackActive = true;
            if (positionTask != null) positionTask.cancel();

            speedView.setText("");

            playUrlMap = null;
            System.gc();
        }

    }


    /**
     * Runs the left-side ads as one sequence; any earlier sequence stops first, and nothing starts
     * without ads.
     */
    public final void loadMidRollAds() {
        // 安全释放旧实例
        EventReporter oldLoader = midRollAdSequence;
        if (oldLoader != null) {
            oldLoader.stop();
        }

        final List<MultimediaAdInfo> ads = adSource.getLeftAds();
        if (ads == null || ads.size() == 0) {
            return;
        }

        int totalDuration = 0;
        for (MultimediaAdInfo ad : ads) {
            if (ad == null) {
                continue;
            }
            totalDuration += ad.getDurationSeconds();
        }
        ArrayList ads2 = new ArrayList();
        ads2.addAll(ads);
        (midRollAdSequence = new AdSequence(++totalDuration, ads2,
                new ReportListener() {
                    @Override
                    public void onIdle() {
                        // When idle, the picture ad view hides and resets.
                        VodPlayFragment.getPictureAdView(VodPlayFragment.this).setVisibility(View.GONE);
                        pictureAdView.reset();
                    }

                    @Override
                    public void onShow(DeviceRecord record) {
                        if (!VodPlayFragment.this.showAd) {
                            return;
                        }

                        setPictureAdVisible(true);
                        BaseAdInfo ad = null;
                        if (record instanceof MultimediaAdInfo) {
                            ad = (MultimediaAdInfo) record;
                        }
                        if (ad == null) {
                            return;
                        }
                        // 与第一个广告的SN
                        if (ad.hasSameSnWith(ads.get(0))) {
                            // 第一个广告
                            startCountDown(BaseAdInfo.getTotalDuration(ads));
                        }

                        pictureAdView.show(ad.getContent());
                    }

                    @Override
                    public void onHide(DeviceRecord record) {

                    }
                }
        )).setParamProvider(this);
        midRollAdSequence.start();

    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    /**
     * While hintShown2 is true a press only shows the hint and clears the flag, and hideHintTask
     * sets it back 2 s later; with it false the press plays the next episode.
     */
    public final void playNextEpisode2() {
        if (isAdVisible()) {
            return;
        }
        if (hintShown2) {
            hintShown2 = false;
            ToastUtil toastUtil = new ToastUtil(getActivity());
            toastUtil.setText(R.string.toast_nextset_hint);
            toastUtil.setIcon(!MainApp.hideToastIcon ? R.drawable.toast_shut : 0);
            toastUtil.show();
            uiHandler.postDelayed(this.hideHintTask, 2000L);
        } else {
            playNextEpisode();
        }
    }


    /**
     * rootView gets the key listener built in the constructor.
     */
    public final void bindKeyListener() {
        rootView.setOnKeyListener(keyListener);
    }

    /**
     * Host callbacks: playEpisode and message 7 report the selected episode, onFullscreenToggle
     * the fullscreen state, and the back button and onExtraChanged a dismissal.
     */
    public interface PlaybackCallback {
        void onEpisodeSelected(int index);

        void onFullscreenChanged(boolean fullscreen);

        void onDismissed();
    }

    public void setPlaybackCallback(PlaybackCallback listener) {
        this.episodeListener = listener;
    }

    /**
     * The control window is dismissed, resized and updated; the global layout listener calls this
     * when its height differs from rootView's.
     */
    public void resizePopup(int width, int height) {
        controlWindow.dismiss();
        controlWindow.setWidth(width);
        controlWindow.setHeight(height);
        controlWindow.update();
    }

    /**
     * Titles the popup: films show only the title, other types add the recorded episode's name in
     * full-width parentheses when the index fits the set list.
     */
    public final void updateTitle(VideoSource set) {
        if (aspectPopup == null) return;

        if (vodDetail.type.contains(getString(R.string.menu_alltype_film))) {//如果是电影
            aspectPopup.setVideoName(vodDetail.title);
        } else {
            if (vodRecord.getEpisodeIndex() < set.sets.size()) {
                aspectPopup.setVideoName(vodDetail.title + "（" + set.sets.get(vodRecord.getEpisodeIndex()).setName + "）");
            }
        }
    }

    public void setPlaylist(ArrayList<String> playlist) {
        this.playlist = playlist;
    }

    public void setMuted(boolean muted) {
        controlWindow.setExtraControls(muted);
    }

    /**
     * Deletes everything under the torrent download folder except paths that contain from after
     * their first character; recursive only makes the caller wait. E.g. from "abc" keeps /dl/abc
     * and its files. With no folder configured nothing is listed or deleted.
     */
    public final void deleteDownloads(boolean recursive, final String from) {
        Collection<File> files = null;
        if (!TextUtils.isEmpty(PPTransUtils.getDownloadDir())) {
            IOFileFilter filter = FileFilterUtils.trueFileFilter();
            File dir = new File(PPTransUtils.getDownloadDir());
            files = FileUtils.listFilesAndDirs(dir, filter, filter);
            files.remove(dir);
        }

        final Collection<File> fList = files;
        AsyncTask<Collection<File>, Integer, Boolean> task = new AsyncTask<Collection<File>, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(Collection<File>... params) {
                if (params == null || params.length == 0) {
                    return false;
                }

                for (Collection<File> files : params) {
                    if (files == null || files.isEmpty()) {
                        continue;
                    }

                    for (File f : files) {
                        if (f != null && f.exists()) {

                            if (f.getAbsolutePath().lastIndexOf(from) > 0) {
                                continue;
                            }
                            if (f.isDirectory()) {
                                try {
                                    FileUtils.deleteDirectory(f);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                FileUtils.deleteQuietly(f);
                            }

                        }
                    }
                }
                return true;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, fList);

        if (recursive) {
            try {
                task.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }


    /**
     * Global subtitle settings apply when the episode has no SRT config, with time offset 0.
     * Otherwise the episode's values apply: font size only if positive, colour only if it indexes
     * into `ColorPresets.colors`. The margin and time come from the episode unconditionally.
     */
    public final void applyPlayerSettings() {
        int time = 0;
        if (currentEpisode == null || !currentEpisode.getHasSrtConfig()) {
            int f = MainApp.getSubtitleSize();
            int[] color = MainApp.getSubtitleColor();
            int size = MainApp.getSubtitleLocation();

            setSubtitleTextSize(f);
            setSubtitleStyle(color);
            setSubtitleBottomMargin(size);
            time = 0;
        } else {
            if (currentEpisode.getFontSize() > 0) {
                setSubtitleTextSize(currentEpisode.getFontSize());
            }
            if (currentEpisode.getFontColor() < ColorPresets.colors.length) {
                setSubtitleStyle(ColorPresets.colors[currentEpisode.getFontColor()]);
            }
            setSubtitleBottomMargin(currentEpisode.getLocation());

            time = currentEpisode.getSrtTimes();
        }
        setVideoIndex(time);
    }

    /**
     * Steps through the episode's addresses, not episodes: a positive direction passes a step of
     * -1 to IndexWrap and a negative one +1, within 0..size-1, then plays through message 12. It
     * needs at least two addresses and the current one in the list; 0 does nothing.
     */
    @Override
    public void onEpisodeStep(int direction) {
        if (episodeList == null || episodeList.size() <= 1) {
            return;
        }
        int first = indexOfCurrentEpisode();
        if (first == -1) {
            return;
        }
        int availableLength = episodeList.size() - 1;
        VideoPlayUrl targetEpisode;
        if (direction > 0) {
            first = IndexWrap.wrap(0, availableLength, first, -1);
            targetEpisode = episodeList.get(first);
        } else if (direction < 0) {
            first = IndexWrap.wrap(0, availableLength, first, 1);
            targetEpisode = episodeList.get(first);
        } else {
            return;
        }
        Handler handler = uiHandler;
        Message msg = handler.obtainMessage(12, targetEpisode);
        handler.sendMessage(msg);
    }

    /**
     * Empties the download and torrent folders; failures are printed.
     */
    public final void clearDownloadDirs() {
        try {
            FileUtils.cleanDirectory(new File(PPTransUtils.getDownloadDir()));
            FileUtils.cleanDirectory(new File(PPTransUtils.getTorrentDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pause icon popup around coverImage at half opacity. A click while paused stops
     * the pause ad, resumes, and dismisses this popup and aspectPopup.
     */
    public final void initPopupWindow() {
        popupWindow = new SafePopupWindow();
        coverImage = new ImageView(getActivity());
        coverImage.setAlpha(0.5f);
        // 设置自适应参数
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ViewGroup.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        coverImage.setLayoutParams(params);
        popupWindow.setContentView(coverImage);

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!VodPlayFragment.getMediaPlayer(VodPlayFragment.this).isPlaying()) {
                    showCoverAndPlay();
                    mediaPlayer.start();
                    try {
                        popupWindow.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (aspectPopup != null)
                        aspectPopup.dismiss();
                }
            }
        });
    }


    public void setLocked(boolean locked) {
        gestureActive = locked;
    }

    /**
     * Moves ExoPlayer cues to the UI thread; nothing happens without the player view.
     */
    public final void postCues(final List<Cue> list) {
        if (exoPlayerView == null) {
            return;
        }
        getActivity().runOnUiThread(() -> setSubtitleCues(list));
    }


    /**
     * Runs when the player is ready: marks prepared, enables controls, binds ExoPlayer's view and
     * a cue listener when enabled, restores speed, scale and position, starts the history store,
     * schedules mid-roll ads and reports the start.
     */
    @Override
    public void onPrepared(Object a, int w, int h) {
        prepared = true;
        PlaybackReporter.getInstance().reportStart(a);
        controlWindow.setControlsEnabled(true);
        lastTapTime = videoView.getDuration();
        if (MainApp.exoPlayerEnabled && MainApp.exoPlayerViewEnabled && videoView.getMediaMeta() instanceof Player) {
            Player player = (Player) videoView.getMediaMeta();
            exoPlayerView.setPlayer(player);
            exoPlayerView.setVisibility(View.VISIBLE);


            Player.Listener listener = new Player.Listener() {
                @Override
                public void onCues(final List<Cue> list) {
                    VodPlayFragment.invokePostCues(VodPlayFragment.this, list);
                }
            };
            // Each listener is kept in listenerMap so onDestroy can remove it from its player.
            player.addListener(listener);

            listenerMap.put(player, listener);

        }

        if (a != null && vodRecord != null) {
            Log.i("VodPlayFragment", "onPrepared>>> sourceindex   =  " + vodRecord.getSourceIndex() + " ,   setEpisodeIndex = " + vodRecord.getEpisodeIndex() + ", position=" + vodRecord.getPositon());

            try {
                videoView.setScaleMode(MainApp.scaleMode);
                videoView.setSpeed(playbackSpeed.getFloatValue());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (aspectPopup != null) {
                aspectPopup.setSharpText(currentSharpness);
            }

            boolean isTordarelPlayer = mediaPlayer instanceof TordarelVideoView;
            // With resume-from-last-seek on and a later seek point than the saved position, that
            // seek point wins. When that branch is taken but the inner check fails, the saved
            // position is not used either. Seeks never happen during an ad or on a non-Tordarel
            // player.
            if (MainApp.isResumeFromLastSeek() && lastSeekIndex > vodRecord.getPositon()) {
                if (!adPlaying && isTordarelPlayer && lastSeekIndex > 0) {
                    mediaPlayer.seekTo(lastSeekIndex);
                }
            } else if (!adPlaying && isTordarelPlayer && vodRecord.getPositon() > 0) {
                mediaPlayer.seekTo(vodRecord.getPositon());
            }

            // historyStore reads the record through its RecordSource, which gives null while an ad
            // plays.
            historyStore.attach(mediaPlayer);
            historyStore.start();
            updateControls();
        }


        // errorCount becomes 1 on the first prepare only.
        if (errorCount == 0) {
            errorCount = 1;
        }

        if (a != null) {
            scheduleMidRollAds();
        }

        if (adCloseIcon.getVisibility() != View.VISIBLE) {
            adCloseIcon.setVisibility(View.VISIBLE);
        }

        lastEvent = "s";

        // Start report with the position as a percentage, e.g. 30000 of 120000 ms gives 25.
        int position = (int) ((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100.0f);
        PlaybackReporter2.getInstance().startMovie(vodDetail.getId(), "start", position);
    }

    /**
     * When the current address is a torrent (fileType 7), hides every torrent entry with the same
     * URL so choosePlayUrl skips it next time.
     */
    public final void clearEpisodeSelection() {
        if (episodeList != null && !episodeList.isEmpty() && currentEpisode3 != null && currentEpisode3.getFileType() == 7) {
            for (VideoPlayUrl episode : episodeList) {
                if (episode != null && episode.getFileType() == 7 && episode.getUrl() != null && episode.getUrl().equals(currentEpisode3.getUrl())) {
                    episode.setVisible(false);
                }
            }
        }
    }

    public TextView subtitleView;
    public BannerAdSlot bannerAdSlot;
    public VideoSet videoSet;
    public VideoAdScheduler videoAdScheduler;
    public AdConfig adConfig;
    public VodUrlFetcher.VodUrlResult urlResult;
    public MessageDialog forbiddenDialog;
    public String stateCode;
    public TextView floatingText;
    public PlayMenuPopup playMenu;
    public SpeedMenuPopup speedMenu;
    public EpisodeSelectPopup episodePopup;
    public PlaybackController mediaController;
    public PlayerOverlay playerOverlay;
    public ImageView logoImage;
    public InfoPopup infoPopup;
    public VideoDetailInfo videoDetail;
    public TextView messageText;
    public VodPlayData playData;
    public View centerView;
    public int playIndex;
    public View controlPanel;
    public SafeTimer timeoutTimer;
    public int scaleMode = 2;
    public int savedDisplayMode = 2;
    public int savedScaleMode = 2;
    public VideoPlayUrl pendingEpisode = null;
    public boolean useParentSize = false;
    public int modeLevel = 2;
    public Dialog episodeDialog = null;
    public boolean prepared = false;
    @Deprecated
    public int savedPosition = 0;
    public int playCount = 0;
    public boolean released = false;
    public long totalDuration = 0L;
    public boolean ended = false;
    public ArrayList<VideoPlayUrl> episodeUrls = new ArrayList<>();
    public boolean allowResume = true;
    public EventHelper eventHelper;

    /**
     * Back on the dialog's positive button saves the record and finishes the activity.
     */
    public void registerBackKeyListener() {
        if (backKeyDialog != null && backKeyDialog.getPositiveButton() != null) {
            backKeyDialog.getPositiveButton().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        // 处理确定按钮的返回键(退出)
                        saveRecord(Boolean.TRUE);
                        getActivity().finish();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Passes the flag to the video view and remembers it.
     */
    public void setUseParentSize(boolean isNewActivity) {
        if (videoView != null) {
            videoView.setLayoutUseParentSize(isNewActivity);
        }
        useParentSize = isNewActivity;
    }

    /**
     * Runs the subtitle marquee ads as a BannerAdSlot; an earlier slot stops first, and nothing
     * starts without subtitle ads.
     */
    private void loadSubtitleAds() {
        if (bannerAdSlot != null) bannerAdSlot.stop();
        if (adSource != null && adSource.hasSubtitles()) {
            ArrayList<IntervalAd> originalAdList = new ArrayList<>();
            originalAdList.addAll(adSource.getSubtitles());
            bannerAdSlot = new BannerAdSlot(originalAdList, new ReportListener() {

                @Override
                public void onHide(DeviceRecord record) {
                    if (!(record instanceof SubtitleAdInfo)) return;
                    SubtitleAdInfo mSubtitle = (SubtitleAdInfo) record;
                    // Hiding removes this ad's text from the marquee; if only blanks remain, the
                    // text is cleared.
                    String text = getMarqueeTitle(VodPlayFragment.this).getText().toString().replace(mSubtitle.getContent(), "");
                    //设置字幕
                    if (text.trim().length() == 0) {
                        marqueeTitle.setText("");
                    } else {
                        marqueeTitle.setText(text);
                    }
                }

                @Override
                public void onIdle() {
                }

                @Override
                public void onShow(DeviceRecord record) {
                    // An ad shows only while isLoading is true, and is skipped when its text is
                    // already in the marquee.
                    if (!VodPlayFragment.this.isLoading) return;
                    if (!(record instanceof SubtitleAdInfo)) return;
                    if (marqueeTitle.getVisibility() != View.VISIBLE) {
                        marqueeTitle.setVisibility(View.VISIBLE);
                    }
                    marqueeTitle.setSelected(true);
                    SubtitleAdInfo mSubtitle = (SubtitleAdInfo) record;
                    String text = marqueeTitle.getText().toString();
                    if (text.contains(mSubtitle.getContent())) {
                        return;
                    }
                    //设置字体样式
                    Typeface typeface = TypefaceLoader.load(getActivity(), mSubtitle.getTypeface());
                    marqueeTitle.setTypeface(typeface);
                    //设置字体颜色
                    marqueeTitle.setTextColor(mSubtitle.getTextColor());
                    //设置字幕
                    marqueeTitle.setText(StringUtils.joinWith(text, "  ").append(mSubtitle.getContent()).toString());
                    //设置跑马灯速度
                    marqueeTitle.setSpeed(mSubtitle.getTextSpeed());
                }
            });
            bannerAdSlot.setParamProvider(this);
            bannerAdSlot.start();
        }
    }

    public void setEpisodeUrls(ArrayList<VideoPlayUrl> urls) {
        this.episodeUrls = urls;
    }

    public boolean onTouchIntercept(MotionEvent event) {
        return true;
    }

    /**
     * Order: subtitle ads, the logo ad, then prepareAndRun, which ends with runnable after the
     * front ads.
     */
    public final void startAds(Runnable runnable) {
        loadSubtitleAds();
        loadPictureAds();
        prepareAndRun(runnable);
    }

    /**
     * Negative modes are ignored; others go to both displayMode and savedDisplayMode.
     */
    public void setDisplayMode(int mode) {
        if (mode < 0) {
            return;
        }
        displayMode = mode;
        savedDisplayMode = mode;
    }

    /**
     * 字幕颜色及阴影
     */
    public void setSubtitleStyle(int[] colors) {
        if (subtitleView != null) {
            // colors[0] is the text colour and colors[1] the shadow's, drawn with radius 3 and
            // offset (2, -2); the array needs both.
            subtitleView.setTextColor(colors[0]);
            subtitleView.setShadowLayer(3, 2, -2, colors[1]);
        }
    }

    /**
     * The label plus "(BT)" for a torrent URL or the normal-mode text otherwise, e.g. "HD" becomes
     * "HD(BT)"; "" when anything is missing.
     */
    @Override
    public String formatLabel(String label) {
        if (label != null && currentEpisode3 != null && currentEpisode3.getUrl() != null) {
            return String.format(Locale.CHINA, "%s(%s)", label, currentEpisode3.getUrl().toLowerCase(Locale.CHINA).endsWith(".torrent") ? "BT" : getString(android.media.ViviTV.R.string.vod_mode_normal));
        }
        return "";
    }

    /**
     * The speed is kept even when its value is empty, so onPrepared reapplies whatever was chosen;
     * an empty value is just not applied now.
     */
    @Override
    public void onSpeedSelected(PlaybackSpeed speed) {
        playbackSpeed = speed;
        if (speed.getValue().length() == 0) return;
        try {
            videoView.setSpeed(speed.getFloatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (speedMenu != null && speedMenu.isShowing()) {
            speedMenu.dismiss();
        }
    }

    /**
     * Pins the subtitle to the bottom centre with a margin of position * 20 + 40 px, e.g. 2 gives
     * 80 px.
     */
    public void setSubtitleBottomMargin(int margin) {
        if (subtitleView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 0, margin * 20 + 40);
            subtitleView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Downloads the episode's torrent file to its local path on MainApp.backgroundExecutor, then
     * plays it or falls back to another address.
     */
    public final void downloadTorrent(final VideoPlayUrl episode) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                // Without a current address it waits a second and reports failure.
                if (VodPlayFragment.this.currentEpisode3 == null) {
                    SystemClock.sleep(1000L);
                    return Boolean.FALSE;
                }
                byte[] buffer = new byte[4096];
                String path = episode.getLocalPath();
                File file = null;
                FileOutputStream output = null;
                InputStream input = null;
                try {
                    input = HttpClient.openStream(episode.getUrl());
                    file = new File(path);
                    output = new FileOutputStream(file);
                    int total = 0;
                    while (true) {
                        int read = input.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                        total += read;
                        // 种子文件超过1MB视为非法
                        if (total >= 1048576) {
                            throw new Exception("Illegal Torrent");
                        }
                    }
                    output.flush();
                    return Boolean.TRUE;
                } catch (Exception e) {
                    FileUtils.deleteQuietly(file);
                    return Boolean.FALSE;
                } finally {
                    FileUtil.closeQuietly(output);
                    FileUtil.closeQuietly(input);
                }
            }

            @Override
            public void onPostExecute(Boolean success) {
                if (getActivity() != null && !getActivity().isFinishing()
                        && !getActivity().isDestroyed() && !isDetached()) {
                    if (success) {
                        episode.setDownloaded(true);
                        // On success the episode is flagged as downloaded, and message 12 is
                        // posted carrying currentEpisode3.
                        uiHandler.sendMessage(uiHandler.obtainMessage(12, currentEpisode3));
                    } else {
                        // Failure hides loading and lets choosePlayUrl pick again from the
                        // episode's list.
                        stopLoading();
                        choosePlayUrl(episodeList);
                    }
                }
            }
        }.executeOnExecutor(MainApp.backgroundExecutor);
    }

    /**
     * Reloads the episode from seekIndex ms: video type 3 plays episode 0, type 2 the recorded
     * episode, other types nothing. The cached result is dropped when it holds no addresses;
     * urlResult must be non-null here.
     */
    public void reloadPlayUrl(int seekIndex) {
        if (!isPlayable()) {
            return;
        }
        boolean emptyUrls;
        if (urlResult.getUrls().size() <= 0) {
            emptyUrls = true;
        } else {
            emptyUrls = false;
        }
        if (osdPopup != null) {
            osdPopup.onDismiss();
            osdPopup = null;
        }
        if (vodDetail.getVideoType() == 3) {
            startPlayback("", 0, emptyUrls, seekIndex);
        } else if (vodDetail.getVideoType() == 2) {
            startPlayback(String.valueOf(vodDetail.getId()), vodRecord.getEpisodeIndex(), emptyUrls, seekIndex);
        }
    }

    public void setSubtitleTextSize(int size) {
        if (subtitleView != null) {
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Only a view still attached is removed; removal errors are printed.
     */
    public final void removeFloatingText() {
        if (windowManager != null && floatingView != null && floatingView.getParent() != null) {
            try {
                windowManager.removeView(floatingView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * coverImage is the pause icon inside the OSD popup.
     */
    public final boolean isCoverVisible() {
        return coverImage.getVisibility() == View.VISIBLE;
    }

    public void setQuarterlyName(String name) {
        vodRecord.setQuarterlyName(name);
    }

    public final View findChildView(int id) {
        return rootView.findViewById(id);
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    /**
     * True while the picture ad or the pause ad is visible; gestures and keys other than back are
     * blocked then.
     */
    public final boolean isAdVisible() {
        return pictureAdView.getVisibility() == View.VISIBLE || pauseAdImage.getVisibility() == View.VISIBLE;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isEnded() {
        return ended;
    }

    public void setAllowResume(boolean allow) {
        this.allowResume = allow;
    }

    public int getBufferPercent() {
        if (mediaPlayer != null) {
            return mediaPlayer.getBufferPercentage();
        }
        return 0;
    }

    /**
     * Only with an ad config and a scheduler that has not finished.
     */
    public boolean hasPendingAd() {
        return adSource != null && videoAdScheduler != null && !videoAdScheduler.isFinished();
    }

    public void setScaleMode(int mode) {
        if (mode < 0) {
            return;
        }
        scaleMode = mode;
        savedScaleMode = mode;
    }

    /**
     * Built once and reused.
     */
    public MessageDialog getForbiddenDialog() {
        if (forbiddenDialog != null) {
            return forbiddenDialog;
        }
        return forbiddenDialog = new MessageDialog.Builder(getActivity()).setMessageRes(android.media.ViviTV.R.string.content_area_forbidden)
                .setPositiveTextRes(android.media.ViviTV.R.string.jump_dialog_ok).create();
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Hiding also gives focus back to rootView through onPictureAdHidden.
     */
    public final void setPictureAdVisible(boolean visible) {
        if (visible) {
            pictureAdView.setVisibility(View.VISIBLE);
        } else {
            pictureAdView.setVisibility(View.GONE);
            onPictureAdHidden();
        }
    }

    /**
     * Index of the address whose URL equals the current one, or -1.
     */
    public final int indexOfCurrentEpisode() {
        if (currentEpisode3 != null && episodeList != null && episodeList.size() != 0) {
            for (int i = 0; i < episodeList.size(); i++) {
                VideoPlayUrl item = episodeList.get(i);
                if (item != null && !TextUtils.isEmpty(item.getUrl()) && item.getUrl().equals(currentEpisode3.getUrl())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Binds only when the player's media object is an ExoPlayer Player.
     */
    public final void bindPlayerView() {
        if (exoPlayerView != null && videoView != null && videoView.getMediaMeta() instanceof Player) {
            exoPlayerView.setPlayer((Player) videoView.getMediaMeta());
        }
    }

    /**
     * Report fields for the ad and periodic reporters. state is "e" before prepare, "o" while
     * playing, else stateCode or "b"; position is in whole seconds, e.g. 125400 ms gives "125".
     * Any exception yields null.
     */
    @Override
    public EventReporter.ReportParams createParams(EventReporter scheduler) {
        try {
            EventReporter.ReportParams params = new EventReporter.ReportParams();
            params.channel = urlResult != null && !TextUtils.isEmpty(urlResult.getId()) ? urlResult.getId() : "";
            params.state = !isPrepared() ? "e" : mediaPlayer.isPlaying() ? "o" : !TextUtils.isEmpty(stateCode) ? stateCode : "b";
            params.count = String.valueOf(playCount);
            params.type = "v";
            params.position = String.valueOf(mediaPlayer.getCurrentPosition() / 1000);
            return params;
        } catch (Exception e) {
            return null;
        }
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public final boolean onGestureTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public final void updateLayout() {
    }

    /**
     * Handles the end of a stream: a resume after an early end, the switch from ad to episode, or
     * the next episode.
     */
    @Override
    public void onCompletion(Object player) {
        MainApp.cancelPendingJobs();
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // 未播放到结尾时从保存的位置继续播放
        if (totalDuration > 0L && savedPosition > 0 && Math.abs(totalDuration - savedPosition) > 2000L) {
            // E.g. totalDuration 3600000 and savedPosition 1200000 differ by more than 2 s, so
            // play resumes at 1200800 through message 12.
            savedPosition += 800;
            vodRecord.setPositon(savedPosition);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, currentEpisode3));
            return;
        }
        MainApp.setDelayMillis(MainApp.nextTriggerTime - System.currentTimeMillis());
        // An ended ad hands over to the episode held in pendingPlayUrl.
        if (adPlaying) {
            adPlaying = false;
            playerOverlay.setAdPlaying(false);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, pendingPlayUrl));
        } else if (isTorrentPlay) {
            isTorrentPlay = false;
        } else {
            // Otherwise the next episode plays, or the same one restarts when MainApp.loopPlay is
            // on; with autoNext off the player pauses and shows its controls.
            if (autoNext) {
                if (!MainApp.loopPlay) {
                    playNextEpisode();
                } else {
                    restartPlayback();
                }
            } else {
                mediaPlayer.pause();
                showControllerIfHidden();
            }
        }
    }

    public int getMenuSelectedIndex() {
        return playMenu.getSelectedIndex();
    }

    /**
     * With show false, rebuilds the chooser for the recorded source without showing it. With show
     * true, shows the existing chooser or a new one and posts message 16, which after 10 s
     * dismisses whatever currentDialog holds. Arts and film titles use the list layout.
     */
    public void showEpisodeDialog(boolean show) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (!show) {
            episodeDialog = new EpisodeChooserDialog(getActivity(), vodDetail.playlist.get(vodRecord.getSourceIndex()).sets,
                    vodDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_arts))
                    || vodDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_film)), vodRecord.getEpisodeIndex());
        } else {
            if (episodeDialog == null) {
                episodeDialog = new EpisodeChooserDialog(getActivity(), vodDetail.playlist.get(vodRecord.getSourceIndex()).sets,
                        vodDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_arts))
                        || vodDetail.type.contains(getString(android.media.ViviTV.R.string.menu_alltype_film)),
                        vodRecord.getEpisodeIndex());
            }
            episodeDialog.show();
            uiHandler.sendEmptyMessageDelayed(16, 10000L);
        }
    }

    // 按季名匹配当前季，取当前集的文件ID并保存到播放记录
    public final String resolveFileId() {
        String fileId = "";
        try {
            // Seasons of the recorded source, when it has any.
            List seasons = vodDetail.playlist.get(vodRecord.getSourceIndex()).getSeasons();
            if (seasons != null) {
                if (seasons.size() > 0) {
                    int seasonIndex = 0;
                    int index = 0;
                    int matched = 0;
                    // The last season whose name is contained in the quarterly name wins, and a
                    // null quarterly name stops the search at once with season 0. E.g. "Season 2"
                    // against seasons "Season 1" and "Season 2" picks index 1.
                    while (true) {
                        if (index >= seasons.size()) {
                            seasonIndex = matched;
                            break;
                        }
                        if (vodRecord.getQuarterlyName() == null) {
                            break;
                        }
                        if (vodRecord.getQuarterlyName().contains(((SeasonInfo) seasons.get(index)).getSeasonName())) {
                            matched = index;
                        }
                        index++;
                    }
                    // The season's file id is used when it has a file at the episode index, else
                    // the episode set's fileId.
                    if (((SeasonInfo) seasons.get(seasonIndex)).getFiles().size() <= 0 || ((SeasonInfo) seasons.get(seasonIndex)).getFiles().size() <= vodRecord.getEpisodeIndex()) {
                        fileId = vodDetail.playlist.get(vodRecord.getSourceIndex()).sets.get(vodRecord.getEpisodeIndex()).fileId;
                    } else {
                        fileId = String.valueOf(((SeasonInfo) seasons.get(seasonIndex)).getFiles().get(vodRecord.getEpisodeIndex()).getFileId());
                    }
                }
            } else {
                fileId = vodDetail.playlist.get(vodRecord.getSourceIndex()).sets.get(vodRecord.getEpisodeIndex()).fileId;
            }
            vodRecord.setFileID(fileId);
            return fileId;
        } catch (Exception e) {
            vodRecord.setFileID(fileId);
            return fileId;
        }
    }

    /**
     * Hides centerView, then shows the play menu unless controlPanel exists and is not visible.
     */
    public final void hideCenterView() {
        if (centerView != null && centerView.getVisibility() == View.VISIBLE) {
            centerView.setVisibility(View.GONE);
        }
        if (controlPanel != null && controlPanel.getVisibility() != View.VISIBLE) {
            return;
        }
        showPlayMenu();
    }

    /**
     * Shows the episode popup with the current episode marked by the record's file id, which must
     * parse as an int.
     */
    public final void showEpisodeSelectPopup() {
        playMenu.dismiss();
        VideoSource source = vodDetail.playlist.get(vodRecord.getSourceIndex());
        (episodePopup = new EpisodeSelectPopup(getActivity())).setSource(source, this);
        episodePopup.setCurrentEpisode(Integer.parseInt(vodRecord.getFileID()));
        episodePopup.showAtLocation(rootLayout, Gravity.TOP | Gravity.START, 0, 0);
    }

    /**
     * File id resolved by fetchUrlTask, shared statically; loadSubtitles searches subtitles with
     * it.
     */
    public static String playSourceId = "0";
    public static boolean subtitleLoaded;
    public static int clarityCode = 1003;
    public static final int MSG_REMOVE_TIP = 14;
    public static final int MSG_DISMISS_DIALOG = 16;
    /**
     * Address handed to the player last, set by message 12.
     */
    public VideoPlayUrl currentUrl;
    public SubtitleSearchPopup subtitleSearchPopup;
    /**
     * Parsed subtitle entries, filled by subtitleLoadTask and read by PositionWatcher on the timer
     * thread.
     */
    public Map<Integer, SubtitleEntry> subtitleMap;
    public boolean isBuffering;
    public float touchX;
    public float touchY;
    public FrameLayout content;
    public ProgressPanel progressPanel;
    public ImageView markImage;
    public SourceInfoPopup sourceInfoPopup;
    /**
     * Received-byte total at the last speed tick.
     */
    public long lastRxBytes;
    public TextView tipView;
    public int subtitleEncoding;
    public View overlayView;
    /**
     * Intro skip in ms; playCurrentEpisode starts a new episode here instead of at 0.
     */
    public int headOffset;
    public ImageView loadingImage;
    /**
     * Ending skip in ms, used by message 20.
     */
    public int tailOffset;
    public AnimationDrawable loadingAnimation;
    /**
     * Replays of the same address allowed per new address: message 13 replays while
     * playRetriesLeft is at least 1, so 2 means two replays before other measures.
     */
    public int maxPlayRetries = 2;
    /**
     * Fetch attempts per episode: playCurrentEpisode resets urlRetriesLeft to this, each
     * fetchUrlTask run decrements it, and a RETRIEVE_URL error refetches while it is at least 1.
     * With 2, the first fetch leaves 1 and one retry leaves 0.
     */
    public int maxUrlRetries = 2;
    public int urlRetriesLeft = 2;
    public int playRetriesLeft = 2;
    public boolean menuEnabled = true;
    /**
     * While true, a play error plays fallbackUrl instead of taking the retry path.
     */
    public boolean isSwitching = false;
    public VideoPlayUrl fallbackUrl = null;
    public boolean forcedPlay = false;
    /**
     * arg2 of the last message 233; only 2 loads a file.
     */
    public int subtitleType = 2;
    public boolean showNetSpeed = true;
    /**
     * One timer thread for all PositionWatcher runs.
     */
    public SafeTimer subtitleTimer = new SafeTimer();
    /**
     * Text last put on screen; used to skip repeats.
     */
    public String currentSubtitle = "";
    /**
     * On a play error with several addresses, the failed one is hidden and the next chosen.
     */
    public boolean autoSwitchSource = true;
    public boolean leaving = false;
    public boolean allowSourceSwitch = true;
    public ArrayList<VideoPlayUrl> pendingUrls = new ArrayList<>();
    public KeySeekHelper seekHelper;
    public Runnable speedUpdateTask;
    public PlayerController.Listener playerHost;
    public ProgressPanel.Callback progressCallback;
    public SubtitleSettingsPopup.SettingsListener subtitleSettingsListener;
    public SubtitleSearchPopup.SubtitleCallback subtitleSearchCallback;
    public PositionProvider positionProvider;
    public VodControlWindow.PlayerCallback controlCallbacks;
    public Runnable hideTipTask;

    /**
     * Posts the subtitle line that belongs to the current playback position.
     */
    public class PositionWatcher extends TimerTask {
        /**
         * Instances run every 500 ms after a 200 ms delay, scheduled by message 255 and
         * startPositionTimer.
         */
        public PositionWatcher() {}

        @Override
        public void run() {
            // Runs on the timer's thread and does nothing until playbackLocked is set.
            if (!VodPlayFragment.isPlaybackLocked()) {
                return;
            }
            try {
                // The position is shifted back by the subtitle delay, e.g. 10000 ms with a 2000 ms
                // delay looks for a line covering 8000.
                int currentPosition = VodPlayFragment.this.mediaPlayer.getCurrentPosition() - VodPlayFragment.this.subtitleDelayMs;
                Iterator<Integer> iterator = VodPlayFragment.this.subtitleMap.keySet().iterator();
                SubtitleEntry entry;
                Message message;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    Integer key = iterator.next();
                    entry = VodPlayFragment.this.subtitleMap.get(key);
                    message = Message.obtain();
                    message.what = 12313;
                } while (currentPosition <= entry.getStartTime() || currentPosition >= entry.getEndTime());
                // The same text is not sent twice in a row.
                if (!entry.getText().equals(VodPlayFragment.this.currentSubtitle)) {
                    message.obj = entry.getText();
                    VodPlayFragment.this.uiHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface Interceptor {
        boolean intercept();
    }

    /**
     * Builds the handler and all callback objects before the fragment is attached; none of them
     * runs until something posts or calls it.
     */
    public VodPlayFragment() {
        VodPlayFragment fragment = this;
        // The final hideControlsTask must be set here; it hides the swipe bar.
        hideControlsTask = () -> fragment.hideSwipeBar();
        firstLoad = true;
        hideHintTask = new Runnable() {
            @Override
            public void run() {
                VodPlayFragment.this.hintShown2 = true;
            }
        };
        dismissPopupTask = new Runnable() {
            @Override
            public void run() {
                if (VodPlayFragment.this.popupWindow != null) {
                    VodPlayFragment.this.popupWindow.dismiss();
                }
            }
        };
        fetchUrlTask = new Runnable() {
            @Override
            public void run() {
                // This runs on MainApp.backgroundExecutor, so all UI work goes through uiHandler. Message 5
                // shows the loading view before the possibly slow fetch.
                Message message = VodPlayFragment.getUiHandler(VodPlayFragment.this).obtainMessage(5);
                VodPlayFragment.this.uiHandler.sendMessage(message);
                // Counted per run; message 13 refetches only while it stays at least 1.
                VodPlayFragment.this.urlRetriesLeft--;
                ArrayList<VideoPlayUrl> urls = null;
                // The list is cleared until the new addresses arrive.
                VodPlayFragment.this.setEpisodeList(null);
                // The resolved file id is published as playSourceId for the subtitle search.
                String fileId = VodPlayFragment.playSourceId = VodPlayFragment.this.resolveFileId();
                VodUrlFetcher.VodUrlResult result = VodPlayFragment.this.urlResult;
                // A cached result is reused when it is for this file id and succeeded (code 0);
                // otherwise the current set's addresses are fetched again.
                if (result == null || !result.matches(fileId) || VodPlayFragment.this.urlResult.getCode() != 0) {
                    VodPlayFragment.this.urlResult = VodPlayFragment.this.urlFetcher.fetch(VodPlayFragment.this.vodDetail.playlist.get(VodPlayFragment.this.vodRecord.getSourceIndex())
                            .getSetAt(VodPlayFragment.this.vodRecord.getEpisodeIndex()), VodPlayFragment.playSourceId);
                }
                VodUrlFetcher.VodUrlResult fetched = VodPlayFragment.this.urlResult;
                if (fetched != null) {
                    urls = fetched.getUrls();
                }
                if (urls != null && urls.size() != 0) {
                    ArrayList<VideoPlayUrl> filteredUrls = new ArrayList<>();
                    try {
                        for (VideoPlayUrl url : urls) {
                            // fileType 5 addresses are left out.
                            if (url.getFileType() != 5) {
                                filteredUrls.add(url);
                            }
                        }
                    } catch (Exception error) {
                        if (!TextUtils.isEmpty(error.getMessage())) {
                            VodPlayFragment.this.uiHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!VodPlayFragment.this.isActive()) {
                                        return;
                                    }
                                    ToastUtil toast = new ToastUtil(VodPlayFragment.this.getActivity());
                                    toast.setMessage(error.getMessage());
                                    toast.setIcon(android.media.ViviTV.R.drawable.toast_err);
                                    toast.setDuration(0);
                                    toast.show();
                                }
                            });
                        }
                        VodPlayFragment.this.sendErrorMessage(PlayError.LOCAL_PARSE, 0);
                        VodPlayFragment.this.uiHandler.sendEmptyMessage(6);
                        return;
                    }
                    urls = filteredUrls;
                    // Nothing left after filtering gives NO_URL.
                    if (urls.size() == 0) {
                        VodPlayFragment.this.uiHandler.sendEmptyMessage(6);
                        VodPlayFragment.this.sendErrorMessage(PlayError.NO_URL, 0);
                        return;
                    }
                    VodPlayFragment.this.setEpisodeList(urls);
                    VodPlayFragment.this.refreshEpisodeState(urls);
                    VodPlayFragment.this.choosePlayUrl(urls);
                    // After a successful fetch the play retry budget starts full again.
                    VodPlayFragment.this.playRetriesLeft = VodPlayFragment.this.maxPlayRetries;
                    return;
                }
                VodPlayFragment.this.uiHandler.sendEmptyMessage(6);
                VodUrlFetcher.VodUrlResult lastResult = VodPlayFragment.this.urlResult;
                // With no result at all the code is -1004.
                int code = lastResult == null ? -1004 : lastResult.getCode();
                VodPlayFragment.this.sendErrorMessage(PlayError.RETRIEVE_URL, code);
            }
        };
        uiHandler = new MessageHandler() {
            @Override
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message message) {
                // Every message is dropped once the fragment is no longer active.
                if (!VodPlayFragment.this.isActive()) {
                    return;
                }
                super.handleMessage(message);
                int what = message.what;
                // visibility 0 is VISIBLE; message 12 sets 4, INVISIBLE, for the mark image.
                int visibility = 0;
                if (what != 5) {
                    if (what != 6) {
                        if (what != 7) {
                            if (what != 233) {
                                VodPlayFragment fragment;
                                if (what != 255) {
                                    if (what == 301) {
                                        VodPlayFragment.this.restartPlayback(false);
                                        return;
                                    }
                                    if (what == 304) {
                                        VodPlayFragment.this.refreshPlayer();
                                        return;
                                    }
                                    if (what == 12313) {
                                        try {
                                            String text = (String) message.obj;
                                            if (text != null) {
                                                // A line with newlines is shown as HTML with <br/>;
                                                // a new line replaces the pending clear, so it stays
                                                // for 2 s.
                                                if (!VodPlayFragment.this.currentSubtitle.equals(text)) {
                                                    VodPlayFragment.this.subtitleView.setText(Html.fromHtml(text.replace("\n",
                                                            "<br/>")));
                                                    VodPlayFragment.this.currentSubtitle = text;
                                                    VodPlayFragment.this.uiHandler.removeMessages(787878);
                                                    VodPlayFragment.this.uiHandler.sendEmptyMessageDelayed(787878, 2000L);
                                                }
                                                return;
                                            }
                                            // A null text clears the line.
                                            VodPlayFragment.this.subtitleView.setText("");
                                            return;
                                        } catch (Exception e) {
                                            VodPlayFragment.this.subtitleView.setText("");
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                    if (what != 787878) {
                                        switch (what) {
                                            case 10:
                                                {
                                                    // Source switch: arg1 is the new source index, and
                                                    // the current position is kept in the record.
                                                    VodPlayFragment.this.vodRecord.setSourceIndex(message.arg1);
                                                    VodPlayFragment.this.vodRecord.setPositon(VodPlayFragment.this.mediaPlayer.getCurrentPosition());
                                                    VideoSource source = VodPlayFragment.this.vodDetail.playlist.get(VodPlayFragment.this.vodRecord.getSourceIndex());
                                                    PlayerController controller = VodPlayFragment.this.playerController;
                                                    if (controller != null) {
                                                        controller.setSourceIndex(VodPlayFragment.this.vodRecord.getSourceIndex());
                                                    }
                                                    SourceInfoPopup infoPopup = VodPlayFragment.this.sourceInfoPopup;
                                                    if (infoPopup != null) {
                                                        infoPopup.setSourceName(SourceNames.format(source.site));
                                                    }
                                                    ArrayList<VideoSet> episodes = VodPlayFragment.this.vodDetail.playlist.get(VodPlayFragment.this.vodRecord.getSourceIndex()).sets;
                                                    // An episode index beyond the new source's sets is
                                                    // clamped to its last one with a toast, e.g. 20 sets
                                                    // and index 24 become 19.
                                                    if (VodPlayFragment.this.vodRecord.getEpisodeIndex() > episodes.size() - 1) {
                                                        ToastUtil toast = new ToastUtil(VodPlayFragment.this.getActivity());
                                                        toast.setDuration(1);
                                                        toast.setMessage(VodPlayFragment.this.getString(android.media.ViviTV.R.string.source_not_updated)
                                                                + VodPlayFragment.this.vodRecord.getEpisodeIndex()
                                                                + VodPlayFragment.this.getString(android.media.ViviTV.R.string.last_set));
                                                        toast.show();
                                                        VodPlayFragment.this.vodRecord.setEpisodeIndex(episodes.size() - 1);
                                                    }
                                                    VodPlayFragment.this.playCurrentEpisode();
                                                    // Drops the episode chooser so it is rebuilt for the
                                                    // new source.
                                                    VodPlayFragment.this.refreshEpisodes(false);
                                                    return;
                                                }
                                            case 11:
                                                {
                                                    // Plays an ad URL after parseStreamUrl and shows
                                                    // loading until it prepares; a null URL is ignored.
                                                    String adUrl = (String) message.obj;
                                                    Log.d("info", "play ad url:" + adUrl);
                                                    Log.e("VodPlayFragment", "MSG_PLAY_AD hard:" + MainApp.hardDecode);
                                                    if (adUrl == null) {
                                                        return;
                                                    }
                                                    String processedUrl = VodPlayFragment.this.parseStreamUrl(adUrl);
                                                    VodPlayFragment.this.mediaPlayer.setVideoURI(Uri.parse(processedUrl));
                                                    VodPlayFragment.this.mediaPlayer.start();
                                                    VodPlayFragment.this.uiHandler.sendEmptyMessage(5);
                                                    return;
                                                }
                                            case 12:
                                                {
                                                    // Plays the VideoPlayUrl in obj; a null one is
                                                    // ignored.
                                                    VodPlayFragment.this.currentUrl = (VideoPlayUrl) message.obj;
                                                    Log.d("info",
                                                            "after the changed sharpness=" + VodPlayFragment.this.currentSharpness);
                                                    Log.e("VodPlayFragment", "paly url = " + message.obj);
                                                    VideoPlayUrl playUrl = VodPlayFragment.this.currentUrl;
                                                    if (playUrl == null) {
                                                        return;
                                                    }
                                                    VodPlayFragment.this.currentPlayUrl = playUrl.getUrl();
                                                    VodPlayFragment.this.currentEpisode3 = playUrl;
                                                    PlaybackReporter.getInstance().report("vod " + VodPlayFragment.this.currentUrl.getUrl());
                                                    PlayerController controller = VodPlayFragment.this.playerController;
                                                    if (controller != null) {
                                                        controller.hide();
                                                    }
                                                    // The old stream and any torrent behind it stop, and
                                                    // a pending torrent task is cancelled.
                                                    VodPlayFragment.this.releasePlayer(true);
                                                    AsyncTask task = VodPlayFragment.this.fetchTask;
                                                    if (task != null) {
                                                        task.cancel(true);
                                                        VodPlayFragment.this.fetchTask = null;
                                                    }
                                                    VideoPlayUrl lastUrl = VodPlayFragment.this.lastPlayedSource;
                                                    // A new address with decode type 0 starts with
                                                    // hardware decoding.
                                                    if ((lastUrl == null || !VodPlayFragment.this.currentUrl.equals(lastUrl)) && MainApp.getDecodeType() == 0) {
                                                        MainApp.hardDecode = true;
                                                        VodPlayFragment.this.mediaPlayer.setIsHardDecode(true);
                                                    }
                                                    String model = Build.MODEL;
                                                    // One device model named in the code takes the
                                                    // default hardware setting with the media codec on;
                                                    // on others a per-URL "soft" or "hard" setting
                                                    // overrides, and other values keep the current
                                                    // choice.
                                                    if (!TextUtils.isEmpty(model) && "MIBOX3".equalsIgnoreCase(model.trim())) {
                                                        MainApp.hardDecode = MainApp.defaultHardDecode;
                                                        PlaybackController player = VodPlayFragment.this.mediaPlayer;
                                                        if (player instanceof TordarelVideoView) {
                                                            ((TordarelVideoView) player).setMediaCodecEnabled(true);
                                                        }
                                                        VodPlayFragment.this.mediaPlayer.setIsHardDecode(MainApp.hardDecode);
                                                    } else {
                                                        String decodeMode = ConfigManager.getInstance().getDecodeMode(VodPlayFragment.this.currentUrl.getUrl());
                                                        if ("soft".equals(decodeMode)) {
                                                            MainApp.hardDecode = false;
                                                        } else if ("hard".equals(decodeMode)) {
                                                            MainApp.hardDecode = true;
                                                        }
                                                        VodPlayFragment.this.videoView.setIsHardDecode(MainApp.hardDecode);
                                                    }
                                                    // Live optimisation is switched on by the address's
                                                    // play key.
                                                    if (ConfigManager.getInstance().isLiveOptimized(VodPlayFragment.this.currentUrl.playKey)) {
                                                        VodPlayFragment.this.videoView.setLiveOptimizeEnabled(true);
                                                    }
                                                    if (!MainApp.hardDecode) {
                                                        VodPlayFragment.this.videoView.setMediaCodecEnabled(true);
                                                    }
                                                    Log.e("VodPlayFragment", "MSG_PLAY hard:" + MainApp.hardDecode);
                                                    VideoPlayUrl previousUrl = VodPlayFragment.this.lastPlayedSource;
                                                    // A different address gets the full play retry
                                                    // budget; a replay of the same address keeps
                                                    // counting down.
                                                    if (previousUrl == null || !VodPlayFragment.this.currentUrl.equals(previousUrl)) {
                                                        VodPlayFragment.this.playRetriesLeft = VodPlayFragment.this.maxPlayRetries;
                                                        Log.e("VodPlayFragment", "reset play retry count");
                                                    }
                                                    // arg1 above 0 overrides the start position, as
                                                    // handleDecodeClick uses.
                                                    int position = message.arg1;
                                                    if (position > 0) {
                                                        VodPlayFragment.this.vodRecord.setPositon(position);
                                                    }
                                                    if (message.arg2 == 15) {
                                                        VodPlayFragment.this.forcedPlay = true;
                                                    }
                                                    VideoPlayUrl selectedUrl = VodPlayFragment.this.currentUrl;
                                                    // The current sharpness follows the address played.
                                                    VodPlayFragment.this.currentSharpness = selectedUrl.sharp;
                                                    String torrentPlayUrl;
                                                    resolveUrl: {
                                                        // Torrent addresses with torrents enabled: without a
                                                        // torrent path the address is hidden and another
                                                        // chosen; a ready local file plays through the local
                                                        // torrent server while startTorrentStream watches
                                                        // it; otherwise the file is downloaded and
                                                        // downloadTorrent posts message 12 again.
                                                        if (selectedUrl.vType == 7) {
                                                            MainApp app = MainApp.getInstance();
                                                            if (MainApp.isTorrentEnabled()) {
                                                                String torrentPath = VodPlayFragment.this.getTorrentPath();
                                                                if (TextUtils.isEmpty(torrentPath)) {
                                                                    VodPlayFragment.this.clearEpisodeSelection();
                                                                    VodPlayFragment.this.choosePlayUrl(VodPlayFragment.this.episodeList);
                                                                    return;
                                                                }
                                                                VodPlayFragment.this.currentUrl.setLocalPath(torrentPath);
                                                                File file = new File(torrentPath);
                                                                if (VodPlayFragment.this.currentUrl.isTorrentReady() && file.exists()) {
                                                                    torrentPlayUrl = PPTransUtils.getTorrentPlayUrl(torrentPath,
                                                                            true, MainApp.torrentServerHost, MainApp.torrentServerPort);
                                                                    VodPlayFragment.this.startTorrentStream(torrentPath, true);
                                                                    break resolveUrl;
                                                                }
                                                                VodPlayFragment.this.uiHandler.sendEmptyMessage(5);
                                                                VodPlayFragment.this.downloadTorrent(VodPlayFragment.this.currentUrl);
                                                                return;
                                                            }
                                                        }
                                                        VideoPlayUrl current = VodPlayFragment.this.currentUrl;
                                                        int type = current.vType;
                                                        // Type 5 addresses whose URL contains one particular
                                                        // host go through buildTaskUrl; others play as they
                                                        // are.
                                                        if (type == 5) {
                                                            torrentPlayUrl = current.getUrl();
                                                            if (torrentPlayUrl != null) {
                                                                if (torrentPlayUrl.contains("fuyin.tv")) {
                                                                    torrentPlayUrl = VodPlayFragment.buildTaskUrl(torrentPlayUrl);
                                                                } else {
                                                                    torrentPlayUrl.startsWith("https://");
                                                                }
                                                            }
                                                        } else if (type == 8) {
                                                            String url = current.getUrl();
                                                            // Type 8 gets rel=0 appended, e.g. "x?a=1" becomes
                                                            // "x?a=1&rel=0" and "x" becomes "x?rel=0".
                                                            torrentPlayUrl = url.concat(url.contains("?") ? "&rel=0"
                                                                    : "?rel=0");
                                                        } else {
                                                            MediaEncHelper instance = MediaEncHelper.get(VodPlayFragment.this.getActivity());
                                                            // Other types: direct download and parallel mode
                                                            // play through MediaEncHelper's local URL; an
                                                            // address without a play key that is not https plays
                                                            // directly; an https or keyed address goes through
                                                            // getProxyUrl.
                                                            if (ConfigManager.getInstance().isDirectDownload(VodPlayFragment.this.currentUrl.getUrl())) {
                                                                torrentPlayUrl = instance.getLocalDownUrlWithParallelForVod(VodPlayFragment.this.currentUrl.getUrl(),
                                                                        2, false, false);
                                                            } else if (VodPlayFragment.this.currentUrl.getParallelMode() != 0) {
                                                                boolean parallelEnabled = ConfigManager.getInstance().isParallelEnabled();
                                                                torrentPlayUrl = instance.getLocalDownUrlWithParallelForVod(VodPlayFragment.this.currentUrl.getUrl(),
                                                                        2, parallelEnabled);
                                                            } else {
                                                                if (!VodPlayFragment.this.needsProxy(VodPlayFragment.this.currentUrl)
                                                                        && (VodPlayFragment.this.currentUrl.getUrl() == null
                                                                        || !VodPlayFragment.this.currentUrl.getUrl()
                                                                        .startsWith("https://"))) {
                                                                    torrentPlayUrl = VodPlayFragment.this.currentUrl.getUrl();
                                                                } else {
                                                                    torrentPlayUrl = VodPlayFragment.this.getProxyUrl(VodPlayFragment.this.currentUrl);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Type 8 uses the web player full screen, starting
                                                    // at the record's position; every other type uses
                                                    // the native player.
                                                    if (VodPlayFragment.this.currentUrl.vType == 8) {
                                                        VodPlayFragment.this.controlWindow.setFullscreen(true);
                                                        VodPlayFragment.this.showWebPlayer();
                                                        PlayerControl webPlayer = VodPlayFragment.this.mediaPlayer;
                                                        VodRecode record = VodPlayFragment.this.vodRecord;
                                                        webPlayer.setStartMillSeconds(record == null ? 0L : record.getPositon());
                                                    } else {
                                                        VodPlayFragment.this.controlWindow.setFullscreen(false);
                                                        VodPlayFragment.this.showNativePlayer();
                                                    }
                                                    VodPlayFragment.this.controlWindow.setPlayer(VodPlayFragment.this.mediaPlayer);
                                                    VodPlayFragment.this.controlWindow.setAutoDismiss(true);
                                                    // Open timeout from AppConfigManager, 30000 ms by
                                                    // default.
                                                    VodPlayFragment.this.mediaPlayer.setTimeoutDuration(AppConfigManager.getInstance().getTimeoutMs(30000));
                                                    ImageView markView;
                                                    // A URL configured as soft forces software decoding
                                                    // and shows the mark image; otherwise the mark is
                                                    // hidden.
                                                    if ("soft".equals(ConfigManager.getInstance().getDecodeMode(VodPlayFragment.this.currentUrl.getUrl()))) {
                                                        VodPlayFragment.this.mediaPlayer.setIsHardDecode(false);
                                                        markView = VodPlayFragment.this.markImage;
                                                    } else {
                                                        markView = VodPlayFragment.this.markImage;
                                                        visibility = 4;
                                                    }
                                                    markView.setVisibility(visibility);
                                                    String finalUrl = VodPlayFragment.this.parseStreamUrl(torrentPlayUrl);
                                                    PlaybackController player = VodPlayFragment.this.mediaPlayer;
                                                    if (player instanceof TordarelVideoView) {
                                                        ((TordarelVideoView) player).setEnableHlsVodOptimize(MainApp.hlsVodOptimize);
                                                    }
                                                    // The final URL also passes parseStreamUrl, and its
                                                    // headers come from fetchHeaders.
                                                    VodPlayFragment.this.mediaPlayer.setVideoURI(Uri.parse(finalUrl),
                                                            VodPlayFragment.invokeFetchHeaders(VodPlayFragment.this, finalUrl));
                                                    VodPlayFragment.this.mediaPlayer.start();
                                                    // lastPlayedSource lets the next message 12 tell a
                                                    // replay from a new address.
                                                    VodPlayFragment.this.lastPlayedSource = VodPlayFragment.this.currentUrl;
                                                    VodPlayFragment.this.uiHandler.sendEmptyMessage(5);
                                                    VodPlayFragment.this.onPlayStarted();
                                                    VodPlayFragment.this.refreshControls();
                                                    return;
                                                }
                                            case 13:
                                                {
                                                    if (VodPlayFragment.this.isSwitching) {
                                                        if (VodPlayFragment.this.isActive()) {
                                                            VodPlayFragment.this.mediaPlayer.stopPlayback();
                                                            VodPlayFragment.this.isSwitching = false;
                                                            VodPlayFragment.this.progressPanel.setSwitching(false);
                                                            Handler handler = VodPlayFragment.this.uiHandler;
                                                            handler.sendMessage(handler.obtainMessage(12, VodPlayFragment.this.fallbackUrl));
                                                        }
                                                        return;
                                                    }
                                                    MainApp.onPlayError();
                                                    if (!VodPlayFragment.this.isSwitching) {
                                                        VideoPlayUrl playingUrl = VodPlayFragment.this.currentUrl;
                                                        if (playingUrl != null && VodPlayFragment.this.playRetriesLeft >= 1) {
                                                            Handler handler = VodPlayFragment.this.uiHandler;
                                                            handler.sendMessage(handler.obtainMessage(12, playingUrl));
                                                            VodPlayFragment.this.playRetriesLeft--;
                                                            Log.e("VodPlayFragment",
                                                                    "retry play, remain: " + VodPlayFragment.this.playRetriesLeft);
                                                            return;
                                                        }
                                                    }
                                                    int errorType = message.arg2;
                                                    boolean isRetrieveUrlError;
                                                    if (errorType != 0 && PlayError.RETRIEVE_URL.val == errorType) {
                                                        isRetrieveUrlError = true;
                                                    } else {
                                                        isRetrieveUrlError = false;
                                                    }
                                                    Log.e("VodPlayFragment", "isRetrieveUrlError " + isRetrieveUrlError);
                                                    if (VodPlayFragment.this.urlRetriesLeft >= 1 && isRetrieveUrlError) {
                                                        Log.e("VodPlayFragment", "retry runnable to fetch or parse url");
                                                        MainApp.backgroundExecutor.execute(VodPlayFragment.this.fetchUrlTask);
                                                        return;
                                                    }
                                                    Log.e("VodPlayFragment", "handle MSG_ERROR");
                                                    if (VodPlayFragment.this.playRetriesLeft <= 0) {
                                                        VideoPlayUrl failedUrl = VodPlayFragment.this.currentUrl;
                                                        if (failedUrl != null && failedUrl.getFileType() == 7) {
                                                            VodPlayFragment.this.releasePlayer(true);
                                                            VodPlayFragment.this.clearEpisodeSelection();
                                                            VodPlayFragment.this.choosePlayUrl(VodPlayFragment.this.episodeList);
                                                            return;
                                                        }
                                                    }
                                                    if (VodPlayFragment.this.isActive()) {
                                                        VodPlayFragment.this.mediaPlayer.stopPlayback();
                                                        if (!NetworkUtils.isNetworkAvailable(VodPlayFragment.this.getActivity())) {
                                                            VodPlayFragment.this.messageDialog.setMessage(VodPlayFragment.this.getActivity()
                                                                    .getString(android.media.ViviTV.R.string.is_set_up_network));
                                                            VodPlayFragment.this.messageDialog.show();
                                                            return;
                                                        }
                                                        if (VodPlayFragment.this.autoSwitchSource) {
                                                            if (VodPlayFragment.this.currentUrl != null) {
                                                                ArrayList<VideoPlayUrl> urls = VodPlayFragment.this.episodeList;
                                                                if (urls != null && urls.size() > 1) {
                                                                    for (int index = 0; index < VodPlayFragment.this.episodeList.size(); index++) {
                                                                        if (VodPlayFragment.this.currentUrl.getUrl()
                                                                                .equals(VodPlayFragment.this.episodeList.get(index)
                                                                                .getUrl())) {
                                                                            VodPlayFragment.this.episodeList.get(index).setVisible(false);
                                                                            break;
                                                                        }
                                                                    }
                                                                    VodPlayFragment.this.switchToNextUrl();
                                                                    return;
                                                                }
                                                            }
                                                            if (VodPlayFragment.this.getActivity().isFinishing()) {
                                                                return;
                                                            }
                                                            if (VodPlayFragment.this.currentUrl == null) {
                                                                VodPlayFragment.this.showPlayError(message);
                                                                return;
                                                            }
                                                            ArrayList<VideoPlayUrl> urls = VodPlayFragment.this.episodeList;
                                                            if (urls == null) {
                                                                VodPlayFragment.this.showPlayError(message);
                                                                return;
                                                            }
                                                            if (urls.size() <= 1) {
                                                                message.arg1 = PlayError.VIDEO_PLAYER_ONLY_SOURCE_ERROR.val;
                                                            }
                                                        } else {
                                                            if (VodPlayFragment.this.autoPlayOnError) {
                                                                ToastUtil toast = new ToastUtil(VodPlayFragment.this.getActivity());
                                                                toast.setText(android.media.ViviTV.R.string.tip_auto_play_set_when_error);
                                                                toast.setIcon(android.media.ViviTV.R.drawable.toast_err);
                                                                toast.show();
                                                                break;
                                                            }
                                                            if (VodPlayFragment.this.getActivity().isFinishing()) {
                                                                return;
                                                            }
                                                        }
                                                        VodPlayFragment.this.showPlayError(message);
                                                    }
                                                    return;
                                                }
                                            case 14:
                                                if (VodPlayFragment.this.centerText.getParent() != null) {
                                                    VodPlayFragment.this.windowManager.removeView(VodPlayFragment.this.centerText);
                                                }
                                                return;
                                            default:
                                                switch (what) {
                                                    case 16:
                                                        {
                                                            Dialog dialog = VodPlayFragment.this.currentDialog;
                                                            if (dialog != null && dialog.isShowing()) {
                                                                VodPlayFragment.this.currentDialog.dismiss();
                                                            }
                                                            return;
                                                        }
                                                    case 17:
                                                        VodPlayFragment.this.playNextEpisode();
                                                        return;
                                                    case 18:
                                                        VodPlayFragment.this.updatePlayState(Boolean.FALSE);
                                                        return;
                                                    case 19:
                                                        {
                                                            VodPlayFragment.this.savedPosition = VodPlayFragment.this.mediaPlayer.getCurrentPosition();
                                                            return;
                                                        }
                                                    case 20:
                                                        {
                                                            PlayerControl player = VodPlayFragment.this.mediaPlayer;
                                                            if (player != null && player.isPlaying()) {
                                                                if (MainApp.isJumpEnabled()) {
                                                                    int currentPosition = VodPlayFragment.this.mediaPlayer.getCurrentPosition();
                                                                    int duration = VodPlayFragment.this.mediaPlayer.getDuration();
                                                                    if (currentPosition + VodPlayFragment.this.tailOffset >= duration) {
                                                                        VodPlayFragment.this.mediaPlayer.seekTo(duration);
                                                                    }
                                                                }
                                                                VodPlayFragment.this.uiHandler.sendEmptyMessage(18);
                                                                return;
                                                            }
                                                            return;
                                                        }
                                                    default:
                                                        return;
                                                }
                                        }
                                        VodPlayFragment.this.playNextEpisode();
                                        return;
                                    }
                                    fragment = VodPlayFragment.this;
                                } else {
                                    if (MainApp.isAutoSrtEnabled()) {
                                        if (VodPlayFragment.this.subtitleMap != null) {
                                            VodPlayFragment.setPlaybackLocked(true);
                                            TimerTask task = VodPlayFragment.this.positionTask;
                                            if (task != null) {
                                                task.cancel();
                                            }
                                            VodPlayFragment.this.uiHandler.removeMessages(787878);
                                            VodPlayFragment.this.positionTask = new PositionWatcher();
                                            VodPlayFragment.this.subtitleTimer.schedule(VodPlayFragment.this.positionTask, 200L, 500L);
                                            return;
                                        }
                                    }
                                    fragment = VodPlayFragment.this;
                                }
                                fragment.subtitleView.setText("");
                                return;
                            }
                            if ((VodPlayFragment.this.subtitleType = message.arg2) == 2) {
                                VodPlayFragment.this.subtitlePath = (String) message.obj;
                                MainApp.backgroundExecutor.execute(VodPlayFragment.this.subtitleLoadTask);
                            }
                            return;
                        }
                        VodPlayFragment.this.vodRecord.setSourceIndex(message.arg1);
                        VodPlayFragment.this.vodRecord.setEpisodeIndex(message.arg2);
                        PlaybackCallback listener = VodPlayFragment.this.episodeListener;
                        if (listener != null) {
                            listener.onEpisodeSelected(VodPlayFragment.this.vodRecord.getEpisodeIndex());
                        }
                        VodPlayFragment.this.playCurrentEpisode();
                        return;
                    }
                    VodPlayFragment.this.loadingView.setVisibility(View.GONE);
                    VodPlayFragment.this.contentView.setVisibility(View.VISIBLE);
                    VodPlayFragment.this.uiHandler.removeCallbacks(VodPlayFragment.this.speedUpdateTask);
                    VodPlayFragment.this.stopLoadingAnimation();
                } else {
                    VodPlayFragment.this.loadingView.setVisibility(View.VISIBLE);
                    String loadingText = VodPlayFragment.this.getLoadingText(true);
                    int errorCode = message.arg1;
                    if (errorCode != 0) {
                        loadingText = ResUtil.getErrorText(VodPlayFragment.this, errorCode);
                    }
                    VodPlayFragment.this.getLoadingPresenter().setMessage(loadingText);
                    VodPlayFragment.this.showLoadingMessage(loadingText);
                    VodPlayFragment.this.startLoadingAnimation();
                    VodPlayFragment.this.startSpeedMonitor();
                }
                VodPlayFragment.this.updateControls(what == 5);
            }
        };
        seekHelper = new KeySeekHelper(new KeySeekHelper.Listener() {
            @Override
            public void onSeeking(int offset) {
                long target = targetPosition(offset);
                String text = String.format(Locale.CHINA, "%s/%s", TimeFormatter.format(target, false),
                        TimeFormatter.format(VodPlayFragment.getMediaPlayer(VodPlayFragment.this).getDuration(), false));
                VodPlayFragment.this.showOsdHint(offset >= 0 ? 1 : 2, text);
            }

            @Override
            public void onSeekFinished(int offset) {
                if (!VodPlayFragment.getMediaPlayer(VodPlayFragment.this).isPlaying()) {
                    return;
                }
                long target = targetPosition(offset);
                VodPlayFragment.this.mediaPlayer.seekTo(target);
            }

            public final long targetPosition(int offset) {
                boolean playing = VodPlayFragment.getMediaPlayer(VodPlayFragment.this).isPlaying();
                long position = 0L;
                if (!playing && !VodPlayFragment.this.seekOsdPopup.isShowing()) {
                    return 0L;
                }
                long moved = VodPlayFragment.this.mediaPlayer.getCurrentPosition() + offset;
                if (moved >= 0L) {
                    position = moved;
                }
                return position > VodPlayFragment.this.mediaPlayer.getDuration() ? VodPlayFragment.this.mediaPlayer.getDuration() : position;
            }
        }, MainApp.seekStep);
        speedUpdateTask = new Runnable() {
            @Override
            public void run() {
                if (VodPlayFragment.this.lastRxBytes != 0L && VodPlayFragment.this.lastSpeedTime != 0L) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long totalRxBytes = TrafficStats.getTotalRxBytes();
                    long previousBytes = VodPlayFragment.this.lastRxBytes;
                    if (totalRxBytes - previousBytes != 0L) {
                        long previousTime = VodPlayFragment.this.lastSpeedTime;
                        if (currentTimeMillis - previousTime != 0L) {
                            long kbPerSecond = (totalRxBytes - previousBytes) / (currentTimeMillis - previousTime) * 1000L / 1024L;
                            String value;
                            String unit;
                            if (kbPerSecond < 1000L) {
                                value = "" + kbPerSecond;
                                unit = "KB/S";
                            } else {
                                double speed = kbPerSecond;
                                Double.isNaN(speed);
                                value = new DecimalFormat("#.##").format(speed / 1024.0);
                                unit = "MB/S";
                            }
                            VodPlayFragment.this.speedText.setText(value);
                            VodPlayFragment.this.speedUnitText.setText(unit);
                        }
                    }
                    VodPlayFragment.this.lastRxBytes = totalRxBytes;
                    VodPlayFragment.this.lastSpeedTime = currentTimeMillis;
                }
                VodPlayFragment.this.uiHandler.postDelayed(VodPlayFragment.this.speedUpdateTask, 1000L);
            }
        };
        subtitleLoadTask = new Runnable() {
            @Override
            public void run() {
                if (MainApp.isAutoSrtEnabled()) {
                    if (VodPlayFragment.this.subtitlePath == null) {
                        return;
                    }
                    VodPlayFragment.this.subtitleMap = SubtitleParser.parse(new File(VodPlayFragment.this.subtitlePath.replace("\\", "/")),
                            VodPlayFragment.this.subtitleEncoding);
                    if (VodPlayFragment.this.subtitleMap != null) {
                        VodPlayFragment.this.uiHandler.sendEmptyMessage(255);
                    }
                }
            }
        };
        keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (!VodPlayFragment.isTouchEnabled(VodPlayFragment.this)) {
                    return false;
                }
                if (!MainApp.keySeekDisabled) {
                    VodPlayFragment.this.seekHelper.onKey(view, keyCode, event);
                }
                // Only ACTION_DOWN reaches handleKeyDown. Other actions return false, so they
                // are not consumed.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return VodPlayFragment.this.handleKeyDown(keyCode, event);
                }
                return false;
            }
        };
        playerHost = new PlayerController.Listener() {
            @Override
            public String getItemName(int index) {
                return VodPlayFragment.this.getSubtitleName(index);
            }

            @Override
            public void setItemNames(ArrayList<String> list) {
                VodPlayFragment.this.showSubtitleList(list);
            }

            @Override
            public String getCurrentName() {
                return VodPlayFragment.this.getCurrentSubtitle();
            }

            @Override
            public int getPlayMode() {
                return 2;
            }

            @Override
            public void onReportError() {}

            @Override
            public int getDuration() {
                return VodPlayFragment.this.getSubtitleIndex();
            }

            @Override
            public void onVisibilityChanged(boolean force) {
                VodPlayFragment.this.refreshEpisodes(force);
            }

            @Override
            public void onPlayPrevious() {
                VodPlayFragment.setMenuShowing(false);
            }

            @Override
            public void onPlayNext() {
                VodPlayFragment.this.showSettings();
            }

            @Override
            public ArrayList<String> getItemNames() {
                return VodPlayFragment.this.getSubtitleList();
            }

            @Override
            public void attach(PlayerController controller) {}

            @Override
            public int getCurrentPosition() {
                return VodPlayFragment.this.getCurrentPosition();
            }
        };
        progressCallback = new ProgressPanel.Callback() {
            @Override
            public View getRootView() {
                return VodPlayFragment.this.rootView;
            }

            @Override
            public void onProgress(int position) {
                VodPlayFragment.this.onProgress(position);
            }

            @Override
            public void seekTo(int position) {
                int duration = VodPlayFragment.getMediaPlayer(VodPlayFragment.this).getDuration();
                if (duration > 0 && position > 0) {
                    if (position >= duration) {
                        position -= 5000;
                    }
                    VodPlayFragment.this.vodRecord.setPositon(position);
                }
                VodPlayFragment.this.seekTo2(position);
            }
        };
        subtitleSettingsListener = new SubtitleSettingsPopup.SettingsListener() {
            @Override
            public void onColorChanged(int[] colors) {
                VodPlayFragment.this.setSubtitleStyle(colors);
            }

            @Override
            public void onSizeChanged(int size) {
                VodPlayFragment.this.setSubtitleTextSize(size);
            }

            @Override
            public void onLocationChanged(int position) {
                VodPlayFragment.this.setSubtitleBottomMargin(position);
            }

            @Override
            public void onTimeChanged(int delay) {
                VodPlayFragment.this.setVideoIndex(delay);
            }

            @Override
            public SubtitleInfo getCurrentSettings() {
                return VodPlayFragment.this.subtitleInfo;
            }
        };
        subtitleSearchCallback = new SubtitleSearchPopup.SubtitleCallback() {
            @Override
            public void onSubtitlesSelected(ArrayList<String> list) {
                VodPlayFragment.this.showSubtitleList(list);
            }

            @Override
            public void onSubtitlesReady(ArrayList<String> list) {
                VodPlayFragment.this.onSubtitlesFound(list);
            }

            @Override
            public void onSearchDone() {
                VodPlayFragment.this.clearSubtitle();
            }

            @Override
            public void onLoadingChanged(boolean visible) {
                VodPlayFragment.this.setSubtitleVisible(visible);
            }
        };
        positionProvider = new PositionProvider() {
            @Override
            public int getPositionSeconds() {
                return VodPlayFragment.getMediaPlayer(VodPlayFragment.this).getCurrentPosition() / 1000;
            }
        };
        controlCallbacks = new VodControlWindow.PlayerCallback() {
            public VideoListAdapter.ItemClickListener recommendListener = new VideoListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, VideoInfo info) {
                    VodPlayFragment.this.leaving = true;
                    ActivityNavigator.openDetail(VodPlayFragment.this.getActivity(), info.getUiType(), info.getId());
                }
            };

            @Override
            public View getAnchorView() {
                return VodPlayFragment.this.rootView;
            }

            @Override
            public void onSpeedClicked() {
                VodPlayFragment.handleSpeedClick(VodPlayFragment.this);
            }

            @Override
            public String getSpeedText() {
                return VodPlayFragment.getPlaybackSpeed(VodPlayFragment.this).getValue();
            }

            @Override
            public String getVideoTitle() {
                return VodPlayFragment.this.currentSharpness == null ? "SD" : VodPlayFragment.this.currentSharpness.getName();
            }

            public void playNext() {
                if (VodPlayFragment.getVodDetail(VodPlayFragment.this) != null) {
                    VideoDetailInfo detail = VodPlayFragment.this.vodDetail;
                    if (detail != null) {
                        if (detail.getEpisodeTotal() != 0 && VodPlayFragment.this.vodRecord.getEpisodeIndex() < VodPlayFragment.this.vodDetail.getEpisodeTotal() - 1) {
                            VodPlayFragment.this.playNextEpisode();
                            return;
                        }
                        ToastUtil.makeText(VodPlayFragment.this.getActivity(), android.media.ViviTV.R.string.is_last_episode, 0)
                                .show();
                    }
                }
            }

            @Override
            public String getProgramName() {
                return AspectRatioFormatter.getAspectRatioName(VodPlayFragment.this.getActivity(), VodPlayFragment.this.aspectRatio);
            }

            @Override
            public void onPrevClicked() {
                VodPlayFragment.handleQualityClick(VodPlayFragment.this);
            }

            @Override
            public void onNextClicked() {
                VodPlayFragment.this.showSettings();
            }

            @Override
            public void onCollectToggled(boolean checked) {
                if (VodPlayFragment.getVodDetail(VodPlayFragment.this) == null) {
                    return;
                }
                VodRecodeManager manager = VodRecodeManager.getInstance(VodPlayFragment.this.getContext());
                VodRecode recode = manager.findRecord(VodPlayFragment.this.vodDetail.id, 5);
                ToastUtil toast = new ToastUtil(VodPlayFragment.this.getContext());
                collect: {
                    Throwable error;
                    if (recode == null) {
                        VodRecode newRecode = new VodRecode();
                        newRecode.setVodId(VodPlayFragment.this.vodDetail.getId());
                        newRecode.setTitle(VodPlayFragment.this.vodDetail.getTitle());
                        newRecode.setBanben(TextUtils.isEmpty(VodPlayFragment.this.vodDetail.version) ? "" : VodPlayFragment.this.vodDetail.version);
                        newRecode.setImgUrl(!TextUtils.isEmpty(VodPlayFragment.this.vodDetail.img) ? VodPlayFragment.this.vodDetail.img : "");
                        newRecode.setType(5);
                        newRecode.setVideoType(VodPlayFragment.this.vodDetail.getVideoType());
                        newRecode.setEpisodeCount(VodPlayFragment.this.vodDetail.getEpisodeTotal());
                        newRecode.setUpdateEpisodeCount(VodPlayFragment.this.vodDetail.getUpdateEpisodeCount());
                        newRecode.setMark(VodPlayFragment.this.vodDetail.getMark());
                        try {
                            if (manager.saveRecord(newRecode, Boolean.TRUE) != -1L) {
                                toast.setIcon(android.media.ViviTV.R.drawable.toast_smile);
                                toast.setText(android.media.ViviTV.R.string.add_collect_success);
                            }
                            break collect;
                        } catch (Exception e) {
                            error = e;
                        }
                    } else {
                        try {
                            manager.deleteByVodAndType(VodPlayFragment.this.vodDetail.id, 5, Boolean.TRUE);
                            toast.setIcon(android.media.ViviTV.R.drawable.toast_smile);
                            toast.setText(android.media.ViviTV.R.string.add_collect_concel);
                            break collect;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    error.printStackTrace();
                }
                toast.show();
            }

            public void onSourceClick() {
                if (VodPlayFragment.getSourceSelector(VodPlayFragment.this).isAvailable()) {
                    VodPlayFragment.this.showSourcePopup(null);
                }
            }

            @Override
            public void onExtraChanged(boolean shown) {
                if (VodPlayFragment.this.episodeListener == null) {
                    return;
                }
                VodPlayFragment.this.episodeListener.onDismissed();
            }

            @Override
            public void onBackPressed() {
                VodPlayFragment.this.getActivity().finish();
            }

            @Override
            public void onMoreClicked() {
                if (VodPlayFragment.this.audioTrackPresenter != null) {
                    VodPlayFragment.this.audioTrackPresenter.show();
                }
            }

            public void onDecodeClick(boolean checked) {
                VodPlayFragment.handleDecodeClick(VodPlayFragment.this);
            }

            public void onMoreClick() {
                VodPlayFragment.handleMoreClick(VodPlayFragment.this);
            }

            @Override
            public RecyclerView.Adapter getEpisodeAdapter() {
                VodRecommendAdapter adapter = new VodRecommendAdapter(VodPlayFragment.this.getActivity(),
                        VodPlayFragment.this.vodDetail.getRecommends());
                adapter.clickListener = recommendListener;
                return adapter;
            }

            @Override
            public String getSubtitle() {
                if (VodPlayFragment.getVideoView(VodPlayFragment.this) != null && VodPlayFragment.this.videoView.isPlaying()) {
                    VodPlayFragment.this.aspectRatio = AspectRatio.next(VodPlayFragment.this.aspectRatio);
                    VodPlayFragment.this.videoView.setScaleMode(VodPlayFragment.this.aspectRatio);
                    return AspectRatioFormatter.getAspectRatioName(VodPlayFragment.this.getActivity(), VodPlayFragment.this.aspectRatio);
                }
                return AspectRatioFormatter.getAspectRatioName(VodPlayFragment.this.getActivity(), VodPlayFragment.this.aspectRatio);
            }
            @Override
            public void onFullscreenToggle() {
                VodPlayFragment.this.fullScreen = !VodPlayFragment.this.fullScreen;
                if (VodPlayFragment.this.episodeListener != null) {
                    VodPlayFragment.this.episodeListener.onFullscreenChanged(VodPlayFragment.this.fullScreen);
                }
            }

            @Override
            public void onCoverShown() {
                VodPlayFragment.this.showCoverImage();
            }

            @Override
            public void onSeekForward() {
                VodPlayFragment.this.seekTo2(VodPlayFragment.this.getCurrentPosition() + MainApp.seekStep);
            }

            @Override
            public void onSeekBack() {
                VodPlayFragment.this.seekTo2(Math.max(1, VodPlayFragment.this.getCurrentPosition() - MainApp.seekStep));
            }
        };
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return VodPlayFragment.this.seekHelper.onTouch(view, event);
            }
        };
        hideTipTask = () -> fragment.hideOverlay();
    }

    public SessionReporter adScheduler;
    public SubtitleSettingsPopup gestureHelper;
    public SubtitleSearchPopup speedPopup;
    public SafeTimer heartbeatTimer;
    public View playLayout;
    public boolean requestFocusOnCreate = true;
    public long lastPosition = 0L;
    public final Map<Player, Player.Listener> listenerMap = new HashMap<>();


    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        hintShown = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DEFAULT_SHARPNESS) {
            if (data != null) {
                activityResultValue = data.getStringExtra("result");
                loadVodDetail();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        appSettings = MainApp.scaleMode;
        currentSharpness = Quality.getSharp(MainApp.defaultSharpness);
        episodeAdapter = VodRecodeManager.getInstance(getActivity());
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        overlayParams = new WindowManager.LayoutParams();
        overlayParams.gravity = Gravity.RIGHT | Gravity.TOP;
        overlayParams.x = 50;   // x position
        overlayParams.y = 80;
        overlayParams.format = PixelFormat.TRANSPARENT;
        overlayParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        overlayParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        overlayParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        urlFetcher = new VodUrlFetcher(getActivity());
        urlFetcher.setCallback(this::parseStreams);
        retryCount = MainApp.getRetryCount();
        lastSeekIndex = MainApp.getLastSeekIndex();
        autoPlay2 = MainApp.isAutoPlay();
        adPresenter = new BufferingDialog(getActivity());
        startPeriodicTasks();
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
        MainApp.releasePlayerResources();
        SafeTimer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
        }
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        stopTorrentStream(false);

        EventReporter.stopIfPresent(bannerAdSlot);
        EventReporter.stopIfPresent(frontAdSequence);
        EventReporter.stopIfPresent(pauseAdSequence);
        EventReporter.stopIfPresent(adScheduler);
        EventReporter.stopIfPresent(midRollAdSequence);
        EventReporter.stopIfPresent(adPlaybackTask);
        if (this.gestureOverlay != null && this.gestureOverlay.isShowing()) {
            this.gestureOverlay.dismiss();
        }
        if (controlWindow != null && controlWindow.isShowing()) {
            controlWindow.dismiss();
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
        saveRecord(Boolean.TRUE);
        durationView.setVisibility(View.INVISIBLE);
        MainApp.setOverlayShowing(false);
        if (centerText.getParent() != null) {
            windowManager.removeView(centerText);
        }
        if (backKeyDialog.isShowing()) {
            backKeyDialog.dismiss();
        }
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
        if (historyStore != null && historyStore.isShowing()) {
            historyStore.dismiss();
        }
        if (speedPopup != null && speedPopup.isShowing()) {
            speedPopup.dismiss();
        }
        if (gestureHelper != null && gestureHelper.isShowing()) {
            gestureHelper.dismiss();
        }
        removeHandlerMessages();
        setAudioFocus(false);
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

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (!adPlaying) {
                vodRecord.setPositon(mediaPlayer.getCurrentPosition());
                vodRecord.setCrashTime(0L);
            }
            try {
                if (!adPlaying) {
                    episodeAdapter.saveRecord(vodRecord, Boolean.TRUE);
                }
                if (this.exoPlayerView != null) {
                    exoPlayerView.setPlayer(null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventReporter.applyPaused(bannerAdSlot, true);
        EventReporter.applyPaused(midRollAdSequence, true);
        if (vodDetail != null) {
            if (mediaPlayer != null && mediaPlayer.getDuration() > 0) {
                int i = (int) (mediaPlayer.getCurrentPosition() * 1.0F / mediaPlayer.getDuration() * 100F);
                PlaybackReporter2.getInstance().startMovie(vodDetail.getId(), "end", i);
            }
        }
    }

    @Override
    public void onResume() {
        mediaPlayer.start();
        super.onResume();
        if (videoView != null && videoView.isPlaying()) {
            bindPlayerView();
        }
        EventReporter.applyPaused(bannerAdSlot, false);
        EventReporter.applyPaused(midRollAdSequence, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTrafficJamDialog();
    }

    // ---- members the merged pieces call: playback, ads, subtitles, controls ----

    /** Subtitle lines are matched this many milliseconds later than the playback position. */
    public int subtitleDelayMs;
    /** The source the player falls back to when the recorded one does not exist. */
    public int fallbackIndex;
    public ArrayList<String> subtitleFiles = new ArrayList<>();
    public int subtitleIndex;

    public final boolean isActive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing() && !isDetached();
    }

    public final boolean isPaused() {
        return prepared && mediaPlayer != null && !mediaPlayer.isPlaying();
    }

    /**
     * A title plays when it has a play list and, where VIP titles are sold, it is free or the user
     * is a VIP. Catch-up (isLive) has passed its channel's VIP check on the guide screen.
     */
    public final boolean isPlayable() {
        return vodDetail != null && vodDetail.hasValidPlayList()
                && (!MainApp.supportVipVideo || vodDetail.isLive || VipVideoDialogs.isVipAllowed(vodDetail));
    }

    public final boolean isTorrentEnabled() {
        return MainApp.isTorrentEnabled();
    }

    /**
     * Starts the title: the VOD ads are fetched first, the front ads shown, then the recorded
     * episode plays. A title the user may not play shows the refusal instead.
     */
    public final void startPlay() {
        if (!isPlayable()) {
            if (isActive()) {
                getForbiddenDialog().show();
            }
            return;
        }
        showLoading(true);
        final int vodId = vodDetail.getId();
        new SimpleAsyncTask<>(new SimpleAsyncTask.Worker<AdConfig>() {
            @Override
            public AdConfig doWork() {
                return adDisabled || MainApp.adsBlocked ? null : AdController.fetchVodAds(vodId);
            }
        }, new SimpleAsyncTask.Callback<AdConfig>() {
            @Override
            public void onResult(AdConfig config) {
                if (!isActive()) {
                    return;
                }
                adSource = config;
                startAds(new Runnable() {
                    @Override
                    public void run() {
                        playCurrentEpisode();
                    }
                });
            }
        }).execute();
    }

    /** The logo ad starts, then the front ads play, then the runnable runs. */
    public final void prepareAndRun(Runnable runnable) {
        startPreRollAds();
        playAdsThen(runnable);
    }

    /** The picture ads beside the video: the logo in the corner. */
    public final void loadPictureAds() {
        showCoverAd();
    }

    /** Resolves the recorded episode's play addresses off the main thread and plays one. */
    public final void playCurrentEpisode() {
        if (vodDetail == null || vodRecord == null || !isActive()) {
            return;
        }
        if (vodRecord.getSourceIndex() >= vodDetail.getPlaylist().size()) {
            vodRecord.setSourceIndex(fallbackIndex < vodDetail.getPlaylist().size() ? fallbackIndex : 0);
        }
        urlRetriesLeft = maxUrlRetries;
        // A new episode from its start skips the intro when one is set.
        if (vodRecord.getPositon() == 0 && headOffset > 0) {
            vodRecord.setPositon(headOffset);
        }
        bindSourceInfo();
        MainApp.backgroundExecutor.execute(fetchUrlTask);
    }

    public final void playEpisode(int index) {
        if (vodRecord.getEpisodeIndex() != index) {
            vodRecord.setPositon(0);
        }
        vodRecord.setEpisodeIndex(index);
        if (episodeListener != null) {
            episodeListener.onEpisodeSelected(index);
        }
        playCurrentEpisode();
    }

    /** Gets ready for another episode: a cached resolution of a different file is dropped. */
    public final void prepareEpisode(int index, Runnable onReady) {
        if (vodRecord != null && vodRecord.getEpisodeIndex() != index) {
            urlResult = null;
        }
        if (onReady != null) {
            onReady.run();
        }
    }

    /** The mirror of playNextEpisode: back one episode, or the toast at the first. */
    public final void playPreviousEpisode() {
        if (vodDetail != null && vodRecord != null && vodRecord.getEpisodeIndex() > 0) {
            mediaPlayer.stopPlayback();
            playEpisode(vodRecord.getEpisodeIndex() - 1);
            return;
        }
        ToastUtil.fromResource(getActivity(), R.string.is_first_episode, 0).show();
    }

    public final void restartPlayback() {
        restartPlayback(true);
    }

    /** Plays on: from the start when fromStart is set, else from where the pause left it. */
    public final void restartPlayback(boolean fromStart) {
        if (osdVisible) {
            osdVisible = false;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        if (fromStart) {
            vodRecord.setPositon(0);
            mediaPlayer.seekTo(0);
        }
        mediaPlayer.start();
        updatePauseState(false);
    }

    public final void releasePlayer() {
        releasePlayer(false);
    }

    /** Stops the current stream; with stopTorrent a torrent download behind it stops too. */
    public final void releasePlayer(boolean stopTorrent) {
        if (mediaPlayer != null) {
            mediaPlayer.stopPlayback();
        }
        prepared = false;
        if (stopTorrent && isTorrentPlay) {
            stopTorrentStream(false);
        }
    }

    /** Writes the play-history record as it stands. */
    public final void saveRecord(Boolean notify) {
        if (vodRecord == null || getActivity() == null) {
            return;
        }
        vodRecord.setUpdateTime(System.currentTimeMillis());
        VodRecodeManager.getInstance(getActivity()).saveRecord(vodRecord, notify);
    }

    /** After a URL failed: the next usable one of the episode's list plays. */
    public final void switchToNextUrl() {
        showLoading(true);
        choosePlayUrl(episodeList);
    }

    public final void setEpisodeList(ArrayList<VideoPlayUrl> list) {
        episodeList = list;
    }

    /** The play addresses of the episode now playing, for the source and quality menus. */
    public final void refreshEpisodeState(ArrayList<VideoPlayUrl> urls) {
        playUrls = urls;
    }

    public final void onPlayStarted() {
        playStartTime = System.currentTimeMillis();
        playCount++;
        completed = false;
        if (!adPlaying && adSource != null && adSource.hasLeftAds()) {
            loadMidRollAds();
        }
        // The episode's subtitles in the app's language load by themselves when that is on.
        if (!adPlaying && MainApp.isAutoSrtEnabled()) {
            autoLoadSubtitle = true;
            loadSubtitles();
        }
    }

    /** The control window's title and progress follow the episode. */
    public final void refreshControls() {
        if (controlWindow != null) {
            controlWindow.setTitle(getVideoName(), getEpisodeName(currentUrl));
            controlWindow.syncProgress();
        }
    }

    /** The floating info's time is up. */
    public final void refreshPlayer() {
        removeFloatingText();
    }

    public final String getLoadingText(boolean opening) {
        return getString(opening ? R.string.loading : R.string.buffering);
    }

    public final LoadingDialog getLoadingPresenter() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        return loadingDialog;
    }

    public final void showLoadingMessage(String text) {
        if (bufferingText != null) {
            bufferingText.setText(text);
        }
    }

    public final void startLoadingAnimation() {
        isLoading = true;
        if (bufferingAnimation != null) {
            bufferingAnimation.start();
        }
    }

    public final void stopLoadingAnimation() {
        isLoading = false;
        if (bufferingAnimation != null) {
            bufferingAnimation.stop();
        }
    }

    public final void showLoading(boolean show) {
        uiHandler.sendEmptyMessage(show ? 5 : 6);
    }

    public final void stopLoading() {
        showLoading(false);
    }

    public final void updateControls() {
        updateControls(isLoading);
    }

    /** The controls take input only while nothing is loading and no ad plays. */
    public final void updateControls(boolean loading) {
        controlsEnabled = !loading && !adPlaying;
        if (controlWindow != null) {
            controlWindow.setControlsEnabled(controlsEnabled);
        }
    }

    public final void updatePlayState(Boolean playing) {
        if (controlWindow != null) {
            controlWindow.updatePlayIcon();
        }
    }

    /** Where the current torrent is kept: the torrent folder, named by the address's hash. */
    public final String getTorrentPath() {
        String dir = PPTransUtils.getTorrentDir();
        if (TextUtils.isEmpty(dir) || currentUrl == null || TextUtils.isEmpty(currentUrl.getUrl())) {
            return "";
        }
        return dir + File.separator + Md5Util2.md5String(currentUrl.getUrl()) + ".torrent";
    }

    /** An encrypted stream (one with a play key) plays through the local decrypting proxy. */
    public final boolean needsProxy(VideoPlayUrl url) {
        return url != null && !TextUtils.isEmpty(url.getPlayKey());
    }

    public final String getProxyUrl(VideoPlayUrl url) {
        return MediaEncHelper.get(getActivity()).getLocalDownUrlWithParallelForVod(url.getUrl(), 2, false);
    }

    public final void showWebPlayer() {
        View web = rootView.findViewById(R.id.fl_youtube_player_container);
        if (web != null) {
            web.setVisibility(View.VISIBLE);
        }
        videoView.setVisibility(View.INVISIBLE);
    }

    public final void showNativePlayer() {
        View web = rootView.findViewById(R.id.fl_youtube_player_container);
        if (web != null) {
            web.setVisibility(View.GONE);
        }
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * The remote: OK pauses or plays, menu shows the controls, channel up and down step episodes.
     * Other keys are left to the views.
     */
    public final boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (isAdVisible() && keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (mediaPlayer.isPlaying()) {
                    pauseWithOsd(0);
                } else {
                    restartPlayback(false);
                }
                return true;
            case KeyEvent.KEYCODE_MENU:
                toggleControls(true);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_UP:
            case KeyEvent.KEYCODE_PAGE_UP:
                playPreviousEpisode();
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
            case KeyEvent.KEYCODE_PAGE_DOWN:
                playNextEpisode2();
                return true;
            default:
                return false;
        }
    }

    /** A tap shows the controls. */
    public final boolean handleTouch(MotionEvent event) {
        toggleControls(controlWindow == null || !controlWindow.isShowing());
        return true;
    }

    public final void onProgress(int position) {
        showOsdHint(position >= getCurrentPosition() ? 1 : 2, TimeFormatter.format(position, false));
    }

    public final String getSubtitleName(int index) {
        return index >= 0 && index < subtitleFiles.size() ? new File(subtitleFiles.get(index)).getName() : "";
    }

    public final String getCurrentSubtitle() {
        return subtitlePath == null ? "" : new File(subtitlePath).getName();
    }

    public final int getSubtitleIndex() {
        return subtitleIndex;
    }

    public final ArrayList<String> getSubtitleList() {
        return subtitleFiles;
    }

    /** The subtitle files found, offered in the subtitle settings to choose from. */
    public final void showSubtitleList(ArrayList<String> list) {
        if (!isActive() || list == null) {
            return;
        }
        gestureHelper = new SubtitleSettingsPopup(getActivity(), uiHandler, subtitleSettingsListener);
        gestureHelper.setSubtitles(list);
        gestureHelper.showAtLocation(rootLayout, Gravity.END, 0, 0);
    }

    /** Keeps the files found; when subtitles load by themselves the first one loads at once. */
    public final void onSubtitlesFound(ArrayList<String> list) {
        subtitleFiles = list == null ? new ArrayList<String>() : list;
        subtitleIndex = 0;
        if (autoLoadSubtitle && !subtitleFiles.isEmpty()) {
            uiHandler.sendMessage(uiHandler.obtainMessage(233, 0, 2, subtitleFiles.get(0)));
        }
    }

    /** Takes the line off the screen. */
    public final void clearSubtitle() {
        currentSubtitle = "";
        if (subtitleView != null) {
            subtitleView.setText("");
        }
    }

    public final void setSubtitleVisible(boolean visible) {
        if (subtitleView != null) {
            subtitleView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** The subtitle settings; without subtitles yet, they are searched for first. */
    public final void showSettings() {
        if (subtitleFiles.isEmpty()) {
            autoLoadSubtitle = false;
            loadSubtitles();
        } else {
            showSubtitleList(subtitleFiles);
        }
    }

    /** The subtitle delay, in seconds. */
    public final void setVideoIndex(int seconds) {
        subtitleDelayMs = seconds * 1000;
    }

    /** The episode chooser is built again for the source now playing. */
    public final void refreshEpisodes(boolean force) {
        if (force || episodeDialog == null || !episodeDialog.isShowing()) {
            episodeDialog = null;
        }
    }

    /** Lists the title's sources; choosing one plays the episode from it (message 10). */
    public final void showSourcePopup(View anchor) {
        if (!isActive() || vodDetail == null || !vodDetail.hasValidPlayList()) {
            return;
        }
        final SafePopupWindow popup = new SafePopupWindow(getActivity());
        ListView list = new ListView(getActivity());
        ArrayList<String> names = new ArrayList<>();
        for (VideoSource source : vodDetail.getPlaylist()) {
            names.add(SourceNames.format(source.getSite()));
        }
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                uiHandler.sendMessage(uiHandler.obtainMessage(10, position, 0));
            }
        });
        popup.setContentView(list);
        popup.setFocusable(true);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAtLocation(anchor != null ? anchor : rootLayout, Gravity.END, 0, 0);
    }

    public static SourceMenu getSourceSelector(VodPlayFragment fragment) {
        return fragment.sourceMenu;
    }

    public static void handleSpeedClick(VodPlayFragment fragment) {
        fragment.speedMenu = new SpeedMenuPopup(fragment.getActivity(), fragment);
        fragment.speedMenu.showAtLocation(fragment.rootLayout, Gravity.END, 0, 0);
    }

    /** The qualities the episode's addresses come in, the current one marked. */
    public static void handleQualityClick(VodPlayFragment fragment) {
        ArrayList<Quality> qualities = new ArrayList<>();
        if (fragment.episodeList != null) {
            for (VideoPlayUrl url : fragment.episodeList) {
                if (url != null && url.sharp != null && !qualities.contains(url.sharp)) {
                    qualities.add(url.sharp);
                }
            }
        }
        if (qualities.isEmpty()) {
            return;
        }
        fragment.gestureOverlay = new QualitySelectionPopup(fragment.getActivity());
        fragment.gestureOverlay.setListener(fragment);
        fragment.gestureOverlay.setQualities(qualities);
        fragment.gestureOverlay.setSelectedQuality(fragment.currentSharpness);
        fragment.gestureOverlay.showAtLocation(fragment.rootLayout, Gravity.END, 0, 0);
    }

    /** Switches hardware and software decoding and plays the same address on from here. */
    public static void handleDecodeClick(VodPlayFragment fragment) {
        MainApp.hardDecode = !MainApp.hardDecode;
        fragment.mediaPlayer.setIsHardDecode(MainApp.hardDecode);
        if (fragment.currentUrl != null) {
            Handler handler = fragment.uiHandler;
            handler.sendMessage(handler.obtainMessage(12, fragment.mediaPlayer.getCurrentPosition(), 0, fragment.currentUrl));
        }
    }

    /** Looks for subtitles for the episode and lets the user choose. */
    public static void handleMoreClick(VodPlayFragment fragment) {
        fragment.autoLoadSubtitle = false;
        fragment.loadSubtitles();
    }

    public static void setMenuShowing(boolean showing) {
        MainApp.setOverlayShowing(showing);
    }

    @Override
    public void onEpisodeSelected(int index) {
        switchEpisode(index);
    }

    /** An episode picked from the episode list plays as its place in the current source. */
    @Override
    public void onEpisodeSelected(VideoSet episode) {
        switchEpisode(vodDetail.playlist.get(vodRecord.getSourceIndex()).sets.indexOf(episode));
    }

    public final void removeHandlerMessages() {
        uiHandler.removeCallbacksAndMessages(null);
    }

    /** The popups and helpers the screen plays with. */
    public final void initPopups() {
        controlWindow = new VodControlWindow(getActivity(), mediaPlayer, controlCallbacks);
        seekOsdPopup = new SeekOsdPopup(getActivity());
        messageDialog = new MessageDialog.Builder(getActivity()).setTitleRes(R.string.title_dialog_default)
                .setPositiveTextRes(R.string.ok).create();
        historyStore = new HistoryStore(getActivity(), new HistoryStore.RecordSource() {
            @Override
            public VodRecode getRecord() {
                return adPlaying ? null : vodRecord;
            }
        });
        playerOverlay = new PlayerOverlay(adCloseIcon);
        playMenu = new PlayMenuPopup(getActivity());
        sourceMenu = new SourceMenu();
        progressPanel = new ProgressPanel(progressCallback);
        subtitleView = speedView;
        speedText = titleView;
        markImage = maskImage;
    }

    /** Plays the recorded episode, loading the title's details first when they were not given. */
    public final void reloadEpisode() {
        loadVodDetail();
    }

    /** A missing record is made from the details; skipping intro and ending follows the settings. */
    public final void restorePlayState() {
        if (vodRecord == null) {
            vodRecord = createVodRecode();
        }
        if (MainApp.isJumpEnabled()) {
            headOffset = MainApp.getJumpStart();
            tailOffset = MainApp.getJumpEnd();
        }
    }

    public final void adjustByDelta(float delta) {
        adjustPlaybackPosition(0f, delta, true);
    }

    public final void showSourceDialog() {
        showSourcePopup(null);
    }

    /** Stops the background work that would still report into this screen. */
    public final void cancelTasks() {
        if (fetchTask != null) {
            fetchTask.cancel(true);
            fetchTask = null;
        }
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    public final void updateProgress() {
        if (controlWindow != null && controlWindow.isShowing()) {
            controlWindow.syncProgress();
        }
    }

    public final void updatePlayerUi() {
        updatePauseState();
        refreshControls();
    }

    /** The playback state code sent with ad reports. */
    public final void handleStateCode(int code) {
        stateCode = String.valueOf(code);
    }

    public final void resetPlayer() {
        releasePlayer(false);
        completed = false;
        ended = false;
    }

    public final void updatePauseState() {
        updatePauseState(isPaused());
    }

    /** Paused, the pause picture shows; playing, it goes. */
    public final void updatePauseState(boolean paused) {
        this.paused = paused;
        if (controlWindow != null) {
            controlWindow.updatePlayIcon();
        }
        if (paused) {
            showCoverImage();
        } else if (pauseAdImage != null) {
            pauseAdImage.setVisibility(View.GONE);
        }
    }

    public final boolean canControlPlayback() {
        return prepared && !adPlaying && controlsEnabled;
    }

    public final void hideControls() {
        toggleControls(false);
    }

    public final void handleUiMessage(Message message) {
        uiHandler.handleMessage(message);
    }

    public final String getDisplayText(boolean withEpisode) {
        String name = getVideoName();
        String episode = withEpisode ? getEpisodeName(currentUrl) : "";
        return TextUtils.isEmpty(episode) ? name : name + " " + episode;
    }

    public final void stopPositionTimer() {
        if (positionTask != null) {
            positionTask.cancel();
            positionTask = null;
        }
    }

    /** Matches the loaded subtitle lines against the position twice a second. */
    public final void startPositionTimer() {
        stopPositionTimer();
        positionTask = new PositionWatcher();
        subtitleTimer.schedule(positionTask, 200L, 500L);
    }

    public final void toggleControls(boolean show) {
        if (controlWindow == null) {
            return;
        }
        if (show) {
            if (!controlWindow.isShowing()) {
                controlWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            }
        } else if (controlWindow.isShowing()) {
            controlWindow.dismiss();
        }
    }

    public final String getVideoName() {
        return vodDetail == null ? "" : vodDetail.getTitle();
    }

    public final void reloadEpisodes() {
        refreshEpisodes(true);
    }

    public final boolean isValidEpisode(VideoPlayUrl url) {
        return url != null && !TextUtils.isEmpty(url.getUrl()) && url.isVisible();
    }

    public final void applyPlayUrls(ArrayList<VideoPlayUrl> urls) {
        setEpisodeList(urls);
        choosePlayUrl(urls);
    }

    /** The name of the episode now recorded, from the source playing. */
    public final String getEpisodeName(VideoPlayUrl url) {
        if (vodDetail == null || vodRecord == null || !vodDetail.hasValidPlayList()
                || vodRecord.getSourceIndex() >= vodDetail.getPlaylist().size()) {
            return "";
        }
        VideoSet set = vodDetail.getPlaylist().get(vodRecord.getSourceIndex()).getSetAt(vodRecord.getEpisodeIndex());
        return set == null || set.getSetName() == null ? "" : set.getSetName();
    }

    public final void appendPlayUrls(ArrayList<VideoPlayUrl> urls) {
        if (episodeList == null) {
            episodeList = new ArrayList<>();
        }
        episodeList.addAll(urls);
    }

    public final void refreshState() {
        refreshEpisodeState(episodeList);
    }

    /** A new list starts with every address usable again. */
    public final void preparePlayUrls(ArrayList<VideoPlayUrl> urls) {
        for (VideoPlayUrl url : urls) {
            if (url != null) {
                url.setVisible(true);
            }
        }
    }

    public final void checkPlayAndRun(Runnable runnable) {
        if (isPlayable()) {
            runnable.run();
        } else if (isActive()) {
            getForbiddenDialog().show();
        }
    }

    /** MP4 ads are downloaded for later; an ad already cached plays from the local copy. */
    public final void cacheAdVideos(List<MultimediaAdInfo> ads) {
        AdCache cache = AdCache.getInstance(getActivity());
        for (MultimediaAdInfo ad : ads) {
            if (ad != null && isMp4Url(ad.getContent())) {
                cache.preload(ad.getContent());
                ad.setCacheUrl(cache.getCachePath(ad.getContent()));
            }
        }
    }

    /** An index picked at random, each weighted by its duration. */
    public final int pickAdIndex(ArrayList<Integer> durations, int total) {
        if (total <= 0) {
            return new Random().nextInt(durations.size());
        }
        int pick = new Random().nextInt(total);
        for (int i = 0; i < durations.size(); i++) {
            pick -= durations.get(i);
            if (pick < 0) {
                return i;
            }
        }
        return durations.size() - 1;
    }

    public final void initAdSlot() {
        startPreRollAds();
        adSlot = logoAdHelper;
    }

    public final void initSecondaryAdSlot() {
        loadSubtitleAds();
        secondaryAdSlot = bannerAdSlot;
    }

    /** Keys go back to the player once the picture ad is gone. */
    public final void onPictureAdHidden() {
        if (rootView != null) {
            rootView.requestFocus();
        }
    }

    public final void showPlayMenu() {
        if (playMenu != null && !playMenu.isShowing()) {
            playMenu.showAtLocation(rootLayout, Gravity.START, 0, 0);
        }
    }

    public final void showControllerIfHidden() {
        toggleControls(true);
    }

    public final void resetViews() {
        removeFloatingText();
        hideSwipeBar();
    }

    public final void hideOverlay() {
        if (centerText != null && centerText.getParent() != null) {
            windowManager.removeView(centerText);
        }
    }

    /** The pause picture goes when playing goes on. */
    public final void showCoverAndPlay() {
        if (pauseAdSequence != null) {
            pauseAdSequence.stop();
        }
        pauseAdImage.setVisibility(View.GONE);
    }

    /** Counts the ad seconds down in the ad view's corner. */
    public final void startCountDown(int seconds) {
        cancelHideTimer();
        if (seconds <= 0) {
            return;
        }
        pictureAdView.showCountDown(seconds);
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                pictureAdView.showCountDown((int) Math.ceil(millisUntilFinished / 1000.0));
            }

            @Override
            public void onFinish() {
                pictureAdView.showCountDown(0);
            }
        };
        countDownTimer.start();
    }

    /** Plays the episode at index of the title, from seekIndex milliseconds. */
    public final void startPlayback(String playId, int index, boolean emptyUrls, int seekIndex) {
        vodRecord.setEpisodeIndex(index);
        vodRecord.setPositon(Math.max(0, seekIndex));
        if (emptyUrls) {
            urlResult = null;
        }
        playCurrentEpisode();
    }

    /** The intro skipped at the start of each episode, in seconds. */
    public void setIntroSkipSeconds(int seconds) {
        headOffset = seconds * 1000;
    }

    public void setFallbackIndex(int index) {
        fallbackIndex = index;
    }

    /** Keys go to the ad when one shows, else to the player. */
    public void requestAdFocus() {
        if (pictureAdView != null && pictureAdView.getVisibility() == View.VISIBLE) {
            pictureAdView.requestFocus();
        } else if (rootView != null) {
            rootView.requestFocus();
        }
    }

    /** The player's views follow a new size of the player. */
    public void updateLayoutForSize(int width, int height) {
        adjustViews(width, height);
    }

    /** The full-screen button's icon for the small player. */
    public int getAdCount() {
        return controlWindow.getEnlargeIconRes();
    }

    /** The full-screen button's icon for the full-screen player. */
    public int getCurrentPosition3() {
        return controlWindow.getShrinkIconRes();
    }

    public interface ConditionChecker {

        boolean canProceed();
    }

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
            gridView = (GridView) layout.findViewById(R.id.player_choose_tv_gridView);
            artList = (ListView) layout.findViewById(R.id.player_choose_art_list);
            buildPages(sets);
            populatePageButtons();
            bindAdapters();
        }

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
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setRight(dimensionPixelSize);
                radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.color.transparent, 0);
                radioButton.setText(pageLabels.get(i));
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize1);
                radioGroup.addView(radioButton);
            }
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
                        VodPlayFragment.getVodRecord(VodPlayFragment.this).setEpisodeIndex(pageIndex * itemsPerPage + index);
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
                        VodPlayFragment.getVodRecord(VodPlayFragment.this).setEpisodeIndex(pageIndex * itemsPerPage + index);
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
}
