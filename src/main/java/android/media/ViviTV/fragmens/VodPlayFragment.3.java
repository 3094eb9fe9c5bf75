package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.utils.AppUtils;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.alravo.sdk.AlraVo;
import com.squareup.picasso.Picasso;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;
import unnamed.AdConfig;
import unnamed.AdPlayListener;
import unnamed.AdPlayer;
import unnamed.AspectRatio;
import unnamed.AudioTrackPresenter;
import unnamed.BufferingDialog;
import unnamed.ConfigManager;
import unnamed.DeviceRecord;
import unnamed.EpisodeHelper;
import unnamed.EventReporter;
import unnamed.HistoryStore;
import unnamed.ListCallbacks;
import unnamed.MessageDialog;
import unnamed.OsdPopup;
import unnamed.PathJoiner2;
import unnamed.PlaybackController;
import unnamed.PlaybackEventInfo;
import unnamed.PlaybackReporter;
import unnamed.PlaybackSpeed;
import unnamed.ProgressDialog;
import unnamed.Quality;
import unnamed.QualityPopup;
import unnamed.QualitySelectionPopup;
import unnamed.SafeTimer;
import unnamed.ScreenListener;
import unnamed.SubtitleInfo;
import unnamed.SubtitleSelector;
import unnamed.VideoDetailInfo;
import unnamed.VideoPlayUrl;
import unnamed.VodControlWindow;
import unnamed.VodRecodeManager;
import unnamed.VodUrlFetcher;

