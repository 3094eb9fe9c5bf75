package unnamed;

import android.view.View;

/**
 * A mark over the player that tells an ad is playing.
 */
public class PlayerOverlay {
    public final View markView;
    public boolean adPlaying;

    public PlayerOverlay(View markView) {
        this.markView = markView;
    }

    public void setAdPlaying(boolean adPlaying) {
        this.adPlaying = adPlaying;
        if (markView != null) {
            markView.setVisibility(adPlaying ? View.VISIBLE : View.GONE);
        }
    }
}
