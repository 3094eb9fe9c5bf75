package android.media.ViviTV.player.widget;

import android.view.View;

import unnamed.PlayerControl;

/**
 * A control bar a TordarelVideoView shows over itself: the view binds itself as the player and
 * shows or hides the bar as playback starts, pauses and ends.
 */
public interface MediaController {
    void setMediaPlayer(PlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setFileName(String name);

    boolean isShowing();

    void show();

    /** Shows the bar for the given time in milliseconds; 0 keeps it until hide. */
    void show(int timeout);

    void hide();
}