public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnPreparedListener,
        BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener,
        BaseVideoPlayer.ControlListener, AdPlayer.Listener, PlayerController.StatusListener,
        PlayerController.PlayerEventListener, ListCallbacks.Listener, QualitySelectionPopup.QualityListener,
        OsdPopup.OsdListener, BaseVideoPlayer.OnPlayerEventListener, ScreenListener.Callback,
        QualityPopup.OnQualitySelectedListener {
    public static final int MSG_AD_START = 11;
    public static final int MSG_AD_END = 18;
    public static final int MSG_VOLUME = 19;
    public static final int MSG_BRIGHTNESS = 20;
    public static final int MSG_HINT = 233;
    public static final int MSG_LOCK = 244;
    public static final int LOAD_SUBTITLES = 255;
    public static final int MSG_RETRY = 256;

    public HashMap<String, String> headerMap = new HashMap<>();

    public FrameLayout container;//播放器布局
    public View rootView;
    public ImageView coverImage;
    public RelativeLayout rootLayout;
    public TextView titleView;
    public TextView speedView;
    public EnhancedMarqueeTextView marqueeTitle;
    public SeekBar progressBar;
    public ProgressDialog adController;
    public AnimationDrawable bufferingAnimation;
    public float startY;
    public int retryCount;
    public PlayerController episodeTimer;
    public SafeTimer controller;

    public RatioImageView coverImage2;
    public ImageView adCloseIcon;
    public TextView durationView;
    public TextView speedUnitText;

    public ProgressDialog dialogView;
    public PictureVideoAdView pictureAdView;//图片广告

    public LinearLayout controlBar;

    public View bufferView;
    public TordarelVideoView videoView;//视频播放控件

    public PlayerView exoPlayerView;
    public FragmentManager fragmentManager;

    public ImageView lockIcon;
    public Animation fadeAnimation;

    public AudioTrackPresenter adLoader2;
    public View contentView;
    public LinearLayout backButtonWrapper;
    public TextView centerText;
    public View loadingView;
    public ImageView brightnessIcon;
    public SafePopupWindow popupWindow;
    public View bottomPanel;
    public TextView bufferingText;

    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public static final int MAX_SOURCE_COUNT = 13;
    public static final int MSG_PREPARED = 14;
    public static final int MSG_SPEED = 15;
    public static final int DEFAULT_TIMEOUT = 16;
    public static final int GRAVITY_CENTER = 17;

    public GestureDetector gestureDetector;
    public int screenHeight;
    public int maxVolume;
    public AudioManager audioManager;
    public AudioManager audioService;
    public int maxVolume2;
    public HistoryStore brightnessPopup;
    public QualityPopup controlsView;
    public int brightnessMode;
    public TextView floatingView;

    public VideoDetailInfo vodDetail;

    public PlaybackController mediaPlayer;
    public VodControlWindow adController2;
    public final Map<Player, Player.Listener> listenerMap = new HashMap<>();//定义本地存储侦听器列表

    public long lastPosition;
    public long lastSpeedTime;
    public int adIndex;
    public AdConfig adSource;
    public VodUrlFetcher.VodUrlResult adStateHolder;

    public boolean adShowing2 = false;

    public EpisodeHelper episodeHelper;
    public View.OnTouchListener touchListener2;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public MessageDialog backKeyDialog = null;
    public int brightnessLevel = 2;
    public int aspectMode2 = 2;
    public ImageView coverImage3;
    public int displayMode = 2;
    public BufferingDialog adPresenter;
    public boolean autoPlayEnabled = true;
    public int lastSeekIndex;
    public int pendingSeek;
    public boolean autoPlay2 = true;
    public int aspectMode = 2;
    public AspectRatio appSettings;
    public Quality currentSharpness;//当前针对视频源的清晰度

    public static String currentSourceKey = "0";
    public ArrayList<VideoPlayUrl> episodeList;
    public SubtitleInfo currentEpisode = null;

    public boolean adDisabled = false;
    public boolean isTorrentPlay = false;
    public boolean showControls = true;

    public String currentUrl = "";
    public String pendingUrl = "";
    public boolean autoPlay3 = true;
    public SubtitleSelector currentSubtitle;
    public WindowManager windowManager;
    public EpisodeListener episodeListener;
    public EventReporter eventReporter;
    public VodRecodeManager recodeManager;

    public boolean adFinished = false;
    public boolean hintShown = false;

    public Dialog currentDialog = null;

    public static TordarelVideoView getVideoView(VodPlayFragment fragment) {
        return fragment.videoView;
    }

    private void adjustVolume(float distance) {

        if (isPictureAdVisible()) {
            return;
        }


        if (brightnessMode == 0 || brightnessMode == 1) {
            // Maps the swipe distance as a fraction of the screen height onto the volume range.
            // Example: screenHeight 1080, maxVolume 15 and distance -540 give ratio -0.5, then -7,
            // negated to +7, so startY 5 becomes 12. The int cast truncates, so a swipe shorter
            // than screenHeight/maxVolume changes nothing.
            float ratio = distance / screenHeight;
            int deltaVolume = (int) (ratio * maxVolume);
            deltaVolume = -deltaVolume;
            // startY holds the volume when the gesture began, not a coordinate. The result is
            // clamped to [0, maxVolume].
            int newVolume = (int) Math.min(Math.max(startY + deltaVolume, 0), maxVolume);

            if (deltaVolume != 0) {
                // Flag 0 shows no system volume UI, so the floating text below is the only
                // feedback.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
                // Once a volume change happens, mode 1 keeps the rest of this gesture on volume.
                // Other modes skip volume entirely.
                brightnessMode = 1;
                // A non-breaking space keeps the label and the number on one line.
                String str = getString(R.string.volume) + "\u00A0" + Integer.toString(newVolume);
                showFloatingInfo(str, 1000);
            }

        }
    }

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
        videoView.setScaleMode(MainApp.vodScaleMode);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);
        // Reads adShowing2 as it is at init time, which is false unless it was set before this
        // call.
        videoView.setLayoutUseParentSize(adShowing2);

        // 从配置读取缓冲策略并应用
        ConfigManager cfg = ConfigManager.getInstance();
        // Each buffer setting falls back to the player's default when config has no value.
        videoView.setVodExoMaxBufferMs(cfg.getVodExoMaxBufferMs(BaseVideoPlayer.DEFAULT_MAX_BUFFER_MS));
        videoView.setVodExoMinBufferMs(cfg.getVodExoMinBufferMs(BaseVideoPlayer.DEFAULT_MIN_BUFFER_MS));
        videoView.setVodExoBufferForPlayBackMs(cfg.getVodExoBufferForPlayBackMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setVodExoBufferForPlayBackAfterReBufferMs(
                cfg.getVodExoBufferForPlayBackAfterReBufferMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setExoExtRenderMode(cfg.getExoExtRenderMode());
        // 注册播放事件监听
        videoView.setOnPlayerEventListener(this);

        adLoader2 = new AudioTrackPresenter(getActivity());
        adLoader2.bind(this.videoView, rootLayout);

        backButtonWrapper = (LinearLayout) rootView.findViewById(R.id.ll_back);
        ImageButton backBtn = (ImageButton) rootView.findViewById(R.id.ib_back);
        if (MainApp.isTouchDevice()) {
            backButtonWrapper.setVisibility(View.VISIBLE);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On touch devices with the episode list open, back closes the list through the
                // listener instead of finishing the activity.
                if (MainApp.isTouchDevice() && VodPlayFragment.getEpisodeListener(VodPlayFragment.this) != null
                        && VodPlayFragment.this.adController2.isListShowing()) {
                    VodPlayFragment.this.episodeListener.onBackPressed();
                } else {
                    VodPlayFragment.this.getActivity().finish();
                }
            }
        });
        if (MainApp.customUserAgent) {
            String ua = PathJoiner2.join(AppUtils.getModel(), AppUtils.getVersionName());
            videoView.setUserAgent(ua);//设置userAgent
        }
        useVideoViewAsPlayer();

        applyHardDecodeSetting();

        titleView = (TextView) rootView.findViewById(R.id.vod_player_real_speed);
        speedUnitText = (TextView) rootView.findViewById(R.id.vod_player_speed_danwei);
        durationView = (TextView) rootView.findViewById(R.id.vod_player_speed_wenzi);
        speedView = (TextView) rootView.findViewById(R.id.vod_player_srt_tv);
        exoPlayerView = (PlayerView) rootView.findViewById(R.id.player_view);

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
        // The buffering image's drawable must be an AnimationDrawable, otherwise this cast throws.
        bufferingAnimation = (AnimationDrawable) brightnessIcon.getDrawable();

        initPopupWindow();
        marqueeTitle = (EnhancedMarqueeTextView) rootView.findViewById(R.id.tv_content_layout_subtitle_ad);

        pictureAdView = (PictureVideoAdView) rootView.findViewById(R.id.ad_view_layout_vod_player);
        coverImage2 = (RatioImageView) rootView.findViewById(R.id.iv_pause_ad_layout_vod_player);
        adCloseIcon = (ImageView) rootView.findViewById(R.id.iv_left_top_ad_layout_vod_player);
        adCloseIcon.setVisibility(View.INVISIBLE);
        pictureAdView.setOnTouchListener(touchListener2);


        // 添加布局变化监听器
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout fires on every layout pass. Resizing only when the heights differ
                // keeps the resize from triggering itself again.
                if (VodPlayFragment.getAdController2(VodPlayFragment.this).getHeight() != rootView.getHeight()) {
                    resizePopup(rootView.getWidth(), rootView.getHeight());
                }
            }
        });

        coverImage3 = (ImageView) rootView.findViewById(R.id.vod_player_maskView);
        coverImage3.setVisibility(View.INVISIBLE);//遮罩层

        if (MainApp.enableEpisodeTimeout) {
            // Poll every 15 s and give up after 60 s. episodeHelper must already exist when this
            // flag is on.
            episodeHelper.setInterval(15 * 1000);
            episodeHelper.setTimeout(60 * 1000);
        }

        controlBar = (LinearLayout) rootView.findViewById(R.id.ll_swipe_bar_wrapper);
        lockIcon = (ImageView) rootView.findViewById(R.id.iv_swipe_tip);
        progressBar = (SeekBar) rootView.findViewById(R.id.sb_swipe_bar);

        //默认隐藏滑动Bar控制
        controlBar.setVisibility(View.GONE);


        // White bold text with a drop shadow and no background or window box, so subtitles stay
        // readable over any frame.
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

            // A fixed pixel size overrides the caption size the user set in system settings.
            subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.dimen_15dp_sw_320_dp));
        }

    }

    /**
     * These static setters return the value they store, the way an assignment expression does.
     */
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
        // Post-decrement: returns the value before it is lowered.
        return fragment.aspectMode2--;
    }

    public static AspectRatio setAppSettings(VodPlayFragment fragment, AspectRatio value){
        fragment.appSettings = value;
        return value;
    }

    private final boolean isAdBlocking() {
        if (MainApp.adsBlocked) {
            return true;
        }
        AdConfig config = adSource;
        // Ads are blocked when they are globally disabled, when no ad config has loaded yet, or
        // when the config itself is disabled.
        return config == null || config.isDisabled();
    }

    public static void invokeCheckPlayAndRun(VodPlayFragment fragment, Runnable r){
        fragment.checkPlayAndRun(r);
    }

    public static int getBrightnessLevel(VodPlayFragment fragment) {
        return fragment.brightnessLevel;
    }

    public static String invokeGetLocalFilePath(VodPlayFragment fragment) {
        return fragment.getLocalFilePath();
    }

    @NonNull
    public static VodUrlFetcher.VodUrlResult buildDefaultRequest(){
        // 创建 VodUrlResult 对象
        VodUrlFetcher.VodUrlResult result = new VodUrlFetcher.VodUrlResult(VodPlayFragment.currentSourceKey);

        // 创建播放列表
        ArrayList<VideoPlayUrl> urls = new ArrayList<>();

        // 第一个源：种子文件
        VideoPlayUrl url1 = new VideoPlayUrl();
        // Type 7 marks the torrent source. Both entries are SD and have empty mirror fields.
        url1.fileType = 7;
        url1.url = "http://vod.example/public/video/p2p/nexus_test.torrent";
        url1.sharp = Quality.SD;
        url1.mirrorUrl = "";
        url1.mirrorTaskInfo = "";

        // 第二个源：nxs文件
        VideoPlayUrl url2 = new VideoPlayUrl();
        // Type 4 is the kind that encodePlayList keeps when useNexusSource is set.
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
        // At most this many sources are sent. The value comes from config and defaults to 5.
        int limit = ConfigManager.getInstance().getMaxPlayUrlCount(5);
        List tmpList = new ArrayList();
        for (int i = 0; i < originalPlayList.size(); i++) {
            VideoPlayUrl url = originalPlayList.get(i);
            // Only one source kind survives the filter. fileType 4 is kept only when
            // useNexusSource is set, and fileType 2 only when it is not. Any other type is
            // dropped, so a list with no match encodes to "".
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
        if (tmpList.size() > limit){
            //如果播放源列表长度大于设置个数，就随机从所有的列表里面再抽取设置个数个视频源
            try {
                // A start offset in [0, size) for rotating the filtered list.
                // Math.abs(Integer.MIN_VALUE) stays negative, so that one draw gives a negative
                // offset, subList throws, and the catch below keeps the whole list.
                int  temp = Math.abs(new Random().nextInt()) % tmpList.size();
                List temp2 = new ArrayList();
                // Rotate the list so that it starts at the random offset, then keep the first
                // limit entries. This keeps the original order around the circle. Example: 7
                // sources, limit 5, offset 3 gives 3,4,5,6,0,1,2, and sources 3,4,5,6,0 are kept.
                temp2.addAll(tmpList.subList(temp, tmpList.size()));
                temp2.addAll(tmpList.subList(0, temp));
                finalList.addAll(temp2.subList(0, limit));
            }catch (Exception e){
                // If the rotation fails, fall back to every filtered source, even though that is
                // more than the limit.
                finalList.addAll(tmpList);
            }
        }else{
            finalList.addAll(tmpList);
        }

        StringBuilder videoUrl = new StringBuilder();
        // The separator goes only between entries, never after the last one, so a single source
        // gives a bare URL.
        for (int i = 0; i < finalList.size(); i++) {
            VideoPlayUrl url = (VideoPlayUrl) finalList.get(i);
            videoUrl.append(url.getUrl());
            if (i != finalList.size() - 1) {
                videoUrl.append("|");
            }
        }
        // The joined string is encoded as one value, so each "|" separator becomes %7C. The
        // receiver must decode before splitting. The one-argument encode uses the platform default
        // charset.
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

    public ImageView getAdImageView() {
        return adController2.getAdImageView();
    }

    public final void setSubtitleCues(List cues) {
        // 先过滤掉空字幕
        ArrayList<Cue> nonEmptyCues = new ArrayList<>();
        for (Cue c : (List<Cue>) cues) {
            // Drops null cues and cues whose text is null or only whitespace, such as bitmap cues.
            // Only text cues are passed on.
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
        PlaybackEventInfo accelerationConfig = new PlaybackEventInfo();
        // The stream URL goes through the P2P engine only when acceleration is enabled. If the
        // engine throws, url keeps its original value, so the caller still gets a playable
        // address.
        if (accelerationConfig.isEnabled()) {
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

    public final void showPauseAd(RatioImageView imageView) {
        // A null argument falls back to the control window's pause-ad view.
        if (imageView == null) {
            imageView = adController2.getPauseAdView();
        }

        // Random-pick image ads take this branch and return here. They never touch dialogView, so
        // a rotation already running is left as is.
        if (adSource.isImageAd() && adSource.isRandomPick()) {
            ArrayList<Integer> durations = new ArrayList<>();
            int i = 0;
            int totalDuration = 0;

            try {
                // 累计各广告时长，按时长选取要展示的广告
                for (; i < adSource.getAds().size(); i++) {
                    // Each ad's duration is stored at its index and summed. pickAdIndex receives
                    // the list and the total and returns an index into getAds().
                    totalDuration += ((MultimediaAdInfo) adSource.getAds().get(i)).getDuration();
                    durations.add(i, ((MultimediaAdInfo) adSource.getAds().get(i)).getDuration());
                }

                int index = pickAdIndex(durations, totalDuration);

                String path = ((MultimediaAdInfo) adSource.getAds().get(index)).getContent();
                // The pause image is revealed only while playback is stopped.
                if (!this.mediaPlayer.isPlaying() && imageView.getVisibility() != View.VISIBLE) {
                    imageView.setVisibility(View.VISIBLE);
                }
                Picasso.with(getActivity()).load(path).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        // Stop the previous rotation before building a new one, so two rotations never load into
        // the same view.
        if (dialogView != null) {
            dialogView.stop();
        }

        // While playing, no new rotation starts. The old one has still been stopped above.
        if (this.mediaPlayer.isPlaying()) {
            return;
        }

        ArrayList<DeviceRecord> adItems = new ArrayList<>();
        adItems.addAll(adSource.getAds());

        // imageView may be reassigned above, so a final copy is needed for the anonymous listener
        // to capture.
        final RatioImageView anchor = imageView;

        dialogView = new ProgressDialog(adItems, 3, new AdPlayListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onStarted() {
            }

            @Override
            public void onAdShown(DeviceRecord obj) {
                BaseAdInfo info = null;
                // Only MultimediaAdInfo records carry an image to show. Other record types are
                // ignored.
                if (obj instanceof MultimediaAdInfo) {
                    info = (MultimediaAdInfo) obj;
                }

                if (info != null) {
                    if (!VodPlayFragment.getVodPlayer(VodPlayFragment.this).isPlaying() && anchor.getVisibility() != View.VISIBLE) {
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
        dialogView.setListener(this);
        dialogView.start();
    }

    public void onPlayerReset() {

    }
}
