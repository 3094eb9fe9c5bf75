package unnamed;

/**
 * Watches the screen going on and off for the player.
 */
public final class ScreenListener {
    public interface Callback {
    }
}
