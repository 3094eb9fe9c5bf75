package unnamed;

/**
 * The episode list beside the player.
 */
public class EpisodeMenu {
    public interface Callback {
    }
}
