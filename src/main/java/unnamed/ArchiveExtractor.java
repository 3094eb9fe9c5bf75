/*
 * Extracts the entries of a zip4j ZipModel as an asynchronous zip4j task, reporting progress
 * against the total uncompressed size. executeTask calls openArchive, which opens a reader into
 * the shared zipFile field, positions it at the first entry and wraps it in a ZipInputStream using
 * the constructor's password. Each entry is then repositioned on that reader and extracted with
 * the password from ExtractParams. Entries whose names start with "__MACOSX" are counted but not
 * extracted, cancellation is checked after each extracted entry, and the reader is closed in
 * finally.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

import net.lingala.zip4j.io.inputstream.SplitInputStream;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.tasks.AbstractExtractFileTask;
import net.lingala.zip4j.tasks.AsyncZipTask;
import net.lingala.zip4j.headers.HeaderUtil;

public class ArchiveExtractor extends AbstractExtractFileTask<ArchiveExtractor.ExtractParams> {

    public char[] password;
    public SplitInputStream zipFile;

    public ArchiveExtractor(ZipModel file, char[] password, AsyncZipTask.AsyncTaskParameters opts) {
        super(file, opts);
        this.password = password;
    }

    @Override
    public long calculateTotalWork(ExtractParams params) {
        // The progress total is the sum of the uncompressed sizes listed in the central directory.
        return HeaderUtil.getTotalUncompressedSizeOfAllFileHeaders(getZipModel().getCentralDirectory().getFileHeaders());
    }

    @Override
    public void executeTask(ExtractParams params, ProgressMonitor sink) throws IOException {
        try (ZipInputStream inputStream = openArchive(params.charset)) {
            for (FileHeader entry : getZipModel().getCentralDirectory().getFileHeaders()) {
                // Skipped entries still report their size, so progress can reach the total from
                // calculateTotalWork.
                if (entry.getFileName().startsWith("__MACOSX")) {
                    sink.updateWorkCompleted(entry.getUncompressedSize());
                    continue;
                }
                // Moves the shared reader to this entry's data before extractFile reads it through
                // the wrapping stream.
                zipFile.prepareExtractionForFileHeader(entry);
                extractFile(inputStream, entry, params.password, null, sink);
                verifyIfTaskIsCancelled();
            }
        } finally {
            // zipFile can still be null here if opening the reader failed.
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    public final FileHeader firstEntry(ZipModel file) {
        // Null when the central directory, its header list or its first element is missing.
        if (file.getCentralDirectory() != null && file.getCentralDirectory().getFileHeaders() != null && file.getCentralDirectory().getFileHeaders().size() != 0) {
            return file.getCentralDirectory().getFileHeaders().get(0);
        }
        return null;
    }

    public final ZipInputStream openArchive(Charset charset) throws IOException {
        zipFile = ZipFileUtils.openZipReader(getZipModel());
        FileHeader first = firstEntry(getZipModel());
        if (first != null) {
            zipFile.prepareExtractionForFileHeader(first);
        }
        return new ZipInputStream(zipFile, password, charset);
    }

    /**
     * Carries the per-task password string and, through CharsetHolder, the charset handed to
     * ZipInputStream.
     */
    public static class ExtractParams extends CharsetHolder {
        public String password;

        public ExtractParams(String password, Charset charset) {
            super(charset);
            this.password = password;
        }

        public static String passwordOf(ExtractParams params) {
            return params.password;
        }
    }
}
