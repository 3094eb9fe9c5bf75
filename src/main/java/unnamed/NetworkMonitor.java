package unnamed;

/**
 * Watches the network connection for the player.
 */
public class NetworkMonitor {
    /** Told of the connection's changes. */
    public interface Listener {
    }
}
