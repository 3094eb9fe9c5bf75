/*
 * Holds the app's process-wide state as static fields and the shared helpers the screens call, and
 * keeps the settings that must survive a restart in the default shared preferences. onCreate opens
 * those preferences, copies the mirrored settings into static fields through loadSettings, listens
 * for the restart broadcast, publishes the instance, and may start P2P. Setters write both the
 * static field and the preference, and record the key in a saved set so hasUserSetting can tell
 * the user's own choices from server defaults. The language follows the system until one is saved.
 * A launch video is downloaded to a temporary file and renamed into place, so only a complete file
 * is ever used.
 */
package android.media.ViviTV;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.net.wifi.WifiInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdInfo2;
import unnamed.AspectRatio;
import unnamed.DeviceInfo2;
import unnamed.DownloadEngine;
import unnamed.LanguageCodes;

import unnamed.SugarContext;
import unnamed.UserAccount;
import unnamed.UserInfo;

/**
 * The Application: holds the process-wide state, settings and helpers that the screens share.
 * Settings that must survive a restart live in the app's default shared preferences; the rest
 * are plain fields.
 */
public class MainApp extends Application {

    /** Sent (LocalBroadcastManager) after a language, password or account change. */
    public static final String ACTION_RESTART_APP = "cn.tordarel.ott.RESTART_APP";

    /**
     * Assigned in onCreate only after the settings are loaded and the receiver is registered, so
     * getInstance and getAppContext return null until then.
     */
    private static MainApp instance;

