package android.media.ViviTV.fragmens;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import cn.tordarel.p2ptrans.PPTransUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

import unnamed.ColorPresets;
import unnamed.EventReporter;
import unnamed.IndexWrap;
import unnamed.PlaybackSpeed;
import unnamed.QualityPopup;
import unnamed.QualitySelectionPopup;
import unnamed.ListCallbacks;
import unnamed.AspectRatio;
import unnamed.AudioTrackPresenter;
import unnamed.VideoSource;
import unnamed.Quality;
import unnamed.SubtitleInfo;
import unnamed.VideoDetailInfo;
import unnamed.OsdPopup;
import unnamed.AdConfig;
import unnamed.VodUrlFetcher;
import unnamed.PlaybackController;
import unnamed.HistoryStore;
import unnamed.NetworkSpeedPopup;
import unnamed.VodRecodeManager;
import unnamed.PlaybackReporter;
import unnamed.VodControlWindow;
import unnamed.ScreenListener;
import unnamed.ReportListener;
import unnamed.DeviceRecord;
import unnamed.MessageDialog;
import unnamed.SafeTimer;
import unnamed.PlaybackReporter2;
import unnamed.AdInfo2;
import unnamed.VideoPlayUrl;
import unnamed.ProgressDialog;
import unnamed.ToastUtil;
import unnamed.TrackItem;

