/*
 * Joins two strings; a null first argument throws NullPointerException.
 */
package unnamed;

public final class StringConcat2 {
    public static String concat(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }
}
