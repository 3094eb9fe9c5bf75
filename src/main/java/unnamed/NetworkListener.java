package unnamed;

/**
 * Hears when the network comes and goes.
 */
public interface NetworkListener {
}
