/*
 * Appends the decimal int to str in a builder presized to capacity; for example, "id" and 7 give
 * "id7".
 */
package unnamed;

public final class StringConcat5 {
    public static String concat(int capacity, String str, int value) {
        return new StringBuilder(capacity).append(str).append(value).toString();
    }
}
