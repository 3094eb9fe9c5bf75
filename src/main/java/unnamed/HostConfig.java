package unnamed;

/**
 * The owner of a host name verifier.
 */
public interface HostConfig {
}
