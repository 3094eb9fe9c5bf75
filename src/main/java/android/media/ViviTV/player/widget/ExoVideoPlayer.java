/*
 * Wraps an ExoPlayer behind the engine interface shared with the other players. isInitialized
 * builds the player, track selector and load control once, setDataSource records the address and
 * headers, and prepare builds a media source from them and starts loading. The player listener
 * turns ExoPlayer's state changes into the shared prepared, info, buffering, seek, completion and
 * error callbacks, using the prepared, buffering and started flags that prepare resets for each
 * new source. Non-VOD sources also get a stall detector on their first ready state, which can
 * reload the kept media source. Audio and subtitle tracks are listed and chosen through the track
 * selector with string keys.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.AudioTrack;
import unnamed.TrackInfo;
import unnamed.UrlUtils;

/**
 * The hardware-decoding engine: ExoPlayer. Its states are reported in the codes the other engines
 * use: onPrepared when the media is first ready, info -700001/-700002 around a rebuffer, -700005
 * when playback has started, and errors -700006 (the source could not be read), -700010 (the
 * decoder failed) or -700003 (anything else), with the ExoPlaybackException type as extra.
 */
public class ExoVideoPlayer extends BaseVideoPlayer {
    public static final String TAG = "ExoVideoPlayer";

    /** How the stream is buffered: on-demand sources use the vod buffer settings. */
    public enum SourceType {
        VOD, LIVE, LIVE_PLAYBACK_OR_HLS, REAL_TIME_LIVE
    }

    /**
     * Decides the buffer settings in buildLoadControl and whether startStallDetector runs; only
     * VOD is treated apart, so the three live kinds behave alike in this class.
     */
    public final SourceType sourceType;
    /** DefaultRenderersFactory's extension renderer mode: 0 off, 1 on, 2 prefer. */
    public final int extensionRendererMode;
    /**
     * Null until isInitialized succeeds and again after release; most methods check it and do
     * nothing while it is null.
     */
    public SimpleExoPlayer player;
    /**
     * Kept so listTracks and selectTrack can read the mapped tracks and change the selector's
     * parameters.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * The source built by the last prepare, kept so the stall detector's retry can load it again.
     */
    public MediaSource mediaSource;
    /**
     * Built in setDataSource and sent as default request properties on every HTTP request the
     * source makes.
     */
    public Map<String, String> headers;
    public String subtitlePath;
    /**
     * Remembered so keep-screen-on is applied whichever of setDisplay and setScreenOnWhilePlaying
     * comes first.
     */
    public SurfaceHolder surfaceHolder;
    public boolean screenOnWhilePlaying;
    /**
     * Set on the first ready state after a prepare, so onPrepared fires once per source and later
     * ready states only end a rebuffer.
     */
    public boolean prepared;
    /**
     * True from a buffering state after prepare until the next ready state, so each rebuffer
     * reports its start and end once.
     */
    public boolean buffering;
    /**
     * Makes the playback-started info fire once per prepare, whichever of the playing and
     * first-frame callbacks arrives first.
     */
    public boolean started;
    public StallDetector stallDetector;

