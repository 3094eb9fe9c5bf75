package unnamed;

/**
 * Formats a piece of text (for example JSON) for logging.
 */
public interface FormatStrategy {
    String format(String text);
}
