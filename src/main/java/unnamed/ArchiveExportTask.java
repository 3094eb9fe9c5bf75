package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArchiveExportTask extends ArchiveReader<ArchiveExportTask.ExportRequest> {
    public char[] password;
    public SplitFileInputStream archiveWriter;

    public ArchiveExportTask(ArchiveSource source, char[] password, TaskExecutor.Options options) {
        super(source, options);
        this.password = password;
    }

    public final ArchiveInputStream openWriter(ArchiveEntry entry, Charset charset) throws IOException {
        SplitFileInputStream reader = ZipFileUtils.openZipReader(getSource());
        this.archiveWriter = reader;
        reader.seekTo(entry);
        return new ArchiveInputStream(reader, this.password, charset);
    }

    public final String resolveTargetPath(String basePath, ArchiveEntry entry, ArchiveEntry entry2) {
        if (!ArchiveUtils.isNotEmpty(basePath) || !entry.isDirectory()) {
            return basePath;
        }
        String str = basePath.endsWith("/") ? "" : "/";
        String k = entry2.getFileName();
        return k.replaceFirst(Pattern.quote(entry.getFileName()), Matcher.quoteReplacement(basePath + str));
    }

    public final List<ArchiveEntry> listFiles(ArchiveEntry entry) {
        if (!entry.isDirectory()) {
            return Collections.singletonList(entry);
        }
        return SizeUtils.getEntriesUnder(getSource().getDirectory().getEntries(), entry);
    }

    @Override
    public void execute(ExportRequest exportRequest, ProgressSink progressSink) throws IOException {
        try (ArchiveInputStream open = openWriter(exportRequest.sourceFile, exportRequest.charset)) {
            for (ArchiveEntry archiveEntry : listFiles(exportRequest.sourceFile)) {
                extractEntry(open, archiveEntry, exportRequest.outputPath, resolveTargetPath(exportRequest.basePath, exportRequest.sourceFile, archiveEntry), progressSink);
            }
        } finally {
            if (this.archiveWriter != null) {
                this.archiveWriter.close();
            }
        }
    }

    @Override
    public long estimateWork(ExportRequest exportRequest) {
        return SizeUtils.getTotalSize(listFiles(exportRequest.sourceFile));
    }

    public static class ExportRequest extends CharsetHolder {
        public String basePath;
        public String outputPath;
        public ArchiveEntry sourceFile;

        public ExportRequest(String str, ArchiveEntry archiveEntry, String str2, Charset charset) {
            super(charset);
            this.outputPath = str;
            this.sourceFile = archiveEntry;
            this.basePath = str2;
        }
    }
}