    public OnPreparedListener preparedListener;
    public VideoSizeListener sizeListener;
    public OnInfoListener infoListener;
    public OnCompletionListener completionListener;
    public BufferingListener bufferingListener;
    public SeekCompleteListener seekListener;
    public OnErrorListener errorListener;

    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            if (state == Player.STATE_READY) {
                if (!prepared) {
                    prepared = true;
                    notifyPlayerEvent("exo", "prepared", dataSource);
                    if (preparedListener != null) {
                        preparedListener.onPrepared(player, getVideoWidth(), getVideoHeight());
                    }
                    // Started only here, on the first ready state, so the detector runs once the
                    // stream has loaded.
                    startStallDetector();
                } else if (buffering) {
                    buffering = false;
                    notifyInfo(-700002);
                }
            } else if (state == Player.STATE_BUFFERING) {
                // A buffering state before the first ready state is the initial load, not a
                // rebuffer, so it is not reported.
                if (prepared && !buffering) {
                    buffering = true;
                    notifyInfo(-700001);
                }
            } else if (state == Player.STATE_ENDED) {
                if (completionListener != null) {
                    completionListener.onCompletion(player);
                }
            }
            // Every state change, not only buffering, also pushes the buffered percentage to the
            // buffering listener.
            notifyBuffering();
        }

        @Override
        public void onIsLoadingChanged(boolean isLoading) {
            notifyBuffering();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            if (isPlaying) {
                notifyStarted();
            }
        }

        @Override
        public void onRenderedFirstFrame() {
            notifyStarted();
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if (sizeListener != null) {
                // The pixel aspect ratio is passed as a fraction over 1000.
                int sarNum = Math.round(videoSize.pixelWidthHeightRatio * 1000);
                // Width and height are passed twice, as the video size and the display size.
                // Example: a ratio of 1.333 gives 1333/1000, and square pixels give 1000/1000.
                sizeListener.onVideoSizeChanged(player, videoSize.width, videoSize.height, videoSize.width, videoSize.height, sarNum, 1000);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only a discontinuity caused by a seek counts as seek complete; other position jumps
            // are ignored.
            if (reason == Player.DISCONTINUITY_REASON_SEEK && seekListener != null) {
                seekListener.onSeekComplete(player);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Stored in lastError, which isInitialized also fills when the player cannot be built.
            lastError = error;
            Log.e(TAG, "play error: " + dataSource, error);
            notifyPlayerEvent("exo", "error", error.getMessage());
            int what;
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                what = -700006;
            } else if (error.type == ExoPlaybackException.TYPE_RENDERER) {
                what = -700010;
            } else {
                what = -700003;
            }
            if (errorListener != null) {
                // The last argument is the position at the moment of the error, so the caller can
                // resume from there.
                errorListener.onError(player, what, error.type, getCurrentPosition());
            }
        }
    };

    public ExoVideoPlayer(Context context, SourceType sourceType, int extensionRendererMode) {
        this.context = context;
        this.sourceType = sourceType;
        this.extensionRendererMode = extensionRendererMode;
    }

    public final void notifyInfo(int what) {
        if (infoListener != null) {
            // Extra is always 0 for this engine's info codes.
            infoListener.onInfo(player, what, 0);
        }
    }

    public final void notifyStarted() {
        if (!started) {
            started = true;
            notifyInfo(-700005);
        }
    }

    public final void notifyBuffering() {
        // Skipped after release, when player is null, since the percentage is read from the
        // player.
        if (bufferingListener != null && player != null) {
            bufferingListener.onBufferingUpdate(player, player.getBufferedPercentage());
        }
    }

    /** Live streams are watched for a position that stops moving, and reopened when it does. */
    public final void startStallDetector() {
        // Also skipped while a detector exists; stop and release clear it, so the next prepare's
        // first ready state starts a fresh one.
        if (sourceType == SourceType.VOD || stallDetector != null) {
            return;
        }
        stallDetector = new StallDetector(context, player);
        stallDetector.start(new StallDetector.RetryCallback() {
            @Override
            public void onRetry() {
                if (player != null && mediaSource != null) {
                    // The retry reuses the source from the last prepare, so headers and subtitle
                    // stay as they were; prepared stays true, so no second onPrepared is sent.
                    player.setMediaSource(mediaSource);
                    player.prepare();
                    player.play();
                }
            }
        });
    }

    public final LoadControl buildLoadControl() {
        // Every type other than VOD takes the exo* durations; both sets are inherited settings.
        boolean vod = sourceType == SourceType.VOD;
        try {
            return new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(vod ? vodMinBufferMs : exoMinBufferMs, vod ? vodMaxBufferMs : exoMaxBufferMs,
                            vod ? vodPlaybackBufferMs : exoPlaybackBufferMs, vod ? vodRebufferMs : exoRebufferMs)
                    .build();
        } catch (IllegalArgumentException e) {
            // Settings that contradict each other (a playback buffer above the minimum buffer)
            // fall back to ExoPlayer's defaults.
            Log.w(TAG, "buffer settings refused: " + e.getMessage());
            return new DefaultLoadControl();
        }
    }

    @Override
    public boolean isInitialized(Context ctx) {
        // Called again on a built player, it returns true at once without rebuilding.
        if (player != null) {
            return true;
        }
        try {
            this.context = ctx;
            // Built before the player so listTracks and selectTrack work on the same selector the
            // player uses.
            trackSelector = new DefaultTrackSelector(ctx);
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(ctx).setExtensionRendererMode(extensionRendererMode);
            player = new SimpleExoPlayer.Builder(ctx, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setLoadControl(buildLoadControl())
                    .build();
            player.addListener(playerListener);
            // The app's timers read the position off the main thread, as they do with the other
            // engines; ExoPlayer then only logs the access.
            player.setThrowsWhenUsingWrongThread(false);
            return true;
        } catch (Throwable e) {
            // Any throwable, errors included, is caught so the caller gets false; non-exceptions
            // are wrapped so lastError always holds an Exception.
            lastError = e instanceof Exception ? (Exception) e : new RuntimeException(e);
            Log.e(TAG, "cannot create ExoPlayer", e);
            return false;
        }
    }

    @Override
    public void setDataSource(Context context, String url, Map<String, String> headers) throws IllegalArgumentException, IllegalStateException {
        // Null or empty urls are refused at once; the player is not touched here, so this may run
        // before isInitialized.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("empty url");
        }
        this.context = context;
        this.dataSource = url;
        // The headers are worked out now and applied only when prepare builds the HTTP factory.
        this.headers = buildHeaders(url, headers);
    }

    @Override
    public void prepare() throws IllegalStateException {
        // Needs both isInitialized and setDataSource to have run first.
        if (player == null || dataSource == null) {
            throw new IllegalStateException("no player or no data source");
        }
        // An empty userAgent setting falls back to ExoPlayer's default agent string built from the
        // given app name.
        String agent = TextUtils.isEmpty(userAgent) ? Util.getUserAgent(context, "ViviTV") : userAgent;
        // Cross-protocol redirects are allowed, so an http address redirecting to https, or back,
        // still loads.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(agent)
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(headers);
        Uri uri = Uri.parse(dataSource);
        MediaItem.Builder item = new MediaItem.Builder().setUri(uri);
        // An HLS playlist, also through the local server (MediaEncHelper), whose address holds the stream's in "url".
        if (UrlUtils.isM3u8Url(dataSource) || (uri.isHierarchical() && UrlUtils.isM3u8Url(uri.getQueryParameter("url")))) {
            // Naming the MIME type makes the factory build an HLS source instead of inferring the
            // type from the address. isHierarchical is checked first because Uri.getQueryParameter
            // throws on opaque URIs.
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        if (!TextUtils.isEmpty(subtitlePath)) {
            // The subtitle file is side-loaded as SubRip, whatever its extension.
            item.setSubtitles(Collections.singletonList(
                    new MediaItem.Subtitle(Uri.parse(subtitlePath), MimeTypes.APPLICATION_SUBRIP, null)));
        }
        // DefaultDataSourceFactory sends http(s) addresses to the HTTP factory and serves local
        // files and content URIs itself.
        mediaSource = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context, httpFactory)).createMediaSource(item.build());
        // Flags are cleared before the source is set, so the first ready state of this source
        // counts as prepared again and the start and rebuffer events fire anew.
        prepared = false;
        buffering = false;
        started = false;
        player.setMediaSource(mediaSource);
        player.prepare();
    }

    @Override
    public void reset() {
        if (player != null) {
            player.stop();
            // The player is left empty; with prepared cleared, a new setDataSource and prepare
            // give a fresh onPrepared.
            player.clearMediaItems();
        }
        prepared = false;
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /** 0 while the length is unknown, as for a live stream. */
    @Override
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    /**
     * Playing means asked to play and not idle or ended, so a stream that is rebuffering still
     * counts as playing, as it does for MediaPlayer.
     */
    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int state = player.getPlaybackState();
        // Example: after play() during a rebuffer, playWhenReady is true and the state BUFFERING,
        // so this returns true; after pause() it returns false in any state.
        return player.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED;
    }

    @Override
    public int getVideoHeight() {
        return player != null ? player.getVideoSize().height : 0;
    }

    @Override
    public int getVideoWidth() {
        return player != null ? player.getVideoSize().width : 0;
    }

    @Override
    public long getDelay() {
        return -1;
    }

    @Override
    public void release() {
        if (stallDetector != null) {
            stallDetector.stop();
            stallDetector = null;
        }
        if (player != null) {
            // The listener is removed first so no callback arrives while the player is torn down;
            // afterwards player is null, the null-checked methods do nothing and isInitialized
            // would build a new player.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (player != null) {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                // In the ended state play() alone would not restart, so the position goes back to
                // 0 and the media replays from the start.
                player.seekTo(0);
            }
            player.play();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        // The stall detector is dropped so it cannot reload the source after an explicit stop.
        if (stallDetector != null) {
            stallDetector.stop();
            stallDetector = null;
        }
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (player != null) {
            // Negative targets are clamped, e.g. -5000 becomes 0.
            player.seekTo(Math.max(0, msec));
        }
    }

    /** ExoPlayer already plays on the music stream. */
    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
        if (surfaceHolder != null) {
            surfaceHolder.setKeepScreenOn(screenOn);
        }
    }

    @Override
    public void setSubtitlePath(String subtitlePath) {
        this.subtitlePath = subtitlePath;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // ExoPlayer has a single volume, so the two channels are averaged, e.g. 1.0 and 0.5
            // give 0.75.
            player.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        if (player != null) {
            // Any nonzero mode takes a local wake lock; 0 takes none.
            player.setWakeMode(mode != 0 ? C.WAKE_MODE_LOCAL : C.WAKE_MODE_NONE);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (holder != null) {
            holder.setKeepScreenOn(screenOnWhilePlaying);
        }
        if (player != null) {
            // A holder set before isInitialized is only recorded; it reaches ExoPlayer only if
            // setDisplay is called again afterwards.
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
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
        return player;
    }

    /** The ExoPlayer itself, so a PlayerView can show it and its subtitles. */
    @Override
    public Object getMediaMeta() {
        return player;
    }

    @Override
    public void setSpeed(float speed) {
        // Zero and negative speeds are ignored, since PlaybackParameters accepts only positive
        // speeds.
        if (player != null && speed > 0) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public String getVideoCodec() {
        Format format = player != null ? player.getVideoFormat() : null;
        // Null before a video format is selected or after release.
        return format != null ? format.sampleMimeType : null;
    }

    @Override
    public String getAudioCodec() {
        Format format = player != null ? player.getAudioFormat() : null;
        return format != null ? format.sampleMimeType : null;
    }

    /** Track keys are "renderer:group:track"; "disable" turns the renderer off. */
    public final List<String[]> listTracks(int trackType) {
        List<String[]> tracks = new ArrayList<>();
        // Mapped track info exists only once tracks are known after prepare; before then the list
        // is empty.
        MappingTrackSelector.MappedTrackInfo info = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if (info == null) {
            return tracks;
        }
        for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
            if (info.getRendererType(renderer) != trackType) {
                continue;
            }
            TrackGroupArray groups = info.getTrackGroups(renderer);
            for (int group = 0; group < groups.length; group++) {
                for (int track = 0; track < groups.get(group).length; track++) {
                    Format format = groups.get(group).getFormat(track);
                    // Example: the third track of the first group on renderer 1 gets key "1:0:2".
                    // Label and language may be null.
                    tracks.add(new String[]{renderer + ":" + group + ":" + track, format.label, format.language});
                }
            }
        }
        return tracks;
    }

    public final void selectTrack(int trackType, String key) {
        MappingTrackSelector.MappedTrackInfo info = trackSelector != null ? trackSelector.getCurrentMappedTrackInfo() : null;
        if (info == null || key == null) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        if ("disable".equals(key)) {
            for (int renderer = 0; renderer < info.getRendererCount(); renderer++) {
                if (info.getRendererType(renderer) == trackType) {
                    // Every renderer of the type is disabled, so a later track choice has to
                    // re-enable its renderer.
                    builder.setRendererDisabled(renderer, true);
                }
            }
        } else {
            String[] parts = key.split(":");
            if (parts.length != 3) {
                // Keys without exactly three parts are ignored; a non-numeric part makes
                // Integer.parseInt throw NumberFormatException.
                return;
            }
            int renderer = Integer.parseInt(parts[0]);
            int group = Integer.parseInt(parts[1]);
            int track = Integer.parseInt(parts[2]);
            // Only the renderer index is range-checked; group and track are passed on as given.
            if (renderer >= info.getRendererCount()) {
                return;
            }
            // Re-enables the renderer in case an earlier "disable" key turned it off.
            builder.setRendererDisabled(renderer, false);
            builder.setSelectionOverride(renderer, info.getTrackGroups(renderer),
                    new DefaultTrackSelector.SelectionOverride(group, track));
        }
        // Nothing changes in the player until the built parameters are applied here.
        trackSelector.setParameters(builder);
    }

    @Override
    public List<AudioTrack> getAudioTracks() {
        List<AudioTrack> tracks = new ArrayList<>();
        for (String[] track : listTracks(C.TRACK_TYPE_AUDIO)) {
            // Each key is passed back unchanged to setAudioTrack, and subtitle keys to
            // setSubtitleTrack.
            tracks.add(new AudioTrack(track[0], track[1], track[2]));
        }
        return tracks;
    }

    @Override
    public List<TrackInfo> getSubtitleTracks() {
        List<TrackInfo> tracks = new ArrayList<>();
        for (String[] track : listTracks(C.TRACK_TYPE_TEXT)) {
            tracks.add(new TrackInfo(track[0], track[1], track[2]));
        }
        return tracks;
    }

    @Override
    public void setAudioTrack(String key) {
        selectTrack(C.TRACK_TYPE_AUDIO, key);
    }

    @Override
    public void setSubtitleTrack(String key) {
        selectTrack(C.TRACK_TYPE_TEXT, key);
    }
}
