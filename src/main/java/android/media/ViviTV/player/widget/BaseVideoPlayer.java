/*
 * Defines what every playback engine provides to the video view: data source setup, the prepare,
 * start, pause, seek, stop and release calls, surface binding, track and codec queries, and one
 * listener per event. Optional features such as speed, options, codecs, tracks and media meta get
 * empty or no-op defaults, so an engine overrides only what it supports. The buffer settings and
 * the last error are static and shared by all engines. Each instance keeps its own source url,
 * live flag, analyze duration, user agent and live key. buildHeaders merges the user agent into
 * request headers, and notifyPlayerEvent passes engine events to a single listener.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.DefaultLoadControl;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AudioTrack;
import unnamed.TrackInfo;

/**
 * One playback engine behind TordarelVideoView. The view talks to every engine through these
 * members and receives the engine's events through the listener interfaces below; the first
 * argument of each event is the engine's own player object.
 */
public abstract class BaseVideoPlayer {

    /**
     * Copied from ExoPlayer's DefaultLoadControl, so the settings below start at the library's own
     * buffering values.
     */
    public static final int DEFAULT_MIN_BUFFER_MS = DefaultLoadControl.DEFAULT_MIN_BUFFER_MS;
    public static final int DEFAULT_MAX_BUFFER_MS = DefaultLoadControl.DEFAULT_MAX_BUFFER_MS;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

    /**
     * Buffer settings shared by every engine made afterwards: the vod values for on-demand
     * sources, the exo values for live ones.
     */
    public static int vodMinBufferMs = DEFAULT_MIN_BUFFER_MS;
    public static int vodMaxBufferMs = DEFAULT_MAX_BUFFER_MS;
    public static int vodPlaybackBufferMs = DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public static int vodRebufferMs = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
    public static int exoMinBufferMs = DEFAULT_MIN_BUFFER_MS;
    public static int exoMaxBufferMs = DEFAULT_MAX_BUFFER_MS;
    public static int exoPlaybackBufferMs = DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    public static int exoRebufferMs = DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

    /** The last error any engine reported, for diagnostics. */
    public static Exception lastError;

    public Context context;
    public String dataSource;
    public boolean isLive;
    public long analyzeDuration;
    public String userAgent;
    public String liveKey = "";
    /**
     * Holds one listener at a time. setPlayerEventListener replaces it, and null stops reporting,
     * since notifyPlayerEvent checks for null.
     */
    public OnPlayerEventListener playerEventListener;

    public interface OnPreparedListener {
        void onPrepared(Object player, int videoWidth, int videoHeight);
    }

    public interface OnInfoListener {
        boolean onInfo(Object player, int what, int extra);
    }

    public interface OnErrorListener {
        /**
         * Carries the playback position at the time of the error along with the two codes.
         */
        boolean onError(Object player, int what, int extra, long position);
    }

    public interface OnCompletionListener {
        void onCompletion(Object player);
    }

    public interface BufferingListener {
        void onBufferingUpdate(Object player, int percent);
    }

    public interface SeekCompleteListener {
        void onSeekComplete(Object player);
    }

    public interface VideoSizeListener {
        /**
         * Besides the decoded size, passes the surface size and the sample aspect ratio as
         * numerator and denominator; 1 and 1 mean square pixels.
         */
        void onVideoSizeChanged(Object player, int width, int height, int surfaceWidth, int surfaceHeight, int sarNum, int sarDen);
    }

    public interface OnPlayCreatedListener {
        void onPlayerCreated(BaseVideoPlayer player);
    }

    public interface OnPlayerEventListener {
        void onPlaybackEvent(BaseVideoPlayer player, String category, String action, Object params);
    }

    public static Exception getLastError() {
        return lastError;
    }

    public static boolean isExoPlayer(Object player) {
        // True both for the ExoVideoPlayer wrapper and for a raw ExoPlayer Player, so it also
        // works on the raw player object that listeners receive.
        return player instanceof ExoVideoPlayer || player instanceof com.google.android.exoplayer2.Player;
    }

    public abstract boolean isInitialized(Context ctx);

    public abstract void prepare() throws IllegalStateException;

    public abstract void reset();

    /**
     * headers may be null; buildHeaders below accepts that and still adds the user agent.
     */
    public abstract void setDataSource(Context context, String url, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public abstract String getDataSource();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract boolean isPlaying();

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract long getDelay();

    public abstract void release();

    public abstract void start() throws IllegalStateException;

    public abstract void stop() throws IllegalStateException;

    public abstract void pause() throws IllegalStateException;

    public abstract void seekTo(long msec) throws IllegalStateException;

    public abstract void setAudioStreamType(int streamType);

    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    public abstract void setSubtitlePath(String subtitlePath);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void setWakeMode(Context context, int mode);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    public abstract void setPreparedListener(OnPreparedListener listener);

    public abstract void setVideoSizeListener(VideoSizeListener listener);

    public abstract void setInfoListener(OnInfoListener listener);

    public abstract void setCompletionListener(OnCompletionListener listener);

    public abstract void setBufferingListener(BufferingListener listener);

    public abstract void setSeekCompleteListener(SeekCompleteListener listener);

    public abstract void setErrorListener(OnErrorListener listener);

    /** The engine's own player object. */
    public abstract Object getRawPlayer();

    /**
     * These setters only store the value on this instance; nothing here passes it on to a running
     * player.
     */
    public void setAnalyzeDuration(long analyzeDuration) {
        this.analyzeDuration = analyzeDuration;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }

    public void setPlayerEventListener(OnPlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    /** Reports an engine event to the listener, if one is set. */
    public final void notifyPlayerEvent(String category, String action, Object params) {
        // The listener runs synchronously on the thread that reported the event.
        if (playerEventListener != null) {
            playerEventListener.onPlaybackEvent(this, category, action, params);
        }
    }

    /** Engines that cannot change speed ignore it. */
    public void setSpeed(float speed) {
    }

    /** Engine specific source options; engines without any ignore them. */
    public void setOptions(boolean enabled, String options) {
    }

    public String getVideoCodec() {
        return null;
    }

    public String getAudioCodec() {
        return null;
    }

    /**
     * The default simply calls stop, so it can throw the IllegalStateException that stop declares.
     */
    public void stopPlayback() {
        stop();
    }

    /**
     * The default is an empty list, while getSubtitleTracks below returns null, so callers must
     * handle both.
     */
    public List<AudioTrack> getAudioTracks() {
        return Collections.emptyList();
    }

    public List<TrackInfo> getSubtitleTracks() {
        return null;
    }

    /** What the engine knows about the open media; null when it knows nothing. */
    public Object getMediaMeta() {
        return null;
    }

    public void setAudioTrack(String key) {
    }

    public void setSubtitleTrack(String key) {
    }

    /**
     * The request headers for a url: the caller's headers, plus the user agent when one is set
     * and the caller gave none.
     */
    public Map<String, String> buildHeaders(String url, Map<String, String> headers) {
        // Always a new map, so the caller's map is never changed. A null headers argument gives an
        // empty map, or just the user agent.
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            result.putAll(headers);
        }
        // Example: userAgent "X" with caller headers {Referer: r} gives {Referer: r, User-Agent:
        // X}, while a caller's own User-Agent is kept. The key check is case sensitive, so a
        // "user-agent" key does not stop the addition.
        if (!TextUtils.isEmpty(userAgent) && !result.containsKey("User-Agent")) {
            result.put("User-Agent", userAgent);
        }
        return result;
    }
}
