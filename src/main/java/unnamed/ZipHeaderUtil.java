package unnamed;

public class ZipHeaderUtil {
    /**
     * Two bytes: the spec version, then the host system. The host is UNIX unless running on
     * Windows with a source that is not an external stream.
     */
    public static int versionMadeBy(ZipParameters zipParameters, ZipHeaderWriter headerWriter) {
        HostSystem hostSystem = HostSystem.SPECIFICATION_VERSION;
        byte[] array = {hostSystem.getCode(), HostSystem.UNIX.getCode()};
        if (FileTimes.isWindows() && !zipParameters.isSourceExternalStream()) {
            array[1] = HostSystem.WINDOWS.getCode();
        }
        return headerWriter.bytesToInt(array, 0);
    }
    /**
     * Later checks override earlier ones: AES beats ZIP64, which beats DEFLATE.
     */
    public static ZipVersion chooseEntryFormat(ZipParameters zipParameters) {
        ZipVersion version = ZipVersion.DEFAULT;
        if (zipParameters.getCompressionMethod() == CompressionMethod.DEFLATE) {
            version = ZipVersion.DEFLATE_COMPRESSED;
        }
        // Sizes above 4294967295, the largest unsigned 32-bit value, need the ZIP64 format.
        if (zipParameters.getEntrySize() > 4294967295L) {
            version = ZipVersion.ZIP_64_FORMAT;
        }
        if (zipParameters.isEncrypted() && zipParameters.getEncryptionMethod().equals(EncryptionMethod.AES)) {
            version = ZipVersion.AES_ENCRYPTED;
        }
        return version;
    }

}
