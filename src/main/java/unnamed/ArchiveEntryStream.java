package unnamed;

import java.io.IOException;
import java.io.InputStream;

import net.lingala.zip4j.crypto.Decrypter;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.LocalFileHeader;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.util.Zip4jUtil;

/**
 * Input stream that allows for data to be processed as it is read from the in-archive entry.
 *
 * @param <T> The data processor type.
 */
public abstract class ArchiveEntryStream<T extends Decrypter> extends InputStream {
    public byte[] singleByte = new byte[1];

    /**
     * The underlying archive source.
     */
    public ArchiveSource source;

    public LocalFileHeader header;

    /**
     * The processor the read data is passed to.
     */
    public T processor;

    public byte[] buffer;

    /**
     * @param source   The underlying archive source.
     * @param header   The local file header information for the in-archive entry.
     * @param password The password characters.
     * @throws IOException      Thrown if IO error occurs.
     * @throws ArchiveException Thrown if the processor cannot be created.
     */
    public ArchiveEntryStream(final ArchiveSource source, final LocalFileHeader header,
                              final char[] password) throws IOException, ZipException {
        this.source = source;
        // Runs before the header field is assigned, so createProcessor must use its header
        // parameter, not the field.
        this.processor = createProcessor(header, password);
        this.header = header;

        // Only DEFLATE entries get a 4096-byte copy buffer. For any other method, saveToBuffer
        // does nothing and getBuffer returns null.
        if (Zip4jUtil.getCompressionMethod(header).equals(CompressionMethod.DEFLATE)) {
            buffer = new byte[4096];
        }
    }

    /**
     * @return The local file header information for the in-archive entry.
     */
    public LocalFileHeader getHeader() {
        return header;
    }

    /**
     * @return The size reported by the underlying source.
     */
    public long getLength() {
        return source.size();
    }

    /**
     * Get the underlying processor that is processing the input.
     *
     * @return The data processor.
     */
    public T getProcessor() {
        return processor;
    }

    /**
     * Read the unprocessed, raw data.
     *
     * @param b Buffer to store the data.
     * @return Amount of read data.
     * @throws IOException Thrown if IO error occurs.
     */
    public int readRaw(final byte[] b) throws IOException {
        return source.read(b);
    }

    /**
     * @return Copy of the last read data, or null if the entry is not deflated.
     */
    public byte[] getBuffer() {
        return buffer;
    }

    public final void saveToBuffer(final byte[] b, final int len) {
        if (buffer != null) {
            System.arraycopy(b, 0, buffer, 0, len);
        }
    }

    @Override
    public int read() throws IOException {
        if (read(singleByte) == -1) {
            return -1;
        } else {
            // Masks to 0..255 so a 0xFF byte is not mistaken for the -1 end-of-stream value.
            return singleByte[0] & 0xFF;
        }
    }

    @Override
    public int read(final byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(final byte[] b, final int start, final int len) throws IOException {
        final int count = Zip4jUtil.readFully(source, b, start, len);
        // Only positive counts reach the buffer and the processor. A count of 0 or -1 is returned
        // untouched.
        if (count > 0) {
            saveToBuffer(b, count);
            processor.decryptData(b, start, count);
        }
        return count;
    }

    @Override
    public void close() throws IOException {
        // Closing this stream also closes the underlying source.
        source.close();
    }

    /**
     * Has no effect in this class.
     */
    public void attach(InputStream input) throws IOException {
    }

    /**
     * Create a new data processor for the input.
     *
     * @param header   The local file header information for the in-archive entry.
     * @param password The password characters.
     * @return A new data processor handling input.
     * @throws IOException      Thrown if IO error occurs.
     * @throws ArchiveException Thrown if the processor cannot be created.
     */
    public abstract T createProcessor(LocalFileHeader header, char[] password)
            throws IOException, ZipException;
}
