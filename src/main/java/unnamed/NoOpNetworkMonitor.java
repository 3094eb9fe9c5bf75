package unnamed;

/**
 * The network monitor used without the network-state permission: it watches nothing.
 */
public class NoOpNetworkMonitor extends NetworkMonitor {
}
