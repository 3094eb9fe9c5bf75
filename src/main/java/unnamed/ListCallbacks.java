package unnamed;

/**
 * Callbacks of the player's lists.
 */
public final class ListCallbacks {
    /** Steps through the current episode's play addresses: a positive direction goes back one, a negative one forward. */
    public interface Listener {
        void onEpisodeStep(int direction);
    }
}
