package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    /**
     * A builder already holding the three parts, for the caller to go on appending.
     */
    public static StringBuilder start(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
