/*
 * Helpers around zip4j for extracting a single entry. openZipReader chooses a split-file reader
 * from the archive's name. openEncryptedZip positions that reader at an entry's local header and
 * wraps it with the password. applyEntryTimes copies the entry's attributes and modification time
 * onto the extracted file.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.io.inputstream.NumberedSplitInputStream;
import net.lingala.zip4j.io.inputstream.SplitInputStream;
import net.lingala.zip4j.io.inputstream.ZipInputStream;
import net.lingala.zip4j.io.inputstream.ZipStandardSplitInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.util.FileUtils;

public class ZipFileUtils {

    public static void applyEntryTimes(FileHeader ae, File aFile) {
        try {
            Path filePath = aFile.toPath();
            FileUtils.setFileAttributes(filePath, ae.getExternalFileAttributes());
            FileUtils.setFileLastModifiedTime(filePath, ae.getLastModifiedTime());
        } catch (NoSuchMethodError e) {
            FileUtils.setFileLastModifiedTimeWithoutNio(aFile, ae.getLastModifiedTime());
        }
    }

    public static SplitInputStream openZipReader(ZipModel archiveSource) throws IOException {
        // Names ending in .zip.001 use the numbered split scheme. All others use the standard
        // reader, which isSplitArchive tells whether further parts exist.
        if (archiveSource.getZipFile().getName().endsWith(".zip.001")) {
            return new NumberedSplitInputStream(archiveSource.getZipFile(), true, archiveSource.getEndOfCentralDirectoryRecord().getNumberOfThisDisk());
        } else {
            return new ZipStandardSplitInputStream(archiveSource.getZipFile(), archiveSource.isSplitArchive(), archiveSource.getEndOfCentralDirectoryRecord().getNumberOfThisDisk());
        }
    }

    public static ZipInputStream openEncryptedZip(ZipModel archiveSource, FileHeader entry, char[] password) throws IOException {
        SplitInputStream sfis = null;
        try {
            sfis = openZipReader(archiveSource);
            sfis.prepareExtractionForFileHeader(entry);
            ZipInputStream ais = new ZipInputStream(sfis, password);
            // A null entry means the local header could not be read where the central directory
            // points, so it is reported as a ZipException.
            if (ais.getNextEntry(entry) == null) {
                throw new ZipException("Could not locate local file header for corresponding file header");
            }
            return ais;
        } catch (IOException e) {
            if (sfis != null) sfis.close();
            throw e;
        }

    }

}
