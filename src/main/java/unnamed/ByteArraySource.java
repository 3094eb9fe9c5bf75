/*
 * Serves an in-memory byte array through the SeekableSource contract; length is always the array
 * size.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public class ByteArraySource implements SeekableSource {
    public final byte[] data;

    public ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public void seek(long pos) throws SourceException {
        // A fresh stream per seek lets callers seek backward, and skip stops at the array end, so
        // a pos past it makes read return -1.
        stream = new ByteArrayInputStream(data);
        stream.skip(pos);
    }

    @Override
    public int read(byte[] buffer) throws SourceException {
        return stream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws SourceException {
    }

    @Override
    public long length() throws SourceException {
        return data.length;
    }

}
