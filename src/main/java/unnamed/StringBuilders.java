package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * A builder holding text and then suffix, for the caller to go on appending.
     */
    public static StringBuilder append(String text, String suffix) {
        return new StringBuilder(text).append(suffix);
    }
}
