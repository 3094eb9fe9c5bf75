/*
 * Extracts one zip entry, or a directory entry together with the entries under it, through zip4j's
 * extraction task base. executeTask opens one ZipInputStream positioned at the requested entry and
 * lists the entries to extract. It renames each entry through resolveTargetPath and hands it to
 * extractFile with the output path. The split reader behind that stream is kept in a field, so the
 * finally block closes it even if opening the stream fails. calculateTotalWork sums the same entry
 * list, so the progress total matches the work done.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lingala.zip4j.headers.HeaderUtil;
import net.lingala.zip4j.io.inputstream.SplitInputStream;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.progress.ProgressMonitor;
import net.lingala.zip4j.tasks.AbstractExtractFileTask;
import net.lingala.zip4j.tasks.AsyncZipTask;
import net.lingala.zip4j.util.Zip4jUtil;

public class ArchiveExportTask extends AbstractExtractFileTask<ArchiveExportTask.ExportRequest> {
    /**
     * Handed to every ZipInputStream that openWriter creates.
     */
    public char[] password;
    /**
     * Set by openWriter before the header is prepared, so a failure while positioning still leaves
     * the reader here for executeTask to close.
     */
    public SplitInputStream archiveWriter;

    public ArchiveExportTask(ZipModel source, char[] password, AsyncZipTask.AsyncTaskParameters options) {
        super(source, options);
        this.password = password;
    }

    public final ZipInputStream openWriter(FileHeader entry, Charset charset) throws IOException {
        SplitInputStream reader = ZipFileUtils.openZipReader(getZipModel());
        this.archiveWriter = reader;
        reader.prepareExtractionForFileHeader(entry);
        return new ZipInputStream(reader, this.password, charset);
    }

    /**
     * For a directory entry with a non-empty basePath, this replaces the first occurrence of the
     * directory name in entry2's name. For example, base "out", directory "docs/" and entry
     * "docs/a/b.txt" give "out/a/b.txt". Otherwise basePath is returned unchanged, even if it is
     * null or empty. Quoting keeps regex characters in names literal.
     */
    public final String resolveTargetPath(String basePath, FileHeader entry, FileHeader entry2) {
        if (!Zip4jUtil.isStringNotNullAndNotEmpty(basePath) || !entry.isDirectory()) {
            return basePath;
        }
        String str = basePath.endsWith("/") ? "" : "/";
        String k = entry2.getFileName();
        return k.replaceFirst(Pattern.quote(entry.getFileName()), Matcher.quoteReplacement(basePath + str));
    }

    /**
     * A file entry is extracted alone, and a directory expands to the headers HeaderUtil finds
     * under it in the central directory.
     */
    public final List<FileHeader> listFiles(FileHeader entry) {
        if (!entry.isDirectory()) {
            return Collections.singletonList(entry);
        }
        return HeaderUtil.getFileHeadersUnderDirectory(getZipModel().getCentralDirectory().getFileHeaders(), entry);
    }

    @Override
    public void executeTask(ExportRequest exportRequest, ProgressMonitor progressSink) throws IOException {
        try (ZipInputStream open = openWriter(exportRequest.sourceFile, exportRequest.charset)) {
            for (FileHeader archiveEntry : listFiles(exportRequest.sourceFile)) {
                extractFile(open, archiveEntry, exportRequest.outputPath, resolveTargetPath(exportRequest.basePath, exportRequest.sourceFile, archiveEntry), progressSink);
            }
        } finally {
            if (this.archiveWriter != null) {
                this.archiveWriter.close();
            }
        }
    }

    @Override
    public long calculateTotalWork(ExportRequest exportRequest) {
        return HeaderUtil.getTotalUncompressedSizeOfAllFileHeaders(listFiles(exportRequest.sourceFile));
    }

    public static class ExportRequest extends CharsetHolder {
        public String basePath;
        public String outputPath;
        public FileHeader sourceFile;

        /**
         * The first string becomes outputPath and the second becomes basePath, while the charset
         * is kept by CharsetHolder.
         */
        public ExportRequest(String str, FileHeader archiveEntry, String str2, Charset charset) {
            super(charset);
            this.outputPath = str;
            this.sourceFile = archiveEntry;
            this.basePath = str2;
        }
    }
}
