package unnamed;

/**
 * Appends two strings to the builder and returns the builder's text.
 */
public final class BuilderConcat {

    public static String concat(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
