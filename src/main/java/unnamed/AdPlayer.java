package unnamed;

/**
 * Plays a video ad in the player's place; the screen listens for its end.
 */
public class AdPlayer {
    public interface Listener {
    }
}
