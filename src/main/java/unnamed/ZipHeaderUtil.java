/*
 * Computes zip4j header values for one entry from its ZipParameters: a two-byte made-by field and
 * the entry format to record.
 */
package unnamed;

import net.lingala.zip4j.headers.VersionMadeBy;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import net.lingala.zip4j.util.FileUtils;
import net.lingala.zip4j.util.RawIO;

public class ZipHeaderUtil {
    /**
     * Two bytes: the spec version, then the host system. The host is UNIX unless running on
     * Windows outside unix mode.
     */
    public static int versionMadeBy(ZipParameters zipParameters, RawIO headerWriter) {
        VersionMadeBy hostSystem = VersionMadeBy.SPECIFICATION_VERSION;
        byte[] array = {hostSystem.getCode(), VersionMadeBy.UNIX.getCode()};
        if (FileUtils.isWindows() && !zipParameters.isUnixMode()) {
            array[1] = VersionMadeBy.WINDOWS.getCode();
        }
        // The little-endian read puts the first byte in the low position and the host code in the
        // high byte of the result.
        return headerWriter.readShortLittleEndian(array, 0);
    }
    public static ZipVersion chooseEntryFormat(ZipParameters zipParameters) {
        // Each later check overrides the earlier ones, so AES encryption wins over a size above
        // the largest unsigned 32-bit value, which in turn wins over DEFLATE. For example, a 5 GB
        // deflated AES entry yields AES_ENCRYPTED.
        ZipVersion version = ZipVersion.DEFAULT;
        if (zipParameters.getCompressionMethod() == CompressionMethod.DEFLATE) {
            version = ZipVersion.DEFLATE_COMPRESSED;
        }
        if (zipParameters.getEntrySize() > 4294967295L) {
            version = ZipVersion.ZIP_64_FORMAT;
        }
        if (zipParameters.isEncryptFiles() && zipParameters.getEncryptionMethod().equals(EncryptionMethod.AES)) {
            version = ZipVersion.AES_ENCRYPTED;
        }
        return version;
    }

}