    /** The one pool that background work and AsyncTasks run on. */
    public static final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(new java.util.concurrent.ThreadFactory() {
        // Numbers the pool's threads from 1 upward, so they appear as MainApp-bg-1, MainApp-bg-2
        // and so on; the counter is atomic because the pool can create threads from several
        // callers at once.
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "MainApp-bg-" + count.incrementAndGet());
            // Daemon threads do not keep the VM alive at shutdown, so work still queued or running
            // on this pool never delays the process from ending.
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * Assigned in onCreate before loadSettings runs; prefs() opens it lazily for callers that come
     * earlier.
     */
    public static SharedPreferences preferences;

    // ---- feature flags (a TV build: not mobile, landscape) ----
    public static boolean accessUnrestricted = false;
    public static boolean accountCheckEnabled = true;
    public static boolean premiumOnly = false;
    public static boolean allowGuest = false;
    public static boolean autoLogin = true;
    public static boolean useAuthCache = false;
    public static boolean waitForAuth = false;
    public static boolean offlineMode = false;
    public static boolean bootToLive = false;
    public static boolean customHomeMode = false;
    public static boolean ignoreLoadError = false;
    public static boolean noHomeScreen = false;
    public static boolean landscapeLogin = false;
    public static boolean selectLanguageFirst = false;
    public static boolean startupReportEnabled = false;
    public static boolean startupReportForced = false;
    public static boolean showRightText = false;
    public static long minDisplayMs = 3000;
    public static boolean debugMode = false;

    public static boolean vipEnabled = false;
    public static boolean vipCheckEnabled = true;
    public static boolean vipChannelEnabled = true;
    public static boolean vipOnlyMode = false;
    public static boolean supportVipVideo = true;
    public static boolean passwordCheckEnabled = true;
    public static boolean submenuPasswordEnabled = true;
    public static boolean categoryPasswordEnabled = true;
    public static boolean passwordProtectionEnabled = true;
    public static boolean passwordBypass = false;
    public static boolean usePasswordFragment = false;
    public static boolean usbPasswordEnabled = false;
    public static boolean usbPasswordOnline = false;
    public static String usbPassword = "";
    public static boolean appLockEnabled = false;
    /**
     * A plain HashSet with no synchronisation, so it is meant to be changed from one thread at a
     * time.
     */
    public static Set<String> lockedPackages = new HashSet<>();

    public static boolean serverAddressEditable = true;
    public static boolean serverAddressSettingEnabled = true;
    public static boolean resetPasswordEnabled = true;
    public static boolean showCheckUpdate = true;
    public static boolean showSystemSetting = true;
    public static boolean showLiveOptions = true;
    public static boolean hideSharpOption = false;
    public static boolean multiAccount = false;
    public static boolean restartOnReturn = false;
    public static boolean needHotelId = false;
    public static boolean loadContactWay = false;
    public static boolean keepUserNameLabel = false;
    public static boolean hideMacAddress = false;
    public static boolean useCompactLayout = false;
    public static boolean showCertifiedText = false;
    public static boolean showNoPayedText = false;
    public static boolean showDeviceLimitText = false;
    public static boolean limitSimultaneousDevices = false;
    public static boolean showAboutIntroduce = false;

    public static boolean showAppList = true;
    public static boolean showLauncherApps = false;
    public static boolean recommendAppEnabled = true;
    public static boolean appStoreEnabled = false;
    public static boolean launch3rdAppEnabled = false;
    public static boolean useLivePlayer = false;
    public static boolean showQuickSetting = true;
    public static boolean showSearchButton = true;
    public static boolean hideCategoryTabs = false;
    public static boolean useCompactHeader = false;
    public static boolean useTextLogo = false;
    public static boolean hideLogo = false;
    public static boolean isVetv = false;
    public static int appMode = 0;
    public static int uiStyle = 0;
    public static boolean useFragmentUi = false;
    public static boolean useX5WebView = false;
    public static boolean simpleWebDetail = false;

    public static boolean searchEnabled = true;
    public static boolean searchV3Enabled = false;
    public static int keyboardStyle = 0;
    public static boolean voiceSearchEnabled = false;
    public static boolean keyboardHintEnabled = true;
    public static boolean compactMode = false;
    public static boolean fourColumnGrid = false;
    public static boolean gridSpacingEnabled = false;
    public static boolean favEntryEnabled = true;
    public static boolean pageTipEnabled = true;
    public static boolean pageIndicatorEnabled = true;
    public static boolean useLandV2 = false;
    public static boolean hideRightCategory = false;
    public static boolean showRightCategory = false;
    public static boolean showLeftColumn = false;
    public static boolean skipLoadingDialog = false;
    public static boolean fixedGridHeight = false;
    public static boolean fixedFourColumns = false;
    public static int compactColumnCount = 6;
    public static int videoListColumnCount = 5;
    public static boolean showCategoryFilter = true;
    public static boolean showSubCategoryFilter = true;
    public static boolean showAreaFilter = true;
    public static boolean showItemFilter = true;
    public static boolean showYearFilter = true;
    public static boolean showSortOrderFilter = true;
    public static boolean showSortFilter = true;
    public static boolean swapFirstFilters = false;
    public static boolean showResourceCount = true;
    public static boolean hideCountNumber = false;
    public static boolean alwaysMultiSelect = false;

    public static boolean praiseEnabled = true;
    public static boolean reportEnabled = true;
    public static boolean showPlayCount = true;
    public static boolean showPlayHeat = true;
    public static boolean playCountEnabled = true;
    public static boolean hideActorsAndDirector = false;
    public static boolean hideCastInfo = false;
    public static boolean focusEpisodeListFirst = false;
    public static boolean exitConfirmDisabled = false;
    public static boolean useV2Layout = false;
    public static boolean showEpisodeIndex = true;
    public static boolean resumePlaybackEnabled = true;
    public static boolean useItemBorder = false;
    public static boolean focusRingMode = false;
    public static boolean trimWideHeight = false;
    public static boolean useLikeAppLogoMargins = false;
    public static boolean enableTitleMarquee = true;
    public static boolean noRoundedCorners = false;
    public static boolean useSmallCorners = false;
    public static boolean centerDialogTitle = false;
    public static boolean useVendorSettings = false;
    public static boolean hideToastIcon = false;
    public static boolean recordAudioEnabled = false;

    public static boolean adsEnabled = true;
    public static boolean adsBlocked = false;
    public static boolean reportingEnabled = false;
    public static boolean errorDialogDisabled = false;
    public static boolean customUserAgent = false;
    public static boolean enableEpisodeTimeout = false;
    public static boolean useNexusSource = false;
    public static boolean hlsVodOptimize = false;
    public static boolean exoExtEnabled = false;
    public static boolean exoPlayerEnabled = false;
    public static boolean exoPlayerViewEnabled = false;
    public static boolean showNetSpeed = true;
    public static boolean speedControlEnabled = true;
    public static boolean volumeBarEnabled = true;
    public static boolean alwaysSyncProgress = false;
    public static boolean loopPlay = false;
    public static boolean keySeekDisabled = false;
    public static int seekStep = 15000;
    public static boolean defaultHardDecode = true;
    public static boolean forceHardDecode = false;
    public static boolean preferHardDecode = false;
    public static String torrentServerHost = "127.0.0.1";
    public static int torrentServerPort = 0;
    public static int launchMode = 0;

    public static boolean epgEnabled = true;
    public static boolean epgCacheEnabled = true;
    public static int epgStorageType = 0;
    public static int upcomingProgramCount = 3;
    public static boolean htmlProgramNames = false;
    public static boolean playbackEnabled = true;
    public static boolean reviewInEpgList = false;
    public static boolean forecastAsReview = false;
    public static boolean showEpgEntry = true;
    public static boolean hideEpgEntry = false;
    public static boolean showProgramGuides = true;
    public static boolean showSettingButtons = true;
    public static boolean compactLayout = false;
    public static boolean useLayoutWidth = false;
    public static boolean wideEpgPanel = false;
    public static boolean centerFocusEnabled = false;
    public static boolean longPressEnabled = true;
    public static boolean liveOnlyMode = false;
    public static boolean ignoreAreaRestriction = false;
    public static boolean liveProxyEnabled = false;
    public static boolean p2pEnabled = false;
    public static boolean liveShiftingEnabled = false;
    public static boolean liveProgrammeEnabled = false;
    public static boolean duplicateLoginCheckFlag = false;
    public static boolean sourceSwitchEnabled = false;
    public static boolean showAllChannelType = false;
    public static String channelLangIds = "";
    public static boolean simpleMode = false;
    public static boolean chooseSoundEnabled = false;
    public static boolean menuSeekMode = false;
    public static boolean seekKeyEnabled = true;
    public static boolean seekGestureEnabled = true;
    public static int channelKeyMode = 0;
    public static int volumeKeyMode = 0;
    public static boolean volumeKeyLocked = false;
    public static boolean exitWithoutHint = false;
    public static boolean hideLiveButton = false;
    public static boolean featureAllEnabled = false;
    public static boolean featureOverride = false;
    public static boolean featureOverrideValue = false;
    public static boolean featureDefault = false;

    public static boolean idleTrackingEnabled = true;
    public static boolean idleTrackingHomeOnly = false;
    public static boolean localShutdownEnabled = true;
    public static boolean expirationReminderEnabled = true;
    public static String expirationReminderFlag = "1";
    public static boolean resumeCheckEnabled = true;

    public static boolean macFallbackEnabled = false;
    /**
     * Null until something assigns it; nothing in this class does.
     */
    public static WifiInfo macSource;
    public static String presetMac = "";
    public static String macHashId = "";

    // Variant flags of other builds; off here.
    public static boolean techSupportShown, kidsItemLayout, R, T4, U, itemBorderBackground, singleLineItemLayout, aboutDownloadQrShown, aboutAppNameInsteadOfLogo, aboutTextNeutral, aboutTextBlank, aboutTextFromServer, aboutTextCentered, aboutLogoHidden;

    // ---- run-time state ----
    public static long appStartTime;
    /**
     * Set to true by onAccountAuthorized; getLoginUser returns an account only while it is true.
     */
    public static boolean loggedIn;
    /**
     * Cleared to 0 both by prepareRequests, before a certification attempt, and by
     * onAccountAuthorized after a success, so a stale code never outlives a new try.
     */
    public static int authErrorCode;
    public static boolean networkAvailable = true;
    public static boolean usingBuiltinData;
    public static boolean appListLoaded;
    public static boolean needRefresh;
    public static Intent pendingLaunch;
    public static boolean fromLoginPage;
    public static boolean userRegistered;
    public static String hotelId = "";
    public static boolean openedFromSearch;
    public static boolean openedFromRecommend;
    public static boolean videoOpened;
    public static boolean settingsFromPlayer;
    public static boolean playLaunched;
    public static boolean playLaunchPending;
    public static boolean crashCheckDone;
    public static boolean isKidsAlbum;
    public static int contentLanguage = 0;
    public static boolean hardDecode = true;
    /**
     * "-" is the text shown while no programme name is known.
     */
    public static String currentProgramName = "-";
    public static String nextProgramName = "-";
    /**
     * Zeroed together with delayMillis by cancelPendingJobs.
     */
    public static long nextTriggerTime;
    /**
     * Holds one of "landscape", "portrait" or "sensor", the only values setOrientation writes;
     * isPortrait compares against the exact string.
     */
    public static String orientation = "landscape";
    /**
     * release swaps in a new empty list instead of clearing this one, so a caller still holding
     * the old list keeps its contents.
     */
    public static List<AdInfo2> liveAds = new ArrayList<>();

    // ---- settings kept in the default shared preferences ----
    public static int decodeType;
    /**
     * These fields mirror preference keys: loadSettings copies them from the preferences, and each
     * setter below writes the field first and then the preference, so readers of the fields see
     * the change at once.
     */
    public static int aspectRatio;
    public static int sharpMode;
    public static int lrMode;
    public static int udMode;
    public static boolean playSoundEnabled = true;

    /**
     * Names the string-set preference that lists every key the user changed himself; for example,
     * after setDecodeType(2) the set contains "decodetype", and hasUserSetting("decodetype")
     * returns true.
     */
    private static final String KEY_USER_SETTINGS = "user_settings";
    private static final String KEY_DECODE_TYPE = "decodetype";
    /**
     * The stored key names differ from the constant names (scalemod for the aspect ratio, livelr,
     * liveud and so on). Renaming a key string would lose the value already saved under it.
     */
    private static final String KEY_ASPECT_RATIO = "scalemod";
    private static final String KEY_SHARPNESS = "sharpness";
    private static final String KEY_LR = "livelr";
    private static final String KEY_UD = "liveud";
    private static final String KEY_LANGUAGE = "langID";
    private static final String KEY_AUTO_LIVE = "auto_play_live";
    private static final String KEY_AUTO_BOOT = "auto_boot";
    private static final String KEY_AUTO_SRT = "can_autoplay_srt";
    private static final String KEY_PLAY_SOUND = "play_sound";
    private static final String KEY_DEFINE_MODE = "define_mode";
    private static final String KEY_JUMP = "jump_enabled";
    private static final String KEY_JUMP_START = "jump_start";
    private static final String KEY_JUMP_END = "jump_end";
    private static final String KEY_SUBTITLE_SIZE = "subtitle_size";
    private static final String KEY_SUBTITLE_COLOR = "subtitle_color";
    private static final String KEY_SUBTITLE_LOCATION = "subtitle_location";
    private static final String KEY_KEYBOARD_TYPE = "keyboard_type";
    private static final String KEY_FOLLOW_SYSTEM_LANGUAGE = "follow_system_language";
    private static final String KEY_REMEMBER_PASSWORD = "remember_password";
    /**
     * Keys of the saved login. saveCredentials stores the password as it is given, or stores an
     * empty string when "remember password" is off.
     */
    private static final String KEY_USER_NAME = "userAccount";
    private static final String KEY_PASSWORD = "userPwd";
    private static final String KEY_LAST_CHANNEL = "last_channel_id";
    private static final String KEY_LAUNCH_URLS = "launch_media_urls";
    private static final String KEY_LAUNCH_VIDEO = "launch_video_path";

    /** Language ids (the tag ids sent to the server as langid) and their locales. */
    private static final int[] LANGUAGE_IDS = {1, 2, 3, 4, 5, 6, 7};
    /**
     * Matched to LANGUAGE_IDS by index, so both arrays must keep the same length and order. Index
     * 0 (id 1, simplified Chinese) is the fallback for an unknown id or locale.
     */
    private static final Locale[] LANGUAGE_LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE,
            Locale.ENGLISH, new Locale("km"), new Locale("pt", "BR"), Locale.KOREAN, new Locale("es")};

