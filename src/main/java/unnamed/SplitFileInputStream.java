/*
 * Reads a zip archive that may be stored as several split files through one InputStream. A
 * subclass maps split numbers to files. seekTo switches to the split an entry starts on and seeks
 * to its local header, and a read that comes up short continues in the next split.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import net.lingala.zip4j.model.FileHeader;

public abstract class SplitFileInputStream extends InputStream {

	/** the RandomAccessFile used to read archive split files */
	public RandomAccessFile currentFile;

	/** the current open split file number */
	public int splitIndex = 0;

	/** True if this archive is an archive which is split into multiple files */
	public boolean isSplit;

	/** The base File. */
	public File baseFile;
	public byte[] singleByteBuffer = new byte[1];

	public SplitFileInputStream(File baseFile, boolean isSplit, int numOfSplits) throws FileNotFoundException {
		this.currentFile = new RandomAccessFile(baseFile, AccessMode.READ.getValue());
		this.baseFile = baseFile;
		this.isSplit = isSplit;
		if (isSplit) {
			// The base file is treated as split number numOfSplits, so an entry starting on any
			// other disk makes seekTo open that split.
			splitIndex = numOfSplits;
		}
	}

	public void close() throws IOException {
		if (currentFile != null) {
			currentFile.close();
		}
	}

	public abstract File getSplitFile(int splitIndex) throws IOException;

	public void openSplit(int splitIndex) throws IOException {
		File file = getSplitFile(splitIndex);
		if (!file.exists()) {
			throw new FileNotFoundException(Messages.concat("zip split file does not exist: ", file));
		}
		// The current file is closed only after the next split is found to exist, so a missing
		// split leaves the old file open.
		currentFile.close();
		currentFile = new RandomAccessFile(file, AccessMode.READ.getValue());
	}

	public void seekTo(FileHeader archiveEntry) throws IOException {
		if (isSplit) {
			if (splitIndex != archiveEntry.getDiskNumberStart()) {
				openSplit(archiveEntry.getDiskNumberStart());
				splitIndex = archiveEntry.getDiskNumberStart();
			}
		}
		currentFile.seek(archiveEntry.getOffsetLocalHeader());
	}

	public int read() throws IOException {
		int bytesReadLength = read(singleByteBuffer);
		//-1表示结束
		if (bytesReadLength == -1) {
			return -1;
		}
		// Masking keeps a 0xFF byte as 255 rather than -1, which would read as end of stream.
		return singleByteBuffer[0] & 0xff;
	}

	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		int readLen = currentFile.read(b, off, len);
		// Only one further split is tried, so a request spanning more than two splits returns
		// fewer bytes than asked.
		if ((readLen != len) || readLen == -1) {
			if (isSplit) {
				openSplit(splitIndex + 1);
				splitIndex = (splitIndex + 1);
				// End of stream on the old split counts as zero bytes, so the next split fills the
				// buffer from the original offset.
				if (readLen < 0) {
					readLen = 0;
				}
				int newLen = currentFile.read(b, off + readLen, len - readLen);
				if (newLen > 0) {
					readLen += newLen;
				}
			}
		}
		return readLen;
	}

}
