package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class EncryptedOutputStream extends BaseEncryptedStream<MutableMember> {

	public EncryptedOutputStream(ArchiveOutputStream archive, ZipParameters zipParams, char[] password) throws IOException, ArchiveException {
		super(archive, zipParams, password);
	}

	@Override
	public MutableMember createEncrypter(final OutputStream outputStream, final ZipParameters zipParams, final char[] password) throws IOException, ArchiveException {
		final long blockSize = computeBlockSize(zipParams);
		final MutableMember zipCryptoOutput = new MutableMember(password, blockSize);
		writeHeader(zipCryptoOutput.headerBytes);
		return zipCryptoOutput;
	}

	// The cipher seed comes from the modification time when that mode is set, else from the checksum
	public final long computeBlockSize(final ZipParameters zipParams) {
		if (zipParams.useTimeKey()) {
			return (ArchiveUtils.toDosTime(zipParams.getLastModifiedTime()) & 0xffffL) << 16;
		} else {
			return zipParams.getChecksum();
		}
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
		super.write(b, off, len);
	}

}