    private static final int APP_TYPE_MOBILE = 1;
    /**
     * getAppType returns this value, because isMobile is always false.
     */
    private static final int APP_TYPE_BOX = 2;

    /**
     * Set by loadSettings and cleared by restartApp. It is volatile so init() on any thread sees
     * the cleared value and reloads the settings.
     */
    private static volatile boolean initialized;
    private static List<AdInfo2> vodAds = new ArrayList<>();
    /**
     * One shared generator for picking ads, so each pick does not need a new Random.
     */
    private static final Random random = new Random();
    private static String liveKey = "";
    private static String overrideImageUrl;
    private static int loginType;
    /**
     * Null means the current user's log switch is not known yet; isLogEnabled then returns the
     * caller's default.
     */
    private static Boolean logEnabled;
    private static String token = "";
    private static String loginSessionId = "";
    private static boolean vip;
    private static boolean smallWindowMode;
    private static boolean livePlayerActive;
    private static boolean lockVerified;
    private static boolean overlayShowing;
    private static long delayMillis;
    private static boolean loaded;
    private static int playErrorCount;
    private static int channelSwitchCount;

    private boolean startupFlag;
    private boolean loading;
    private boolean channelsImported;
    private boolean liveDataLoaded;
    private boolean passwordChanged;

    /**
     * Registered with the LocalBroadcastManager in onCreate for ACTION_RESTART_APP. It receives
     * only broadcasts sent inside the app, and each one triggers restartApp.
     */
    private final BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            restartApp();
        }
    };

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Null before onCreate has published the instance.
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Taken first, so the recorded start time leaves out the rest of startup.
        appStartTime = System.currentTimeMillis();
        // Assigned before loadSettings runs. prefs() would otherwise fall back to getAppContext(),
        // which returns null until the instance is set a few lines below.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        loadSettings();
        // The receiver is registered before the instance is published, so a restart broadcast sent
        // during startup is not missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(restartReceiver, new IntentFilter(ACTION_RESTART_APP));
        instance = this;
        SugarContext.init(this);
        UsbReceiver.registerReceiver(this);
        // startP2p is private and called only here. The flag therefore matters only at this
        // moment, and setting it later does not start P2P.
        if (p2pEnabled) {
            startP2p();
        }
    }

    /** The P2P SDK (com.alravo), for the players' HLS and DASH streams; its tracker is at the server address's /p2p. */
    private void startP2p() {
        // The tracker address is the base with "p2p" appended, and a slash is added only when the
        // base lacks one. For example, both "X" and "X/" become "X/p2p".
        String base = unnamed.ApiUrls.getBaseUrl();
        com.alravo.sdk.AlraVo.init(this, getPackageName(), new com.alravo.core.p2p.P2pConfig.Builder()
                .announce(base + (base.endsWith("/") ? "" : "/") + "p2p").build());
    }

    /**
     * Restarts the app from its launcher screen: the settings are read again and every screen
     * of the old task is closed.
     */
    public final void restartApp() {
        // Cleared first, so the next init() call from the new launcher screen reloads every
        // setting.
        setInitialized(false);
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // With no launch intent nothing is started, but initialized stays false until the next
        // loadSettings.
        if (intent == null) return;
        // NEW_TASK is needed to start an activity from an Application context. CLEAR_TASK finishes
        // every activity of the old task, so the app comes back only as the launcher screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    // ---- initialisation of screens and helpers ----

    /**
     * Makes sure the settings are loaded and applies the app language to the given context. The
     * screens and dialogs call it before they inflate their views.
     */
    public static void init(Context context) {
        // Settings are loaded at most once until restartApp clears the flag, while the locale is
        // applied on every call, because each new context has its own resources.
        if (!initialized) {
            loadSettings();
        }
        updateLocale(context);
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    /** Drops what the app holds for the running session before it is started again. */
    public static void release(Context context) {
        // Resets the player flags, marks the data as not loaded and replaces both ad lists with
        // new empty lists.
        releasePlayerResources();
        setLoaded(false);
        liveAds = new ArrayList<>();
        vodAds = new ArrayList<>();
    }

    /** Resets the state of one launch; called first by the launcher screen. */
    public static void prepareLaunch() {
        // Starts each launch with loading not done, no refresh pending and no login page in the
        // path.
        setLoaded(false);
        needRefresh = false;
        fromLoginPage = false;
    }

    /** Called before the launcher screen asks the server to certify: a new attempt starts clean. */
    public static void prepareRequests() {
        authErrorCode = 0;
    }

    public static void setLoaded(boolean value) {
        loaded = value;
    }

    /**
     * loading only records whether a load is running between these two calls.
     */
    public void onLoadStart() {
        loading = true;
    }

    public void onLoadFinished() {
        loading = false;
    }

    public void setStartupFlag(boolean value) {
        startupFlag = value;
    }

    /** A login or certification succeeded. */
    public void onAccountAuthorized() {
        // Clears any earlier error code, so a failed attempt followed by a success does not leave
        // a stale code behind.
        authErrorCode = 0;
        loggedIn = true;
    }

    // ---- settings ----

    private static SharedPreferences prefs() {
        // Opens the preferences lazily when onCreate has not assigned them yet. After the first
        // call the same object is reused.
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(getAppContext());
        }
        return preferences;
    }

    /**
     * Called from onCreate, from init() after a restart, and after each server default is written.
     * It refreshes only the mirrored fields; keys such as the auto-live mode are read straight
     * from the preferences on every call.
     */
    static void loadSettings() {
        SharedPreferences sp = prefs();
        decodeType = sp.getInt(KEY_DECODE_TYPE, 0);
        aspectRatio = sp.getInt(KEY_ASPECT_RATIO, 0);
        // Must run after aspectRatio is read. Until the first loadSettings, scaleMode holds the
        // value its initialiser computed from aspectRatio's default of 0.
        scaleMode = AspectRatio.of(aspectRatio);
        sharpMode = sp.getInt(KEY_SHARPNESS, 0);
        lrMode = sp.getInt(KEY_LR, 0);
        udMode = sp.getInt(KEY_UD, 0);
        playSoundEnabled = sp.getBoolean(KEY_PLAY_SOUND, true);
        // Set last, so the flag turns true only once every mirrored field has been filled.
        initialized = true;
    }

    /** True when the user has set this setting himself; the server's defaults then leave it. */
    public static boolean hasUserSetting(String name) {
        // A missing set counts as empty, so every setting reads as not set by the user on a fresh
        // install.
        return prefs().getStringSet(KEY_USER_SETTINGS, new HashSet<String>()).contains(name);
    }

    /** Writes a default from the server's settings; it does not count as the user's choice. */
    public static void putIntSetting(String name, int value) {
        // Writes the value without adding it to the user set, so a later server default can still
        // replace it. apply() updates the in-memory preferences at once, so the loadSettings call
        // right after reads the new value.
        prefs().edit().putInt(name, value).apply();
        loadSettings();
    }

    public static void putBoolSetting(String name, boolean value) {
        prefs().edit().putBoolean(name, value).apply();
        loadSettings();
    }

    /**
     * The value and the updated user set go into one editor, so they are applied together.
     */
    private static void putUserInt(String name, int value) {
        prefs().edit().putInt(name, value).putStringSet(KEY_USER_SETTINGS, userSettingsWith(name)).apply();
    }

    private static void putUserBool(String name, boolean value) {
        prefs().edit().putBoolean(name, value).putStringSet(KEY_USER_SETTINGS, userSettingsWith(name)).apply();
    }

    /**
     * The set that getStringSet returns must not be changed, so the names are copied into a new
     * HashSet before the new name is added. A name already present leaves the set as it was.
     */
    private static Set<String> userSettingsWith(String name) {
        Set<String> names = new HashSet<>(prefs().getStringSet(KEY_USER_SETTINGS, new HashSet<String>()));
        names.add(name);
        return names;
    }

    /** 0 automatic, 1 and 3 hard decoding, 2 soft decoding. */
    public static int getDecodeType() {
        // Values: 0 automatic, 1 and 3 hard decoding, 2 soft decoding. The field is refreshed from
        // the preference by loadSettings.
        return decodeType;
    }

    public static void setDecodeType(int type) {
        // The field is updated before the write, and loadSettings is not called, because the field
        // already holds the new value.
        decodeType = type;
        putUserInt(KEY_DECODE_TYPE, type);
    }

    public static void setAspectRatio(int ratio) {
        // This overload leaves scaleMode untouched; the AspectRatio overload below sets scaleMode
        // first and then calls this one.
        aspectRatio = ratio;
        putUserInt(KEY_ASPECT_RATIO, ratio);
    }

    public static void setSharpMode(int mode) {
        sharpMode = mode;
        putUserInt(KEY_SHARPNESS, mode);
    }

    public static void setLrMode(int mode) {
        lrMode = mode;
        putUserInt(KEY_LR, mode);
    }

    public static void setUdMode(int mode) {
        udMode = mode;
        putUserInt(KEY_UD, mode);
    }

    public static int getAutoLiveMode() {
        // Read from the preferences on every call, with no mirrored field; 0 when nothing is
        // saved.
        return prefs().getInt(KEY_AUTO_LIVE, 0);
    }

    public static void setAutoLiveMode(int mode) {
        putUserInt(KEY_AUTO_LIVE, mode);
    }

    public static boolean isAutoBootEnabled() {
        // Off until the user turns it on.
        return prefs().getBoolean(KEY_AUTO_BOOT, false);
    }

    public static void setAutoBootEnabled(boolean enabled) {
        putUserBool(KEY_AUTO_BOOT, enabled);
    }

    public static boolean isAutoSrtEnabled() {
        // On until the user turns it off.
        return prefs().getBoolean(KEY_AUTO_SRT, true);
    }

    public static void setAutoSrtEnabled(boolean enabled) {
        putUserBool(KEY_AUTO_SRT, enabled);
    }

    public static void setPlaySoundEnabled(boolean enabled) {
        playSoundEnabled = enabled;
        putUserBool(KEY_PLAY_SOUND, enabled);
    }

    /** Live definition mode: 1, 2 or 3. */
    public static int getDefineMode() {
        // Defaults to mode 1 when nothing is saved.
        return prefs().getInt(KEY_DEFINE_MODE, 1);
    }

    public static void setDefineMode(int mode) {
        putUserInt(KEY_DEFINE_MODE, mode);
    }

    /** Skipping of a video's opening and ending. */
    public static boolean isJumpEnabled() {
        return prefs().getBoolean(KEY_JUMP, false);
    }

    public static void setJumpEnabled(boolean enabled) {
        putUserBool(KEY_JUMP, enabled);
    }

    /** Milliseconds. */
    public static int getJumpStart() {
        return prefs().getInt(KEY_JUMP_START, 0);
    }

    public static void setJumpStart(int ms) {
        putUserInt(KEY_JUMP_START, ms);
    }

    public static int getJumpEnd() {
        return prefs().getInt(KEY_JUMP_END, 0);
    }

    public static void setJumpEnd(int ms) {
        putUserInt(KEY_JUMP_END, ms);
    }

    public static int getSubtitleSize() {
        // Defaults to 30 when nothing is saved.
        return prefs().getInt(KEY_SUBTITLE_SIZE, 30);
    }

    public static void setSubtitleSize(int size) {
        putUserInt(KEY_SUBTITLE_SIZE, size);
    }

    /** The subtitle's colours as the presets hold them, text colour first. */
    public static int[] getSubtitleColor() {
        // An empty or missing value gives white text on black, as the pair 0xFFFFFFFF and
        // 0xFF000000.
        String saved = prefs().getString(KEY_SUBTITLE_COLOR, "");
        if (TextUtils.isEmpty(saved)) {
            return new int[]{0xFFFFFFFF, 0xFF000000};
        }
        // Colours are stored as signed decimal ints joined by commas. For example, white on black
        // is saved as "-1,-16777216", and parseInt reads the negative numbers back. A part that is
        // not a number throws NumberFormatException.
        String[] parts = saved.split(",");
        int[] color = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            color[i] = Integer.parseInt(parts[i]);
        }
        return color;
    }

    public static void setSubtitleColor(int[] color) {
        // An empty array saves "", which the getter reads back as the default pair. This setter,
        // like setKeyboardType, does not mark the key as the user's own choice.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < color.length; i++) {
            if (i > 0) sb.append(',');
            sb.append(color[i]);
        }
        prefs().edit().putString(KEY_SUBTITLE_COLOR, sb.toString()).apply();
    }

    public static int getSubtitleLocation() {
        return prefs().getInt(KEY_SUBTITLE_LOCATION, 0);
    }

    public static void setSubtitleLocation(int location) {
        putUserInt(KEY_SUBTITLE_LOCATION, location);
    }

    /** "full" or "t9". */
    public static String getKeyboardType() {
        // "full" is the default when nothing is saved.
        return prefs().getString(KEY_KEYBOARD_TYPE, "full");
    }

    public static void setKeyboardType(String type) {
        prefs().edit().putString(KEY_KEYBOARD_TYPE, type).apply();
    }

    // ---- language ----

    public static void saveLanguage(int languageId) {
        // After this write the preferences contain the language key, so isFollowSystemLanguage
        // turns false unless a follow flag has been saved explicitly.
        putUserInt(KEY_LANGUAGE, languageId);
    }

    public static void setFollowSystemLanguage(boolean follow) {
        prefs().edit().putBoolean(KEY_FOLLOW_SYSTEM_LANGUAGE, follow).apply();
    }

    /** The id of the app's language: the saved one, or the system's while following it. */
    public static int getLanguageId() {
        // While following the system, the id is worked out from the current default locale on
        // every call.
        if (isFollowSystemLanguage()) {
            return languageIdOf(Locale.getDefault());
        }
        // Falls back to id 1 when no language is saved.
        return prefs().getInt(KEY_LANGUAGE, LANGUAGE_IDS[0]);
    }

    /** The app follows the system language until a language is saved or set to follow it. */
    private static boolean isFollowSystemLanguage() {
        // An explicit follow flag wins. Without one, the app follows the system only while no
        // language is saved, so a fresh install follows the system and the first saveLanguage
        // stops it.
        return prefs().getBoolean(KEY_FOLLOW_SYSTEM_LANGUAGE, !prefs().contains(KEY_LANGUAGE));
    }

    private static int languageIdOf(Locale locale) {
        // An exact locale match comes first, so zh_TW gives id 2. The second loop then compares
        // the language alone, so en_US gives 3 and zh_HK gives 1, because simplified Chinese is
        // the first "zh" entry.
        for (int i = 0; i < LANGUAGE_LOCALES.length; i++) {
            if (LANGUAGE_LOCALES[i].equals(locale)) return LANGUAGE_IDS[i];
        }
        for (int i = 0; i < LANGUAGE_LOCALES.length; i++) {
            if (LANGUAGE_LOCALES[i].getLanguage().equals(locale.getLanguage())) return LANGUAGE_IDS[i];
        }
        // A language outside the table, such as French, falls back to id 1.
        return LANGUAGE_IDS[0];
    }

    /** The locale of the chosen language, or null while the app follows the system language. */
    public static Locale getAppLocale() {
        if (isFollowSystemLanguage()) {
            return null;
        }
        // Reached only when not following the system, so this id is the saved one.
        int id = getLanguageId();
        for (int i = 0; i < LANGUAGE_IDS.length; i++) {
            if (LANGUAGE_IDS[i] == id) return LANGUAGE_LOCALES[i];
        }
        // A saved id outside LANGUAGE_IDS also gives null, and updateLocale then uses the system
        // locale.
        return null;
    }

    /** Applies the app language to the resources of the given context and of the app. */
    @SuppressWarnings("deprecation")
    public static void updateLocale(Context context) {
        // Null here means follow the system, and the system configuration's locale is used in its
        // place.
        Locale locale = getAppLocale();
        if (context == null) return;
        if (locale == null) locale = Resources.getSystem().getConfiguration().locale;
        // Changes the process-wide default locale, so later formatting that takes the default
        // locale follows the app language too.
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        Context app = context.getApplicationContext();
        // The application context's resources are updated as well, so strings loaded through
        // getAppContext come in the same language as the screen's.
        if (app != null && app != context) {
            applyLocale(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources res, Locale locale) {
        // Works on a copy, so the resources' own configuration object is not changed in place.
        Configuration config = new Configuration(res.getConfiguration());
        // Skips updateConfiguration when the locale already matches, since init() runs before
        // every screen inflates its views.
        if (locale.equals(config.locale)) return;
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    // ---- credentials ----

    /** Keeps the login; the password only while "remember password" is on. */
    public static void saveCredentials(String userName, String password) {
        // The remember switch is checked at save time; turning it off later does not erase a
        // password already stored.
        prefs().edit()
                .putString(KEY_USER_NAME, userName)
                .putString(KEY_PASSWORD, isRememberPassword() ? password : "")
                .apply();
    }

    public static String getSavedUserName() {
        return prefs().getString(KEY_USER_NAME, "");
    }

    public static String getSavedPassword() {
        return prefs().getString(KEY_PASSWORD, "");
    }

    public static boolean isRememberPassword() {
        // On when nothing is saved.
        return prefs().getBoolean(KEY_REMEMBER_PASSWORD, true);
    }

    public static void setRememberPassword(boolean remember) {
        prefs().edit().putBoolean(KEY_REMEMBER_PASSWORD, remember).apply();
    }

    /** An account registered with a phone number. */
    public boolean isPhoneAccount() {
        String name = getSavedUserName();
        // The emptiness check comes first because TextUtils.isDigitsOnly("") returns true. So ""
        // gives false, and a name such as "12345" gives true.
        return !TextUtils.isEmpty(name) && TextUtils.isDigitsOnly(name);
    }

    public void setPasswordChanged(boolean changed) {
        passwordChanged = changed;
    }

    public static String getToken() {
        return token;
    }

    public static String getLoginSessionId() {
        return loginSessionId;
    }

    /** 3 marks a room account. */
    public static int getLoginType() {
        return loginType;
    }

    public boolean isVip() {
        return vip;
    }

    /** Whether the player logs and their upload are on for this user; def while unknown. */
    public boolean isLogEnabled(boolean def) {
        // The Boolean unboxes only when it is non-null; null gives def.
        return logEnabled != null ? logEnabled : def;
    }

    public String getMacHashId() {
        return macHashId;
    }

    /** The signature of a licence record: the MD5 of its key, in lower-case hex. */
    public static String hash(String text) {
        // Each byte is masked to 0..255 and printed as two hex digits, so byte -1 becomes "ff" and
        // the result is 32 characters long. A null text throws NullPointerException inside the try
        // and yields "".
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceCode() {
        return DeviceInfo2.getSerialNumber();
    }

    public static int getAppType() {
        // Always APP_TYPE_BOX (2) in this build, because isMobile returns false.
        return isMobile() ? APP_TYPE_MOBILE : APP_TYPE_BOX;
    }

    // ---- device and layout ----

    public static boolean isMobile() {
        return false;
    }

    public static boolean isPortrait() {
        return "portrait".equals(orientation);
    }

    /** The app-wide requested orientation (an ActivityInfo.SCREEN_ORIENTATION_ value). */
    public static void setOrientation(int requested) {
        // Portrait and landscape variants map to their word. Every other value, such as
        // SCREEN_ORIENTATION_UNSPECIFIED or SENSOR, becomes "sensor", for which isPortrait is
        // false.
        switch (requested) {
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
            case ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT:
                orientation = "portrait";
                break;
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
            case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
                orientation = "landscape";
                break;
            default:
                orientation = "sensor";
                break;
        }
    }

    /** 1 horizontal tabs, 2 vertical tabs, 3 hidden navigation, other values portrait. */
    public static int getNavigationPosition() {
        return 1;
    }

    public static int getLayoutMode() {
        return 1;
    }

    public static int getVodMode() {
        return 0;
    }

    public static boolean isStructuredHome() {
        return true;
    }

    public static String getNavigationBackgroundColor() {
        // Colours are #AARRGGBB strings. For example, #CC000000 is black with alpha 0xCC.
        return "#CC000000";
    }

    public static String getSelectedColor() {
        return "#FFFFFFFF";
    }

    public static String getNormalColor() {
        return "#99FFFFFF";
    }

    public static boolean isBannerAutoPlay() {
        return true;
    }

    public static boolean isCultureTheme() {
        return false;
    }

    public static boolean hasExtraPadding() {
        return false;
    }

    /** Popups show the selected row by its highlighted title instead of a mark. */
    public static boolean isHighlightStyle() {
        return false;
    }

    public static boolean isMiniMode() {
        return smallWindowMode;
    }

    public static void setSmallWindowMode(boolean value) {
        smallWindowMode = value;
    }

    public static String getOverrideImageUrl() {
        return overrideImageUrl;
    }

    // ---- playback ----

    public static String getLiveKey() {
        return liveKey;
    }

    public static int getRetryCount() {
        return 0;
    }

    public static int getLastSeekIndex() {
        return 0;
    }

    public static boolean isAutoPlay() {
        return true;
    }

    public static boolean isResumeFromLastSeek() {
        return false;
    }

    /**
     * Torrent (type 7) sources: this build carries the torrent engine (cn.tordarel.p2ptrans), so
     * they are on. The album's episode clicks also pass through this switch
     * (VodPlayFragment.canUseTorrent).
     */
    public static boolean isTorrentEnabled() {
        return true;
    }

    /** The URL of a stream that carries its own resolved address (its name) and key. */
    public static String buildSourceUrl(String name, String key) {
        return name;
    }

    /** Alternative (mode 1) and backup (mode 0) URLs play as they are. */
    public static String convertUrl(String url, int mode) {
        return url;
    }

    /** Hands the play URL and the redirector task on together. */
    public static String mapTaskUrl(String playUrl, String task) {
        // Appends with "&" when the URL already has a query and with "?" otherwise. For example,
        // task "a b" turns "p" into "p?task=a+b" and "p?x=1" into "p?x=1&task=a+b". A null task or
        // URL throws inside the try, and playUrl is returned.
        try {
            return playUrl + (playUrl.contains("?") ? "&" : "?") + "task=" + URLEncoder.encode(task, "UTF-8");
        } catch (Exception e) {
            return playUrl;
        }
    }

    public static void setLastChannelId(int vid) {
        prefs().edit().putInt(KEY_LAST_CHANNEL, vid).apply();
    }

    public static int getLastChannelId() {
        // -1 means no channel has been saved yet.
        return prefs().getInt(KEY_LAST_CHANNEL, -1);
    }

    public static void setLivePlayerActive(boolean active) {
        livePlayerActive = active;
    }

    public static void setLockVerified(boolean verified) {
        lockVerified = verified;
    }

    public static void setOverlayShowing(boolean showing) {
        overlayShowing = showing;
    }

    public static void setDelayMillis(long delay) {
        delayMillis = delay;
    }

    public static void cancelPendingJobs() {
        // Zeroes both the trigger time and the delay together.
        nextTriggerTime = 0;
        delayMillis = 0;
    }

    public static void onPlayError() {
        // This counter and the channel-switch counter only feed getDebugInfo and are never reset
        // in this class.
        playErrorCount++;
    }

    public static void onChannelSwitch(Context context) {
        channelSwitchCount++;
    }

    /** Playback has ended or its screen is gone: the player state of the app is reset. */
    public static void releasePlayerResources() {
        // Clears the three player flags that release() and the end of playback share.
        livePlayerActive = false;
        overlayShowing = false;
        lockVerified = false;
    }

    public void refreshLiveState() {
        liveDataLoaded = false;
    }

    public void setChannelsImported(boolean imported) {
        channelsImported = imported;
    }

    public void setLiveDataLoaded(boolean loaded) {
        liveDataLoaded = loaded;
    }

    public static String getDebugInfo() {
        // Uses Locale.US so the numbers print with ASCII digits whatever the app language is. The
        // line includes the saved user name.
        return String.format(Locale.US, "lang:%d decode:%d hard:%b errors:%d switches:%d live:%b user:%s",
                getLanguageId(), decodeType, hardDecode, playErrorCount, channelSwitchCount,
                livePlayerActive, getSavedUserName());
    }

    /** The key sound of a user action ("comfire", "back", "move_left" ...), when sounds are on. */
    public static void playSound(String action) {
        // The mirrored playSoundEnabled field is checked, not the preference, so a change made
        // through setPlaySoundEnabled takes effect at once.
        Context context = getAppContext();
        if (!playSoundEnabled || context == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        int effect;
        // "move_left" maps to the left navigation sound, "move_right" and "top_page_move" to
        // right, and "move_bottom" to down. Every other action, including "comfire" and "back",
        // plays the key click.
        if ("move_left".equals(action)) {
            effect = AudioManager.FX_FOCUS_NAVIGATION_LEFT;
        } else if ("move_right".equals(action) || "top_page_move".equals(action)) {
            effect = AudioManager.FX_FOCUS_NAVIGATION_RIGHT;
        } else if ("move_bottom".equals(action)) {
            effect = AudioManager.FX_FOCUS_NAVIGATION_DOWN;
        } else {
            effect = AudioManager.FX_KEY_CLICK;
        }
        am.playSoundEffect(effect);
    }

    // ---- ads ----

    public static void setVodAds(List<AdInfo2> ads) {
        // The given list is kept as it is, not copied, and null is stored as a new empty list, so
        // pick never sees null from here.
        vodAds = ads != null ? ads : new ArrayList<AdInfo2>();
    }

    /** One of the VOD ads, or null when there is none. */
    public static AdInfo2 getAdInfo() {
        return pick(vodAds);
    }

    /** One of the live ads, or null when there is none. */
    public static AdInfo2 loadAdInfo() {
        return pick(liveAds);
    }

    private static AdInfo2 pick(List<AdInfo2> ads) {
        // Each ad is equally likely; with three ads, nextInt(3) returns 0, 1 or 2.
        if (ads == null || ads.isEmpty()) return null;
        return ads.get(random.nextInt(ads.size()));
    }

    // ---- launch media ----

    /** The saved launch image or video URLs; never null. */
    public static List<String> getLaunchMediaUrls() {
        // The URLs are stored joined by newlines. An empty value gives an empty list, and the
        // result is a new modifiable list, so callers can change it freely.
        String saved = prefs().getString(KEY_LAUNCH_URLS, "");
        if (TextUtils.isEmpty(saved)) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    /** Saves the URLs; a launch video is fetched in the background for the next launches. */
    public void saveLaunchMediaUrls(List<String> urls) {
        // Removing the saved video path together with the new list makes getLaunchVideoPath fall
        // back to the first URL until the new download is in place. The list must not be null, and
        // a URL containing a newline would be split in two when read back.
        prefs().edit().putString(KEY_LAUNCH_URLS, TextUtils.join("\n", urls)).remove(KEY_LAUNCH_VIDEO).apply();
        final String first = urls.isEmpty() ? "" : urls.get(0);
        // The check is case-sensitive and applies to the whole URL, so a first URL ending in
        // ".mp4?v=1" or ".MP4" is not downloaded.
        if (!first.endsWith(".mp4")) return;
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Locks on the class, so two saves in a row download one after the other and never
                // write the shared temp file at the same time.
                synchronized (MainApp.class) {
                    File file = new File(getFilesDir(), "launch_video.mp4");
                    // The download goes to a temp file, and only a complete file is renamed into
                    // launch_video.mp4, so a broken download never replaces a good video.
                    File temp = new File(getFilesDir(), "launch_video.mp4.tmp");
                    // The conditions run in order: the download succeeds, the first saved URL is
                    // still this one (a later save may have replaced the list), and the rename
                    // works. If any of them fails, the path is not saved.
                    if (download(first, temp) && first.equals(getLaunchMediaUrls().isEmpty() ? "" : getLaunchMediaUrls().get(0))
                            && temp.renameTo(file)) {
                        prefs().edit().putString(KEY_LAUNCH_VIDEO, file.getAbsolutePath()).apply();
                    }
                }
            }
        });
    }

    /**
     * Returns true only after a 200 response has been copied in full; any other status returns
     * false before the file is opened.
     */
    private static boolean download(String url, File file) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Waits at most 15 s to connect and 30 s between reads; a timeout throws and lands in
            // the catch.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
            // Try-with-resources closes both streams before true is returned, so the file is
            // complete when it is renamed.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, which ends the loop; it cannot return
                // 0 here because the buffer is not empty.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            // Any failure deletes the partial file, so no half-written temp file is left to be
            // renamed.
            file.delete();
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /** The downloaded launch video, else the saved video URL. */
    public static String getLaunchVideoPath() {
        // The downloaded file's path comes first; otherwise the first saved URL is returned, and
        // "" when there is none.
        String path = prefs().getString(KEY_LAUNCH_VIDEO, "");
        if (!TextUtils.isEmpty(path)) return path;
        List<String> urls = getLaunchMediaUrls();
        return urls.isEmpty() ? "" : urls.get(0);
    }

    public static void clearLaunchMedia() {
        // Deletes the downloaded file before removing both keys, because the path is needed to
        // find the file.
        String path = prefs().getString(KEY_LAUNCH_VIDEO, "");
        if (!TextUtils.isEmpty(path)) {
            new File(path).delete();
        }
        prefs().edit().remove(KEY_LAUNCH_URLS).remove(KEY_LAUNCH_VIDEO).apply();
    }

    /**
     * The query is cut off before the extension check. For example, "A.PNG?v=2" becomes "a.png"
     * and counts as an image, while a URL ending in ".gif" does not.
     */
    public static boolean isImageUrl(String url) {
        if (url == null) return false;
        String lower = url.toLowerCase(Locale.US);
        int query = lower.indexOf('?');
        if (query >= 0) lower = lower.substring(0, query);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".bmp") || lower.endsWith(".webp");
    }

    // ---- time and files ----

    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /** The day format of the programme guide ("yyyy-MM-dd") in the app's time zone. */
    public DateFormat getDateFormat() {
        // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(getTimeZone());
        return format;
    }

    public String getDownloadPath() {
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files directory is used then. The mkdirs result is ignored, so an existing directory is
        // fine.
        File dir = getExternalFilesDir("download");
        if (dir == null) dir = new File(getFilesDir(), "download");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public String getLogDir() {
        File dir = new File(getFilesDir(), "log");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    // ---- live ----

    /** Channel lists by category id, shared by the live screens until the channel data changes. */
    private final java.util.Map<String, List<android.media.ViviTV.model.persistent.LiveChannelInfo>> channelMap =
            new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Returns the live map, not a copy, so a caller's change is seen by every screen.
     */
    public java.util.Map<String, List<android.media.ViviTV.model.persistent.LiveChannelInfo>> getChannelMap() {
        return channelMap;
    }

    public void putChannels(String typeId, List<android.media.ViviTV.model.persistent.LiveChannelInfo> channels) {
        // A ConcurrentHashMap rejects null keys and values, so nulls are skipped here instead of
        // throwing.
        if (typeId != null && channels != null) {
            channelMap.put(typeId, channels);
        }
    }

    public void removeChannelCache(String typeId) {
        if (typeId != null) {
            channelMap.remove(typeId);
        }
    }

    public void clearChannelCache() {
        channelMap.clear();
    }

    /** The local media server the live players read streams through; set up again after a player error. */
    public static android.media.HttpSrv.MediaEncHelper sharedPlayer;

    public static void initSharedPlayer(Context context) {
        // MediaEncHelper.get keeps one instance per process, so calling this again after a player
        // error returns the same helper.
        sharedPlayer = android.media.HttpSrv.MediaEncHelper.get(context);
    }

    // ---- start ----

    /** The licence record of the last certification or login. */
    public static unnamed.UserInfo currentUserInfo;
    /** The answer of the last login on the login page. */
    public static unnamed.CertData certData;
    /** The member whose expiry BaseActivity reminds of: the current user. */
    public static unnamed.UserInfo memberInfo;
    /** The running build's version settings (VersionConfig applies the loaded version here). */
    public static unnamed.VersionInfo versionSettings = new unnamed.VersionInfo();
    public static List<android.media.ViviTV.model.persistent.RechargeCardInfo> rechargeCards;
    public static unnamed.AlbumStyle albumStyle = unnamed.AlbumStyle.DEFAULT;
    public static unnamed.AdFlag adFlag = unnamed.AdFlag.SHOW;
    public static unnamed.AccountMechanism accountMechanism;

    private unnamed.AccountInfo accountInfo;

    /**
     * Makes the record the current user: its session, token, log switch, hash id and VIP state
     * (a valid certified licence) are what the getters above then read.
     */
    public static void setCurrentUserInfo(unnamed.UserInfo info) {
        // The record is stored first. With null, only currentUserInfo and memberInfo are cleared,
        // while the token, session id, log switch, VIP state and hash id keep their previous
        // values.
        currentUserInfo = info;
        memberInfo = info;
        if (info == null) {
            return;
        }
        // A null token or hash id is stored as "", so getToken and getMacHashId never return null
        // after a non-null record.
        token = info.getDeviceToken() == null ? "" : info.getDeviceToken();
        loginSessionId = info.getLoginSessionId();
        logEnabled = info.isLogEnabled();
        vip = info.isPremium();
        macHashId = info.getHashId() == null ? "" : info.getHashId();
    }

    public static void setRechargeCards(List<android.media.ViviTV.model.persistent.RechargeCardInfo> cards) {
        rechargeCards = cards;
    }

    public static void setAlbumStyle(unnamed.AlbumStyle style) {
        albumStyle = style;
    }

    public static void setAdFlag(unnamed.AdFlag flag) {
        adFlag = flag;
    }

    public static void setAccountMechanism(unnamed.AccountMechanism mechanism) {
        accountMechanism = mechanism;
    }

    /** The device account's settings from the server, null until they are loaded. */
    public unnamed.AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** The saved login, with the current user's end date as its expiry. */
    public unnamed.LoginInfo getLoginInfo() {
        // Builds a new object on every call from the saved login. The expiry is "" while there is
        // no current user.
        unnamed.LoginInfo info = new unnamed.LoginInfo(getSavedUserName(), getSavedPassword());
        info.expireDate = currentUserInfo == null ? "" : currentUserInfo.getEndDate();
        return info;
    }

    // ---- pages part (09-pages): the shared download engine ----

    public DownloadEngine downloadEngine;

    /** The app's one download engine; set up by the first manager that uses it. */
    public synchronized DownloadEngine getDownloadEngine() {
        // Synchronised on the instance, so two managers starting at the same time create only one
        // engine.
        if (downloadEngine == null) {
            downloadEngine = new DownloadEngine(this);
        }
        return downloadEngine;
    }

    // ---- play part (06-play): the players' starting scale and quality, the torrent stream parameter ----

    /** The picture scale players start with: the aspectRatio setting as an AspectRatio. */
    public static unnamed.AspectRatio scaleMode = unnamed.AspectRatio.of(aspectRatio);

    /** The quality a VOD episode starts in when the user has not chosen one. */
    public static String defaultSharpness = unnamed.Quality.SD.getName();

    /** Extra parameters handed to the torrent engine when a stream starts. */
    public static String torrentStreamParam = "";

    // ---- live ----

    /** The player of the match screen's video (VideoViewWrap); type 3 plays without its video view. */
    public static final PlayerSetting playerSetting = new PlayerSetting();

    /**
     * A plain holder whose playerType stays 0 until a caller assigns it.
     */
    public static class PlayerSetting {
        public int playerType;

        public int getPlayerType() {
            return playerType;
        }
    }

    // ---- the hotel (account) configuration HotelConfigLoader loads ----

    public void setAccountInfo(unnamed.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    // ---- account and settings parts (03-account, 08-settings) ----

    /** Saves the aspect ratio setting and the scale mode the players start with. */
    public static void setAspectRatio(AspectRatio ratio) {
        // scaleMode is set before the int overload saves ratio.intVal(). A null ratio sets
        // scaleMode to null and then throws on intVal().
        scaleMode = ratio;
        setAspectRatio(ratio.intVal());
    }

    /** The app's language (getLanguageId), simplified Chinese when the id is unknown. */
    public static LanguageCodes.Language getCurrentLanguage() {
        // An id that LanguageCodes does not know, for example one not in its tag table, gives
        // simplified Chinese.
        return LanguageCodes.fromTagId(getLanguageId(), LanguageCodes.Language.CHS);
    }

    /**
     * A user record that takes the place of the certified one (a build that signs users in by
     * other means sets it); while it is set, login results are not stored. Null here.
     */
    public UserInfo overrideUserInfo;

    public UserInfo getOverrideUserInfo() {
        return overrideUserInfo;
    }

    /** The live channels the app holds, grouped by type id; null while none are loaded. */
    public static java.util.Map<String, List<android.media.ViviTV.model.persistent.LiveChannelInfo>> getChannelGroup() {
        // Returns null both before onCreate and while the map is empty, so callers treat no
        // channels the same as no app; otherwise the live map is returned.
        MainApp app = getInstance();
        return app == null || app.channelMap.isEmpty() ? null : app.channelMap;
    }

    /** The account logged in this session, or null. */
    public UserAccount getLoginUser() {
        // Requires both a successful login this session and a saved non-empty name, and builds a
        // new UserAccount on every call.
        String name = getSavedUserName();
        return loggedIn && !TextUtils.isEmpty(name) ? new UserAccount(name) : null;
    }
}
