package android.media.ViviTV.fragmens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.adapters.VideoListAdapter;
import android.media.ViviTV.adapters.VodRecommendAdapter;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import cn.tordarel.p2ptrans.PPTransUtils;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import unnamed.ActivityNavigator;
import unnamed.AdConfig;
import unnamed.AdInfo2;
import unnamed.AppConfigManager;
import unnamed.AspectRatio;
import unnamed.AspectRatioFormatter;
import unnamed.AudioTrackPresenter;
import unnamed.BufferingDialog;
import unnamed.ConfigManager;
import unnamed.DurationFormatter;
import unnamed.EventReporter;
import unnamed.KeySeekHelper;
import unnamed.ListCallbacks;
import unnamed.MessageDialog;
import unnamed.MessageHandler;
import unnamed.NetworkUtils;
import unnamed.OsdPopup;
import unnamed.PlaybackController;
import unnamed.PlaybackReporter;
import unnamed.PlaybackSpeed;
import unnamed.PlayerControl;
import unnamed.PositionProvider;
import unnamed.ProgressDialog;
import unnamed.ProgressPanel;
import unnamed.Quality;
import unnamed.QualityPopup;
import unnamed.QualitySelectionPopup;
import unnamed.ResUtil;
import unnamed.SafeTimer;
import unnamed.ScreenListener;
import unnamed.SeekOsdPopup;
import unnamed.SourceInfoPopup;
import unnamed.SourceNameFormatter;
import unnamed.SubtitleEntry;
import unnamed.SubtitleInfo;
import unnamed.SubtitleParser;
import unnamed.SubtitleSearchPopup;
import unnamed.SubtitleSettingsPopup;
import unnamed.ToastUtil;
import unnamed.UrlUtils;
import unnamed.VideoDetailInfo;
import unnamed.VideoInfo;
import unnamed.VideoPlayUrl;
import unnamed.VideoSet;
import unnamed.VideoSource;
import unnamed.VodControlWindow;
import unnamed.VodRecodeManager;
import unnamed.VodUrlFetcher;

/**
 * 点播播放界面
 */
