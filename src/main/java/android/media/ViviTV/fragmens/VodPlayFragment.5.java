package android.media.ViviTV.fragmens;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerController;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.PlayerErrorHelper;
import android.net.TrafficStats;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.tordarel.DLBT.DLBT_DOWNLOAD_STATE;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.p2ptrans.PPTransUtils;
import com.google.android.exoplayer2.ui.PlayerView;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.ListCallbacks;
import unnamed.AspectRatio;
import unnamed.AdCertManager;
import unnamed.Quality;
import unnamed.AspectRatioFormatter;
import unnamed.ConfigManager;
import unnamed.FileUtil;
import unnamed.VideoDetailInfo;
import unnamed.MovieLoader;
import unnamed.OsdPopup;
import unnamed.EventReporter;
import unnamed.AdConfig;
import unnamed.PlaybackController;
import unnamed.HistoryStore;
import unnamed.VodRecodeManager;
import unnamed.QualitySelectionPopup;
import unnamed.VodControlWindow;
import unnamed.ScreenListener;
import unnamed.TagLogger;
import unnamed.DeviceRecord;
import unnamed.MessageDialog;
import unnamed.SubtitleSettingsPopup;
import unnamed.ErrorCodeDialog;
import unnamed.SubtitleTrack;
import unnamed.SafeTimer;
import unnamed.QualityPopup;
import unnamed.VideoPlayUrl;
import unnamed.PlayerHelper;
import unnamed.AdPlayListener;
import unnamed.ProgressDialog;
import unnamed.ChannelProbe;

public class VodPlayFragment extends Fragment implements BaseVideoPlayer.OnPreparedListener, BaseVideoPlayer.OnErrorListener, BaseVideoPlayer.OnCompletionListener, BaseVideoPlayer.ErrorListener, BaseVideoPlayer.ControlListener, EventReporter.ParamProvider, PlayerController.Listener, PlayerController.EventListener, QualitySelectionPopup.QualityListener, OsdPopup.OsdListener, ListCallbacks.Callback, BaseVideoPlayer.SeekCompleteListener, ScreenListener.Callback, QualityPopup.OnQualitySelectedListener {
    public static final int MSG_BRIGHTNESS_CHANGE = 301;
    public static final String IFRAME_MODE = "iframe";
    public static final int MSG_HIDE_CONTROLS = 6;
    public static final int MSG_SHOW_FLOAT_NETSPEED = 16;
    public PictureVideoAdView pictureAdView;
    public ProgressDialog adController;
    public VideoPlayUrl currentEpisode3;
    public PlayerHelper adPlaybackTask;
    public AdConfig adSource;
    public AsyncTask fetchTask;
    public VodControlWindow adController2;
    public View rootView;
    public float startX;
    public TordarelVideoView videoView;
    public QualitySelectionPopup gestureOverlay;
    public FrameLayout container;
    public FragmentManager fragmentManager;
    public PlaybackController mediaPlayer;
    public HistoryStore brightnessPopup;
    public ImageView coverImage3;
    public VideoDetailInfo vodDetail;
    public CountDownTimer countDownTimer;
    public VodRecode vodRecord;
    public OsdPopup progressOsd;
    public Quality currentSharpness;
    public Animation fadeAnimation;
    public int lastSeekIndex;
    public VodRecodeManager episodeAdapter;
    public long lastPosition;
    public TextView centerText;
    public long lastSpeedTime;
    public AspectRatio appSettings;
    public PositionWatcher positionTask;
    public String currentPlayUrl;
    public WindowManager.LayoutParams overlayParams;
    public QualityPopup controlsView;
    public ArrayList<VideoPlayUrl> episodeList;
    public PlayerView exoPlayerView;
    public WindowManager windowManager;
    public SubtitleTrack currentSubtitle;
    public GestureDetector gestureDetector;
    public int retryCount;
    public AudioManager audioService;
    public TextView bufferingText;
    public int pendingSeek;
    public int maxVolume2;
    public SafeTimer controller;
    public View bottomPanel;
    public MessageDialog backKeyDialog = null;
    public int aspectMode = 2;
    public int currentAspectRatio = 2;
    public boolean adPlaying = false;
    public int displayMode = 2;
    public boolean controlsEnabled = true;
    public boolean seekEnabled = true;
    public boolean gestureEnabled = true;
    public boolean adEnabled = true;
    public boolean adPlaying2 = false;
    public long lastTapTime = 0L;
    public boolean adFinished = false;
    public boolean adShowing = false;
    public Handler uiHandler;
    public Runnable hideControlsTask2;
    public SubtitleSettingsPopup.Callback subtitleCallback;

