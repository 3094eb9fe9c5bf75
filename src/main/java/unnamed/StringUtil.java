package unnamed;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * The three parts joined in order; a null part is written as "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
