package unnamed;

/**
 * Starts a StringBuilder from two strings, for callers that append more.
 */
public class StringHelper {

    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
