package unnamed;

import android.media.ViviTV.MainApp;

/**
 * The address a stream is played from once the live screen has resolved it (local proxy, P2P or
 * the source itself), and whether P2P acceleration is on.
 */
public class PlaybackEventInfo {

    public String url;

    public String getUrl() {
        return url;
    }

    public boolean isP2pEnabled() {
        return MainApp.p2pEnabled;
    }
}
