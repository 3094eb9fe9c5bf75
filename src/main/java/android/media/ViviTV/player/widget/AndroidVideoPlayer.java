/*
 * Adapts the platform MediaPlayer to the BaseVideoPlayer interface so callers can drive it like
 * the other players in this package. Each listener setter stores the caller's listener and
 * registers a matching handler field on the MediaPlayer. That handler forwards events while the
 * stored listener is non-null, adding data such as the video size or the playback position. Info
 * codes are rewritten into the same negative codes VlcVideoPlayer emits, so listeners can treat
 * both players alike. Playback methods pass straight through and become no-ops, or return 0 or
 * false, when the MediaPlayer field is null.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class AndroidVideoPlayer extends BaseVideoPlayer {

  public MediaPlayer mediaPlayer;
  public OnPreparedListener preparedListener;
  public OnInfoListener infoListener;
  public OnCompletionListener completionListener;
  public SeekCompleteListener seekListener;
  public BufferingListener bufferingListener;
  public OnErrorListener errorListener;
  public VideoSizeListener sizeListener;

  /**
   * Java runs the handler field initializers below before this body, but they read the listener
   * fields only when an event arrives. No handler is registered on the MediaPlayer until a setter
   * is called, so nulling the listeners here leaves every callback silent.
   */
  public AndroidVideoPlayer() {
    this.mediaPlayer = null;
    this.infoListener = null;
    this.completionListener = null;
    this.preparedListener = null;
    this.bufferingListener = null;
    this.seekListener = null;
    this.errorListener = null;
    this.sizeListener = null;
    mediaPlayer = new MediaPlayer();
  }

  /**
   * Passes the event's width and height, then the width and height read again from mp, then two
   * zeros, to the caller's VideoSizeListener.
   */
  public MediaPlayer.OnVideoSizeChangedListener videoSizeHandler =
      new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
          if (sizeListener != null) {
            sizeListener.onVideoSizeChanged(
                mp, width, height, mp.getVideoWidth(), mp.getVideoHeight(), 0, 0);
          }
        }
      };

  /**
   * 701 becomes -700001 and 702 becomes -700002, the codes VlcVideoPlayer sends from
   * onBufferingStart and onBufferingEnd. 3 is forwarded as -700005, the code VlcVideoPlayer sends
   * once video is ready. Every other code passes through unchanged; with no listener, false leaves
   * the info unhandled for MediaPlayer.
   */
  public MediaPlayer.OnInfoListener infoHandler =
      new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
          if (infoListener != null) {
            if (what == 701) {
              what = -700001;
            } else if (what == 702) {
              what = -700002;
            }
            if (what == 3) {
              return infoListener.onInfo(mp, -700005, extra);
            }
            return infoListener.onInfo(mp, what, extra);
          }
          return false;
        }
      };

  public MediaPlayer.OnCompletionListener completionHandler =
      new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
          if (completionListener != null) {
            completionListener.onCompletion(mp);
          }
        }
      };

  /**
   * Adds the playback position at the moment of the error as the fourth argument. Without a
   * listener, false leaves the error unhandled for MediaPlayer.
   */
  public MediaPlayer.OnErrorListener errorHandler =
      new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          if (errorListener != null) {
            return errorListener.onError(mp, what, extra, mp.getCurrentPosition());
          }
          return false;
        }
      };

  /**
   * Returns false only when extra is -1004 or -110; for example (1, -110) gives false and (1, -38)
   * gives true.
   */
  public static boolean isRecoverableError(int what, int extra) {
    return extra != -1004 && extra != -110;
  }

  /**
   * Reports the video size read when preparation finishes; since prepare() is asynchronous, this
   * is where callers learn the player can start.
   */
  public MediaPlayer.OnPreparedListener preparedHandler =
      new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
          if (preparedListener != null) {
            preparedListener.onPrepared(mp, mp.getVideoWidth(), mp.getVideoHeight());
          }
        }
      };

  public MediaPlayer.OnBufferingUpdateListener bufferingHandler =
      new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
          if (bufferingListener != null) {
            bufferingListener.onBufferingUpdate(mp, percent);
          }
        }
      };

  public MediaPlayer.OnSeekCompleteListener seekHandler =
      new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
          if (seekListener != null) {
            seekListener.onSeekComplete(mp);
          }
        }
      };

  @Override
  public boolean isInitialized(Context ctx) {
    return mediaPlayer != null;
  }

  /**
   * prepareAsync returns at once, and completion arrives through preparedHandler only if
   * setPreparedListener was called.
   */
  @Override
  public void prepare() throws IllegalStateException {
    if (mediaPlayer != null) {
      mediaPlayer.prepareAsync();
    }
  }

  @Override
  public void reset() {
    if (mediaPlayer != null) {
      mediaPlayer.reset();
    }
  }

  /**
   * The context is stored even when the player is null, but dataSource is only updated when the
   * player exists. The URL and the caller's headers go through buildHeaders before MediaPlayer
   * receives them along with the parsed Uri.
   */
  @Override
  public void setDataSource(Context context, String url, Map<String, String> headers)
      throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
    this.context = context;
    if (mediaPlayer != null) {
      dataSource = url;
      mediaPlayer.setDataSource(context, Uri.parse(url), buildHeaders(dataSource, headers));
    }
  }

  @Override
  public String getDataSource() {
    return dataSource;
  }

  @Override
  public long getCurrentPosition() {
    if (mediaPlayer != null) {
      return mediaPlayer.getCurrentPosition();
    }
    return 0;
  }

  @Override
  public long getDuration() {
    if (mediaPlayer != null) {
      return mediaPlayer.getDuration();
    }
    return 0;
  }

  /**
   * MediaPlayer throws IllegalStateException when queried in some states; here that is printed and
   * reported as not playing.
   */
  @Override
  public boolean isPlaying() {
    if (mediaPlayer != null) {
      try {
        return mediaPlayer.isPlaying();
      } catch (IllegalStateException e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  @Override
  public int getVideoHeight() {
    if (mediaPlayer != null) {
      return mediaPlayer.getVideoHeight();
    }
    return 0;
  }

  @Override
  public int getVideoWidth() {
    if (mediaPlayer != null) {
      return mediaPlayer.getVideoWidth();
    }
    return 0;
  }

  /**
   * Constant -1 for this player, the same value VlcVideoPlayer returns.
   */
  @Override
  public long getDelay() {
    return -1;
  }

  @Override
  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }
  }

  @Override
  public void start() throws IllegalStateException {
    if (mediaPlayer != null) {
      mediaPlayer.start();
    }
  }

  @Override
  public void stop() throws IllegalStateException {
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

  /**
   * The cast to int keeps only the low 32 bits, so a msec above Integer.MAX_VALUE (about 24.8
   * days) wraps; ordinary positions pass through unchanged.
   */
  @Override
  public void seekTo(long msec) throws IllegalStateException {
    if (mediaPlayer != null) {
      mediaPlayer.seekTo((int) msec);
    }
  }

  @Override
  public void setAudioStreamType(int streamtype) {
    if (mediaPlayer != null) {
      mediaPlayer.setAudioStreamType(streamtype);
    }
  }

  @Override
  public void setScreenOnWhilePlaying(boolean screenOn) {
    if (mediaPlayer != null) {
      mediaPlayer.setScreenOnWhilePlaying(screenOn);
    }
  }

  /**
   * Does nothing; the path is not stored.
   */
  @Override
  public void setSubtitlePath(String subtitlePath) {}

  @Override
  public void setVolume(float leftVolume, float rightVolume) {
    if (mediaPlayer != null) {
      mediaPlayer.setVolume(leftVolume, rightVolume);
    }
  }

  @Override
  public void setWakeMode(Context context, int mode) {
    if (mediaPlayer != null) {
      mediaPlayer.setWakeMode(context, mode);
    }
  }

  @Override
  public void setDisplay(SurfaceHolder sh) {
    if (mediaPlayer != null) {
      mediaPlayer.setDisplay(sh);
    }
  }

  @Override
  public void setSurface(Surface surface) {
    if (mediaPlayer != null) {
      mediaPlayer.setSurface(surface);
    }
  }

  /**
   * Every listener setter follows this pattern: store the listener, then register the fixed
   * handler, which reads the field at event time. Passing null keeps the handler registered but
   * silences the callback.
   */
  @Override
  public void setPreparedListener(OnPreparedListener preparedListener) {
    this.preparedListener = preparedListener;
    this.mediaPlayer.setOnPreparedListener(this.preparedHandler);
  }

  @Override
  public void setVideoSizeListener(VideoSizeListener sizeListener) {
    this.sizeListener = sizeListener;
    this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeHandler);
  }

  @Override
  public void setInfoListener(OnInfoListener infoListener) {
    this.infoListener = infoListener;
    this.mediaPlayer.setOnInfoListener(this.infoHandler);
  }

  @Override
  public void setCompletionListener(OnCompletionListener completionListener) {
    this.completionListener = completionListener;
    this.mediaPlayer.setOnCompletionListener(this.completionHandler);
  }

  @Override
  public void setBufferingListener(BufferingListener bufferingListener) {
    this.bufferingListener = bufferingListener;
    this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingHandler);
  }

  @Override
  public void setSeekCompleteListener(SeekCompleteListener seekListener) {
    this.seekListener = seekListener;
    this.mediaPlayer.setOnSeekCompleteListener(this.seekHandler);
  }

  @Override
  public void setErrorListener(OnErrorListener errorListener) {
    this.errorListener = errorListener;
    this.mediaPlayer.setOnErrorListener(this.errorHandler);
  }

  /**
   * Hands out the MediaPlayer itself so callers can reach calls this wrapper does not expose.
   */
  @Override
  public Object getRawPlayer() {
    if (mediaPlayer != null) {
      return mediaPlayer;
    }
    return null;
  }
}
