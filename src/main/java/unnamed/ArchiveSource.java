package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The bytes of one in-archive entry: reads no further than the entry's compressed length in the
 * archive stream, and counts what it has read.
 */
public class ArchiveSource extends InputStream {
    public InputStream inputStream;
    public long length;
    public long bytesRead;
    public byte[] singleByte = new byte[1];

    public ArchiveSource(InputStream inputStream, long length) {
        this.inputStream = inputStream;
        this.length = length;
    }

    @Override
    public int read() throws IOException {
        return read(singleByte) == -1 ? -1 : singleByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (bytesRead >= length) {
            return -1;
        }
        int count = inputStream.read(b, off, (int) Math.min(len, length - bytesRead));
        if (count > 0) {
            bytesRead += count;
        }
        return count;
    }

    /**
     * @return How many bytes of the entry have been read so far.
     */
    public long size() {
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        inputStream.close();
    }
}
