/*
 * Adapts a LibVLC MediaPlayer to BaseVideoPlayer, turning VLC player events into the same listener
 * calls and negative info codes that AndroidVideoPlayer produces. onEvent dispatches events by
 * type to small handlers, and a buffering flag pairs each buffering start with the first resume
 * event that follows. Readiness is tied to the video layout: setDataSource arms pendingVideoReady,
 * and setDisplay attaches views with a layout callback. The first layout after that reports
 * prepared and the ready code once. Several setters are empty, and the listener setters only store
 * the listener.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

public class VlcVideoPlayer extends BaseVideoPlayer implements MediaPlayer.EventListener {

  public static final String PREFIX_UDP = "udp://";

  public LibVLC libVlc;
  public MediaPlayer mediaPlayer;
  public Media media;
  public IVLCVout vout;
  public int videoWidth;
  public int videoHeight;
  public OnInfoListener infoListener;
  public OnCompletionListener completionListener;
  public OnErrorListener errorListener;
  /**
   * True from a buffering-start event until the next resume event, so -700002 is never sent
   * without an earlier -700001.
   */
  public boolean buffering;
  public OnPreparedListener preparedListener;
  /**
   * Armed by setDataSource and cleared by notifyVideoReady, so prepared fires once per data source
   * even when the layout changes again.
   */
  public boolean pendingVideoReady;
  public VideoSizeListener sizeListener;
  public SeekCompleteListener seekListener;

  /**
   * The event listener is registered here, so events reach onEvent from construction on, whichever
   * listeners are set later.
   */
  public VlcVideoPlayer(Context context) {
    pendingVideoReady = false;
    buffering = false;
    libVlc = new LibVLC(context, buildOptions());
    mediaPlayer = new MediaPlayer(libVlc);
    vout = mediaPlayer.getVLCVout();
    mediaPlayer.setEventListener(this);
  }

  /**
   * These fixed options go to the LibVLC constructor and apply to every media this instance plays;
   * one option string is kept Base64-encoded and decoded at runtime.
   */
  public final List<String> buildOptions() {
    ArrayList<String> options = new ArrayList<>();
    options.add("--network-caching=5000");
    options.add("--vout=android-display");
    options.add("--clock-jitter=0");
    options.add("--clock-synchro=0");
    options.add(new String(Base64.decode("LS1kZWludGVybGFjZT0x", Base64.DEFAULT)));
    options.add("--avcodec-hw=any");
    options.add("--codec=mediacodec_ndk");

    return options;
  }

  public final void onBufferingStart() {
    buffering = true;
    if (infoListener != null) {
      infoListener.onInfo(mediaPlayer, -700001, 0);
    }
  }

  public final void onMediaEnd() {
    if (completionListener != null) {
      completionListener.onCompletion(mediaPlayer);
    }
  }

  /**
   * Forwards the VLC event type as the error code, with 0 for both the extra value and the
   * position.
   */
  public final void onErrorEvent(MediaPlayer.Event event) {
    if (errorListener != null) {
      errorListener.onError(mediaPlayer, event.type, 0, 0);
    }
  }

  /**
   * Shared by the three resume handlers: only the first one after a buffering start reports the
   * end, because onBufferingEnd clears the flag.
   */
  public final void onVoutResumed() {
    if (buffering) {
      onBufferingEnd();
    }
  }

  public final void onSeekResumed() {
    if (buffering) {
      onBufferingEnd();
    }
  }

  public final void onTimeResumed() {
    if (buffering) {
      onBufferingEnd();
    }
  }

  @Override
  public boolean isInitialized(Context ctx) {
    return true;
  }

  /**
   * The URL passes through toUdpUrl before becoming Media. Arming pendingVideoReady makes the next
   * layout from setDisplay's callback fire the prepared and -700005 notifications.
   */
  @Override
  public void setDataSource(Context context, String url, Map<String, String> headers)
      throws IllegalArgumentException, SecurityException, IllegalStateException {
    String data = toUdpUrl(url);
    media = new Media(libVlc, Uri.parse(data));
    if (mediaPlayer != null) {
      mediaPlayer.setMedia(media);
    }
    pendingVideoReady = true;
  }

  @Override
  public String getDataSource() {
    try {
      return media != null ? media.getUri().toString() : "";
    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return "";
  }

  @Override
  public void start() throws IllegalStateException {
    // 3 = playing
    if (mediaPlayer != null && mediaPlayer.getPlayerState() != 3) {
      mediaPlayer.play();
    }
  }

  @Override
  public void setAudioStreamType(int streamtype) {}

  @Override
  public void setScreenOnWhilePlaying(boolean screenOn) {}

  @Override
  public void setSurface(Surface surface) {}

  @Override
  public void setSubtitlePath(String subtitlePath) {}

  @Override
  public void setWakeMode(Context ctx, int mode) {}

  @Override
  public boolean isPlaying() {
    if (mediaPlayer != null) {
      return mediaPlayer.isPlaying();
    }

    return false;
  }

  /**
   * Ignored when the media is not seekable; setTime takes milliseconds.
   */
  @Override
  public void seekTo(long msec) throws IllegalStateException {
    if (mediaPlayer != null && mediaPlayer.isSeekable()) {
      mediaPlayer.setTime(msec);
    }
  }

  @Override
  public long getCurrentPosition() {
    return mediaPlayer != null ? mediaPlayer.getTime() : 0;
  }

  @Override
  public void setDisplay(SurfaceHolder display) {
    // Attaches only when no views are attached yet, so later holders are ignored until
    // releaseResources detaches them. Each layout update refreshes videoWidth and videoHeight
    // before notifyVideoReady runs.
    if (vout != null && !vout.areViewsAttached()) {
      vout.setVideoSurface(display.getSurface(), display);
      vout.attachViews(
          new IVLCVout.OnNewVideoLayoutListener() {
            @Override
            public void onNewVideoLayout(
                IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight,
                int sarNum, int sarDen) {
              videoWidth = width;
              videoHeight = height;
              notifyVideoReady();
            }
          });
    }
  }

  @Override
  public void setPreparedListener(OnPreparedListener preparedListener) {
    this.preparedListener = preparedListener;
  }

  @Override
  public void setVideoSizeListener(VideoSizeListener sizeListener) {
    this.sizeListener = sizeListener;
  }

  @Override
  public void setCompletionListener(OnCompletionListener completionListener) {
    this.completionListener = completionListener;
  }

  @Override
  public void setInfoListener(OnInfoListener infoListener) {
    this.infoListener = infoListener;
  }

  @Override
  public void setBufferingListener(BufferingListener bufferingListener) {}

  @Override
  public void setSeekCompleteListener(SeekCompleteListener seekListener) {
    this.seekListener = seekListener;
  }

  @Override
  public void setErrorListener(OnErrorListener errorListener) {
    this.errorListener = errorListener;
  }

  @Override
  public int getVideoWidth() {
    // Stays 0 until the first layout callback from the views attached in setDisplay.
    return videoWidth;
  }

  @Override
  public int getVideoHeight() {
    return videoHeight;
  }

  /**
   * Any type not listed is ignored. 266 goes to the error path and 265 to completion; 259 starts
   * buffering, and 268, 260 and 274 can each end it.
   */
  @Override
  public void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
    int eventType = event.type;
    if (eventType == 266) {
      onErrorEvent(event);
    } else if (eventType == 265) {
      onMediaEnd();
    } else if (eventType == 268) {
      onSeekResumed();
    } else if (eventType == 260) {
      onVoutResumed();
    } else if (eventType == 259) {
      onBufferingStart();
    } else if (eventType == 274) {
      onTimeResumed();
    }
  }

  public final void notifyVideoReady() {
    if (pendingVideoReady) {
      pendingVideoReady = false;
      if (preparedListener != null) {
        preparedListener.onPrepared(mediaPlayer, videoWidth, videoHeight);
      }
      if (infoListener != null) {
        infoListener.onInfo(mediaPlayer, -700005, 0);
      }
    }
  }

  /**
   * Starts playback directly; readiness is reported later by notifyVideoReady once a video layout
   * arrives.
   */
  @Override
  public void prepare() throws IllegalStateException {
    if (mediaPlayer != null) {
      mediaPlayer.play();
    }
  }

  @Override
  public void release() {
    releaseResources();
  }

  public final void releaseResources() {
    // The player is stopped first, then views are detached, then the player and LibVLC are
    // released. The nulled fields turn later null-checked calls into no-ops.
    stopInternal();
    if (vout != null) {
      vout.detachViews();
      vout = null;
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
    if (libVlc != null) {
      libVlc.release();
      libVlc = null;
    }
    mediaPlayer = null;
  }

  @Override
  public void reset() {
    // Only stops playback; the current Media and pendingVideoReady stay as they are.
    stopInternal();
  }

  @Override
  public void stop() throws IllegalStateException {
    stopInternal();
  }

  public final void stopInternal() {
    if (mediaPlayer != null) {
      mediaPlayer.stop();
    }
  }

  @Override
  public void pause() throws IllegalStateException {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
    }
  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {}

  // Inserts '@' right after the udp:// prefix when it is missing.
  public final String toUdpUrl(String url) {
    // Returns "" for null, so Uri.parse still receives a string.
    if (url == null) {
      return "";
    }
    if (url.startsWith(PREFIX_UDP) && url.length() > PREFIX_UDP.length()) {
      if (url.charAt(PREFIX_UDP.length()) != '@') {
        return String.format(
            Locale.CHINA, "%s@%s", PREFIX_UDP, url.substring(PREFIX_UDP.length()));
      }
    }

    return url;
  }

  /**
   * Sends -700002, the code AndroidVideoPlayer maps from its buffering-end info.
   */
  public final void onBufferingEnd() {
    buffering = false;
    if (infoListener != null) {
      infoListener.onInfo(mediaPlayer, -700002, 0);
    }
  }

  @Override
  public Object getRawPlayer() {
    // Null after releaseResources, which clears the field.
    return mediaPlayer;
  }

  @Override
  public long getDelay() {
    return -1;
  }

  @Override
  public long getDuration() {
    // getLength gives the media length; 0 once the player is released.
    return mediaPlayer != null ? mediaPlayer.getLength() : 0;
  }
}
