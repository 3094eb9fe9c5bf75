package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;

public class ArchiveExtractor extends ArchiveReader<ArchiveExtractor.ExtractParams> {

    public char[] password;
    public SplitFileInputStream zipFile;

    public ArchiveExtractor(ArchiveSource file, char[] password, BackgroundTask.Options opts) {
        super(file, opts);
        this.password = password;
    }

    @Override
    public long getTotalSize(ExtractParams params) {
        return SizeUtils.sizeOf(getSource().getReader().getEntries());
    }

    @Override
    public void extract(ExtractParams params, ProgressSink sink) throws IOException {
        // openArchive assigns zipFile. The stream is closed first, then the finally block closes
        // zipFile, even on failure or cancellation.
        try (ArchiveInputStream inputStream = openArchive(params.charset)) {
            for (ArchiveEntry entry : getSource().getReader().getEntries()) {
                // Skipped entries still report their size, so progress can reach the total from
                // getTotalSize.
                if (entry.getName().startsWith("__MACOSX")) {
                    sink.skip(entry.getSize());
                    continue;
                }
                // Each entry is reached by seeking zipFile rather than by reading sequentially.
                zipFile.seekTo(entry);
                extractEntry(inputStream, entry, params.password, null, sink);
                // Cancellation is checked only between entries, so an entry in progress completes
                // first.
                checkCancelled();
            }
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    /**
     * Returns null when the reader or its entry list is null or empty.
     */
    public final ArchiveEntry firstEntry(ArchiveSource file) {
        if (file.getReader() != null && file.getReader().getEntries() != null && file.getReader().getEntries().size() != 0) {
            return (ArchiveEntry) file.getReader().getEntries().get(0);
        }
        return null;
    }

    /**
     * Opens a new reader on each call and replaces zipFile. It is positioned at the first entry
     * when one exists.
     */
    public final ArchiveInputStream openArchive(Charset charset) throws IOException {
        zipFile = ZipFileUtils.openZipReader(getSource());
        ArchiveEntry first = firstEntry(getSource());
        if (first != null) {
            zipFile.seekTo(first);
        }
        return new ArchiveInputStream(zipFile, password, charset);
    }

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
