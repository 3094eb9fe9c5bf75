package android.media.ViviTV.fragmens;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.ad.model.MiddleAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimerTask;
import unnamed.AdBanner;
import unnamed.AdCache;
import unnamed.AdInfo2;
import unnamed.AdPlayer;
import unnamed.AdSourceConfig;
import unnamed.AdViewHost;
import unnamed.BrightnessPopup;
import unnamed.DeviceRecord;
import unnamed.EpisodePopup;
import unnamed.EventReporter;
import unnamed.IntervalAd;
import unnamed.MessageDialog;
import unnamed.MidRollListener;
import unnamed.MidRollScheduler;
import unnamed.NetworkSpeedPopup;
import unnamed.PlaySource;
import unnamed.PlaybackController;
import unnamed.PlayerHelper;
import unnamed.QualityPopup;
import unnamed.ReportListener;
import unnamed.SafeTimer;
import unnamed.ScreenListener;
import unnamed.SettingsPopup;
import unnamed.SpeedPopup;
import unnamed.StatusMonitor;
import unnamed.SubtitleInfo;
import unnamed.TagLogger;
import unnamed.TimeFormatter;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayUrl;
import unnamed.VideoPlayer;
import unnamed.VodUrlFetcher;
import unnamed.VolumePopup;

// Fragment that plays VOD content.
public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener,
        BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.SeekCompleteListener, EventReporter.ParamProvider, PlayerController.QualityListener,
        PlayerController.OsdListener, SpeedPopup.ItemCallback, QualityPopup.OnQualitySelectedListener,
        ScreenListener.ScreenCallback, BaseVideoPlayer.OnPreparedListener, VolumePopup.Callback,
        StatusMonitor.Callback {
    public static final int REQUEST_CODE = 787878;
    /**
     * Static, so the flag is shared by every instance of this fragment.
     */
    public static boolean heartbeatRunning;
    public static final String IFRAME_TYPE = "iframe";
    public static final String PLAYER_SDK_TYPE = "sdk";
    public static final String IFRAME_MODE = "iframe";
    public static final boolean ENABLE_AD_OVERLAY = true;
    public static int DEFAULT_SHARPNESS = 1003;
    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public static final int MSG_HIDE_CONTROLS = 6;
    public static final int MSG_UPDATE_PROGRESS = 7;
    public static final int MSG_ERROR = 10;
    public static final int MSG_AD_START = 11;
    public static final int MSG_CONTENT_START = 12;
    public ImageView coverImage;
    public TextView titleText;
    public RelativeLayout rootLayout;
    public EnhancedMarqueeTextView marqueeTitle;
    public AdSourceConfig currentSource;
    public PictureVideoAdView pictureAdView;
    public AdBanner adBanner;
    public MidRollScheduler midRollScheduler;
    public AdBanner extraAdBanner;
    public VideoPlayUrl currentEpisode3;
    public PlayerHelper logoAdHelper;
    public VideoPlayUrl lastPlayedSource;
    public AdInfo2 adProfile;
    public VodUrlFetcher urlFetcher;
    public SafeTimer reportTimer;
    public AudioManager audioManager;
    public AdPlayer.Listener adPlayerListener;
    public int maxVolume;
    public boolean osdVisible;
    public TextView infoText;
    public int gestureMode;
    public AsyncTask fetchTask;
    public int screenHeight;
    public boolean isLoading;
    public View rootView;
    public NetworkSpeedPopup networkSpeedPopup;
    public float startY;
    public SpeedPopup speedPopup;
    public FrameLayout container;
    public ScreenListener screenListener;
    public FragmentManager fragmentManager;
    public View loadingView;
    public VolumePopup volumePopup;
    public PlaybackController videoView;
    public BrightnessPopup brightnessPopup;
    public ImageView adImage;
    public SettingsPopup settingsPopup;
    public VideoDetailInfo vodDetail;
    public Animation fadeInAnim;
    public CountDownTimer countDownTimer;
    public VodRecode vodRecord;
    public Animation fadeOutAnim;
    public QualityPopup qualityPopup;
    public PlaySource playSource;
    public Animation slideInAnim;
    public int currentIndex;
    public Animation slideOutAnim;
    public AnimationDrawable loadingAnim;
    public EpisodePopup episodePopup;
    public long lastPosition;
    public TextView speedText;
    public long playStartTime;
    public PositionWatcher positionTask;
    public String currentPlayUrl;
    public int retryCount;
    public StatusMonitor statusMonitor;
    public int videoWidth;
    public int videoHeight;
    public TextView bufferingText;
    public PlayerController playerController;
    public View controlLayout;
    public MessageDialog backKeyDialog = null;
    public AdPlayer adPlayer = null;
    public int clarityLevel = 2;
    public int brightnessLevel2 = 2;
    public int aspectMode2 = 2;
    public int displayMode = 2;
    public boolean autoPlayEnabled = true;
    public SubtitleInfo currentEpisode = null;
    public boolean adPlaying = false;
    public boolean adDisabled = false;
    public VideoPlayUrl currentEpisode2 = null;
    public boolean isFirstPlay = true;
    public int screenMode = 2;
    public boolean syncSystemBrightness = true;
    public SafeTimer adTimer = new SafeTimer();
    public String activityResultValue = "";
    public int reportTicks = 0;
    public boolean adShowing = false;
    public long lastSpeedTime = 0L;
    public String currentUrl = "";
    public boolean playNextEnabled = true;
    public boolean adFinished = false;
    public ArrayList<VideoPlayUrl> episodeQueue = new ArrayList<>();
    public boolean clickable = true;
    public HashMap<String, String> headerMap = new HashMap<>();
    public boolean hintShown = false;
    public final Runnable hideControlsTask;
    public boolean seekHintShown;
    public Runnable fetchUrlTask;
    public Handler uiHandler;
    public Runnable updateProgressTask;
    public View.OnKeyListener keyListener;
    public VodUrlFetcher.Callback urlFetchCallback;
    public AdViewHost adViewHost;

    /**
     * val is the numeric error code, 101 to 107. Several codes share the vod_play_failed message
     * and are told apart only by val.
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

    private void showTrafficJamDialog() {
        backKeyDialog = new MessageDialog(getActivity());
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessageRes(android.media.ViviTV.R.string.traffic_jam);
        builder.setPositiveTextRes(android.media.ViviTV.R.string.try_again);
        builder.setNegativeTextRes(android.media.ViviTV.R.string.next_set);
        MessageDialog.ButtonCallback positiveListener = new MessageDialog.ButtonCallback() {
            @Override
            public void onClick(MessageDialog dialog, View view) {
                VodPlayFragment.getDialogView(VodPlayFragment.this).dismiss();
                VodPlayFragment fragment = VodPlayFragment.this;
                if (fragment.currentEpisode3 != null) {
                    fragment.displayMode = fragment.clarityLevel;
                    fragment.currentSource = MainApp.getCurrentSource();
                    AdSourceConfig source;
                    Handler handler;
                    Object payload;
                    int what;
                    // Play the pre-roll ad first when one is configured, else the episode itself
                    if (!fragment.adDisabled && (source = fragment.currentSource) != null
                            && !TextUtils.isEmpty(source.adUrl)) {
                        fragment.adPlaying = true;
                        fragment.brightnessPopup.setEnabled(true);
                        // The episode is held in currentEpisode2 while the pre-roll ad plays.
                        fragment.currentEpisode2 = fragment.currentEpisode3;
                        handler = fragment.uiHandler;
                        payload = fragment.currentSource.adUrl;
                        // 11 and 12 are MSG_AD_START and MSG_CONTENT_START. The ad message carries
                        // the ad URL and the content message carries the episode.
                        what = 11;
                    } else {
                        fragment.adPlaying = false;
                        fragment.brightnessPopup.setEnabled(false);
                        // An aspect mode of 0 or less is restored from brightnessLevel2 before
                        // content starts.
                        if (fragment.aspectMode2 <= 0) {
                            fragment.aspectMode2 = fragment.brightnessLevel2;
                        }
                        handler = fragment.uiHandler;
                        payload = fragment.currentEpisode3;
                        what = 12;
                    }
                    handler.sendMessage(handler.obtainMessage(what, payload));
                } else {
                    fragment.aspectMode2 = fragment.brightnessLevel2;
                    MainApp.backgroundExecutor.execute(fragment.fetchUrlTask);
                }
            }
        };
        builder.params.positiveListener = positiveListener;
        backKeyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key-down cancels the dialog and is consumed. Key-up and other keys pass
                // through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    VodPlayFragment.getDialogView(VodPlayFragment.this).cancel();
                    return true;
                }
                return false;
            }
        });
        MessageDialog.ButtonCallback negativeListener = new MessageDialog.ButtonCallback() {
            @Override
            public void onClick(MessageDialog dialog, View view) {
                VodPlayFragment.getDialogView(VodPlayFragment.this).cancel();
                // A sets sort of 1 means episodes are listed in reverse, so "next set" steps to
                // the previous entry.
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
                VodPlayFragment.this.registerBackKeyListener();
                View negativeButton = VodPlayFragment.this.backKeyDialog.getNegativeButton();
                if (negativeButton != null) {
                    VideoDetailInfo detail = VodPlayFragment.this.vodDetail;
                    // "Next set" is offered only when the first playlist has more than one URL.
                    // When shown, it takes focus as the default choice.
                    if (detail != null && detail.hasValidPlayList()
                            && VodPlayFragment.this.vodDetail.playlist.get(0).urls.size() > 1) {
                        negativeButton.setVisibility(View.VISIBLE);
                    } else {
                        negativeButton.setVisibility(View.GONE);
                    }
                    negativeButton.requestFocus();
                }
            }
        };
        builder.params.showListener = showListener;
        backKeyDialog = builder.create();
    }

    public static void invokeRemoveFloatingView(VodPlayFragment fragment) {
        fragment.removeFloatingView();
    }

    /**
     * Setters of this kind return the value they assigned.
     */
    public static boolean setHintShown(VodPlayFragment fragment, boolean shown) {
        fragment.hintShown = shown;
        return shown;
    }

    public static void invokeSetAudioFocus(VodPlayFragment fragment, boolean enabled) {
        fragment.setAudioFocus(enabled);
    }

    private void startPreRollAds() {
        AdInfo2 profile = adProfile;
        // Any earlier logo helper is stopped before replacement, so only one logo timer runs. The
        // helper toggles adImage on show and hide.
        if (profile != null && profile.hasLogoAd()) {
            EventReporter reporter = logoAdHelper;
            if (reporter != null) {
                reporter.stop();
            }
            ArrayList<IntervalAd> logoAdList = new ArrayList<>(1);
            logoAdList.add(adProfile.getLogoAd());
            (logoAdHelper = new PlayerHelper(logoAdList, new ReportListener() {
                @Override
                public void onHide(DeviceRecord ad) {
                    VodPlayFragment.getAdImage(VodPlayFragment.this).setVisibility(View.GONE);
                }

                @Override
                public void onIdle() {}

                @Override
                public void onShow(DeviceRecord ad) {
                    VodPlayFragment.getAdImage(VodPlayFragment.this).setVisibility(View.VISIBLE);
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

    /**
     * Returns the count before the increment.
     */
    public static int incrementReportTicks(VodPlayFragment fragment) {
        return fragment.reportTicks++;
    }

    private void applyDecodeMode() {
        int mode = MainApp.getDecodeMode();
        boolean hardDecode;
        VideoPlayer player;
        // Mode 0 keeps the stored MainApp.hardDecodeEnabled setting. Modes 1 and 3 force hard
        // decoding and mode 2 forces soft decoding, both also storing the choice. Any other mode
        // leaves the player unchanged.
        if (mode != 0) {
            hardDecode = true;
            if (mode != 1) {
                if (mode == 2) {
                    MainApp.hardDecodeEnabled = false;
                    videoView.setIsHardDecode(false);
                    return;
                }
                if (mode != 3) {
                    return;
                }
            }
            MainApp.hardDecodeEnabled = true;
            player = videoView;
        } else {
            player = videoView;
            hardDecode = MainApp.hardDecodeEnabled;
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
        fragment.checkPasswordAndPlay();
    }

    public static String invokeParseStreamUrl(VodPlayFragment fragment, String url) {
        return fragment.parseStreamUrl(url);
    }

    private VodRecode createVodRecode() {
        if (vodDetail == null) {
            return null;
        }
        // The season name carries over from the existing record. A null name is stored as "".
        VodRecode record = this.vodRecord;
        String quarterlyName;
        if (record != null) {
            quarterlyName = record.getQuarterlyName();
        } else {
            quarterlyName = "";
        }
        VodRecode recode;
        recode = new VodRecode(vodDetail.getVodId(), vodDetail.getName(), vodDetail.getImageUrl(),
                vodDetail.getCategory(), 3, 0, 0, 0, quarterlyName != null ? quarterlyName : "");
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

    private void scheduleMidRollAds() {
        // The previous scheduler is stopped first so its schedule does not keep firing beside the
        // new one.
        EventReporter reporter = midRollScheduler;
        if (reporter != null) {
            reporter.stop();
        }
        AdInfo2 profile = adProfile;
        // Nothing is scheduled without insert ads or while the duration is still 0, because group
        // times are derived from the duration.
        if (profile != null && profile.hasInsertAds() && videoView.getDuration() != 0) {
            int position = videoView.getCurrentPosition() / 1000;
            ArrayList insertAdsCopy = new ArrayList<>();
            int duration = videoView.getDuration() / 1000;
            TagLogger.logError(VodPlayFragment.class, "duration s: " + duration + ", " + position);
            // Ad groups are spread evenly over the video; groups already passed are skipped
            int delta = videoView.getDuration() / 1000 / (adProfile.getInsertAds().size() + 1);
            TagLogger.logError(VodPlayFragment.class, "delta: " + delta);
            // groupDelay counts seconds from the start of the video. For 3600 s and 3 groups,
            // delta is 900 and the slots are 900, 1800 and 2700 s. If playback is already at 1000
            // s, group 0 is skipped and groups 1 and 2 keep 1800 and 2700. A video shorter than
            // groups plus one seconds gives a delta of 0, and every group is skipped.
            int groupDelay = delta;
            for (int i = 0; i < adProfile.getInsertAds().size(); i++) {
                TagLogger.logError(VodPlayFragment.class, "process group: " + i);
                // A skipped group still advances groupDelay, so later groups keep their evenly
                // spaced slots instead of moving earlier.
                if (groupDelay <= position) {
                    groupDelay += delta;
                    TagLogger.logError(VodPlayFragment.class, "ignore group: " + i);
                } else {
                    TagLogger.logError(VodPlayFragment.class, "delay: " + groupDelay);
                    MultimediaAdInfo[] adGroup = (MultimediaAdInfo[]) adProfile.getInsertAds().get(i);
                    MiddleAdInfo[] adItems = new MiddleAdInfo[adGroup.length];
                    for (int j = 0; j < adGroup.length; j++) {
                        MultimediaAdInfo ad = adGroup[j];
                        // An item gets a slot only for a non-negative delay. Otherwise its entry
                        // in adItems stays null.
                        if (groupDelay >= 0) {
                            MiddleAdInfo slot = MiddleAdInfo.createFrom(ad, groupDelay);
                            adItems[j] = slot;
                            int delaySeconds = slot.getDelaySeconds();
                            TagLogger.logError(VodPlayFragment.class, "delayForItem: " + delaySeconds);
                            // MP4 ads are preloaded into the ad cache, and the slot records the
                            // cache path. onShow plays that path in preference to the remote
                            // content.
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

                @Override
                public void onAdStart(int groupIndex) {
                    // Content is paused, and the video surface is taken off the top so the ad
                    // views can draw above it.
                    VodPlayFragment.getVodPlayer(VodPlayFragment.this).pause();
                    PlaybackController player = VodPlayFragment.this.videoView;
                    if (player instanceof TordarelVideoView) {
                        ((TordarelVideoView) player).setZOrderOnTop(false);
                    }
                    VodPlayFragment.this.setAdVisible(true);
                    MultimediaAdInfo[] items = (MultimediaAdInfo[]) VodPlayFragment.this.adProfile.getInsertAds().get(groupIndex);
                    // The countdown runs for the summed durations of every item in the group, in
                    // seconds. Null items add nothing.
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
                    // Touch is re-enabled, and the surface goes back on top as a media overlay
                    // before content resumes.
                    VodPlayFragment.invokeSetTouchEnabled(VodPlayFragment.this, false);
                    PlaybackController player = VodPlayFragment.this.videoView;
                    if (player instanceof TordarelVideoView) {
                        ((TordarelVideoView) player).setZOrderOnTop(true);
                        ((TordarelVideoView) VodPlayFragment.this.videoView).setZOrderMediaOverlay(true);
                    }
                    VodPlayFragment.this.videoView.start();
                }

                @Override
                public void onShow(DeviceRecord ad) {
                    if (!VodPlayFragment.isAdAllowed(VodPlayFragment.this)) {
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

    private void initAudioAndOverlay() {
        osdVisible = false;
        isLoading = true;
        // "audio" is Context.AUDIO_SERVICE. The maximum for STREAM_MUSIC is cached once here.
        maxVolume = (audioManager = (AudioManager) getActivity().getSystemService("audio"))
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        infoText = (TextView) rootView.findViewById(android.media.ViviTV.R.id.player_overlay_info);
        waitForPlayerAndHideLoading();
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

    private void adjustBrightnessAdj(float deltaY) {
        if (isPictureAdVisible()) {
            return;
        }
        int mode = gestureMode;
        // Mode 2 is brightness. A gesture already locked to another action is ignored.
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
        // Brightness is kept within 0.01 to 1.0. The window default of -1 (follow the system)
        // becomes 0.01 here unless a real value was set first.
        attributes.screenBrightness = Math.min(Math.max(attributes.screenBrightness + adjustment, 0.01F), 1.0F);
        getActivity().getWindow().setAttributes(attributes);
        // Shown on a 0–15 scale: 0.5 becomes round(7.5) = 8.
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

    private void adjustPlaybackPosition(float startRatio, float distanceX, boolean applySeek) {
        // Seek gestures count only when startRatio is at most 0.5, the swipe is at least 1 unit,
        // no ad is visible and seeking is allowed.
        if (videoView != null && !isAdOrPictureVisible() && !(startRatio > 0.5) && !(Math.abs(distanceX) < 1.0F)
                && canSeek()) {
            int mode = gestureMode;
            // gestureMode locks a gesture to one action: 0 is free and 3 is seeking. A gesture
            // already adjusting something else does not seek.
            if (mode != 0 && mode != 3) {
                return;
            }
            gestureMode = 3;
            long duration = videoView.getDuration();
            long currPosition = videoView.getCurrentPosition();
            double sign = Math.signum(distanceX);
            // The seek step grows with the fourth power of the swipe distance, at least 3 seconds
            double step = Math.pow(distanceX / 8.0F, 4.0) * 600000.0 + 3000.0;
            // Casting a double beyond int range yields Integer.MAX_VALUE or MIN_VALUE, which the
            // clamps below then cut back.
            int delta = (int) (step * sign);
            // The target is clamped to [0, duration], so a long swipe lands exactly on the end or
            // the start.
            if (delta > 0 && delta + currPosition > duration) {
                delta = (int) (duration - currPosition);
            }
            if (delta < 0 && delta + currPosition < 0L) {
                delta = (int) -currPosition;
            }
            // With applySeek false, only the hint is shown, as a preview of where the seek would
            // land.
            if (applySeek && duration > 0L) {
                videoView.seekTo((int) (delta + currPosition));
            }
            // No hint appears while the duration is unknown (0 or less).
            if (duration > 0L) {
                showOsdHint(delta < 0 ? 2 : 1, String.format(Locale.CHINA, "%s/%s",
                        TimeFormatter.format(currPosition + delta, false),
                        TimeFormatter.format(videoView.getDuration(), false)));
            }
        }
    }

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
}