public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnErrorListener,
        BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, BaseVideoPlayer.ControlListener,
        BaseVideoPlayer.SeekCompleteListener, EventReporter.ParamProvider, PlayerController.OnStateListener,
        PlayerController.OnActionListener, QualitySelectionPopup.QualityListener, OsdPopup.OsdListener,
        ListCallbacks.ItemCallback, BaseVideoPlayer.OnPreparedListener, ScreenListener.ScreenCallback,
        QualityPopup.OnQualitySelectedListener {
    public static final int AD_DISPLAY_MS = 4000;
    public static final int ERROR_CODE_301 = 301;
    /**
     * Static, so it is shared by every instance and survives the fragment. fetchUrlTask overwrites
     * it on each fetch.
     */
    public static String playSourceId = "0";
    public static final int MODE_NONE = 0;
    public static final String PLAY_JSON_TEMPLATE = "{\"type\":\"vod\",\"url\":\"%s\", \"platformRequired\":[\"MOBILE_H5\"]}";
    /**
     * Static and set to true once a parsed subtitle map has been scheduled; nothing in this class
     * sets it back.
     */
    public static boolean subtitleLoaded;
    public static final String PLAYER_SDK_TYPE = "sdk";
    public static int clarityCode = 1003;
    public static final int MSG_ERROR = 13;
    public static final int MSG_REMOVE_TIP = 14;
    public static final int MSG_DISMISS_DIALOG = 16;
    public static final int MSG_LOAD_SUBTITLES = 255;
    public ImageView coverImage;
    public SafePopupWindow popupWindow;
    public TextView speedText;
    public TextView speedUnitText;
    public SeekBar progressBar;
    public PlaybackCallback episodeListener;
    public TextView subtitleView;
    public AdInfo2 currentSource;
    public ProgressDialog adController2;
    public VideoPlayUrl currentUrl;
    public VideoPlayUrl lastPlayedSource;
    public ProgressDialog adController3;
    public AdConfig adConfig;
    public RatioImageView coverImage2;
    public SubtitleSearchPopup subtitleSearchPopup;
    public String subtitlePath;
    public VodUrlFetcher.VodUrlResult urlResult;
    public Map<Integer, SubtitleEntry> subtitleMap;
    public boolean isBuffering;
    public AsyncTask fetchTask;
    public VodControlWindow controlWindow;
    public float touchX;
    public SeekOsdPopup seekOsdPopup;
    public TordarelVideoView videoView;
    public float touchY;
    public FrameLayout content;
    public FragmentManager fragmentManager;
    public View contentView;
    public PlaybackController mediaPlayer;
    public ProgressPanel progressPanel;
    public ImageView markImage;
    public VideoDetailInfo vodDetail;
    public SourceInfoPopup sourceInfoPopup;
    public Animation fadeInAnimation;
    public VodRecode vodRecord;
    public Quality currentSharpness;
    public Animation fadeOutAnimation;
    public int positionIndex;
    public AnimationDrawable bufferingAnimation;
    public VodRecodeManager recordManager;
    public long lastRxBytes;
    public TextView tipView;
    public long lastSpeedTime;
    public AspectRatio aspectRatio;
    public PositionWatcher positionTask;
    public String currentPlayUrl;
    public View loadingView;
    public WindowManager.LayoutParams overlayParams;
    public int subtitleEncoding;
    public ArrayList<VideoPlayUrl> episodeList;
    public AudioTrackPresenter audioTrackPresenter;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public BufferingDialog backKeyDialog;
    public View overlayView;
    public int headOffset;
    public ImageView loadingImage;
    public int tailOffset;
    public PlayerController playerController;
    public AnimationDrawable loadingAnimation;
    public View bufferView;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public MessageDialog messageDialog = null;
    public VodUrlFetcher urlFetcher = null;
    /**
     * maxPlayRetries refills playRetriesLeft whenever a different URL starts or a new list is
     * fetched.
     */
    public int maxPlayRetries = 2;
    /**
     * urlRetriesLeft is read by message 13, which reruns fetchUrlTask only while it is at least 1.
     */
    public int maxUrlRetries = 2;
    public int urlRetriesLeft = 2;
    public int playRetriesLeft = 2;
    public boolean controlsEnabled = true;
    public boolean menuEnabled = true;
    public SubtitleInfo subtitleInfo = null;
    public boolean isSwitching = false;
    public boolean hintShown = false;
    public VideoPlayUrl fallbackUrl = null;
    public boolean forcedPlay = false;
    public boolean isFirstPlay = true;
    public int subtitleType = 2;
    public boolean autoPlay = true;
    public boolean showNetSpeed = true;
    public SafeTimer subtitleTimer = new SafeTimer();
    public String currentSubtitle = "";
    public Dialog currentDialog = null;
    public boolean adPlaying = false;
    public boolean adEnabled = true;
    public boolean autoPlayOnError = false;
    public boolean autoSwitchSource = true;
    @Deprecated
    public int savedPosition = 0;
    public boolean leaving = false;
    public String activityResultValue = "";
    public boolean allowSourceSwitch = true;
    public ArrayList<VideoPlayUrl> pendingUrls = new ArrayList<>();
    public final Runnable hideControlsTask;
    public boolean firstLoad;
    public Runnable hideHintTask;
    public Runnable dismissPopupTask;
    public Runnable fetchUrlTask;
    public Handler uiHandler;
    public KeySeekHelper seekHelper;
    public Runnable speedUpdateTask;
    public Runnable subtitleLoadTask;
    public View.OnKeyListener keyListener;
    public PlayerController.PlayerHost playerHost;
    public ProgressPanel.Callback progressCallback;
    public SubtitleSettingsPopup.SettingsListener subtitleSettingsListener;
    public SubtitleSearchPopup.SubtitleCallback subtitleSearchCallback;
    public PositionProvider positionProvider;
    public VodControlWindow.PlayerCallback controlCallbacks;
    public View.OnTouchListener touchListener;
    public Runnable hideTipTask;

    /**
     * Posts the subtitle line that belongs to the current playback position.
     */
    public class PositionWatcher extends TimerTask {
        public PositionWatcher() {}

        @Override
        public void run() {
            if (!VodPlayFragment.isSubtitleSyncEnabled()) {
                return;
            }
            try {
                int currentPosition = VodPlayFragment.this.mediaPlayer.getCurrentPosition();
                // subtitleLoadTask can replace subtitleMap from another thread. Any exception
                // here, a missing map included, is caught and printed.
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
                // Only a change is posted, so the UI thread is not woken every 500 ms while the
                // same line stays on screen.
                if (!entry.getText().equals(VodPlayFragment.this.currentSubtitle)) {
                    message.obj = entry.getText();
                    VodPlayFragment.this.uiHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Implemented by the host to follow episode changes, play state and requests to show the
     * episode list.
     */
    public interface PlaybackCallback {
        void onEpisodeChanged(int episodeIndex);

        void onPlayStateChanged(boolean state);

        void onShowEpisodes();
    }

    public interface Interceptor {
        boolean intercept();
    }

    /**
     * All callbacks are built here so they capture this instance. hideControlsTask is final, and
     * the rest may be replaced later.
     */
    public VodPlayFragment() {
        VodPlayFragment fragment = this;
        hideControlsTask = () -> fragment.hideSwipeBar();
        firstLoad = true;
        hideHintTask = new Runnable() {
            @Override
            public void run() {
                VodPlayFragment.setSeekLocked(VodPlayFragment.this, true);
            }
        };
        dismissPopupTask = new Runnable() {
            @Override
            public void run() {
                if (VodPlayFragment.getPopupWindow(VodPlayFragment.this) != null) {
                    VodPlayFragment.this.popupWindow.dismiss();
                }
            }
        };
        fetchUrlTask = new Runnable() {
            @Override
            public void run() {
                // This runs on MainApp.executor, so all UI work goes through uiHandler. Message 5
                // shows the loading view before the possibly slow fetch.
                Message message = VodPlayFragment.getUiHandler(VodPlayFragment.this).obtainMessage(5);
                VodPlayFragment.this.uiHandler.sendMessage(message);
                VodPlayFragment.markFetchPending(VodPlayFragment.this);
                VodPlayFragment fragment1 = VodPlayFragment.this;
                ArrayList<VideoPlayUrl> urls = null;
                fragment1.setEpisodeList(null);
                // playSourceId is static, so the id resolved last is visible to every instance.
                String fileId = VodPlayFragment.playSourceId = VodPlayFragment.this.resolveFileId();
                VodUrlFetcher.VodUrlResult result = VodPlayFragment.this.urlResult;
                // The cached result is reused only when it belongs to the same file id and
                // reported code 0. Anything else triggers a blocking fetch on this background
                // thread.
                if (result == null || !result.matches(fileId) || VodPlayFragment.this.urlResult.getCode() != 0) {
                    VodPlayFragment fragment2 = VodPlayFragment.this;
                    fragment2.urlResult = fragment2.urlFetcher.fetch(VodPlayFragment.playSourceId);
                }
                VodUrlFetcher.VodUrlResult fetched = VodPlayFragment.this.urlResult;
                if (fetched != null) {
                    urls = fetched.getUrls();
                }
                if (urls != null && urls.size() != 0) {
                    ArrayList<VideoPlayUrl> filteredUrls = new ArrayList<>();
                    try {
                        for (VideoPlayUrl url : urls) {
                            if (url.getFileType() != 5) {
                                filteredUrls.add(url);
                            }
                        }
                    } catch (Exception error) {
                        // The toast is posted to the UI thread and checks isActive there, because
                        // the fragment may be gone by the time it runs.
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
                        // A parse failure hides the loading view and reports LOCAL_PARSE; no
                        // playback is attempted.
                        VodPlayFragment.this.sendErrorMessage(PlayError.LOCAL_PARSE, 0);
                        VodPlayFragment.this.uiHandler.sendEmptyMessage(6);
                        return;
                    }
                    if (urls.size() == 0) {
                        VodPlayFragment.this.uiHandler.sendEmptyMessage(6);
                        VodPlayFragment.this.sendErrorMessage(PlayError.NO_URL, 0);
                        return;
                    }
                    VodPlayFragment.this.setEpisodeList(urls);
                    VodPlayFragment.this.refreshEpisodeState(urls);
                    VodPlayFragment.this.pickSourceAndPlay(urls);
                    VodPlayFragment fragment2 = VodPlayFragment.this;
                    // Playback of a freshly fetched list starts with a full retry budget.
                    fragment2.playRetriesLeft = fragment2.maxPlayRetries;
                    return;
                }
                VodPlayFragment.this.uiHandler.sendEmptyMessage(6);
                VodUrlFetcher.VodUrlResult lastResult = VodPlayFragment.this.urlResult;
                // -1004 is reported when the fetch produced no result at all. Otherwise the
                // result's own code is passed on with RETRIEVE_URL.
                int code = lastResult == null ? -1004 : lastResult.getCode();
                VodPlayFragment.this.sendErrorMessage(PlayError.RETRIEVE_URL, code);
            }
        };
        uiHandler = new MessageHandler() {
            @Override
            @SuppressLint("HandlerLeak")
            public void handleMessage(Message message) {
                // Messages can still arrive after the fragment is inactive. They are dropped
                // before any view is touched.
                if (!VodPlayFragment.this.isActive()) {
                    return;
                }
                super.handleMessage(message);
                int what = message.what;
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
                                            Object obj;
                                            Object subtitleObj = obj = message.obj;
                                            String text = (String) obj;
                                            if (subtitleObj != null) {
                                                if (!VodPlayFragment.this.currentSubtitle.equals(text)) {
                                                    // Html.fromHtml collapses raw newlines, so they are
                                                    // turned into <br/> to keep multi-line subtitles on
                                                    // separate lines.
                                                    VodPlayFragment.this.subtitleView.setText(Html.fromHtml(text.replace("\n",
                                                            "<br/>")));
                                                    VodPlayFragment fragment1 = VodPlayFragment.this;
                                                    fragment1.currentSubtitle = text;
                                                    // Each new line restarts a 2-second countdown. When
                                                    // message 787878 arrives the view is cleared, so a
                                                    // line disappears 2 s after it was shown unless
                                                    // another line replaces it first.
                                                    fragment1.uiHandler.removeMessages(787878);
                                                    VodPlayFragment.this.uiHandler.sendEmptyMessageDelayed(787878, 2000L);
                                                }
                                                return;
                                            }
                                            VodPlayFragment.this.subtitleView.setText("");
                                            return;
                                        } catch (Exception e) {
                                            VodPlayFragment.this.subtitleView.setText("");
                                            e.printStackTrace();
                                            return;
                                        }
                                    }
                                    // Message 787878 skips this block and drops to the end, where
                                    // the subtitle view is cleared. Every case in the switch
                                    // returns on its own, so playNextEpisode after it is reached
                                    // only through the break in message 13.
                                    if (what != 787878) {
                                        switch (what) {
                                            case 10:
                                                {
                                                    // arg1 is the new source index. The current position
                                                    // is saved first so the new source resumes where the
                                                    // old one stopped.
                                                    VodPlayFragment.this.vodRecord.setSourceIndex(message.arg1);
                                                    VodPlayFragment fragment1 = VodPlayFragment.this;
                                                    fragment1.vodRecord.setPositon(fragment1.mediaPlayer.getCurrentPosition());
                                                    VodPlayFragment fragment2 = VodPlayFragment.this;
                                                    VideoSource source = fragment2.vodDetail.sources.get(fragment2.vodRecord.getSourceIndex());
                                                    VodPlayFragment fragment3 = VodPlayFragment.this;
                                                    PlayerController controller = fragment3.playerController;
                                                    if (controller != null) {
                                                        controller.setSourceIndex(fragment3.vodRecord.getSourceIndex());
                                                    }
                                                    SourceInfoPopup infoPopup = VodPlayFragment.this.sourceInfoPopup;
                                                    if (infoPopup != null) {
                                                        infoPopup.setSourceName(SourceNameFormatter.format(source.name));
                                                    }
                                                    VodPlayFragment fragment4 = VodPlayFragment.this;
                                                    ArrayList<VideoSet> episodes = fragment4.vodDetail.sources.get(fragment4.vodRecord.getSourceIndex()).episodes;
                                                    // The episode index is clamped to the new source's
                                                    // last episode, with a toast. For example, episode
                                                    // 12 on a source with 10 episodes becomes index 9.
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
                                                    VodPlayFragment.this.refreshEpisodes(false);
                                                    return;
                                                }
                                            case 11:
                                                {
                                                    String adUrl = (String) message.obj;
                                                    Log.d("info", "play ad url:" + adUrl);
                                                    // The ad URL arrives in obj, and null is ignored.
                                                    // Message 5 then shows loading while the ad starts.
                                                    Log.e("VodPlayFragment", "MSG_PLAY_AD hard:" + MainApp.isHardDecode);
                                                    if (adUrl == null) {
                                                        return;
                                                    }
                                                    String processedUrl = VodPlayFragment.this.processUrl(adUrl);
                                                    VodPlayFragment.this.mediaPlayer.setVideoURI(Uri.parse(processedUrl));
                                                    VodPlayFragment.this.mediaPlayer.start();
                                                    VodPlayFragment.this.uiHandler.sendEmptyMessage(5);
                                                    return;
                                                }
                                            case 12:
                                                {
                                                    // obj is the VideoPlayUrl to play. arg1 is an
                                                    // optional start position, and only values above 0
                                                    // replace the record's position. arg2 set to 15
                                                    // marks a forced play.
                                                    VodPlayFragment.this.currentUrl = (VideoPlayUrl) message.obj;
                                                    Log.d("info",
                                                            "after the changed sharpness=" + VodPlayFragment.this.currentSharpness);
                                                    Log.e("VodPlayFragment", "paly url = " + message.obj);
                                                    VodPlayFragment fragment1 = VodPlayFragment.this;
                                                    VideoPlayUrl playUrl = fragment1.currentUrl;
                                                    if (playUrl == null) {
                                                        return;
                                                    }
                                                    fragment1.currentPlayUrl = playUrl.getUrl();
                                                    PlaybackReporter.getInstance().report("vod " + VodPlayFragment.this.currentUrl.getUrl());
                                                    PlayerController controller = VodPlayFragment.this.playerController;
                                                    if (controller != null) {
                                                        controller.hide();
                                                    }
                                                    // The controller is hidden, the player released and
                                                    // any running fetchTask cancelled before the decoder
                                                    // and URI for the new URL are set up.
                                                    VodPlayFragment.this.releasePlayer(true);
                                                    AsyncTask task = VodPlayFragment.this.fetchTask;
                                                    if (task != null) {
                                                        task.cancel(true);
                                                        VodPlayFragment.this.fetchTask = null;
                                                    }
                                                    VodPlayFragment fragment2 = VodPlayFragment.this;
                                                    VideoPlayUrl lastUrl = fragment2.lastPlayedSource;
                                                    // Hard decoding is switched back on only when the
                                                    // URL differs from the last one played and decode
                                                    // mode is 0. A retry of the same URL keeps whatever
                                                    // decode choice was in force when it failed.
                                                    if ((lastUrl == null || !fragment2.currentUrl.equals(lastUrl)) && MainApp.getDecodeMode() == 0) {
                                                        MainApp.isHardDecode = true;
                                                        VodPlayFragment.this.mediaPlayer.setIsHardDecode(true);
                                                    }
                                                    // One device model always uses the app's default
                                                    // decode mode with MediaCodec on. Every other model
                                                    // follows the per-URL setting: "soft" or "hard"
                                                    // overrides it, and any other value keeps the
                                                    // current choice.
                                                    String model = Build.MODEL;
                                                    if (!TextUtils.isEmpty(model) && "MIBOX3".equalsIgnoreCase(model.trim())) {
                                                        MainApp.isHardDecode = MainApp.defaultHardDecode;
                                                        PlaybackController player = VodPlayFragment.this.mediaPlayer;
                                                        if (player instanceof TordarelVideoView) {
                                                            ((TordarelVideoView) player).setMediaCodecEnabled(true);
                                                        }
                                                        VodPlayFragment.this.mediaPlayer.setIsHardDecode(MainApp.isHardDecode);
                                                    } else {
                                                        String decodeMode = ConfigManager.getInstance().getDecodeMode(VodPlayFragment.this.currentUrl.getUrl());
                                                        if ("soft".equals(decodeMode)) {
                                                            MainApp.isHardDecode = false;
                                                        } else if ("hard".equals(decodeMode)) {
                                                            MainApp.isHardDecode = true;
                                                        }
                                                        VodPlayFragment.this.videoView.setIsHardDecode(MainApp.isHardDecode);
                                                    }
                                                    if (ConfigManager.getInstance().isLiveOptimized(VodPlayFragment.this.currentUrl.sourceKey)) {
                                                        VodPlayFragment.this.videoView.setLiveOptimizeEnabled(true);
                                                    }
                                                    if (!MainApp.isHardDecode) {
                                                        VodPlayFragment.this.videoView.setMediaCodecEnabled(true);
                                                    }
                                                    Log.e("VodPlayFragment", "MSG_PLAY hard:" + MainApp.isHardDecode);
                                                    VodPlayFragment fragment3 = VodPlayFragment.this;
                                                    VideoPlayUrl previousUrl = fragment3.lastPlayedSource;
                                                    // This comparison runs before lastPlayedSource is
                                                    // overwritten below. A retry that message 13 resends
                                                    // for the same URL keeps its reduced count; only a
                                                    // different URL refills playRetriesLeft to
                                                    // maxPlayRetries.
                                                    if (previousUrl == null || !fragment3.currentUrl.equals(previousUrl)) {
                                                        VodPlayFragment fragment4 = VodPlayFragment.this;
                                                        fragment4.playRetriesLeft = fragment4.maxPlayRetries;
                                                        Log.e("VodPlayFragment", "reset play retry count");
                                                    }
                                                    int position = message.arg1;
                                                    if (position > 0) {
                                                        VodPlayFragment.this.vodRecord.setPositon(position);
                                                    }
                                                    if (message.arg2 == 15) {
                                                        VodPlayFragment.this.forcedPlay = true;
                                                    }
                                                    VodPlayFragment fragment4 = VodPlayFragment.this;
                                                    VideoPlayUrl selectedUrl = fragment4.currentUrl;
                                                    fragment4.currentSharpness = selectedUrl.quality;
                                                    String torrentPlayUrl;
                                                    // Each path through this block that falls out of it
                                                    // has set torrentPlayUrl. Paths that cannot produce
                                                    // a URL yet return early instead.
                                                    resolveUrl: {
                                                        // Type 7 is handled here only when torrent support
                                                        // is on. Otherwise it falls through to the generic
                                                        // handling below.
                                                        if (selectedUrl.type == 7) {
                                                            MainApp app = MainApp.instance;
                                                            if (MainApp.isTorrentEnabled()) {
                                                                String torrentPath = VodPlayFragment.this.getTorrentPath();
                                                                // Without a torrent path, this URL is removed and
                                                                // another one is picked from episodeList.
                                                                if (TextUtils.isEmpty(torrentPath)) {
                                                                    VodPlayFragment.this.dropCurrentUrl();
                                                                    VodPlayFragment fragment5 = VodPlayFragment.this;
                                                                    fragment5.pickSourceAndPlay(fragment5.episodeList);
                                                                    return;
                                                                }
                                                                VodPlayFragment.this.currentUrl.setLocalPath(torrentPath);
                                                                File file = new File(torrentPath);
                                                                // Only a finished download whose file exists is
                                                                // played, through the local torrent server.
                                                                // Otherwise loading is shown and the download is
                                                                // started, and this message ends without playing.
                                                                if (VodPlayFragment.this.currentUrl.isTorrentReady() && file.exists()) {
                                                                    torrentPlayUrl = PPTransUtils.getTorrentPlayUrl(torrentPath,
                                                                            true, MainApp.torrentServerHost, MainApp.torrentServerPort);
                                                                    VodPlayFragment.this.watchTorrent(torrentPath, true);
                                                                    break resolveUrl;
                                                                }
                                                                VodPlayFragment.this.uiHandler.sendEmptyMessage(5);
                                                                VodPlayFragment fragment5 = VodPlayFragment.this;
                                                                fragment5.downloadTorrent(fragment5.currentUrl);
                                                                return;
                                                            }
                                                        }
                                                        VodPlayFragment fragment5 = VodPlayFragment.this;
                                                        VideoPlayUrl current = fragment5.currentUrl;
                                                        int type = current.type;
                                                        if (type == 5) {
                                                            torrentPlayUrl = current.getUrl();
                                                            if (torrentPlayUrl != null) {
                                                                if (torrentPlayUrl.contains("fuyin.tv")) {
                                                                    torrentPlayUrl = VodPlayFragment.convertSpecialUrl(torrentPlayUrl);
                                                                } else {
                                                                    torrentPlayUrl.startsWith("https://");
                                                                }
                                                            }
                                                        } else if (type == 8) {
                                                            String url = current.getUrl();
                                                            // rel=0 is joined with the right separator. For
                                                            // example, ".../v?id=3" becomes ".../v?id=3&rel=0",
                                                            // and ".../v" becomes ".../v?rel=0".
                                                            torrentPlayUrl = url.concat(url.contains("?") ? "&rel=0"
                                                                    : "?rel=0");
                                                        } else {
                                                            // Direct-download sources and URLs with a non-zero
                                                            // parallel mode get a local URL from MediaEncHelper.
                                                            // The rest play as given, unless needsProxy is true
                                                            // or the URL uses https; those always go through
                                                            // getProxyUrl.
                                                            MediaEncHelper instance = MediaEncHelper.getInstance(fragment5.getActivity());
                                                            if (ConfigManager.getInstance().isDirectDownload(VodPlayFragment.this.currentUrl.getUrl())) {
                                                                torrentPlayUrl = instance.getLocalDownUrlWithParallelForVod(VodPlayFragment.this.currentUrl.getUrl(),
                                                                        2, false, false);
                                                            } else if (VodPlayFragment.this.currentUrl.getParallelMode() != 0) {
                                                                boolean parallelEnabled = ConfigManager.getInstance().isParallelEnabled();
                                                                torrentPlayUrl = instance.getLocalDownUrlWithParallelForVod(VodPlayFragment.this.currentUrl.getUrl(),
                                                                        2, parallelEnabled);
                                                            } else {
                                                                VodPlayFragment fragment6 = VodPlayFragment.this;
                                                                if (!fragment6.needsProxy(fragment6.currentUrl)
                                                                        && (VodPlayFragment.this.currentUrl.getUrl() == null
                                                                        || !VodPlayFragment.this.currentUrl.getUrl()
                                                                        .startsWith("https://"))) {
                                                                    torrentPlayUrl = VodPlayFragment.this.currentUrl.getUrl();
                                                                } else {
                                                                    VodPlayFragment fragment7 = VodPlayFragment.this;
                                                                    torrentPlayUrl = fragment7.getProxyUrl(fragment7.currentUrl);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    VodPlayFragment fragment5 = VodPlayFragment.this;
                                                    // Type 8 plays in the web player, which receives its
                                                    // start time before the URI is set. Without a record
                                                    // it starts at 0.
                                                    if (fragment5.currentUrl.type == 8) {
                                                        fragment5.controlWindow.setWebMode(true);
                                                        VodPlayFragment.this.showWebPlayer();
                                                        VodPlayFragment fragment6 = VodPlayFragment.this;
                                                        PlayerControl webPlayer = fragment6.mediaPlayer;
                                                        VodRecode record = fragment6.vodRecord;
                                                        webPlayer.setStartMillSeconds(record == null ? 0L : record.getPositon());
                                                    } else {
                                                        fragment5.controlWindow.setWebMode(false);
                                                        VodPlayFragment.this.showNativePlayer();
                                                    }
                                                    VodPlayFragment fragment6 = VodPlayFragment.this;
                                                    // The control window is bound only after the native
                                                    // or web view has been chosen, so it drives the
                                                    // player that will actually play.
                                                    fragment6.controlWindow.bindPlayer(fragment6.mediaPlayer);
                                                    VodPlayFragment.this.controlWindow.setKeepShowing(false);
                                                    // 30000 ms is the fallback handed to the config
                                                    // lookup.
                                                    VodPlayFragment.this.mediaPlayer.setTimeoutDuration(AppConfigManager.getInstance().getTimeout(30000));
                                                    ImageView markView;
                                                    // The mark image is visible (0) only for sources
                                                    // that must be soft decoded, and those also get soft
                                                    // decoding forced here. Otherwise it is made
                                                    // INVISIBLE (4) so the layout keeps its space.
                                                    if (UrlUtils.requiresSoftDecode(VodPlayFragment.this.currentUrl.sourceKey)) {
                                                        VodPlayFragment.this.mediaPlayer.setIsHardDecode(false);
                                                        markView = VodPlayFragment.this.markImage;
                                                    } else {
                                                        markView = VodPlayFragment.this.markImage;
                                                        visibility = 4;
                                                    }
                                                    markView.setVisibility(visibility);
                                                    String finalUrl = VodPlayFragment.this.processUrl(torrentPlayUrl);
                                                    PlaybackController player = VodPlayFragment.this.mediaPlayer;
                                                    if (player instanceof TordarelVideoView) {
                                                        ((TordarelVideoView) player).setEnableHlsVodOptimize(MainApp.hlsVodOptimize);
                                                    }
                                                    VodPlayFragment.this.mediaPlayer.setVideoURI(Uri.parse(finalUrl),
                                                            VodPlayFragment.getHeaders(VodPlayFragment.this, finalUrl));
                                                    VodPlayFragment.this.mediaPlayer.start();
                                                    VodPlayFragment fragment7 = VodPlayFragment.this;
                                                    // Set only after start so the next message 12 can
                                                    // tell a retry of this URL from a new one. Both the
                                                    // retry reset and the hard-decode reset above depend
                                                    // on this.
                                                    fragment7.lastPlayedSource = fragment7.currentUrl;
                                                    // Message 5 shows the loading view while the new
                                                    // stream starts.
                                                    fragment7.uiHandler.sendEmptyMessage(5);
                                                    VodPlayFragment.this.onPlayStarted();
                                                    VodPlayFragment.this.refreshControls();
                                                    return;
                                                }
                                            case 13:
                                                {
                                                    VodPlayFragment fragment1 = VodPlayFragment.this;
                                                    // A failure during a quality switch goes straight
                                                    // back to fallbackUrl. It uses no retry and shows no
                                                    // error.
                                                    if (fragment1.isSwitching) {
                                                        if (fragment1.isActive()) {
                                                            VodPlayFragment.this.mediaPlayer.stopPlayback();
                                                            VodPlayFragment fragment2 = VodPlayFragment.this;
                                                            fragment2.isSwitching = false;
                                                            fragment2.progressPanel.setSwitching(false);
                                                            VodPlayFragment fragment3 = VodPlayFragment.this;
                                                            Handler handler = fragment3.uiHandler;
                                                            handler.sendMessage(handler.obtainMessage(12, fragment3.fallbackUrl));
                                                        }
                                                        return;
                                                    }
                                                    MainApp.onPlayError();
                                                    VodPlayFragment fragment2 = VodPlayFragment.this;
                                                    if (!fragment2.isSwitching) {
                                                        VideoPlayUrl playingUrl = fragment2.currentUrl;
                                                        // The same URL is resent as message 12 while at
                                                        // least one retry is left. The count is lowered
                                                        // after sending, which is fine because the message
                                                        // is handled later on this same thread.
                                                        if (playingUrl != null && fragment2.playRetriesLeft >= 1) {
                                                            Handler handler = fragment2.uiHandler;
                                                            handler.sendMessage(handler.obtainMessage(12, playingUrl));
                                                            VodPlayFragment.decreaseRetryCount(VodPlayFragment.this);
                                                            Log.e("VodPlayFragment",
                                                                    "retry play, remain: " + VodPlayFragment.this.playRetriesLeft);
                                                            return;
                                                        }
                                                    }
                                                    int errorType = message.arg2;
                                                    boolean isRetrieveUrlError;
                                                    // arg2 carries the error type. Only a RETRIEVE_URL
                                                    // error reruns the whole fetch, and only while
                                                    // urlRetriesLeft is at least 1.
                                                    if (errorType != 0 && PlayError.RETRIEVE_URL.val == errorType) {
                                                        isRetrieveUrlError = true;
                                                    } else {
                                                        isRetrieveUrlError = false;
                                                    }
                                                    Log.e("VodPlayFragment", "isRetrieveUrlError " + isRetrieveUrlError);
                                                    if (VodPlayFragment.this.urlRetriesLeft >= 1 && isRetrieveUrlError) {
                                                        Log.e("VodPlayFragment", "retry runnable to fetch or parse url");
                                                        MainApp.executor.execute(VodPlayFragment.this.fetchUrlTask);
                                                        return;
                                                    }
                                                    Log.e("VodPlayFragment", "handle MSG_ERROR");
                                                    VodPlayFragment fragment3 = VodPlayFragment.this;
                                                    // With retries spent, a URL of file type 7 is
                                                    // dropped and another is picked from episodeList
                                                    // instead of showing an error.
                                                    if (fragment3.playRetriesLeft <= 0) {
                                                        VideoPlayUrl failedUrl = fragment3.currentUrl;
                                                        if (failedUrl != null && failedUrl.getFileType() == 7) {
                                                            VodPlayFragment.this.releasePlayer(true);
                                                            VodPlayFragment.this.dropCurrentUrl();
                                                            VodPlayFragment fragment4 = VodPlayFragment.this;
                                                            fragment4.pickSourceAndPlay(fragment4.episodeList);
                                                            return;
                                                        }
                                                    }
                                                    if (VodPlayFragment.this.isActive()) {
                                                        VodPlayFragment.this.mediaPlayer.stopPlayback();
                                                        // A missing network takes precedence over source
                                                        // switching: only the network dialog is shown, and
                                                        // no URL is marked unavailable.
                                                        if (!NetworkUtils.isNetworkAvailable(VodPlayFragment.this.getActivity())) {
                                                            VodPlayFragment fragment4 = VodPlayFragment.this;
                                                            fragment4.messageDialog.setMessage(fragment4.getActivity()
                                                                    .getString(android.media.ViviTV.R.string.is_set_up_network));
                                                            VodPlayFragment.this.messageDialog.show();
                                                            return;
                                                        }
                                                        VodPlayFragment fragment4 = VodPlayFragment.this;
                                                        if (fragment4.autoSwitchSource) {
                                                            if (fragment4.currentUrl != null) {
                                                                ArrayList<VideoPlayUrl> urls = fragment4.episodeList;
                                                                if (urls != null && urls.size() > 1) {
                                                                    // The failed URL is found by its URL string, and
                                                                    // only the first match is marked unavailable.
                                                                    // switchToNextUrl runs only when the list holds more
                                                                    // than one entry.
                                                                    for (int index = 0; index < VodPlayFragment.this.episodeList.size(); index++) {
                                                                        if (VodPlayFragment.this.currentUrl.getUrl()
                                                                                .equals(VodPlayFragment.this.episodeList.get(index)
                                                                                .getUrl())) {
                                                                            VodPlayFragment.this.episodeList.get(index).setAvailable(false);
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
                                                            VodPlayFragment fragment5 = VodPlayFragment.this;
                                                            if (fragment5.currentUrl == null) {
                                                                fragment5.showErrorDialog(message);
                                                                return;
                                                            }
                                                            ArrayList<VideoPlayUrl> urls = fragment5.episodeList;
                                                            if (urls == null) {
                                                                fragment5.showErrorDialog(message);
                                                                return;
                                                            }
                                                            // With a single URL there is nothing to switch to.
                                                            // arg1 is replaced with
                                                            // VIDEO_PLAYER_ONLY_SOURCE_ERROR before the dialog
                                                            // is built from this message.
                                                            if (urls.size() <= 1) {
                                                                message.arg1 = PlayError.VIDEO_PLAYER_ONLY_SOURCE_ERROR.val;
                                                            }
                                                        } else {
                                                            if (fragment4.autoPlayOnError) {
                                                                ToastUtil toast = new ToastUtil(VodPlayFragment.this.getActivity());
                                                                toast.setText(android.media.ViviTV.R.string.tip_auto_play_set_when_error);
                                                                toast.setIcon(android.media.ViviTV.R.drawable.toast_err);
                                                                toast.show();
                                                                // This break leaves the switch and lands on
                                                                // playNextEpisode after it. With autoPlayOnError
                                                                // set, the error toast is followed by the next
                                                                // episode instead of an error dialog.
                                                                break;
                                                            }
                                                            if (fragment4.getActivity().isFinishing()) {
                                                                return;
                                                            }
                                                        }
                                                        VodPlayFragment.this.showErrorDialog(message);
                                                    }
                                                    return;
                                                }
                                            case 14:
                                                // WindowManager.removeView throws for a view that is
                                                // not attached, so the tip is only removed while it
                                                // has a parent.
                                                if (VodPlayFragment.this.tipView.getParent() != null) {
                                                    VodPlayFragment fragment1 = VodPlayFragment.this;
                                                    fragment1.windowManager.removeView(fragment1.tipView);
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
                                                            VodPlayFragment fragment1 = VodPlayFragment.this;
                                                            // Only message 19 writes savedPosition in this
                                                            // class.
                                                            fragment1.savedPosition = fragment1.mediaPlayer.getCurrentPosition();
                                                            return;
                                                        }
                                                    case 20:
                                                        {
                                                            // Checked only while playing; the play-state update
                                                            // via message 18 is sent whether or not the skip
                                                            // happened.
                                                            PlayerControl player = VodPlayFragment.this.mediaPlayer;
                                                            if (player != null && player.isPlaying()) {
                                                                if (MainApp.isSkipEndingEnabled()) {
                                                                    int currentPosition = VodPlayFragment.this.mediaPlayer.getCurrentPosition();
                                                                    int duration = VodPlayFragment.this.mediaPlayer.getDuration();
                                                                    VodPlayFragment fragment1 = VodPlayFragment.this;
                                                                    // Skip-ending jumps to the end once the remaining
                                                                    // time falls within tailOffset. For example,
                                                                    // duration 2,700,000, tailOffset 90,000 and position
                                                                    // 2,615,000 give 2,705,000 ≥ 2,700,000, so the
                                                                    // player seeks to 2,700,000.
                                                                    if (currentPosition + fragment1.tailOffset >= duration) {
                                                                        fragment1.mediaPlayer.seekTo(duration);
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
                                    // Message 255 comes from subtitleLoadTask. With subtitles off
                                    // or no parsed map, the view is just cleared.
                                    if (MainApp.isSubtitleEnabled()) {
                                        VodPlayFragment fragment1 = VodPlayFragment.this;
                                        if (fragment1.subtitleMap != null) {
                                            VodPlayFragment.subtitleLoaded = true;
                                            TimerTask task = fragment1.positionTask;
                                            if (task != null) {
                                                task.cancel();
                                            }
                                            VodPlayFragment.this.uiHandler.removeMessages(787878);
                                            // A cancelled TimerTask cannot be scheduled again, so
                                            // every load builds a fresh watcher. The old one is
                                            // cancelled first so two watchers never post lines at
                                            // once.
                                            VodPlayFragment.this.positionTask = new PositionWatcher();
                                            VodPlayFragment fragment2 = VodPlayFragment.this;
                                            // The first check runs after 200 ms, then every 500
                                            // ms, on the timer's thread rather than the UI thread.
                                            fragment2.subtitleTimer.schedule(fragment2.positionTask, 200L, 500L);
                                            return;
                                        }
                                    }
                                    fragment = VodPlayFragment.this;
                                }
                                fragment.subtitleView.setText("");
                                return;
                            }
                            VodPlayFragment fragment = VodPlayFragment.this;
                            // arg2 is stored as subtitleType every time. Only type 2 carries a
                            // file path in obj, and that file is parsed on the executor.
                            if ((fragment.subtitleType = message.arg2) == 2) {
                                fragment.subtitlePath = (String) message.obj;
                                MainApp.executor.execute(fragment.subtitleLoadTask);
                            }
                            return;
                        }
                        // arg1 is the source index and arg2 the episode index. The listener hears
                        // of the change before playback starts.
                        VodPlayFragment.this.vodRecord.setSourceIndex(message.arg1);
                        VodPlayFragment.this.vodRecord.setEpisodeIndex(message.arg2);
                        VodPlayFragment fragment = VodPlayFragment.this;
                        PlaybackCallback listener = fragment.episodeListener;
                        if (listener != null) {
                            listener.onEpisodeChanged(fragment.vodRecord.getEpisodeIndex());
                        }
                        VodPlayFragment.this.playCurrentEpisode();
                        return;
                    }
                    // Message 6 hides loading and stops the once-a-second speed updates and the
                    // animation.
                    VodPlayFragment.this.loadingView.setVisibility(8);
                    VodPlayFragment.this.contentView.setVisibility(0);
                    VodPlayFragment fragment = VodPlayFragment.this;
                    fragment.uiHandler.removeCallbacks(fragment.speedUpdateTask);
                    VodPlayFragment.this.stopLoadingAnimation();
                } else {
                    // Message 5 shows loading. A non-zero arg1 is an error code whose text
                    // replaces the default loading text.
                    VodPlayFragment.this.loadingView.setVisibility(0);
                    String loadingText = VodPlayFragment.this.getLoadingText(true);
                    int errorCode = message.arg1;
                    if (errorCode != 0) {
                        loadingText = ResUtil.getErrorText(VodPlayFragment.this, errorCode);
                    }
                    VodPlayFragment.this.getLoadingPresenter().setMessage(loadingText);
                    VodPlayFragment.this.showLoadingMessage(loadingText);
                    VodPlayFragment.this.startLoadingAnimation();
                    VodPlayFragment.this.startNetSpeedUpdate();
                }
                // Reached only by messages 5 and 6; every other message returns earlier.
                VodPlayFragment.this.updateControls(true);
            }
        };
        seekHelper = new KeySeekHelper(new KeySeekHelper.Listener() {
            @Override
            public void onSeeking(int offset) {
                long target = targetPosition(offset);
                String text = String.format(Locale.CHINA, "%s/%s", DurationFormatter.format(target, false),
                        DurationFormatter.format(VodPlayFragment.getMediaPlayer(VodPlayFragment.this).getDuration(), false));
                // Icon 1 is used for forward or zero offsets and icon 2 for backward ones. The
                // text reads target/duration.
                VodPlayFragment.this.showSeekOsd(offset >= 0 ? 1 : 2, text);
            }

            @Override
            public void onSeekFinished(int offset) {
                // A seek released while paused is dropped.
                if (!VodPlayFragment.getMediaPlayer(VodPlayFragment.this).isPlaying()) {
                    return;
                }
                long target = targetPosition(offset);
                VodPlayFragment.this.mediaPlayer.seekTo(target);
            }

            public final long targetPosition(int offset) {
                boolean playing = VodPlayFragment.getMediaPlayer(VodPlayFragment.this).isPlaying();
                long position = 0L;
                // While paused with no seek OSD showing, the target is 0 rather than a real
                // position.
                if (!playing && !VodPlayFragment.this.seekOsdPopup.isShowing()) {
                    return 0L;
                }
                // The target is clamped to 0 and the duration. For example, position 10,000 with
                // offset -15,000 gives 0. Position 3,590,000 with offset +30,000 and duration
                // 3,600,000 gives 3,600,000.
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
                // A zero baseline byte count or time skips the sample. The task still reschedules
                // itself at the end.
                if (VodPlayFragment.getLastRxBytes(VodPlayFragment.this) != 0L && VodPlayFragment.this.lastSpeedTime != 0L) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long totalRxBytes = TrafficStats.getTotalRxBytes();
                    VodPlayFragment fragment = VodPlayFragment.this;
                    long previousBytes = fragment.lastRxBytes;
                    // When no bytes arrived or no time passed, the previous text stays on screen;
                    // the time check also keeps the division above from dividing by zero.
                    if (totalRxBytes - previousBytes != 0L) {
                        long previousTime = fragment.lastSpeedTime;
                        if (currentTimeMillis - previousTime != 0L) {
                            // Bytes per millisecond times 1000, divided by 1024, gives KB/s. For
                            // example, 2,048,000 bytes in 1000 ms give 2000 KB/s, which the else
                            // branch shows as "1.95" MB/S.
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
                    VodPlayFragment fragment1 = VodPlayFragment.this;
                    fragment1.lastRxBytes = totalRxBytes;
                    fragment1.lastSpeedTime = currentTimeMillis;
                }
                VodPlayFragment fragment = VodPlayFragment.this;
                // The task re-posts itself every second until message 6 removes it.
                fragment.uiHandler.postDelayed(fragment.speedUpdateTask, 1000L);
            }
        };
        subtitleLoadTask = new Runnable() {
            @Override
            public void run() {
                if (MainApp.isSubtitleEnabled()) {
                    if (VodPlayFragment.getSubtitlePath(VodPlayFragment.this) == null) {
                        return;
                    }
                    // Backslashes become forward slashes so paths written with Windows separators
                    // still open. subtitleEncoding decides how the file is read.
                    VodPlayFragment.this.subtitleMap = SubtitleParser.parse(new File(VodPlayFragment.this.subtitlePath.replace("\\", "/")),
                            VodPlayFragment.this.subtitleEncoding);
                    VodPlayFragment fragment = VodPlayFragment.this;
                    // Message 255 is sent only when parsing produced a map.
                    if (fragment.subtitleMap != null) {
                        fragment.uiHandler.sendEmptyMessage(255);
                    }
                }
            }
        };
        keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (!VodPlayFragment.isKeyHandlingEnabled(VodPlayFragment.this)) {
                    return false;
                }
                // The seek helper sees both down and up events unless key seek is disabled.
                if (!MainApp.keySeekDisabled) {
                    VodPlayFragment.this.seekHelper.onKey(view, keyCode, event);
                }
                // Only ACTION_DOWN (0) reaches handleKeyDown. Other actions return false, so they
                // are not consumed.
                if (event.getAction() == 0) {
                    return VodPlayFragment.this.handleKeyDown(keyCode, event);
                }
                return false;
            }
        };
        playerHost = new PlayerController.PlayerHost() {
            @Override
            public String getSubtitleName(int index) {
                return VodPlayFragment.this.getSubtitleName(index);
            }

            @Override
            public void showSubtitleList(ArrayList<String> list) {
                VodPlayFragment.this.showSubtitleList(list);
            }

            @Override
            public String getCurrentSubtitle() {
                return VodPlayFragment.this.getCurrentSubtitle();
            }

            @Override
            public int getPlayerType() {
                return 2;
            }

            @Override
            public void onClosed() {}

            @Override
            public int getSubtitleIndex() {
                return VodPlayFragment.this.getSubtitleIndex();
            }

            @Override
            public void refreshEpisodes(boolean force) {
                VodPlayFragment.this.refreshEpisodes(force);
            }

            @Override
            public void onMenuHidden() {
                VodPlayFragment.setMenuShowing(false);
            }

            @Override
            public void showSettings() {
                VodPlayFragment.this.showSettings();
            }

            @Override
            public ArrayList<String> getSubtitleList() {
                return VodPlayFragment.this.getSubtitleList();
            }

            @Override
            public void onAttached(PlayerController controller) {}

            @Override
            public int getCurrentPosition() {
                return VodPlayFragment.this.getPlayPosition();
            }
        };
        progressCallback = new ProgressPanel.Callback() {
            @Override
            public View getRootView() {
                return VodPlayFragment.getRootView(VodPlayFragment.this);
            }

            @Override
            public void onProgress(int position) {
                VodPlayFragment.this.onProgress(position);
            }

            @Override
            public void seekTo(int position) {
                int duration = VodPlayFragment.getMediaPlayer(VodPlayFragment.this).getDuration();
                // The record is updated only when both duration and position are positive.
                // seekToPosition is always called.
                if (duration > 0 && position > 0) {
                    if (position >= duration) {
                        // A seek to or past the end is pulled back 5 s before it is recorded and
                        // performed. For example, duration 600,000 and position 600,000 give
                        // 595,000.
                        position -= 5000;
                    }
                    VodPlayFragment.this.vodRecord.setPositon(position);
                }
                VodPlayFragment.this.seekToPosition(position);
            }
        };
        subtitleSettingsListener = new SubtitleSettingsPopup.SettingsListener() {
            @Override
            public void onColorsChanged(int[] colors) {
                VodPlayFragment.this.applySubtitleColors(colors);
            }

            @Override
            public void onSizeChanged(int size) {
                VodPlayFragment.this.applySubtitleSize(size);
            }

            @Override
            public void onPositionChanged(int position) {
                VodPlayFragment.this.applySubtitlePosition(position);
            }

            @Override
            public void onDelayChanged(int delay) {
                VodPlayFragment.this.applySubtitleDelay(delay);
            }

            @Override
            public SubtitleInfo getSubtitleInfo() {
                return VodPlayFragment.this.subtitleInfo;
            }
        };
        subtitleSearchCallback = new SubtitleSearchPopup.SubtitleCallback() {
            @Override
            public void showSubtitleList(ArrayList<String> list) {
                VodPlayFragment.this.showSubtitleList(list);
            }

            @Override
            public void onSubtitlesFound(ArrayList<String> list) {
                VodPlayFragment.this.onSubtitlesFound(list);
            }

            @Override
            public void onCleared() {
                VodPlayFragment.this.clearSubtitle();
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                VodPlayFragment.this.setSubtitleVisible(visible);
            }
        };
        positionProvider = new PositionProvider() {
            @Override
            public int getPositionSeconds() {
                // Milliseconds are truncated to whole seconds, so 1999 ms reports 1.
                return VodPlayFragment.getMediaPlayer(VodPlayFragment.this).getCurrentPosition() / 1000;
            }
        };
        controlCallbacks = new VodControlWindow.PlayerCallback() {
            public VideoListAdapter.ItemClickListener recommendListener = new VideoListAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position, VideoInfo info) {
                    // leaving is set before the detail screen opens.
                    VodPlayFragment.setLeaving(VodPlayFragment.this, true);
                    ActivityNavigator.openDetail(VodPlayFragment.this.getActivity(), info.getId(), info.getType());
                }
            };

            @Override
            public View getRootView() {
                return VodPlayFragment.getRootView(VodPlayFragment.this);
            }

            @Override
            public void onSpeedClick() {
                VodPlayFragment.handleSpeedClick(VodPlayFragment.this);
            }

            @Override
            public String getSpeedText() {
                return VodPlayFragment.getPlaybackSpeed(VodPlayFragment.this).getValue();
            }

            @Override
            public String getQualityText() {
                // "SD" is shown until a sharpness has been chosen.
                return VodPlayFragment.getCurrentSharpness(VodPlayFragment.this) == null ? "SD" : VodPlayFragment.this.currentSharpness.getName();
            }

            @Override
            public void playNext() {
                if (VodPlayFragment.getVodDetail(VodPlayFragment.this) != null) {
                    VideoDetailInfo detail = VodPlayFragment.this.vodDetail;
                    if (detail != null) {
                        // The next episode plays only when the current one is not the last.
                        // Otherwise a toast says this is the last episode.
                        if (detail.getEpisodeCount() != 0 && VodPlayFragment.this.vodRecord.getEpisodeIndex() < VodPlayFragment.this.vodDetail.getEpisodeCount() - 1) {
                            VodPlayFragment.this.playNextEpisode();
                            return;
                        }
                        ToastUtil.makeText(VodPlayFragment.this.getActivity(), android.media.ViviTV.R.string.is_last_episode, 0)
                                .show();
                    }
                }
            }

            @Override
            public String getAspectText() {
                return AspectRatioFormatter.format(VodPlayFragment.this.getActivity(), VodPlayFragment.this.aspectRatio);
            }

            @Override
            public void onQualityClick() {
                VodPlayFragment.handleQualityClick(VodPlayFragment.this);
            }

            @Override
            public void onSettingsClick() {
                VodPlayFragment.this.showSettings();
            }

            @Override
            public void onCollectClick(boolean checked) {
                if (VodPlayFragment.getDetailForCollect(VodPlayFragment.this) == null) {
                    return;
                }
                VodRecodeManager manager = VodRecodeManager.getInstance(VodPlayFragment.this.getContext());
                VodRecode recode = manager.findRecord(VodPlayFragment.this.vodDetail.id, 5);
                ToastUtil toast = new ToastUtil(VodPlayFragment.this.getContext());
                // Collect toggles the type 5 record. An existing record is deleted, and a missing
                // one is built from vodDetail and inserted. Any exception is printed, and the
                // toast is shown either way.
                collect: {
                    Throwable error;
                    if (recode == null) {
                        VodRecode newRecode = new VodRecode();
                        newRecode.setVodId(VodPlayFragment.this.vodDetail.getVodId());
                        newRecode.setTitle(VodPlayFragment.this.vodDetail.getTitle());
                        newRecode.setBanben(TextUtils.isEmpty(VodPlayFragment.this.vodDetail.version) ? "" : VodPlayFragment.this.vodDetail.version);
                        newRecode.setImgUrl(!TextUtils.isEmpty(VodPlayFragment.this.vodDetail.imageUrl) ? VodPlayFragment.this.vodDetail.imageUrl : "");
                        newRecode.setType(5);
                        newRecode.setVideoType(VodPlayFragment.this.vodDetail.getVideoType());
                        newRecode.setEpisodeCount(VodPlayFragment.this.vodDetail.getEpisodeCount());
                        newRecode.setUpdateEpisodeCount(VodPlayFragment.this.vodDetail.getUpdateEpisodeCount());
                        newRecode.setMark(VodPlayFragment.this.vodDetail.getMark());
                        try {
                            if (manager.insert(newRecode, Boolean.TRUE) != -1L) {
                                toast.setIcon(android.media.ViviTV.R.drawable.toast_smile);
                                toast.setText(android.media.ViviTV.R.string.add_collect_success);
                            }
                            // Leaving the labelled block skips printStackTrace, which only the
                            // catch paths reach.
                            break collect;
                        } catch (Exception e) {
                            error = e;
                        }
                    } else {
                        try {
                            manager.delete(VodPlayFragment.this.vodDetail.id, 5, Boolean.TRUE);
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

            @Override
            public void onSourceClick() {
                if (VodPlayFragment.getSourceSelector(VodPlayFragment.this).isAvailable()) {
                    VodPlayFragment.this.showSourcePopup(null);
                }
            }

            @Override
            public void onEpisodesClick() {
                if (VodPlayFragment.getEpisodeListener(VodPlayFragment.this) == null) {
                    return;
                }
                VodPlayFragment.this.episodeListener.onShowEpisodes();
            }

            @Override
            public void onExit() {
                VodPlayFragment.this.getActivity().finish();
            }

            @Override
            public void onAudioTrackClick() {
                if (VodPlayFragment.getAudioTrackPresenter(VodPlayFragment.this) != null) {
                    VodPlayFragment.this.audioTrackPresenter.show();
                }
            }

            @Override
            public void onDecodeClick(boolean checked) {
                VodPlayFragment.handleDecodeClick(VodPlayFragment.this);
            }

            @Override
            public void onMoreClick() {
                VodPlayFragment.handleMoreClick(VodPlayFragment.this);
            }

            @Override
            public RecyclerView.Adapter createRecommendAdapter() {
                VodRecommendAdapter adapter = new VodRecommendAdapter(VodPlayFragment.this.getActivity(),
                        VodPlayFragment.this.vodDetail.getRecommends());
                adapter.itemClickListener = recommendListener;
                return adapter;
            }

            @Override
            public String switchAspectRatio() {
                // The ratio cycles only while the video view is playing. Otherwise the current
                // label is returned unchanged.
                if (VodPlayFragment.getVideoView(VodPlayFragment.this) != null && VodPlayFragment.this.videoView.isPlaying()) {
                    VodPlayFragment fragment = VodPlayFragment.this;
                    fragment.aspectRatio = AspectRatio.next(fragment.aspectRatio);
                    VodPlayFragment fragment1 = VodPlayFragment.this;
                    fragment1.videoView.setAspectRatio(fragment1.aspectRatio);
                    return AspectRatioFormatter.format(VodPlayFragment.this.getActivity(), VodPlayFragment.this.aspectRatio);
                }
                return AspectRatioFormatter.format(VodPlayFragment.this.getActivity(), VodPlayFragment.this.aspectRatio);
            }
        };
        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch event is handed to the seek helper, which decides whether it is
                // consumed.
                return VodPlayFragment.getSeekHelper(VodPlayFragment.this).onTouch(view, event);
            }
        };
        hideTipTask = () -> fragment.hideOverlay();
    }
}
