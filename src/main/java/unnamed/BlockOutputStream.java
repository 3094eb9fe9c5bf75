/*
 * Encrypts one zip entry with zip4j's AESEncrypter. The salt and password verifier are written
 * first, then entry data is passed to the parent in whole 16-byte blocks, and the final MAC is
 * appended when the entry closes. buffer and pendingCount carry a partial block between write
 * calls, and closeEntry flushes it before the MAC.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.crypto.AESEncrypter;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;

public class BlockOutputStream extends CipherOutputStream<AESEncrypter> {
    /**
     * Holds bytes not yet passed on; only the first pendingCount of the 16 are valid.
     */
    public byte[] buffer;
    public int pendingCount;

    public BlockOutputStream(ZipEntryOutputStream outputStream, ZipParameters zipParameters, char[] password) throws IOException, ZipException {
        super(outputStream, zipParameters, password);
        pendingCount = 0;
        buffer = new byte[16];
    }

    @Override
    public AESEncrypter initializeEncrypter(OutputStream outputStream, ZipParameters zipParameters, char[] password) throws IOException, ZipException {
        // Key strength comes from the zip parameters; the salt and verifier are written at once so
        // they precede any encrypted data.
        AESEncrypter encryptor = new AESEncrypter(password, zipParameters.getAesKeyStrength());
        writeHeader(encryptor);
        return encryptor;
    }

    public final void writeHeader(AESEncrypter encryptor) throws IOException {
        writeHeaders(encryptor.getSaltBytes());
        writeHeaders(encryptor.getDerivedPasswordVerifier());
    }

    @Override
    public void closeEntry() throws IOException {
        // The held-back partial block must go out before the trailing bytes from getEncrypter().getFinalMac().
        // Otherwise those bytes would come before the last data.
        if (pendingCount != 0) {
            super.write(this.buffer, 0, this.pendingCount);
            this.pendingCount = 0;
        }
        byte[] bytes = getEncrypter().getFinalMac();
        writeHeaders(bytes);
        super.closeEntry();
    }

    @Override
    public void write(int value) throws IOException {
        // A single byte goes through the same block-buffering path as arrays.
        write(new byte[]{(byte) value});
    }

    @Override
    public void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    // Data is passed on in whole 16-byte blocks; a trailing partial block is held back.
    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        // Example with pending 10 and length 20: space is 6, so the buffer fills and 16 bytes are
        // written; the other 14 form a partial block, so they are held back, pendingCount becomes
        // 14 and the final write passes 0 bytes.
        int pending = this.pendingCount;
        int spaceInBuffer = 16 - pending;
        if (length >= spaceInBuffer) {
            System.arraycopy(bytes, offset, this.buffer, pending, 16 - pending);
            byte[] block = this.buffer;
            super.write(block, 0, block.length);
            int remainingBytes = length - spaceInBuffer;
            this.pendingCount = 0;
            if (!(remainingBytes == 0 || (remainingBytes % 16) == 0)) {
                int remainder = remainingBytes % 16;
                // The source index is the end of the input minus remainder, so the trailing bytes
                // are the ones kept: pending 0 and length 40 writes 16, then 16, and holds the
                // last 8.
                System.arraycopy(bytes, (offset + spaceInBuffer + remainingBytes) - remainder, this.buffer, 0, remainder);
                this.pendingCount = remainder;
                remainingBytes -= remainder;
            }
            super.write(bytes, offset + spaceInBuffer, remainingBytes);
            return;
        }
        // Input that does not fill the buffer is only stored: pending 3 plus length 5 leaves
        // pendingCount 8 and writes nothing.
        System.arraycopy(bytes, offset, this.buffer, pending, length);
        this.pendingCount += length;
    }
}
