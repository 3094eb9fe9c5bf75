package unnamed;

/**
 * Formats a throwable as text.
 */
public interface DiskCache2 {
    String format(Throwable throwable);
}
