package unnamed;

import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.net.Uri;

import java.util.Map;

/**
 * A video view the VOD screen plays through: it opens a uri, reports the engine's events to the
 * listeners set here, and takes the transport controls of PlayerControl.
 */
public interface PlaybackController extends PlayerControl, VideoPlayer {
    void setVideoURI(Uri uri);

    void setVideoURI(Uri uri, Map<String, String> headers);

    void stopPlayback();

    void setTimeoutDuration(long timeoutDuration);

    void setAspectRatio(int scale);

    void setSpeed(float speed);

    void setOnPreparedListener(BaseVideoPlayer.OnPreparedListener listener);

    void setOnInfoListener(BaseVideoPlayer.OnInfoListener listener);

    void setOnCompletionListener(BaseVideoPlayer.OnCompletionListener listener);

    void setOnErrorListener(BaseVideoPlayer.OnErrorListener listener);

    void setOnSeekCompleteListener(BaseVideoPlayer.SeekCompleteListener listener);
}
