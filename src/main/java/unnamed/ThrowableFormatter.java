package unnamed;

/**
 * Formats a throwable as text.
 */
public interface ThrowableFormatter {
    String format(Throwable throwable);
}
