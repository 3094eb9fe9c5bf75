package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.crypto.Encrypter;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;

/**
 * Output stream that encrypts an in-archive entry's data on its way to the entry stream. The
 * encrypter is made, and may write its header, before any data.
 *
 * @param <T> The encrypter type.
 */
public abstract class CipherOutputStream<T extends Encrypter> extends OutputStream {
    public ZipEntryOutputStream entryOutputStream;
    public T encrypter;

    public CipherOutputStream(ZipEntryOutputStream entryOutputStream, ZipParameters zipParameters, char[] password) throws IOException, ZipException {
        this.entryOutputStream = entryOutputStream;
        this.encrypter = initializeEncrypter(entryOutputStream, zipParameters, password);
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b});
    }

    @Override
    public void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        encrypter.encryptData(b, off, len);
        entryOutputStream.write(b, off, len);
    }

    /**
     * Writes bytes that are not encrypted (the encrypter's header and trailer).
     */
    public void writeHeaders(byte[] b) throws IOException {
        entryOutputStream.write(b);
    }

    public void closeEntry() throws IOException {
        entryOutputStream.closeEntry();
    }

    @Override
    public void close() throws IOException {
        entryOutputStream.close();
    }

    public T getEncrypter() {
        return encrypter;
    }

    public abstract T initializeEncrypter(OutputStream outputStream, ZipParameters zipParameters, char[] password) throws IOException, ZipException;
}
