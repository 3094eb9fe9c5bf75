package unnamed;

/**
 * Joins two pieces of a path or text as they are, with no separator added.
 */
public final class PathJoiner {

    public static String join(String first, String second) {
        return first + second;
    }
}
