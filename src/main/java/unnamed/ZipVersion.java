/*
 * Lists four ZIP version constants, each carrying the int code that getCode returns.
 */
package unnamed;

/**
 *
 * 枚举ZIP的版本
 */
public enum ZipVersion {

    DEFAULT(10),
    DEFLATE_COMPRESSED(20),
    ZIP_64_FORMAT(45),
    AES_ENCRYPTED(51);

    private int code;

    ZipVersion(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
