package unnamed;

/**
 * Starts a StringBuilder from two strings, for callers that append more.
 */
public class StringUtils {

    public static StringBuilder join(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder joinWith(String a, String b) {
        return join(a, b);
    }
}
