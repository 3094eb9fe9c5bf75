package unnamed;

/**
 * Watches the player's state for the screen.
 */
public class StatusMonitor {
}
