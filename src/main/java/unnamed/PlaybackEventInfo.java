package unnamed;

import android.media.ViviTV.MainApp;

/**
 * Whether playback goes through the P2P accelerator.
 */
public class PlaybackEventInfo {
    public boolean isEnabled() {
        return MainApp.p2pEnabled;
    }
}
