/*
 * Hosts a swappable video engine in a SurfaceView. Opening a URI builds one of the BaseVideoPlayer
 * engines, routes the engine's callbacks into this view and then forwards them to the listeners
 * set by the caller. Two fields, currentState and targetState, record what the engine has reached
 * and what callers asked for. A start, pause or seek made before the engine is ready is therefore
 * replayed from onPrepared or surfaceChanged. Surface creation opens the video when autoPlay is
 * on, and surface destruction releases the engine. A timeout posted on the main handler turns a
 * prepare that never completes into an error callback.
 */
package android.media.ViviTV.player.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tv.danmaku.ijk.media.player.R;

import unnamed.AspectRatio;
import unnamed.AudioTrack;
import unnamed.LibraryLoader;
import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.PlaybackController;
import unnamed.PlayerControl;
import unnamed.TrackInfo;

public class TordarelVideoView extends SurfaceView implements PlayerControl, PlaybackController {
    public static final boolean DEBUG = false;
    public static final int DEFAULT_TIMEOUT_MS = 30000;
    public static final int RENDER_NONE = 0;
    public static final int RENDER_SURFACE_VIEW = 1;
    public static final int RENDER_TEXTURE_VIEW = 2;
    /**
     * Values for currentState and targetState. Most methods compare against the raw numbers, so 3
     * in code means STATE_PLAYING and -1 means STATE_ERROR. This class never assigns currentState
     * 6 or 8. Those values can only come from outside through the public field. The class itself
     * only sets targetState 7, in retryOpen.
     */
    public static final int STATE_COMPLETED = 5;
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_RETRY = 8;
    public static final int STATE_SURFACE_READY = 6;
    public static final int STATE_SURFACE_WAIT = 7;
    public static final int STREAM_MUSIC = 3;
    public static final String TAG = "android.media.ViviTV.player.widget.TordarelVideoView";
    /**
     * Shared by all instances. It is 0 until loadNativeLibrary first runs, then 1 if the ijkplayer
     * library loaded or -1 if loading threw. A negative value makes openVideo take the hard-decode
     * branch even when hardDecode is false.
     */
    public static int libraryLoadState;
    /**
     * Static, so it covers every instance. When true, openVideo changes the ExoPlayer log level
     * right after it creates an ExoVideoPlayer.
     */
    public static boolean logsEnabled;
    /**
     * Last percentage reported by bufferingCallback. It is reset to 0 on each open.
     * getBufferPercentage returns it only while an engine exists.
     */
    public int bufferPercent;
    /**
     * These three flags are set back to true in onPrepared, and nothing in this class clears them.
     */
    public boolean canPause = true;
    public boolean canSeekBackward = true;
    public boolean canSeekForward = true;
    public Context context;
    public BaseVideoPlayer.OnPlayCreatedListener playCreatedListener;
    public BaseVideoPlayer.OnPlayerEventListener playerEventListener;
    public BaseVideoPlayer mediaPlayer = null;
    /**
     * State the engine has actually reached, as opposed to targetState, which is the state
     * requested by start, pause or seek callers even before the engine can act on it.
     */
    public int currentState = 0;
    public int targetState = 0;
    /**
     * Set from the size callback's fourth and fifth arguments and overwritten in onPrepared.
     * Together with surfaceWidth/surfaceHeight it decides whether playback can start. A 0 here
     * means the size is unknown, and setAspectRatio then does nothing.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Sample aspect ratio. It is only applied in setAspectRatio when both the numerator and the
     * denominator are above zero.
     */
    public int videoSarNum;
    public int videoSarDen;
    /**
     * Last size reported by surfaceChanged. onPrepared and surfaceChanged start playback only when
     * this equals the video size.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    public int scaleMode = AspectRatio.DEFAULT.intVal();
    public Uri videoUri;
    public Map<String, String> headers;
    public String userAgent;
    public String userMac = "";
    /**
     * Seek target saved by seekTo while the engine cannot seek yet. onPrepared and surfaceChanged
     * replay it. setVideoURI, seekPlayer and a successful seekTo reset it to 0.
     */
    public long pendingSeekMs;
    public SurfaceHolder surfaceHolder = null;
    public BaseVideoPlayer.OnPreparedListener preparedListener;
    public BaseVideoPlayer.OnInfoListener infoListener;
    public BaseVideoPlayer.OnErrorListener errorListener;
    public BaseVideoPlayer.OnCompletionListener completionListener;
    public BaseVideoPlayer.BufferingListener bufferingUpdateListener;
    public MediaController mediaController;
    /**
     * Duration cache for getDuration. openVideo sets it to -1 and getDuration stores only positive
     * values.
     */
    public long cachedDuration;
    public BaseVideoPlayer.SeekCompleteListener seekCompleteListener;
    public BaseVideoPlayer.VideoSizeListener videoSizeListener;
    /**
     * Read only by openVideo. True, the default, selects ExoVideoPlayer or VlcVideoPlayer; false
     * selects IjkVideoPlayer if the native library loaded.
     */
    public boolean hardDecode = true;
    public boolean exoExtEnabled = false;
    /**
     * Passed through parseHwDecodeMode to the ExoVideoPlayer constructor.
     */
    public String renderType;
    public String liveSeek = "0";
    public String liveEpg = "-";
    public String liveProgram = "-";
    public String liveChannel = "-";
    public String liveCookie = "";
    public String liveRange = "mediaTV/range";
    public String liveReferer = "mediaTV/user/|support|android-tvbox";
    public String liveKey = "";
    public boolean live = false;
    /**
     * When true, surfaceCreated opens the video, and openVideo refuses to run until a surface
     * exists. When false, openVideo can run without a surface, and surfaceCreated does not open
     * anything.
     */
    public boolean autoPlay = true;
    public boolean mediaCodecEnabled = false;
    /**
     * Delay before openTimeoutRunnable reports a failed open. setTimeoutDuration only accepts
     * values above 2000.
     */
    public long timeoutDuration = 30000L;
    /**
     * Handed to each new engine through setAnalyzeDuration before its initialization check.
     */
    public long analyzeDuration = 1000000L;
    /**
     * Makes setAspectRatio measure the parent's visible rectangle instead of the whole window's
     * visible frame.
     */
    public boolean layoutUseParentSize = false;
    public boolean viewFocusable = true;
    public boolean liveOptimized;
    public boolean livePlayback = false;
    /**
     * Together with a path ending in .m3u8, this makes getDataSourceType report
     * LIVE_PLAYBACK_OR_HLS.
     */
    public boolean hlsVodOptimize = false;
    /**
     * Stored together with sourceFlag and pushed to the engine by applySourceOptions, both when
     * set and on every open.
     */
    public String sourceOption;
    public boolean sourceFlag;
    /**
     * Bound to the main looper, so the open timeout runs on the UI thread. Removing the callbacks
     * through this same handler cancels it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used to add the buffering indicator as a separate window layer instead of a child of this
     * view.
     */
    public WindowManager windowManager;
    public View bufferingIndicator;
    /**
     * Stores the fourth and fifth arguments as the video size, not the two values it logs. It
     * re-fits the layout only when both are non-zero, then forwards all seven values to the
     * caller's listener.
     */
    public BaseVideoPlayer.VideoSizeListener videoSizeCallback = new BaseVideoPlayer.VideoSizeListener() {
        @Override
        public void onVideoSizeChanged(Object obj, int vw, int vh, int sw, int sh, int sarNum, int sarDen) {
            Logger.log(TordarelVideoView.getLogTag(), "onVideoSizeChanged: (%dx%d)", Integer.valueOf(vw), Integer.valueOf(vh));
            TordarelVideoView.this.videoWidth = sw;
            TordarelVideoView.this.videoHeight = sh;
            TordarelVideoView.this.videoSarNum = sarNum;
            TordarelVideoView.this.videoSarDen = sarDen;
            if (TordarelVideoView.this.videoWidth != 0 && TordarelVideoView.this.videoHeight != 0) {
                TordarelVideoView.this.setAspectRatio(TordarelVideoView.this.scaleMode);
                TordarelVideoView.this.requestLayout();
            }
            if (TordarelVideoView.this.videoSizeListener != null) {
                TordarelVideoView.this.videoSizeListener.onVideoSizeChanged(TordarelVideoView.this.mediaPlayer, vw, vh, sw, sh, sarNum, sarDen);
            }
        }
    };
    /**
     * Completes an open. It marks the engine prepared and keeps an earlier pause request; any
     * other target becomes playing. It cancels the timeout, notifies the caller, replays a pending
     * seek, and then either starts playback or waits for the surface to match the video size.
     */
    public BaseVideoPlayer.OnPreparedListener preparedCallback = new BaseVideoPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(Object obj, int videoWidth, int videoHeight) {
            Log.d(getLogTag(), "onPrepared");
            TordarelVideoView.this.currentState = 2;
            if (TordarelVideoView.this.targetState != 4) {
                TordarelVideoView.this.targetState = 3;
            }
            TordarelVideoView.this.canSeekForward = true;
            TordarelVideoView.this.canSeekBackward = true;
            TordarelVideoView.this.canPause = true;
            TordarelVideoView.this.mainHandler.removeCallbacks(TordarelVideoView.this.openTimeoutRunnable);
            if (TordarelVideoView.this.preparedListener != null) {
                TordarelVideoView.this.preparedListener.onPrepared(TordarelVideoView.this.mediaPlayer, videoWidth, videoHeight);
            }
            if (TordarelVideoView.this.mediaController != null) {
                TordarelVideoView.this.mediaController.setEnabled(true);
            }
            TordarelVideoView.this.videoWidth = videoWidth;
            TordarelVideoView.this.videoHeight = videoHeight;
            // Copied into a local because seekTo runs in the prepared state and resets
            // pendingSeekMs to 0. The branch further down still needs to know whether a seek
            // happened.
            long seekToPosition = TordarelVideoView.this.pendingSeekMs;
            if (seekToPosition != 0) {
                TordarelVideoView.this.seekTo(seekToPosition);
            }
            if (TordarelVideoView.this.videoWidth != 0 && TordarelVideoView.this.videoHeight != 0) {
                // After this the surface takes the video's dimensions, and surfaceChanged starts
                // playback once the reported size matches.
                TordarelVideoView.this.getHolder().setFixedSize(TordarelVideoView.this.videoWidth, TordarelVideoView.this.videoHeight);
                // The surface already has the video's size, so surfaceChanged will not report a
                // new one; playback has to start here. Example: the video is 1280x720 and the
                // surface is already 1280x720.
                if (TordarelVideoView.this.surfaceWidth == TordarelVideoView.this.videoWidth && TordarelVideoView.this.surfaceHeight == TordarelVideoView.this.videoHeight) {
                    if (TordarelVideoView.this.targetState == 3) {
                        TordarelVideoView.this.start();
                        if (TordarelVideoView.this.mediaController != null) {
                            TordarelVideoView.this.mediaController.show();
                            return;
                        }
                        return;
                    } else if (!TordarelVideoView.this.isPlaying() && (seekToPosition != 0 || TordarelVideoView.this.getCurrentPosition() > 0)) {
                        if (TordarelVideoView.this.mediaController != null) {
                            TordarelVideoView.this.mediaController.show(0);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            // Reached when the prepared size is zero in either dimension. No surface resize is
            // awaited, so playback starts at once when it was requested.
            if (TordarelVideoView.this.targetState == 3) {
                TordarelVideoView.this.start();
            }
        }
    };
    /**
     * Sets both states to completed. Later surface or prepare callbacks therefore do not restart
     * playback on their own.
     */
    public BaseVideoPlayer.OnCompletionListener completionCallback = new BaseVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(Object obj) {
            Log.d(getLogTag(), "onCompletion");
            TordarelVideoView.this.currentState = 5;
            TordarelVideoView.this.targetState = 5;
            if (TordarelVideoView.this.mediaController != null) {
                TordarelVideoView.this.mediaController.hide();
            }
            if (TordarelVideoView.this.completionListener != null) {
                TordarelVideoView.this.completionListener.onCompletion(TordarelVideoView.this.mediaPlayer);
            }
        }
    };
    /**
     * Also called directly by openVideo with code -700003 when opening throws. In that case the
     * player argument may be null. It returns true whether or not a caller listener exists.
     */
    public BaseVideoPlayer.OnErrorListener errorCallback = new BaseVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(Object obj, int framework_err, int extra, long code) {
            Logger.log(getLogTag(), "Error: %d, %d", Integer.valueOf(framework_err), Integer.valueOf(extra));
            TordarelVideoView.this.currentState = -1;
            TordarelVideoView.this.targetState = -1;
            if (TordarelVideoView.this.mediaController != null) {
                TordarelVideoView.this.mediaController.hide();
            }
            if (TordarelVideoView.this.errorListener != null) {
                TordarelVideoView.this.errorListener.onError(TordarelVideoView.this.mediaPlayer, framework_err, extra, code);
                return true;
            }
            return true;
        }
    };
    /**
     * Remembers the percentage for getBufferPercentage before forwarding it.
     */
    public BaseVideoPlayer.BufferingListener bufferingCallback = new BaseVideoPlayer.BufferingListener() {
        @Override
        public void onBufferingUpdate(Object obj, int percent) {
            TordarelVideoView.this.bufferPercent = percent;
            if (TordarelVideoView.this.bufferingUpdateListener != null) {
                TordarelVideoView.this.bufferingUpdateListener.onBufferingUpdate(obj, percent);
            }
        }
    };
    /**
     * As the log lines say, -700001 and -700002 mark buffering start and end. They show or remove
     * the indicator window before the event is forwarded. Every event is reported as handled.
     */
    public BaseVideoPlayer.OnInfoListener infoCallback = new BaseVideoPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(Object obj, int what, int extra) {
            Logger.log(getLogTag(), "onInfo: (%d, %d)", Integer.valueOf(what), Integer.valueOf(extra));
            if (what == -700001) {
                Logger.log(TordarelVideoView.TAG, "onInfo: (MEDIA_INFO_BUFFERING_START)");
                TordarelVideoView.this.showBufferingIndicator();
            } else if (what == -700002) {
                Logger.log(TordarelVideoView.TAG, "onInfo: (MEDIA_INFO_BUFFERING_END)");
                TordarelVideoView.this.hideBufferingIndicator();
            }
            if (TordarelVideoView.this.infoListener != null) {
                TordarelVideoView.this.infoListener.onInfo(obj, what, extra);
                return true;
            }
            return true;
        }
    };
    public BaseVideoPlayer.SeekCompleteListener seekCompleteCallback = new BaseVideoPlayer.SeekCompleteListener() {
        @Override
        public void onSeekComplete(Object obj) {
            Log.d(getLogTag(), "onSeekComplete");
            if (TordarelVideoView.this.seekCompleteListener != null) {
                TordarelVideoView.this.seekCompleteListener.onSeekComplete(obj);
            }
        }
    };
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
            TordarelVideoView.this.surfaceHolder = holder;
            if (TordarelVideoView.this.mediaPlayer != null) {
                TordarelVideoView.this.mediaPlayer.setDisplay(TordarelVideoView.this.surfaceHolder);
            }
            TordarelVideoView.this.surfaceWidth = w;
            TordarelVideoView.this.surfaceHeight = h;
            boolean isValidState = TordarelVideoView.this.targetState == 3;
            boolean hasValidSize = TordarelVideoView.this.videoWidth == w && TordarelVideoView.this.videoHeight == h;
            if (TordarelVideoView.this.mediaPlayer != null && isValidState && hasValidSize) {
                long seekToPosition = TordarelVideoView.this.pendingSeekMs;
                if (seekToPosition != 0) {
                    TordarelVideoView.this.seekTo(seekToPosition);
                }
                TordarelVideoView.this.start();
                if (TordarelVideoView.this.mediaController != null) {
                    // The controller is hidden and shown again so that it reappears fresh after
                    // playback starts.
                    if (TordarelVideoView.this.mediaController.isShowing()) {
                        TordarelVideoView.this.mediaController.hide();
                    }
                    TordarelVideoView.this.mediaController.show();
                }
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            TordarelVideoView.this.surfaceHolder = holder;
            if (TordarelVideoView.this.mediaPlayer != null && TordarelVideoView.this.currentState == 6 && TordarelVideoView.this.targetState == 7) {
                TordarelVideoView.this.mediaPlayer.setDisplay(TordarelVideoView.this.surfaceHolder);
                if (TordarelVideoView.this.autoPlay) {
                    TordarelVideoView.this.retryOpen();
                    return;
                }
                return;
            }
            if (TordarelVideoView.this.autoPlay) {
                TordarelVideoView.this.openVideo();
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            TordarelVideoView.this.hideBufferingIndicator();
            TordarelVideoView.this.surfaceHolder = null;
            if (TordarelVideoView.this.mediaController != null) {
                TordarelVideoView.this.mediaController.hide();
            }
            if (TordarelVideoView.this.currentState == 6) {
                return;
            }
            TordarelVideoView.this.releasePlayer(true);
        }
    };
    /**
     * Posted by openVideo after prepare, and cancelled by onPrepared, stopPlayback and
     * releasePlayer. It sets the error state first, so the getCurrentPosition value passed as the
     * last argument is always 0. It calls only the caller's listener, not errorCallback, so the
     * controller is left as it is.
     */
    public Runnable openTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e(getLogTag(), "open video time out : Uri = " + TordarelVideoView.this.videoUri);
            TordarelVideoView.this.currentState = -1;
            TordarelVideoView.this.targetState = -1;
            if (TordarelVideoView.this.errorListener != null) {
                TordarelVideoView.this.errorListener.onError(TordarelVideoView.this.mediaPlayer, -700004, -100, TordarelVideoView.this.getCurrentPosition());
            }
        }
    };

    public static String getLogTag() {
        return TAG;
    }

    public TordarelVideoView(Context context) {
        super(context);
        init(context);
    }

    public TordarelVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads attributes before init so that initFocusable sees the XML viewFocusable value.
     */
    public TordarelVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        init(context);
    }

    /**
     * Sets the focus flag before init, for code that builds the view without XML.
     */
    public TordarelVideoView(Context context, boolean viewFocus) {
        super(context);
        this.viewFocusable = viewFocus;
        init(context);
    }

    /**
     * Maps a render-mode string to the mode number for ExoVideoPlayer: "on" gives 1 and "prefer"
     * gives 2. Null, empty, "off" and any other text give 0.
     */
    public static int parseHwDecodeMode(String ahwDec) {
        if (TextUtils.isEmpty(ahwDec)) {
            return 0;
        }
        if ("on".equals(ahwDec)) {
            return 1;
        }
        if ("off".equals(ahwDec)) {
            return 0;
        }
        if ("prefer".equals(ahwDec)) {
            return 2;
        }
        return 0;
    }

    public static void setEnabledLogs(boolean enabled) {
        logsEnabled = enabled;
    }

    /**
     * Stores the options and applies them right away if an engine exists. openVideo applies them
     * again to every new engine.
     */
    public void setSourceOptions(boolean flag, String options) {
        this.sourceFlag = flag;
        this.sourceOption = options;
        applySourceOptions();
    }

    public final void applySourceOptions() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return;
        }
        baseVideoPlayer.setOptions(this.sourceFlag, this.sourceOption);
    }

    public String getVideoCodecName() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return null;
        }
        return baseVideoPlayer.getVideoCodec();
    }

    public String getAudioCodecName() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return null;
        }
        return baseVideoPlayer.getAudioCodec();
    }

    public String getRenderType() {
        return this.renderType;
    }

    public BaseVideoPlayer.OnPlayCreatedListener getPlayCreatedListener() {
        return this.playCreatedListener;
    }

    public BaseVideoPlayer.OnPlayerEventListener getPlayerEventListener() {
        return this.playerEventListener;
    }

    public BaseVideoPlayer getPlayer() {
        return this.mediaPlayer;
    }

    /**
     * Resizes this view's layout params to fit the video in the visible area. It needs a window
     * token, and it needs non-zero display and video sizes; otherwise it returns without relaying
     * out. scaleMode is stored before those checks, so reapplyScale can apply it later. An unknown
     * scale value leaves the layout unchanged.
     */
    @Override
    public void setAspectRatio(int scale) {
        float videoRatio;
        if (getWindowToken() == null) {
            return;
        }
        this.scaleMode = scale;
        Rect rect = new Rect();
        if (this.layoutUseParentSize && getParent() != null && (getParent() instanceof View)) {
            View view = (View) getParent();
            view.getGlobalVisibleRect(rect);
        } else {
            getWindowVisibleDisplayFrame(rect);
        }
        String tag = TAG;
        Log.d(tag, "Rect = " + rect.top + ":" + rect.bottom + ":" + rect.left + ":" + rect.right);
        double height = (double) (rect.bottom - rect.top);
        double width = (double) (rect.right - rect.left);
        Log.d(tag, "diplay = " + width + ":" + height);
        if (height <= 0.0d || width <= 0.0d || ((double) this.videoHeight) <= 0.0d || ((double) this.videoWidth) <= 0.0d) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        // Fits a 4:3 box. Example: a 1920x1080 display has ratio 1.78, which is at least 1.333, so
        // the height stays 1080 and the width becomes 1440.
        if (scale == AspectRatio.X4_3.intVal()) {
            if (width / height >= 1.3333333333333333d) {
                params.height = (int) height;
                Double.isNaN(height);
                params.width = (int) ((height * 4.0d) / 3.0d);
            } else {
                params.width = (int) width;
                Double.isNaN(width);
                params.height = (int) ((width * 3.0d) / 4.0d);
            }
        } else if (scale == AspectRatio.X16_9.intVal()) {
            // Fits a 16:9 box. Example: a 1440x1080 display has ratio 1.333, which is below 1.778,
            // so the width stays 1440 and the height becomes 810.
            if (width / height >= 1.7777777777777777d) {
                params.height = (int) height;
                Double.isNaN(height);
                params.width = (int) ((height * 16.0d) / 9.0d);
            } else {
                params.width = (int) width;
                Double.isNaN(width);
                params.height = (int) ((width * 9.0d) / 16.0d);
            }
        } else if (scale == AspectRatio.DEFAULT.intVal()) {
            // Letterboxes using the display ratio of the video, including the sample aspect ratio.
            // Example: 720x576 with SAR 16/15 gives 1.25 × 16/15 = 1.333. On a 1920x1080 area that
            // is below 1.778, so the height is 1080 and the width is 1440.
            if (this.videoSarNum > 0 && this.videoSarDen > 0) {
                videoRatio = ((this.videoWidth * 1.0f) / this.videoHeight) * this.videoSarNum;
                videoRatio /= this.videoSarDen;
            } else {
                videoRatio = (this.videoWidth * 1.0f) / this.videoHeight;
            }
            Double.isNaN(width);
            Double.isNaN(height);
            if (videoRatio > width / height) {
                params.width = (int) width;
                double d = videoRatio;
                Double.isNaN(width);
                Double.isNaN(d);
                params.height = (int) (width / d);
            } else {
                params.height = (int) height;
                Double.isNaN(height);
                Double.isNaN(videoRatio);
                params.width = (int) (videoRatio * height);
            }
        } else if (scale == AspectRatio.FULL_FILL.intVal()) {
            Double.isNaN(width);
            Double.isNaN(height);
            float displayRatio = (float) ((1.0d * width) / height);
            float videoRatio2 = (float) this.videoWidth / this.videoHeight;
            if (this.videoSarNum > 0 && this.videoSarDen > 0) {
                videoRatio2 = (videoRatio2 * this.videoSarNum) / this.videoSarDen;
            }
            if (videoRatio2 > displayRatio) {
                double d2 = videoRatio2;
                Double.isNaN(height);
                Double.isNaN(d2);
                params.width = (int) (d2 * height);
                params.height = (int) height;
            } else {
                params.width = (int) width;
                double d3 = videoRatio2;
                Double.isNaN(width);
                Double.isNaN(d3);
                params.height = (int) (width / d3);
            }
        } else {
            return;
        }
        setLayoutParams(params);
    }

    public Object getRawPlayer() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return null;
        }
        return baseVideoPlayer.getRawPlayer();
    }

    @Override
    public void stopPlayback() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer != null) {
            if (baseVideoPlayer.isPlaying()) {
                this.mediaPlayer.stopPlayback();
            }
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            this.targetState = 0;
        }
        this.mainHandler.removeCallbacks(this.openTimeoutRunnable);
    }

    /**
     * Never returns null. A missing engine or a null list becomes an empty list.
     * getSubtitleTracks, by contrast, can return null.
     */
    public List<AudioTrack> getAudioTracks() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return Collections.emptyList();
        }
        List<AudioTrack> list = baseVideoPlayer.getAudioTracks();
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    public List<TrackInfo> getSubtitleTracks() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return null;
        }
        return baseVideoPlayer.getSubtitleTracks();
    }

    public int getVideoHeight() {
        return this.videoHeight;
    }

    public Object getMediaMeta() {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return null;
        }
        return baseVideoPlayer.getMediaMeta();
    }

    public int getVideoWidth() {
        return this.videoWidth;
    }

    public boolean isHlsVodOptimize() {
        return this.hlsVodOptimize;
    }

    public boolean isSurfaceValid() {
        SurfaceHolder surfaceHolder = this.surfaceHolder;
        return surfaceHolder != null && surfaceHolder.getSurface().isValid();
    }

    public void reapplyScale() {
        setAspectRatio(this.scaleMode);
    }

    public final ExoVideoPlayer.SourceType getDataSourceType() {
        try {
            Uri uri = this.videoUri;
            if (uri == null || uri.getScheme() == null) {
                return ExoVideoPlayer.SourceType.VOD;
            }
            boolean isLive = this.hlsVodOptimize && this.videoUri.getPath() != null && this.videoUri.getPath().toLowerCase(Locale.CHINA).endsWith(".m3u8");
            if (this.livePlayback || isLive) {
                return ExoVideoPlayer.SourceType.LIVE_PLAYBACK_OR_HLS;
            }
            if (this.videoUri.getScheme().toLowerCase(Locale.CHINA).startsWith("rtp")) {
                return ExoVideoPlayer.SourceType.REAL_TIME_LIVE;
            }
            return this.live ? ExoVideoPlayer.SourceType.LIVE : ExoVideoPlayer.SourceType.VOD;
        } catch (Exception e) {
            e.printStackTrace();
            return ExoVideoPlayer.SourceType.VOD;
        }
    }

    /**
     * Resets the video size and both states, then registers surfaceCallback. From this point the
     * surface lifecycle drives openVideo and releasePlayer. An Activity context gets its volume
     * keys routed to stream 3, the STREAM_MUSIC value declared above.
     */
    public final void init(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.videoSarNum = 0;
        this.videoSarDen = 0;
        getHolder().addCallback(this.surfaceCallback);
        getHolder().setType(3);
        getHolder().setFormat(-3);
        initFocusable();
        this.currentState = 0;
        this.targetState = 0;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(3);
        }
    }

    public final void initFocusable() {
        if (this.viewFocusable) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    /**
     * True for every state except error, idle and preparing, but only while an engine exists.
     * Prepared, playing, paused, completed and the values 6 to 8 all count.
     */
    public boolean isInPlaybackState() {
        int state = this.currentState;
        return this.mediaPlayer != null && state != STATE_ERROR && state != STATE_IDLE && state != STATE_PREPARING;
    }

    /**
     * Exceptions from the listener are swallowed, so a faulty listener cannot stop the open.
     */
    public final void notifyPlayerCreated(BaseVideoPlayer baseVideoPlayer) {
        if (this.playCreatedListener == null) {
            return;
        }
        try {
            this.playCreatedListener.onPlayerCreated(baseVideoPlayer);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds and prepares a new engine for videoUri. With autoPlay on it waits for a surface;
     * surfaceCreated calls it again once one exists. Engine choice: hardDecode true or a failed
     * native load leads to VlcVideoPlayer for a udp scheme with exoExtEnabled set, and to
     * ExoVideoPlayer otherwise. Any other case uses IjkVideoPlayer, flagged live when live or
     * liveOptimized is set.
     */
    public final void openVideo() {
        if (this.videoUri == null || (this.autoPlay && this.surfaceHolder == null)) {
            return;
        }
        // Ask other music players to pause before playback starts
        try {
            Intent intent = new Intent("com.android.music.musicservicecommand");
            intent.putExtra("command", "pause");
            this.context.sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before the engine choice, because that choice reads libraryLoadState.
        loadNativeLibrary();
        // The old engine is released but targetState is kept, so a start() requested before this
        // open still takes effect in onPrepared.
        releasePlayer(false);
        try {
            this.cachedDuration = -1L;
            this.bufferPercent = 0;
            BaseVideoPlayer temp = null;
            if (this.videoUri != null) {
                Log.e(TAG, "VideoView isHardDecode:" + this.hardDecode);
                if (this.hardDecode || libraryLoadState < 0) {
                    Uri uri = this.videoUri;
                    if (uri != null && uri.getScheme() != null && "udp".equals(this.videoUri.getScheme()) && this.exoExtEnabled) {
                        temp = new VlcVideoPlayer(getContext());
                    } else {
                        temp = new ExoVideoPlayer(getContext(), getDataSourceType(), parseHwDecodeMode(this.renderType));
                        if (logsEnabled) {
                            com.google.android.exoplayer2.util.Log.setLogLevel(0);
                        }
                    }
                } else {
                    temp = new IjkVideoPlayer(this.mediaCodecEnabled);
                    if (this.live || this.liveOptimized) {
                        temp.isLive = true;
                    }
                }
                // The listener sees the engine before its initialization check, so it also hears
                // about engines that then fail and are released.
                notifyPlayerCreated(temp);
                temp.setAnalyzeDuration(this.analyzeDuration);
                // On failure the method returns with mediaPlayer still null, because it was
                // released above. currentState stays idle and no timeout is posted.
                if (!temp.isInitialized(this.context)) {
                    Log.e(TAG, "Init ViviTVMediaPlayer engine failed, please check Key!");
                    temp.release();
                    return;
                } else if (this.userAgent != null) {
                    temp.setUserAgent(this.userAgent);
                }
            }
            this.mediaPlayer = temp;
            temp.setLiveKey(this.liveKey);
            // The callbacks are attached before setDataSource and prepare so that no prepare, size
            // or error event is missed.
            this.mediaPlayer.setPreparedListener(this.preparedCallback);
            this.mediaPlayer.setVideoSizeListener(this.videoSizeCallback);
            this.mediaPlayer.setSeekCompleteListener(this.seekCompleteCallback);
            this.mediaPlayer.setInfoListener(this.infoCallback);
            this.mediaPlayer.setCompletionListener(this.completionCallback);
            this.mediaPlayer.setErrorListener(this.errorCallback);
            this.mediaPlayer.setBufferingListener(this.bufferingCallback);
            temp.setPlayerEventListener(this.playerEventListener);

            LibraryLoader.load();
            applySourceOptions();

            if (this.videoUri != null) {
                this.mediaPlayer.setDataSource(this.context, this.videoUri.toString(), this.headers);
            }
            if (this.surfaceHolder != null) {
                this.mediaPlayer.setDisplay(this.surfaceHolder);
            }
            this.mediaPlayer.setAudioStreamType(3);
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            this.mediaPlayer.prepare();
            // Started only after prepare returns. If preparedCallback does not run within
            // timeoutDuration, openTimeoutRunnable reports the error.
            this.mainHandler.postDelayed(this.openTimeoutRunnable, this.timeoutDuration);
            this.currentState = 1;
            bindMediaController();
        } catch (IOException ex) {
            Log.e(TAG, "Unable to open content(IOException): " + this.videoUri, ex);
            this.currentState = -1;
            this.targetState = -1;
            this.errorCallback.onError(this.mediaPlayer, -700003, 0, 0L);
        } catch (IllegalArgumentException ex2) {
            Log.e(TAG, "Unable to open content(IllegalArgumentException): " + this.videoUri, ex2);
            this.currentState = -1;
            this.targetState = -1;
            this.errorCallback.onError(this.mediaPlayer, -700003, 0, 0L);
        } catch (IllegalStateException ex3) {
            Log.e(TAG, "Unable to open content(IllegalStateException): " + this.videoUri, ex3);
            this.currentState = -1;
            this.targetState = -1;
            this.errorCallback.onError(this.mediaPlayer, -700003, 0, 0L);
        } catch (Exception ex4) {
            this.currentState = -1;
            this.targetState = -1;
            this.errorCallback.onError(this.mediaPlayer, -700003, 0, 0L);
        }
    }

    /**
     * With no surface and currentState 6, it records targetState 7 so that surfaceCreated can
     * resume. With currentState 8 it reopens at once. Any other state does nothing.
     */
    public void retryOpen() {
        if (this.surfaceHolder == null && this.currentState == 6) {
            this.targetState = 7;
        } else if (this.currentState == 8) {
            openVideo();
        }
    }

    @Override
    public void setVideoURI(Uri uri) {
        this.videoUri = uri;
        this.headers = null;
        this.pendingSeekMs = 0L;
        openVideo();
        requestLayout();
        invalidate();
    }

    @Override
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        this.videoUri = uri;
        this.headers = headers;
        this.pendingSeekMs = 0L;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    /**
     * Only stores the mode. It takes effect at the next size callback or reapplyScale, unlike
     * setScaleMode, which applies it now.
     */
    public void setScale(int scale) {
        this.scaleMode = scale;
    }

    /**
     * Read only by openVideo, so it affects the next open, not the current engine.
     */
    @Override
    public void setIsHardDecode(boolean isHardDecode) {
        this.hardDecode = isHardDecode;
    }

    public void setIsLivePlayback(boolean isLivePlayback) {
        this.livePlayback = isLivePlayback;
    }

    /**
     * Needs a non-null mediaPlayer. Unlike seekTo it ignores the playback state, and it always
     * drops any pending seek.
     */
    public void seekPlayer(long seekTime) {
        try {
            this.mediaPlayer.seekTo(seekTime);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
        this.pendingSeekMs = 0L;
    }

    public void setScaleMode(AspectRatio aspectRatio) {
        setAspectRatio(aspectRatio.intVal());
    }

    public void setSwitchAudio(String url) {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return;
        }
        baseVideoPlayer.setAudioTrack(url);
    }

    public void setSwitchSubtitles(String url) {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer == null) {
            return;
        }
        baseVideoPlayer.setSubtitleTrack(url);
    }

    /**
     * Values of 2000 ms or less are ignored. Example: 1500 leaves the default 30000 in place.
     */
    @Override
    public void setTimeoutDuration(long timeoutDuration) {
        if (timeoutDuration <= 2000) {
            return;
        }
        this.timeoutDuration = timeoutDuration;
    }

    public void setAnalyzeDuration(long analyzeDuration) {
        this.analyzeDuration = analyzeDuration;
    }

    /**
     * Writes a static field on BaseVideoPlayer, so the value is shared by every view and engine in
     * the process. The other buffer setters below work the same way.
     */
    public void setVodExoMinBufferMs(int exoMinBufferMs) {
        BaseVideoPlayer.vodMinBufferMs = exoMinBufferMs;
    }

    public void setOnPlayerEventListener(BaseVideoPlayer.OnPlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    /**
     * The old indicator is removed from the window before it is replaced, so it cannot stay on
     * screen with nothing left to remove it.
     */
    public void setMediaBufferingIndicator(View view) {
        if (this.bufferingIndicator != null) {
            hideBufferingIndicator();
        }
        this.bufferingIndicator = view;
    }

    /**
     * Does nothing without an indicator, or when it already has a parent, meaning it is attached.
     * This keeps repeated buffering-start events from adding it twice.
     */
    public final void showBufferingIndicator() {
        View view = this.bufferingIndicator;
        if (view == null || view.getParent() != null) {
            return;
        }
        Log.i(TAG, " ------------ set loading...");
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.format = -2;
        params.flags = 8;
        params.width = -2;
        params.height = -2;
        params.gravity = Gravity.CENTER;
        this.windowManager.addView(this.bufferingIndicator, params);
    }

    public final void hideBufferingIndicator() {
        View view = this.bufferingIndicator;
        if (view != null && view.getParent() != null) {
            this.windowManager.removeView(this.bufferingIndicator);
        }
    }

    public void setMediaCodecEnabled(boolean enabled) {
        this.mediaCodecEnabled = enabled;
    }

    public void setVodExoMaxBufferMs(int exoMaxBufferMs) {
        BaseVideoPlayer.vodMaxBufferMs = exoMaxBufferMs;
    }

    public void setVodExoBufferForPlayBackMs(int exoBufferForPlayBackMs) {
        BaseVideoPlayer.vodPlaybackBufferMs = exoBufferForPlayBackMs;
    }

    public void setVodExoBufferForPlayBackAfterReBufferMs(int exoBufferForPlayBackAfterReBufferMs) {
        BaseVideoPlayer.vodRebufferMs = exoBufferForPlayBackAfterReBufferMs;
    }

    public void setExoMinBufferMs(int exoMinBufferMs) {
        BaseVideoPlayer.exoMinBufferMs = exoMinBufferMs;
    }

    public void setExoMaxBufferMs(int exoMaxBufferMs) {
        BaseVideoPlayer.exoMaxBufferMs = exoMaxBufferMs;
    }

    public void setExoBufferForPlayBackMs(int exoBufferForPlayBackMs) {
        BaseVideoPlayer.exoPlaybackBufferMs = exoBufferForPlayBackMs;
    }

    public void setExoBufferForPlayBackAfterReBufferMs(int exoBufferForPlayBackAfterReBufferMs) {
        BaseVideoPlayer.exoRebufferMs = exoBufferForPlayBackAfterReBufferMs;
    }

    public void setLiveOptimizeEnabled(boolean enabled) {
        this.liveOptimized = enabled;
    }

    public void setEnableHlsVodOptimize(boolean enableHlsVodOptimize) {
        this.hlsVodOptimize = enableHlsVodOptimize;
    }

    public void setAutoPlayAfterSurfaceCreated(boolean value) {
        this.autoPlay = value;
    }

    public void setExoExtEnabled(boolean exoExtEnabled) {
        this.exoExtEnabled = exoExtEnabled;
    }

    public void setExoExtRenderMode(String renderMode) {
        this.renderType = renderMode;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setLiveRange(String liveRange) {
        this.liveRange = liveRange;
    }

    public void setLiveSeek(String liveSeek) {
        this.liveSeek = liveSeek;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }

    public void setLiveCookie(String liveCookie) {
        this.liveCookie = liveCookie;
    }

    public void setLiveEpg(String liveEpg) {
        this.liveEpg = liveEpg;
    }

    public void setLiveReferer(String liveReferer) {
        this.liveReferer = liveReferer;
    }

    public void setLayoutUseParentSize(boolean layoutUseParentSize) {
        this.layoutUseParentSize = layoutUseParentSize;
    }

    /**
     * Tries the load only while libraryLoadState is 0. Success or failure is remembered, so later
     * opens do not try again.
     */
    public final synchronized void loadNativeLibrary() {
        if (libraryLoadState != 0) {
            return;
        }
        try {
            System.loadLibrary("ijkplayer");
            libraryLoadState = 1;
        } catch (Throwable ex) {
            libraryLoadState = -1;
        }
    }

    /**
     * Reads only viewFocusable, default true, and recycles the TypedArray as the platform
     * requires.
     */
    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TordarelVideoView);
        this.viewFocusable = array.getBoolean(R.styleable.TordarelVideoView_viewFocusable, true);
        array.recycle();
    }

    /**
     * BACK, VOLUME_UP, VOLUME_DOWN, MENU, CALL and ENDCALL skip the controller logic and go
     * straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Play/pause keys toggle playback and are consumed. MEDIA_STOP pauses when playing. Any
        // other key toggles the controller and still falls through to the superclass.
        boolean notBack = !(keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_ENDCALL);
        if (isInPlaybackState() && notBack && this.mediaController != null) {
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE) {
                if (isPlaying()) {
                    pause();
                    this.mediaController.show();
                } else {
                    start();
                    this.mediaController.hide();
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP && isPlaying()) {
                pause();
                this.mediaController.show();
            } else {
                toggleMediaController();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Always returns false, so the touch is not consumed even when the controller toggles.
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if (isInPlaybackState() && this.mediaController != null) {
            toggleMediaController();
        }
        return false;
    }

    /**
     * Connects the controller only when both an engine and a controller exist, so both openVideo
     * and setMediaController call it. The file name comes from ListUtils.get with index 1 of the
     * URI path segments. An empty or null segment list gives the literal "null".
     */
    public final void bindMediaController() {
        if (this.mediaPlayer != null) {
            MediaController mediaController = this.mediaController;
            if (mediaController != null) {
                mediaController.setMediaPlayer(this);
                this.mediaController.setAnchorView(this);
                this.mediaController.setEnabled(isInPlaybackState());
                if (this.videoUri != null) {
                    List<String> paths = this.videoUri.getPathSegments();
                    String name = (paths == null || paths.isEmpty()) ? "null" : (String) ListUtils.get(paths, 1);
                    this.mediaController.setFileName(name);
                }
            }
        }
    }

    /**
     * Requires a non-null mediaController. All callers check this first.
     */
    public final void toggleMediaController() {
        if (this.mediaController.isShowing()) {
            this.mediaController.hide();
        } else {
            this.mediaController.show();
        }
    }

    public void setMediaController(MediaController controller) {
        MediaController mediaController = this.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        this.mediaController = controller;
        bindMediaController();
    }

    /**
     * Ignored while there is no surface holder.
     */
    public void setRequestWidthHeight(int width, int height) {
        if (this.surfaceHolder == null) {
            return;
        }
        this.surfaceHolder.setFixedSize(width, height);
    }

    @Override
    public void setStartMillSeconds(long startSeconds) {
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

    @Override
    public void seekTo(long millSecond) {
        if (isInPlaybackState()) {
            try {
                this.mediaPlayer.seekTo(millSecond);
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            millSecond = 0;
        }
        this.pendingSeekMs = millSecond;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            try {
                this.mediaPlayer.start();
                this.currentState = 3;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        this.targetState = 3;
    }

    @Override
    public void pause() {
        if (isInPlaybackState()) {
            try {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.pause();
                    this.currentState = 4;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        this.targetState = 4;
    }

    @Override
    public int getDuration() {
        long duration = -1;
        if (isInPlaybackState()) {
            long cached = this.cachedDuration;
            if (cached > 0) {
                return (int) cached;
            }
            duration = this.mediaPlayer.getDuration();
        }
        this.cachedDuration = duration;
        return (int) duration;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return (int) this.mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        if (this.mediaPlayer != null) {
            return this.bufferPercent;
        }
        return 0;
    }

    @Override
    public boolean canPause() {
        return this.canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return this.canSeekBackward;
    }

    @Override
    public boolean canSeekForward() {
        return this.canSeekForward;
    }

    @Override
    public void setOnPreparedListener(BaseVideoPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public void setOnInfoListener(BaseVideoPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    @Override
    public void setOnCompletionListener(BaseVideoPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnBufferingUpdateListener(BaseVideoPlayer.BufferingListener listener) {
        this.bufferingUpdateListener = listener;
    }

    @Override
    public void setOnErrorListener(BaseVideoPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(BaseVideoPlayer.SeekCompleteListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setOnPlayCreatedListener(BaseVideoPlayer.OnPlayCreatedListener listener) {
        this.playCreatedListener = listener;
    }

    /**
     * Stops, then releases. Passing false keeps targetState, so a reopen can honour an earlier
     * start or pause. The timeout is cancelled even when there is no engine.
     */
    public final void releasePlayer(boolean clearTargetState) {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer != null) {
            baseVideoPlayer.stop();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (clearTargetState) {
                this.targetState = 0;
            }
        }
        this.mainHandler.removeCallbacks(this.openTimeoutRunnable);
    }

    public void setOnVideoSizeChangedListener(BaseVideoPlayer.VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    @Override
    public void setSpeed(float speed) {
        BaseVideoPlayer baseVideoPlayer = this.mediaPlayer;
        if (baseVideoPlayer != null) {
            baseVideoPlayer.setSpeed(speed);
        }
    }
}
