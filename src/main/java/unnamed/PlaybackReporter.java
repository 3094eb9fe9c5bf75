package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.player.widget.BaseVideoPlayer;

/**
 * Counts player errors for the app's diagnostics (MainApp's error count) and writes them, and
 * prepared players, to the event trail.
 */
public class PlaybackReporter {

    private static PlaybackReporter instance;

    public static synchronized PlaybackReporter getInstance() {
        if (instance == null) {
            instance = new PlaybackReporter();
        }
        return instance;
    }

    public void reportError(Object player, int what, int extra, String title) {
        MainApp.onPlayError();
        Analytics.log("PLAY_ERR " + what + "/" + extra + " " + title + " @" + player);
    }

    public void reportPrepared(Object player) {
        Analytics.log("PLAY_PREPARED @" + player);
    }

    /**
     * A source that stalls on the same data again and again (or fails in the hard decoder).
     */
    public void reportBrokenSource(LiveChannelInfo channel, String url, String kind) {
        Analytics.log("SRC_BROKEN " + (channel == null ? "-" : channel.getvId()) + " " + kind + " " + url);
    }

    /**
     * Every source of the channel failed.
     */
    public void reportChannelUnavailable(LiveChannelInfo channel) {
        Analytics.log("CH_UNAVAILABLE " + (channel == null ? "-" : channel.getvId()));
    }

    /**
     * A play error with what the probe of its URL found.
     */
    public void reportPlayError(String title, String codeName, int code, String url, String probe) {
        Analytics.log("PLAY_ERR " + title + " " + codeName + "(" + code + ") " + url + " " + probe);
    }

    /** Adds an event to the trail. */
    public void report(String event) {
        Analytics.log(event);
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
}
