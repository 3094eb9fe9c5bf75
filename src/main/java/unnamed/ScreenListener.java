package unnamed;

/**
 * Watches the screen going on and off for the player.
 */
public final class ScreenListener {
    public interface Callback {
        /** The episode picked in the episode list. */
        void onEpisodeSelected(VideoSet episode);
    }
}
