package unnamed;

/**
 * String joining without separators.
 */
public class StringUtil {

    public static String concat(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c).toString();
    }
}
