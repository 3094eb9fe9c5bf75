package unnamed;

/**
 * Thrown when a SeekableSource cannot be read.
 */
public class SourceException extends Exception {
    public SourceException(String message) {
        super(message);
    }
}
