/*
 * Wraps an archive entry stream so that written bytes pass through the standard zip encrypter.
 * Creating the encrypter also writes its header bytes, and every write overload ends in the
 * superclass write.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import net.lingala.zip4j.crypto.StandardEncrypter;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jUtil;

public class EncryptedOutputStream extends CipherOutputStream<StandardEncrypter> {

	public EncryptedOutputStream(ZipEntryOutputStream archive, ZipParameters zipParams, char[] password) throws IOException, ZipException {
		super(archive, zipParams, password);
	}

	@Override
	public StandardEncrypter initializeEncrypter(final OutputStream outputStream, final ZipParameters zipParams, final char[] password) throws IOException, ZipException {
		final long blockSize = computeBlockSize(zipParams);
		final StandardEncrypter zipCryptoOutput = new StandardEncrypter(password, blockSize);
		writeHeaders(zipCryptoOutput.getHeaderBytes());
		return zipCryptoOutput;
	}

	// The cipher seed comes from the modification time when that mode is set, else from the checksum
	public final long computeBlockSize(final ZipParameters zipParams) {
		if (zipParams.isWriteExtendedLocalFileHeader()) {
			// Keeps the low 16 bits of the extended DOS time and shifts them into the upper half
			// of the value.
			return (Zip4jUtil.epochToExtendedDosTime(zipParams.getLastModifiedFileTime()) & 0xffffL) << 16;
		} else {
			return zipParams.getEntryCRC();
		}
	}

	@Override
	public void write(int b) throws IOException {
		// Single bytes and whole arrays are routed to the three-argument write, so the superclass
		// sees one path.
		write(new byte[]{(byte) b});
	}

	@Override
	public void write(byte[] b) throws IOException {
		write(b, 0, b.length);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		super.write(b, off, len);
	}

}
