package unnamed;

/**
 * Watches the network connection for the player.
 */
public class NetworkMonitor {
}
