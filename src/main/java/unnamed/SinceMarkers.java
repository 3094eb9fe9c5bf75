package unnamed;

/**
 * Empty methods that only carry version markers.
 */
public class SinceMarkers {

    /**
     * The bodies stay empty; only the version annotation matters here.
     */
    @SinceVersion(version = "1.2")
    public static void noOp() { }

    @SinceVersion(version = "1.2")
    public static void noOpHook() { }
}
