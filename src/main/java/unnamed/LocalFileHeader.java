/*
 * Adds to zip4j's AbstractFileHeader an entry's raw bytes, its offset and a compressed flag. These
 * are public fields, each with a getter and setter.
 */
package unnamed;

import net.lingala.zip4j.headers.HeaderSignature;
import net.lingala.zip4j.model.AbstractFileHeader;

public class LocalFileHeader extends AbstractFileHeader {

    /** 数据 */
    public byte[] data;

    /** 偏移位置 */
    public long offset;

    /** 是否压缩 */
    public boolean compressed;

    public LocalFileHeader() {
        // Every instance gets the local-file-header signature as soon as it is built, before any
        // field is set.
        setSignature(HeaderSignature.LOCAL_FILE_HEADER);
    }

    public byte[] getData() {
        return data;
    }

    public long getOffset() {
        return offset;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
