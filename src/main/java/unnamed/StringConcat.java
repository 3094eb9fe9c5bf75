/*
 * Joins values with StringBuilder; a null first string throws NullPointerException, while null
 * later strings append as "null".
 */
package unnamed;

public final class StringConcat {

    public static String concatWithInt(String string, int length) {
        return (new StringBuilder(string)).append(length).toString();
    }

    public static String concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }
}
