package unnamed;

import kotlin.SinceKotlin;
/**
 * Empty methods that only carry version markers.
 */
public class SinceMarkers {

    /**
     * The bodies stay empty; only the version annotation matters here.
     */
    @SinceKotlin(version = "1.2")
    public static void noOp() { }

    @SinceKotlin(version = "1.2")
    public static void noOpHook() { }
}
