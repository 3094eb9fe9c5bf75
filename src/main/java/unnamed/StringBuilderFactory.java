package unnamed;

public final class StringBuilderFactory {

    /**
     * A builder holding the text, for the caller to go on appending.
     */
    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
