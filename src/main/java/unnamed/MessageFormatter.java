package unnamed;

/**
 * Turns a log line into the text a sink prints.
 */
public interface MessageFormatter {
    CharSequence format(int priority, String tag, String content);
}
