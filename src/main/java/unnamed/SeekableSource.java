package unnamed;

/**
 * Bytes that can be read from any position.
 */
public interface SeekableSource {
    void seek(long pos) throws SourceException;

    int read(byte[] buffer) throws SourceException;

    void close() throws SourceException;

    long length() throws SourceException;
}
