/*
 * Builds a StringBuilder holding the path, then the decimal length, then the extra text, in that
 * order.
 */
package unnamed;

public final class ConcatUtils {
    public static StringBuilder concat(String filepath, long length, String extraLength) {
        StringBuilder stringBuilder = new StringBuilder(filepath).append(length).append(extraLength);
        return stringBuilder;
    }
}
