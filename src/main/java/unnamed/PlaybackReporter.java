package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;
import android.util.Log;


/**
 * The players' event trail for diagnostics, written to the log: what was opened, prepared,
 * started, failed or found broken. Errors also count in MainApp's error count.
 */
public class PlaybackReporter {
    public static final String TAG = "PlaybackReporter";

    private static PlaybackReporter instance;

    public static synchronized PlaybackReporter getInstance() {
        if (instance == null) {
            instance = new PlaybackReporter();
        }
        return instance;
    }

    /** Adds an event to the trail. */
    public void report(String event) {
        Log.i(TAG, event);
    }

    public void reportError(Object player, int what, int extra, String title) {
        MainApp.onPlayError();
        report("PLAY_ERR " + what + "/" + extra + " " + title + " @" + player);
    }

    public void reportPrepared(Object player) {
        report("PLAY_PREPARED @" + player);
    }

    public void reportStart(Object player) {
        report("PLAY_START @" + player);
    }

    /** The player could not open its stream (it started buffering and did not get on). */
    public void reportOpenFailed(Object player) {
        report("OPEN_FAILED @" + player);
    }

    public void reportPlayFailed(Object player) {
        report("PLAY_FAILED @" + player);
    }

    public void reportEvent(BaseVideoPlayer player, String category, String action, Object params) {
        report("EVENT " + category + "/" + action + " " + params + " @" + player);
    }

    /** A play address that failed, with the probe's findings about it. */
    public void reportPlayError(String title, String codeName, int codeVal, String url, String details) {
        MainApp.onPlayError();
        report("PLAY_ERR " + title + " " + codeName + "(" + codeVal + ") " + url + " " + details);
    }

    public void reportBrokenSource(LiveChannelInfo channel, String url, String decoder) {
        report("BROKEN_SOURCE " + (channel == null ? "" : channel.getName()) + " " + url + " " + decoder);
    }

    public void reportChannelUnavailable(LiveChannelInfo channel) {
        report("CHANNEL_UNAVAILABLE " + (channel == null ? "" : channel.getName()));
    }
}
