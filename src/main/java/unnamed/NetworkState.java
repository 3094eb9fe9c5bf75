package unnamed;

/**
 * The device's connection as the home header shows it.
 */
public enum NetworkState {
    WIFI,
    ET_NORMAL,
    DISCONNECT
}