    /**
     * val is the numeric code sent as arg2 of message 13; resId is the text shown. Several codes
     * share the same play-failed text.
     */
    public enum PlayError {
        LOAD_VOD_DETAIL(101, R.string.vod_detail_failed),

        VIDEO_PLAYER(102, R.string.vod_play_failed), RETRIEVE_URL(103, R.string.vod_fetch_url_faild), LOCAL_PARSE(104, R.string.vod_parse_url_faild), NO_URL(105, R.string.vod_no_url), VIDEO_PLAYER_TIMEOUT_ERROR(106, R.string.vod_play_failed), VIDEO_PLAYER_ONLY_SOURCE_ERROR(107, R.string.vod_play_failed);
        int val;
        int resId;

        PlayError(int val, int resId) {
            this.val = val;
            this.resId = resId;
        }
    }

    public final void hideLoadingWhenPlaying() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(800);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        set.addAnimation(animation);

        // Polls until a player exists, then asks the UI thread to hide the loading view.
        MainApp.executor.execute(new Runnable() {
            @Override
            public void run() {
                // An exception while sleeping or checking is printed, and polling continues.
                // Message 305 is sent only once, after which the runnable ends.
                while (true) {
                    try {
                        do {
                            Thread.sleep(500);
                        } while (getMediaPlayer(VodPlayFragment.this) == null);

                        Log.d("VodPlayFragment", "start playing, so hide loading.");
                        Message message = getUiHandler(VodPlayFragment.this).obtainMessage(305);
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

    public final void resetSeekState() {
        // The seek bar gets focus before the controller is shown, so it is focused when the
        // controller appears.
        if (adController2 != null)
            adController2.setFocusTarget(VodControlWindow.FocusTarget.SEEK_BAR);

        showControllerIfHidden();
    }

    public final void startTorrentStream(String torrent, boolean ignoreSize) {
        // Cancelling the previous task stops its onPostExecute from running, so a stale result
        // cannot restart or switch the source for the new request.
        if (this.fetchTask != null) {
            this.fetchTask.cancel(true);
            this.fetchTask = null;
        }

        VideoPlayUrl r = this.currentEpisode3;
        // Only type 7 entries go through torrent streaming. Any earlier fetch task has already
        // been cancelled by this point, so a non-torrent entry still stops a pending start.
        if (r.getType() != 7) {
            return;
        }

        final int prefetchSeconds = ConfigManager.getInstance().getInt(2);
        final String url = encodePlayList(episodeList);
        this.fetchTask = new AsyncTask<Void, Integer, Boolean>() {
            public int errorCode = 0;

            @Override
            public Boolean doInBackground(Void... voids) {
                try {
                    PPTransUtils.StartStreamResult r = PPTransUtils.startStreamFromTorrentUrl(torrent, url, prefetchSeconds, ignoreSize, MainApp.torrentStreamParam);
                    String msg = r != null ? r.getMessage() : "";

                    // A null result never reaches this branch: the empty message falls through and
                    // ends at the stream id check with -100.
                    if (msg == null) {
                        // The two-second wait delays the retry that onPostExecute posts as message
                        // 12 for -100.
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

                        // Polls the stream state up to six times. The finally block sleeps one
                        // second even on continue and break, so this takes about six seconds at
                        // most.
                        for (int i = 6; i > 0; i--) {
                            if (isCancelled()) {
                                break;
                            }

                            try {
                                PPTransUtils.StreamsResult streams = PPTransUtils.getStreams();

                                if (streams != null && streams.getStreamsMap() != null && !streams.getStreamsMap().isEmpty()) {
                                    PPTransUtils.StreamInfo stream = (PPTransUtils.StreamInfo) streams.getStreamsMap().get(streamId);

                                    if (stream == null) {
                                        continue;
                                    }

                                    int btStatus = stream.getBtStatus();
                                    long selectedFileSize = stream.getSelectedFileSize();
                                    // A stream that is not in the error state and fits in free SD
                                    // space keeps polling. If it stays healthy for all six rounds,
                                    // errorCode stays 0 and nothing is reported.
                                    if (btStatus != DLBT_DOWNLOAD_STATE.BTDS_ERROR.intValue() && selectedFileSize <= P2PTrans.getSDCardAvailableSize()) {
                                        continue;
                                    }

                                    // All transfers are stopped before the source is switched. A
                                    // selected file larger than free space gives -400; the error
                                    // state gives -200.
                                    PPTransUtils.stopAll();
                                    setPlaybackSource(VodPlayFragment.this, true, streamId);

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
                if (errorCode < 0 && getSourceList(VodPlayFragment.this) != null) {
                    // Nothing is touched once the activity is finishing or destroyed.
                    if (getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())) {
                        return;
                    }

                    videoView.stopPlayback();

                    int code = errorCode;
                    // -400 and -500 clear the episode selection and pick a source again from the
                    // list. All other negative codes post message 12 with the current episode.
                    if (code != -400 && code != -500) {
                        Handler handler = uiHandler;
                        handler.sendMessage(handler.obtainMessage(12, currentEpisode3));
                    } else {
                        clearEpisodeSelection();
                        pickSourceAndPlay(episodeList);
                    }
                }
            }
        }.executeOnExecutor(MainApp.executor);
    }

    public boolean canUseTorrent(int sourceCountBySameName) {
        // The source count is not used; only the global torrent setting decides.
        return isTorrentEnabled();
    }

    public final void loadVodDetail() {
        // A detail that is already loaded is bound and played without loading again. Without a
        // record there is nothing to load.
        if (vodDetail != null) {
            bindSourceInfo();
            checkPasswordAndPlay();
            return;
        }

        if (vodRecord == null) {
            return;
        }
        MovieLoader.loadMovieWithDialogOnExecutor(getActivity(), vodRecord.getVodId(), null, new MovieLoader.MovieCallback() {
            @Override
            public void onSuccess(VideoDetailInfo d) {
                setVodDetail(VodPlayFragment.this, d);
                refreshPlayerState(VodPlayFragment.this);
                checkPasswordAndPlay();
            }

            @Override
            public void onFailure(int err) {
                // Retryable codes show the error dialog unless dialogs are disabled; all other
                // failures are reported as LOAD_VOD_DETAIL.
                if (AdCertManager.isRetryableCode(err) && !MainApp.errorDialogDisabled) {
                    new ErrorCodeDialog(getActivity()).show(err, true);
                } else {
                    VodPlayFragment.reportError(VodPlayFragment.this, PlayError.LOAD_VOD_DETAIL, err);
                }
            }
        });
    }

    public int getEpisodeCount() {
        // Both vodDetail and vodRecord must be set, and the source index must be inside the
        // playlist, or this throws.
        return vodDetail.playlist.get(vodRecord.getSourceIndex()).episodes.size();
    }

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

                        // This asks the server not to keep the connection alive after the
                        // transfer.
                        connection.addRequestProperty("connection", "close");
                        connection.setDoOutput(false);
                        InputStream is = connection.getInputStream();

                        long gotStream = System.currentTimeMillis();
                        Log.e("speed_debug", "Got Stream: " + (gotStream - openedAt));
                        int read;

                        long lastPrint = System.currentTimeMillis();

                        // Reads about 2 MB and logs the progress every 2 seconds.
                        while ((read = is.read(buffer)) > 0) {
                            // The budget is checked before subtracting, so the loop makes one more
                            // read after the budget reaches zero. The bytes read can exceed 2 MB
                            // by up to one buffer.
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
                        // The timing covers only the reads after the stream opened. The speed is 2
                        // 097.152 (2 MB / 1000) divided by the seconds used; for example, 4000 ms
                        // gives about 524.29 kb/s.
                        Log.e("speed_debug", String.format(Locale.CHINA, "Fully Readed: %dms, Speed: %.02fkb/s", used, 2 * 1024 * 1024 * 1.0f / 1000 / ((used * 1.0f) / 1000)));
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("speed_debug", "exception " + e.getClass() + ", " + e.getMessage());
                    }
                    return null;
                }
            }.execute();
        }
    }

    @Override
    public void onSubtitleSelected(SubtitleTrack subtitle) {
        this.currentSubtitle = subtitle;

        // The literal "disable" turns subtitles off; any other track is switched by its key. A
        // null subtitle throws here.
        if (subtitle.id.equals("disable")) {
            videoView.setSwitchSubtitles("disable");
        } else {
            videoView.setSwitchSubtitles(subtitle.getSwitchKey());
        }

        if (controlsView != null && controlsView.isShowing()) {
            controlsView.dismiss();
        }
    }

    public boolean canSeek() {
        if (mediaPlayer == null) {
            return false;
        }

        // && binds tighter than ||, so seeking is allowed when both directions are supported or
        // the duration is known and positive.
        return mediaPlayer.canSeekForward() && mediaPlayer.canSeekBackward() || mediaPlayer.getDuration() > 0;
    }

    public String getSourceName() {
        return vodDetail.type;
    }

    public final void startSpeedMonitor() {
        if (!MainApp.showNetSpeed) return;

        // Any pending sample is removed first so that only one speed callback is queued. The byte
        // count and time saved here are the baseline for the first sample one second later.
        uiHandler.removeCallbacks(hideControlsTask2);
        this.lastPosition = TrafficStats.getTotalRxBytes();
        this.lastSpeedTime = System.currentTimeMillis();
        this.uiHandler.postDelayed(hideControlsTask2, 1000);
    }

    @Override
    public void onQualitySelected(Quality sharpness) {
        // Picking the current quality again does nothing. The source is picked again only for the
        // TordarelVideoView player; other players just record the choice.
        if (sharpness == currentSharpness) return;

        currentSharpness = sharpness;

        if (mediaPlayer instanceof TordarelVideoView) {
            pickSourceAndPlay(episodeList);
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

    public void seekTo2(int seekTo) {
        if (mediaPlayer == null) {
            return;
        }

        int duration = this.mediaPlayer.getDuration();

        // An unknown duration or a non-positive target is ignored.
        if (duration > 0 && seekTo > 0) {
            // A target at or past the end is pulled back 5000 before the duration; for example,
            // 600000 on a 600000 duration becomes 595000. When the duration is 5000 or less, the
            // result is not positive and no seek is made.
            seekTo = seekTo >= duration ? duration - 5 * 1000 : seekTo;

            if (seekTo > 0) {
                this.mediaPlayer.seekTo(seekTo);
            }
        }
    }

    public final void cancelHideTimer() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            // Clearing the field makes repeated calls do nothing.
            this.countDownTimer = null;
        }
    }

    public boolean isGestureEnabled() {
        return this.gestureEnabled;
    }

    public final void playAdsThen(Runnable onDone) {
        // Any running ad sequence is stopped first so that two sequences never drive the same ad
        // view.
        if (this.adController != null)
            this.adController.stop();

        // With no front ads, onDone runs at once on the calling thread.
        if (this.adSource == null || !this.adSource.hasFrontAds()) {
            if (onDone != null) {
                onDone.run();
            }

            return;
        }

        ArrayList<DeviceRecord> ads = new ArrayList<>();
        ads.addAll(this.adSource.getFrontAds());
        // The countdown covers the total duration of all front ads, not of one ad.
        startCountDown(BaseAdInfo.getTotalDuration(ads));
        cacheAdVideos(this.adSource.getFrontAds());

        adController = new ProgressDialog(ads, new AdPlayListener() {
            @Override
            public void onAdStart(DeviceRecord r) {
                if (!canShowAd(VodPlayFragment.this)) {
                    return;
                }

                setAdVisible(true);
                // A non-multimedia ad makes the ad area visible but shows no picture. A cached URL
                // is preferred over the content.
                MultimediaAdInfo media = r instanceof MultimediaAdInfo ? (MultimediaAdInfo) r : null;
                if (media == null) return;

                if (TextUtils.isEmpty(media.getCacheUrl())) {
                    pictureAdView.show(media.getContent());
                } else {
                    pictureAdView.show(media.getCacheUrl());
                }
            }

            @Override
            public void onAllAdsComplete() {
                // onDone does not run once the fragment is detached.
                if (isDetached()) {
                    return;
                }

                if (onDone != null) {
                    onDone.run();
                }
            }

            @Override
            public void onAdComplete(DeviceRecord r) {
                VodPlayFragment.getPictureAdView(VodPlayFragment.this).reset();
                pictureAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdLoaded() {
            }

        });

        adController.setParamProvider(this);
        adController.start();
    }

    public final void stopTorrentStream(boolean sync) {
        AsyncTask t = new AsyncTask<Void, Integer, Boolean>() {

            @Override
            public Boolean doInBackground(Void... voids) {
                PPTransUtils.stopAll();
                return true;
            }
        }.executeOnExecutor(MainApp.executor);

        if (sync) {
            try {
                // With sync set, the caller blocks until stopAll finishes. Failures and
                // interruption are only printed, so the method returns either way.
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

    public String switchEpisode3(int seek) {
        String aspectRatioName = null;
        // Nothing changes while not playing, and null is returned. 1 steps to the next ratio, 2 to
        // the previous one, and any other value reapplies the current one.
        if (mediaPlayer.isPlaying()) {
            if (seek == 1) {
                this.appSettings = AspectRatio.next(this.appSettings);
            } else if (seek == 2) {
                this.appSettings = AspectRatio.previous(this.appSettings);
            }

            aspectRatioName = AspectRatioFormatter.getAspectRatioName(getActivity(), this.appSettings);
            this.centerText.setText(aspectRatioName);

            mediaPlayer.setAspectRatio(this.appSettings.intVal());

            // The ratio name overlay appears only while paused. The centerText view is added to
            // the window on first use; after that its layout is updated.
            if (isPaused()) {
                if (centerText.getParent() == null)
                    windowManager.addView(centerText, overlayParams);
                else {
                    overlayParams.height = centerText.getHeight() + 1;
                    windowManager.updateViewLayout(centerText, overlayParams);
                }

                // Removing message 14 before resending restarts the three-second delay on each
                // press.
                this.uiHandler.removeMessages(14);
                this.uiHandler.sendEmptyMessageDelayed(14, 3 * 1000);
            }
        }

        return aspectRatioName;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initGestures() {
        audioService = (AudioManager) requireContext().getSystemService(requireContext().AUDIO_SERVICE);
        maxVolume2 = audioService.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        pendingSeek = getResources().getDisplayMetrics().widthPixels;

        gestureDetector = new GestureDetector(requireContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                float x = e.getX();

                // adFinished is true for a touch on the left half; adShowing is true at or past
                // half of pendingSeek, which holds the display width in pixels.
                adFinished = x < getScreenWidth(VodPlayFragment.this) / 2;
                adShowing = x >= pendingSeek / 2;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // dy is positive when the finger moves up. Moves under 5 pixels are not consumed.
                float dy = e1.getY() - e2.getY();
                if (Math.abs(dy) < 5.0f) return false;

                if (VodPlayFragment.isAdPlaying(VodPlayFragment.this)) {
                    adjustVolume(dy);
                } else if (adShowing) {
                    adjustBrightness(dy);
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

        // Every touch on the root view goes to the detector, and the detector's result decides
        // whether the event is consumed.
        rootView.setOnTouchListener((v, e) -> gestureDetector.onTouchEvent(e));
    }

    public final void sendErrorMessage(PlayError e, int startPosition) {
        if (uiHandler == null) return;
        // Message 13 carries the code in arg2, the start position in arg1 and the enum in obj.
        // Nothing is sent when the handler is null.
        Message m = uiHandler.obtainMessage(13);
        m.arg2 = e.val;
        m.arg1 = startPosition;
        m.obj = e;
        uiHandler.sendMessage(m);
    }

    public final void useVideoViewAsPlayer() {
        // From here on, all player calls through mediaPlayer go to the video view.
        mediaPlayer = videoView;
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onError(Object mp, int what, int extra, long duration) {
        String title = vodRecord != null ? vodRecord.getQuarterlyName() : "";
        // The episode number is one-based, with -1 when there is no record.
        int episodeIndex = vodRecord != null ? vodRecord.getEpisodeIndex() + 1 : -1;
        ChannelProbe.reportErrorDetails(vodDetail != null ? vodDetail.getTitle() : "", episodeList, title, episodeIndex, currentPlayUrl);

        // This code returns true without the decoder switch or the error notice. The error details
        // above are still reported.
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
        if (MainApp.decoderMode == 0 && !adPlaying) {
            if (MainApp.hardDecode && PlayerErrorHelper.isHardDecodeError(what, extra)) {
                MainApp.hardDecode = !MainApp.hardDecode;
                Log.e("VodPlayFragment", "switch to soft");
            } else if (!MainApp.hardDecode) {
                MainApp.hardDecode = !MainApp.hardDecode;
                Log.e("VodPlayFragment", "switch to hard");
            }

            mediaPlayer.setIsHardDecode(MainApp.hardDecode);
        }

        // -700004 and -700006 map to the timeout error; every other code maps to the generic
        // player error. True is always returned, so the error counts as handled.
        notifyPlayError(what == -700004 || what == -700006 ? PlayError.VIDEO_PLAYER_TIMEOUT_ERROR : PlayError.VIDEO_PLAYER, 0);
        return true;
    }
}