public class VodPlayFragment
        extends Fragment
        implements BaseVideoPlayer.OnErrorListener
        , BaseVideoPlayer.OnCompletionListener
        , BaseVideoPlayer.ErrorListener
        , BaseVideoPlayer.ControlListener
        , BaseVideoPlayer.SeekCompleteListener
        , EventReporter.ParamProvider
        , PlayerController.PlaybackListener
        , PlayerController.StateListener
        , QualitySelectionPopup.QualityListener
        , OsdPopup.OsdListener
        , ListCallbacks.Callback
        , BaseVideoPlayer.OnPreparedListener
        , ScreenListener.Callback
        , QualityPopup.OnQualitySelectedListener {
    public static final String PLAYER_SDK_TYPE = "sdk";
    public static final int DEFAULT_VISIBLE_COUNT = 5;
    public static int instanceCount = 0;
    public static boolean isPlaybackActive = false;
    public static final int DEFAULT_TIMEOUT = 16;

    public View bufferView;
    public TordarelVideoView videoView;
    public SafeTimer controller;
    public FrameLayout container;
    public ArrayList<String> playlist;
    public ImageView coverImage2;
    public View bottomPanel;
    public VodRecodeManager episodeAdapter;
    public TextView titleView, speedView, speedUnitText, durationView, centerText;
    public ArrayList<VideoPlayUrl> episodeList;
    public VideoDetailInfo vodDetail;
    public View.OnKeyListener keyListener;
    public VideoPlayUrl currentEpisode3;
    public PlaybackCallback episodeListener;
    public VodRecode vodRecord;

    public AdInfo2 currentSource;

    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public AspectRatio appSettings;
    public NetworkSpeedPopup aspectPopup;

    public ImageView adCloseIcon;
    public VodControlWindow adController2;
    public SafePopupWindow popupWindow = null;
    public AudioTrackPresenter adLoader2;
    public HistoryStore brightnessPopup;

    public int adIndex;
    public Map<Integer, TrackItem> playUrlMap;

    public ImageView coverImage, coverImage3;
    public View rootView;

    public ProgressDialog adController;
    public ProgressDialog adLoader;

    public WindowManager.LayoutParams overlayParams;
    public PictureVideoAdView pictureAdView;
    public AdConfig adSource;
    public MessageDialog backKeyDialog = null;
    public VodUrlFetcher adController3 = null;

    public PlayerView exoPlayerView;
    public PositionWatcher positionTask;
    public int lastSeekIndex;
    public PlaybackController mediaPlayer;
    public PlayerController playerController;
    public int currentVolume;
    public long lastPosition;
    public String lastEvent;

    public Quality currentSharpness;

    public Animation fadeInAnim, fadeOutAnim;
    public View restartButton;

    public float startX, startY;
    public int retryCount;
    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    public int clarityLevel = 2;
    public int brightnessLevel = 2;
    public SubtitleInfo currentEpisode = null;
    public boolean adPlaying = false;
    public boolean adDisabled = false;
    public boolean showControls = true;
    public FragmentManager fragmentManager;
    public int aspectMode2 = 2;
    public boolean autoPlayEnabled = true;
    public int aspectMode = 2;
    public boolean autoPlayOnError = false;
    public int errorCount = 0;
    public boolean hintShown2;
    public Runnable hideHintTask;
    public Handler uiHandler;
    public boolean controlsEnabled = true;
    public boolean gestureActive = false;
    public boolean adPlaying2 = false;

    public int displayMode = 2;
    public long lastTapTime = 0;

    public final Map<Player, Player.Listener> listenerMap = new HashMap<>();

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

                            if (VodPlayFragment.getVodPlayer(VodPlayFragment.this) instanceof TordarelVideoView) {
                                mediaPlayer.start();
                            }

                            break;
                        // Ducking loss is treated like a full loss: playback pauses instead of
                        // lowering volume.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS:

                            if (VodPlayFragment.getVodPlayer(VodPlayFragment.this) instanceof TordarelVideoView) {
                                mediaPlayer.pause();
                            }
                            break;
                    }
                }
            };
        }
        // Needs an attached activity, since the audio service is taken from it.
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
     * Without the VODEXTRA bundle nothing is loaded. With it, "media" must be present, since its
     * id is read at once.
     */
    public final void loadPlayInfo() {
        Bundle bundleExtra = getActivity().getIntent().getBundleExtra("VODEXTRA");
        if (bundleExtra == null) {
            return;
        }
        adDisabled = bundleExtra.getBoolean("skipAd");
        vodRecord = (VodRecode) bundleExtra.get("playinfo");
        vodDetail = (VideoDetailInfo) bundleExtra.get("media");
        retryCount = VodRecodeManager.getInstance(getActivity()).getLanguageIdByVodId(vodDetail.getId());
        restorePlayState();

        // The expiration reminder shows only when the global flag is "1" and the video type is 3.
        if ("1".equals(MainApp.expirationReminderFlag)) {
            if (vodDetail.getVideoType() == 3) {
                showExpirationReminder();
            }
        }
    }

    public void setPausedByUser(boolean paused) {
        autoPlayOnError = paused;
    }

    public final void hidePlayerView() {
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * The block below runs only while `playUrlMap` is non-null. Nulling it makes a repeated call
     * skip it.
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


    public final void loadMidRollAds() {
        // 安全释放旧实例
        EventReporter oldLoader = adLoader;
        if (oldLoader != null) {
            oldLoader.stop();
        }

        final List<MultimediaAdInfo> ads = adSource.getLeftAds();
        if (ads == null || ads.size() == 0) {
            return;
        }

        // Total length of all mid-roll ads; null entries add nothing. The pre-increment below
        // passes one second more, e.g. ads of 5 s and 10 s give 16.
        int totalDuration = 0;
        for (MultimediaAdInfo ad : ads) {
            if (ad == null) {
                continue;
            }
            totalDuration += ad.getDurationSeconds();
        }
        // The loader gets its own list, so it is not tied to the list `adSource` returned.
        ArrayList ads2 = new ArrayList();
        ads2.addAll(ads);
        (adLoader = new ProgressDialog(++totalDuration, ads2,
                new ReportListener() {
                    @Override
                    public void onFinish() {
                        // When the whole sequence ends, the picture view is hidden and reset.
                        VodPlayFragment.getPictureAdView(VodPlayFragment.this).setVisibility(View.GONE);
                        pictureAdView.reset();
                    }

                    @Override
                    public void onRecord(DeviceRecord record) {
                        // Records that arrive after the ad stopped being active are dropped before
                        // anything is shown.
                        if (!isAdActive(VodPlayFragment.this)) {
                            return;
                        }

                        // The ad view is made visible before the type check, so a non-multimedia
                        // record still shows the ad area without content.
                        setAdVisible(true);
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

                        // Each multimedia record replaces the picture shown. The countdown above
                        // starts only for the ad sharing the first ad's SN, with the full total
                        // duration. `ads.get(0)` is safe because an empty list returned earlier.
                        pictureAdView.show(ad.getContent());
                    }

                    @Override
                    public void onStart(DeviceRecord record) {

                    }
                }
        )).bind(this);
        adLoader.start();

    }

    public void setAutoPlayEnabled(boolean autoPlayEnabled) {
        this.autoPlayEnabled = autoPlayEnabled;
    }

    /**
     * The first press while `hintShown2` is set only shows the hint and clears the flag.
     * `hideHintTask` runs 2 s later, and the next press plays the next episode. Nothing happens
     * while an ad or picture is on screen.
     */
    public final void playNextEpisode2() {
        if (isAdOrPictureVisible()) {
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


    public final void bindKeyListener() {
        rootView.setOnKeyListener(keyListener);
    }

    public interface PlaybackCallback {
        void onEpisodeSelected(int index);

        void onFullscreenChanged(boolean fullscreen);

        void onDismissed();
    }

    public void setPlaybackCallback(PlaybackCallback listener) {
        this.episodeListener = listener;
    }

    /**
     * The window is dismissed before the new size is set, then `update()` applies it.
     */
    public void resizePopup(int width, int height) {
        adController2.dismiss();
        adController2.setWidth(width);
        adController2.setHeight(height);
        adController2.update();
    }

    /**
     * Films show the bare title. Other types append the episode name only when the recorded
     * episode index is inside the set list; otherwise the name is left unchanged.
     */
    public final void updateTitle(VideoSource set) {
        if (aspectPopup == null) return;

        if (vodDetail.type.contains(getString(R.string.menu_alltype_film))) {//如果是电影
            aspectPopup.setVideoName(vodDetail.title);
        } else {
            if (vodRecord.getEpisodeIndex() < set.sets.size()) {
                aspectPopup.setVideoName(vodDetail.title + "（" + set.sets.get(vodRecord.getEpisodeIndex()).name + "）");
            }
        }
    }

    public void setPlaylist(ArrayList<String> playlist) {
        this.playlist = playlist;
    }

    public void setMuted(boolean muted) {
        adController2.setExtraControls(muted);
    }

    /**
     * Deletes everything under the download directory except the directory itself and any path
     * where `from` occurs after the first character. If no download directory is set, the
     * collection stays null and the background loop skips it. When `recursive` is true, the caller
     * blocks until the task ends, and failures are only logged.
     */
    public final void deleteDownloads(boolean recursive, final String from) {
        Collection<File> files = null;
        if (!TextUtils.isEmpty(PPTransUtils.getDownloadDir())) {
            IOFileFilter filter = FileFilterUtils.P();
            File dir = new File(PPTransUtils.getDownloadDir());
            files = FileUtils.g0(dir, filter, filter);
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

                            // Matching paths are kept rather than deleted, so a caller can protect
                            // one item while clearing the rest.
                            if (f.getAbsolutePath().lastIndexOf(from) > 0) {
                                continue;
                            }
                            if (f.isDirectory()) {
                                try {
                                    FileUtils.A(f);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                FileUtils.C(f);
                            }

                        }
                    }
                }
                return true;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, fList);

        // `task.get()` waits on the calling thread, so a true argument on the UI thread stalls it
        // for the whole deletion.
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
     * into `ColorPresets.PRESETS`. The margin and time come from the episode unconditionally.
     */
    public final void applyPlayerSettings() {
        int time = 0;
        if (currentEpisode == null || !currentEpisode.getHasSrtConfig()) {
            int f = MainApp.getSubtitleTextSize();
            int[] color = MainApp.getSubtitleColor();
            int size = MainApp.getSubtitleBottomMargin();

            setSubtitleTextSize(f);
            setSubtitleStyle(color);
            setSubtitleBottomMargin(size);
            time = 0;
        } else {
            if (currentEpisode.getFontSize() > 0) {
                setSubtitleTextSize(currentEpisode.getFontSize());
            }
            if (currentEpisode.getFontColor() < ColorPresets.PRESETS.length) {
                setSubtitleStyle(ColorPresets.PRESETS[currentEpisode.getFontColor()]);
            }
            setSubtitleBottomMargin(currentEpisode.getLocation());

            time = currentEpisode.getSrtTimes();
        }
        setVideoIndex(time);
    }

    /**
     * Needs at least two episodes and a current episode found in the list. Positive direction
     * steps by -1 and negative by +1 within 0..size-1, and zero is ignored. The switch itself is
     * done by message 12 on `uiHandler`.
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
     * If clearing the download directory throws, the torrent directory is not cleared; the
     * exception is only logged.
     */
    public final void clearDownloadDirs() {
        try {
            FileUtils.g(new File(PPTransUtils.getDownloadDir()));
            FileUtils.g(new File(PPTransUtils.getTorrentDir()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cover sits at half opacity. Tapping it resumes playback only when the player is not
     * already playing, then closes the popups. A failed dismiss is logged and does not stop the
     * handler.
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
                // Tapping the cover never pauses; it only resumes.
                if (!VodPlayFragment.getVodPlayer(VodPlayFragment.this).isPlaying()) {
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
     * Subtitle views must be updated on the UI thread, so the cues are posted there. Without an
     * ExoPlayer view they are ignored.
     */
    public final void postCues(final List<Cue> list) {
        if (exoPlayerView == null) {
            return;
        }
        getActivity().runOnUiThread(() -> setSubtitleCues(list));
    }


    @Override
    public void onPrepared(Object a, int w, int h) {
        PlaybackReporter.getInstance().reportStart(a);
        adController2.setControlsEnabled(true);
        lastTapTime = videoView.getDuration();
        if (MainApp.exoPlayerEnabled && MainApp.exoPlayerViewEnabled && videoView.getMediaMeta() instanceof Player) {
            Player player = (Player) videoView.getMediaMeta();
            exoPlayerView.setPlayer(player);
            exoPlayerView.setVisibility(View.VISIBLE);


            Player.Listener listener = new Player.Listener() {
                @Override
                public void onCues(final List<Cue> list) {
                    VodPlayFragment.applyCues(VodPlayFragment.this, list);
                }
            };
            player.addListener(listener);

            // The listener is stored per player, so the same instance stays reachable for removal
            // from that player.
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

            brightnessPopup.attach(mediaPlayer);
            brightnessPopup.start();
            updateControls();
        }


        // `errorCount` is raised to at least 1 once any source has prepared.
        if (errorCount == 0) {
            errorCount = 1;
        }

        // Mid-roll ads are scheduled only when a real player object was prepared.
        if (a != null) {
            scheduleMidRollAds();
        }

        if (adCloseIcon.getVisibility() != View.VISIBLE) {
            adCloseIcon.setVisibility(View.VISIBLE);
        }

        lastEvent = "s";

        // Float division gives a percentage, e.g. 30000 ms of 120000 ms reports 25.
        int position = (int) ((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100.0f);
        PlaybackReporter2.getInstance().startMovie(vodDetail.getId(), "start", position);
    }

    /**
     * Runs only when the current episode has file type 7. It hides every type-7 entry with the
     * same URL, including the current one.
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

}
