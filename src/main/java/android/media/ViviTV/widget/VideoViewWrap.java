/*
 * A FrameLayout that owns one TordarelVideoView and plays live streams from either a single
 * StreamItem or a rotating list of them. play() builds the player lazily through createPlayer(),
 * picks hard or soft decoding from the MainApp settings and per-URL ConfigManager overrides, gets
 * the final URL and headers from LivePlayer, and starts playback. On a player error, errorListener
 * advances liveSource through nextSource() and calls play() again a second later, so a list of
 * sources is cycled. MainApp.hardDecode is global state that both applyHardDecode() and play()
 * overwrite.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.media.HttpSrv.HttpSrvDLL;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Map;

import unnamed.AppConfigManager;
import unnamed.AspectRatio;
import unnamed.ConfigManager;
import unnamed.NetworkUtils;
import unnamed.PlaybackEventInfo;
import unnamed.StreamItem;

public class VideoViewWrap extends FrameLayout {
    public static final String TAG = "VideoViewWrap";
    public TordarelVideoView videoView;
    public boolean live = true;
    /**
     * Incremented by every play() call that passes the player checks, including calls that are
     * then put off by the 400 ms guard.
     */
    public int playCount = 0;
    /**
     * Starts at 0. play() takes its immediate-restart branch only when this is 1, and then moves
     * it to 2.
     */
    public int playState = 0;
    public StreamItem liveSource;

    public StreamItem[] sourceUrls;
    /**
     * True only after the array overload of setLiveSourceUrl(). nextSource() does nothing while it
     * is false.
     */
    public boolean multiSource = false;
    /**
     * The source of the last play() that reached the start. play() applies the automatic
     * hard-decode default only when the new source differs from it.
     */
    public StreamItem lastSource;
    /**
     * Set only on the playState == 1 path, but read by the 400 ms throttle in the other branch.
     */
    public long lastPlayTime = 0;
    public Uri currentUri;
    public Map<String, String> playUrlHeaders;
    public VideoViewWrap(@NonNull Context context) {
        super(context);
    }

    public static void onPlayError(VideoViewWrap wrap) {
        wrap.nextSource();
    }

    public BaseVideoPlayer.OnPreparedListener preparedListener = new BaseVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(Object sender, int width, int height) {
        }
    };

    public BaseVideoPlayer.OnInfoListener infoListener = new BaseVideoPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(Object sender, int what, int extra) {
            return false;
        }
    };

    public BaseVideoPlayer.OnErrorListener errorListener = new BaseVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(Object sender, int what, int extra, long value) {
            // The source is switched before the delayed play(), so the retry uses the new
            // liveSource. With multiSource false, or a single entry, the same URL is retried every
            // second. Returning true marks the error as handled.
            onPlayError(VideoViewWrap.this);
            VideoViewWrap.this.postDelayed(() -> {
                play();
            }, 1000);

            return true;
        }
    };

    public BaseVideoPlayer.OnCompletionListener completionListener = new BaseVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(Object sender) {

        }
    };

    public VideoViewWrap(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoViewWrap(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoViewWrap(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isLive() {
        return live;
    }

    public final void createPlayer() {
        // Once a view exists the setup below is skipped, so these settings are applied once per
        // instance. When the player type is 3 no view is made, and play() stops at its null check.
        if (videoView != null || MainApp.playerSetting.getPlayerType() == 3) return;
        NetworkUtils.check(getContext());
        videoView = new TordarelVideoView(getContext(), false);
        videoView.setLive(live);
        // MainApp.aspectRatio is used as an index into AspectRatio.values(). It must be within
        // range or the array access throws.
        videoView.setScaleMode(AspectRatio.values()[MainApp.aspectRatio]);
        videoView.setLiveKey(MainApp.getLiveKey());
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnInfoListener(infoListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setLayoutUseParentSize(true);
        videoView.setIsHardDecode(false);
        // Each ExoPlayer buffer size comes from ConfigManager, with the BaseVideoPlayer default as
        // the fallback.
        videoView.setExoMaxBufferMs(ConfigManager.getInstance().getExoMaxBufferMs(BaseVideoPlayer.DEFAULT_MAX_BUFFER_MS));
        videoView.setExoMinBufferMs(ConfigManager.getInstance().getExoMinBufferMs(BaseVideoPlayer.DEFAULT_MIN_BUFFER_MS));
        videoView.setExoBufferForPlayBackMs(ConfigManager.getInstance().getExoBufferForPlaybackMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setExoBufferForPlayBackAfterReBufferMs(ConfigManager.getInstance().getExoBufferForPlaybackAfterRebufferMs(BaseVideoPlayer.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));

        FrameLayout.LayoutParams mPlayParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mPlayParams.gravity = Gravity.CENTER;
        // addView throws IllegalStateException for a view that already has a parent.
        if (videoView.getParent() == null) {
            addView(videoView, mPlayParams);
        }
    }

    public StreamItem getLiveSource() {
        return this.liveSource;
    }

    public TordarelVideoView getVideoView() {
        return this.videoView;
    }
    public final void replay() {
        play();
    }

    public final void applyHardDecode() {
        if (videoView == null) return;
        // Decode type 0 keeps the current global choice. Types 1 and 3 force hard decoding, type 2
        // forces soft, and any other value leaves the view unchanged.
        if (MainApp.getDecodeType() == 0) {
            videoView.setIsHardDecode(MainApp.hardDecode);
            return;
        }
        switch (MainApp.decodeType) {
            case 1://强制硬解
            case 3:
                MainApp.hardDecode = true;
                videoView.setIsHardDecode(true);
                break;
            case 2://强制软解
                MainApp.hardDecode = false;
                videoView.setIsHardDecode(false);
                break;//软解
        }
    }

    public void play() {
        StreamItem sourceUrl = liveSource;
        if (sourceUrl == null) {
            return;
        }
        // When IsChecked returns 1 for the URL, play() returns before any player work.
        if (HttpSrvDLL.IsChecked(sourceUrl.url) == 1) return;

        createPlayer();
        applyHardDecode();
        HttpSrvDLL.CheckUrlAllowed(sourceUrl.url, "");
        if (videoView == null) return;
        // Automatic mode: on a change of source the default is hard decoding, except for items of
        // type 1, which get soft. A retry of the same source keeps whatever choice is already set.
        if (MainApp.getDecodeType() == 0) {
            if (lastSource == null || !lastSource.equals(sourceUrl)) {
                MainApp.hardDecode = true;
                videoView.setIsHardDecode(true);
                if(sourceUrl.type == 1) {
                    MainApp.hardDecode = false;
                    videoView.setIsHardDecode(false);
                }
            }
        }

        // The per-URL override takes priority over both earlier choices. Values other than "soft"
        // and "hard" leave the decision as it is.
        String decodeMode = ConfigManager.getInstance().getDecoderForUrl(sourceUrl.url);
        if ("soft".equals(decodeMode)) {
            MainApp.hardDecode = false;
            videoView.setIsHardDecode(false);
        } else if ("hard".equals(decodeMode)) {
            MainApp.hardDecode = true;
            videoView.setIsHardDecode(true);
        }
        // Defaults to 1 * 1000 * 1000 = 1,000,000 microseconds, which is one second.
        long analyzeUs = ConfigManager.getInstance().getAnalyzeDuration(sourceUrl.url, 1 * 1000 * 1000);
        videoView.setAnalyzeDuration(analyzeUs);

        if (!MainApp.hardDecode) {
            videoView.setMediaCodecEnabled(true);
        }
        Log.e(TAG, "MSG_PLAY_LIVE hard:" + MainApp.hardDecode);
        // Without a configured value the timeout is 30000 ms.
        videoView.setTimeoutDuration(AppConfigManager.getInstance().getTimeoutMs(30000));//默认超时30秒
        videoView.setExoExtEnabled(MainApp.exoExtEnabled);
        playCount++;
        // This path restarts at once, moves the state to 2 and stamps lastPlayTime. That timestamp
        // arms the throttle in the else branch.
        if (playState == 1) {
            videoView.stopPlayback();

            PlaybackEventInfo evInfo = LivePlayer.buildPlayInfo(getContext(),sourceUrl);
            Log.d(TAG, "play live url:" + evInfo.getUrl());
            currentUri = Uri.parse(evInfo.getUrl());
            playUrlHeaders = LivePlayer.getPlayHeaders(getContext(),currentUri.toString());
            videoView.setVideoURI(currentUri, playUrlHeaders);
            videoView.start();
            playState = 2;
            lastPlayTime = System.currentTimeMillis();
        } else {
            // Example: lastPlayTime=10000 and now=10300 gives 300 <= 400, so the call is
            // rescheduled 800 ms later. lastSource is left unchanged. lastPlayTime starts at 0, so
            // the first call goes through.
            if (System.currentTimeMillis() - lastPlayTime <= 400) {
                // called again too soon after the last start: retry later
                postDelayed(() -> {
                    play();
                }, 800);
                return;
            }

            videoView.stopPlayback();
            PlaybackEventInfo evInfo = LivePlayer.buildPlayInfo(getContext(), sourceUrl);
            Log.d(TAG, "play live url:" + evInfo.getUrl());
            currentUri = Uri.parse(evInfo.getUrl());
            playUrlHeaders = LivePlayer.getPlayHeaders(getContext(),currentUri.toString());
            videoView.setVideoURI(currentUri, playUrlHeaders);
            videoView.start();
        }
        // Recording this lets the next play() of the same source skip the automatic decode reset.
        lastSource = sourceUrl;
    }

    public void stopPlayback() {
        if (videoView != null)
            videoView.stopPlayback();
    }

    public final void nextSource() {
        // This does nothing unless a list was set through the array overload.
        if (!multiSource || sourceUrls == null || sourceUrls.length == 0) {
            return;
        }
        // When there is no current source, rotation starts at the first entry rather than the
        // second.
        if (liveSource == null) {
            liveSource = sourceUrls[0];
            return;
        }
        int index = -1;
        for (int i = 0; i < sourceUrls.length; i++) {
            // An entry matches by identity or by equals(). The first match wins when there are
            // duplicates.
            if (sourceUrls[i] != null && (liveSource == sourceUrls[i] || liveSource.equals(sourceUrls[i]))) {
                index = i;
                break;
            }
        }
        // A current source that is not in the list sends rotation back to the first entry.
        if (index == -1) {
            liveSource = sourceUrls[0];
            return;
        }
        // Example: with 3 entries and the current one at index 2, (2+1)%3=0 wraps round to the
        // first.
        liveSource = sourceUrls[(index + 1) % sourceUrls.length];
    }

    public void setVideoView(TordarelVideoView videoView) {
        this.videoView = videoView;
    }

    public void setLiveSourceUrl(StreamItem item) {
        // Rotation is turned off, so errors retry this same item. Unlike the array overload, this
        // does not start playback.
        multiSource = false;
        this.liveSource = item;
    }

    public void setLiveSourceUrl(StreamItem[] addr) {
        // A null or empty array is ignored and the previous sources stay in place. Otherwise
        // playback starts at once from the first entry.
        if (addr == null || addr.length == 0) {
            return;
        }
        multiSource = true;
        sourceUrls = addr;
        liveSource = sourceUrls[0];
        play();
    }
}
