/*
 * Adapts an IjkMediaPlayer to the shared engine interface. isInitialized creates the engine once
 * and connects its callbacks; setDataSource writes the decoder and probe options, then the address
 * and headers; prepare starts an asynchronous prepare whose end arrives through the prepared
 * callback. Engine events are forwarded to listeners held in fields and read each time an event
 * comes, so listeners may be set before or after the engine exists. Several setters do nothing for
 * this engine, and the calls that use the engine without a null check need isInitialized to have
 * run and release not to have.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The software-decoding engine: ijkplayer. Live streams are opened with a short probe so they
 * start sooner, and MediaCodec is used for video when asked for.
 */
public class IjkVideoPlayer extends BaseVideoPlayer {
    /**
     * Fixed at construction; setDataSource turns it into the engine's mediacodec option, 1 or 0.
     */
    public final boolean mediaCodecEnabled;
    /**
     * Null before isInitialized and after release; the null-checked getters return 0 or false
     * then.
     */
    public IjkMediaPlayer mediaPlayer;
    public OnPreparedListener preparedListener;
    public VideoSizeListener sizeListener;
    public OnInfoListener infoListener;
    public OnCompletionListener completionListener;
    public BufferingListener bufferingListener;
    public SeekCompleteListener seekListener;
    public OnErrorListener errorListener;

    public IjkVideoPlayer(boolean mediaCodecEnabled) {
        this.mediaCodecEnabled = mediaCodecEnabled;
    }

    @Override
    public boolean isInitialized(Context ctx) {
        // The engine and its callbacks are made once; later calls return true without rebuilding.
        if (mediaPlayer == null) {
            mediaPlayer = new IjkMediaPlayer();
            registerListeners();
        }
        return true;
    }

    /** Hands the engine's events to the listeners set on this player, read when each event comes. */
    public final void registerListeners() {
        mediaPlayer.setOnPreparedListener(mp -> {
            if (preparedListener != null) preparedListener.onPrepared(mp, getVideoWidth(), getVideoHeight());
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            if (sizeListener != null) sizeListener.onVideoSizeChanged(mp, width, height, width, height, sarNum, sarDen);
        });
        // With no info listener set, false goes back to the engine; otherwise the listener's own
        // answer does.
        mediaPlayer.setOnInfoListener((mp, what, extra) -> infoListener != null && infoListener.onInfo(mp, what, extra));
        mediaPlayer.setOnCompletionListener(mp -> {
            if (completionListener != null) completionListener.onCompletion(mp);
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (bufferingListener != null) bufferingListener.onBufferingUpdate(mp, percent);
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
            if (seekListener != null) seekListener.onSeekComplete(mp);
        });
        // The position at the moment of the error is passed as the fourth argument, as the
        // ExoPlayer engine does.
        mediaPlayer.setOnErrorListener((mp, what, extra) ->
                errorListener != null && errorListener.onError(mp, what, extra, getCurrentPosition()));
    }

    @Override
    public void setDataSource(Context context, String url, Map<String, String> headers) {
        this.context = context;
        this.dataSource = url;
        // Options are set before setDataSource so they apply when the stream is opened. Needs
        // isInitialized first, since mediaPlayer is used without a null check.
        mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", mediaCodecEnabled ? 1 : 0);
        if (analyzeDuration > 0) {
            // An analyzeDuration of 0 or less leaves ffmpeg's default. For a live stream the value
            // is capped at 1000000 microseconds: 5000000 becomes 1000000, while 500000 stays.
            mediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", isLive ? Math.min(analyzeDuration, 1000000L) : analyzeDuration);
        }
        // The headers come from buildHeaders, as in the ExoPlayer engine.
        mediaPlayer.setDataSource(context, Uri.parse(url), buildHeaders(url, headers));
    }

    @Override
    public void prepare() throws IllegalStateException {
        // Returns at once; the prepared callback reports when the stream is ready.
        mediaPlayer.prepareAsync();
    }

    @Override
    public void reset() {
        // Clears the engine's options as well, which setDataSource writes again before the next
        // prepare.
        mediaPlayer.reset();
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public long getDelay() {
        return -1;
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        // Like pause, seekTo, setVolume, setDisplay and setSpeed, this calls the engine without a
        // null check, so it needs isInitialized first and release not yet done.
        mediaPlayer.start();
    }

    @Override
    public void stop() throws IllegalStateException {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // The target is passed on as given; negative values are not clamped here.
        mediaPlayer.seekTo(msec);
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setSubtitlePath(String subtitlePath) {
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // The only way video output reaches this engine, since setSurface does nothing.
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setSpeed(float speed) {
        mediaPlayer.setSpeed(speed);
    }

    @Override
    public void setPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setVideoSizeListener(VideoSizeListener listener) {
        this.sizeListener = listener;
    }

    @Override
    public void setInfoListener(OnInfoListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void setCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setBufferingListener(BufferingListener listener) {
        this.bufferingListener = listener;
    }

    @Override
    public void setSeekCompleteListener(SeekCompleteListener listener) {
        this.seekListener = listener;
    }

    @Override
    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public Object getRawPlayer() {
        return mediaPlayer;
    }
}
