package unnamed;

/**
 * Builds error messages from a text and the value it is about.
 */
public final class Messages {
    public static String concat(String message, Object value) {
        return message + value;
    }
}
