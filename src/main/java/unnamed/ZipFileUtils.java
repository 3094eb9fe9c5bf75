package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

public class ZipFileUtils {

    /**
     * Where the Path-based calls are unavailable at runtime, NoSuchMethodError falls back to
     * setting only the modified time on the File.
     */
    public static void applyEntryTimes(ArchiveEntry ae, File aFile) {
        try {
            Path filePath = aFile.toPath();
            FileTimes.applyAttributes(filePath, ae.getAttributes());
            FileTimes.applyModifiedTime(filePath, ae.getModifiedTime());
        } catch (NoSuchMethodError e) {
            FileTimes.applyModifiedTimeLegacy(aFile, ae.getModifiedTime());
        }
    }

    public static SplitFileInputStream openZipReader(ArchiveSource archiveSource) throws IOException {
        // A name ending ".zip.001" always opens as split, whatever isSplit reports.
        if (archiveSource.getFile().getName().endsWith(".zip.001")) {
            return new SplitZipReader(archiveSource.getFile(), true, archiveSource.getTrailer().getPartNumber());
        } else {
            return new StandardZipReader(archiveSource.getFile(), archiveSource.isSplit(), archiveSource.getTrailer().getPartNumber());
        }
    }

    public static ArchiveInputStream openEncryptedZip(ArchiveSource archiveSource, ArchiveEntry entry, char[] password) throws IOException {
        SplitFileInputStream sfis = null;
        try {
            sfis = openZipReader(archiveSource);
            sfis.seekTo(entry);
            ArchiveInputStream ais = new ArchiveInputStream(sfis, password);
            if (ais.readLocalFileHeader(entry) == null) {
                throw new ArchiveException("Could not locate local file header for corresponding file header");
            }
            return ais;
        } catch (IOException e) {
            if (sfis != null) sfis.close();
            throw e;
        }

    }

}
