package unnamed;

/**
 * What a ConfigLoader loads.
 */
public class ConfigResult {
}
