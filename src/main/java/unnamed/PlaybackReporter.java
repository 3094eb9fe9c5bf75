package unnamed;

import android.media.ViviTV.MainApp;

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
}
