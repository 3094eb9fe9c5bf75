package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The stream one in-archive entry's bytes go to. Once the entry is closed it takes no more data;
 * the archive stream under it stays open for the next entry.
 */
public class ZipEntryOutputStream extends OutputStream {
    public OutputStream outputStream;
    public boolean entryClosed;

    public ZipEntryOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (entryClosed) {
            throw new IllegalStateException("ZipEntryOutputStream is closed");
        }
        outputStream.write(b, off, len);
    }

    public void closeEntry() throws IOException {
        entryClosed = true;
    }
}
