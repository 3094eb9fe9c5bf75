package unnamed;

/**
 * Starts a StringBuilder with a first piece of text, for callers that append more.
 */
public final class StringBuilderFactory {
    public static StringBuilder create(String text) {
        return new StringBuilder(text == null ? "" : text);
    }
}
