package com.alravo.core.segment;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One media segment: its sequence number (-1 where the stream has none), the id peers know it by,
 * its quality level, where it is loaded from and, once loaded, its bytes. Serializable, so the
 * disk cache can keep it.
 */
public abstract class SegmentBase implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long sn;
    private final String segId;
    private final int level;
    private final String urlString;
    private String contentType;
    private byte[] buffer = new byte[0];
    private transient boolean fromDisk;

    public SegmentBase(long sn, String segId, int level, String urlString, String contentType) {
        this.sn = sn;
        this.segId = segId;
        this.level = level;
        this.urlString = urlString;
        this.contentType = contentType;
    }

    // contentType defaults to "" when bit 0x10 of the mask is set
    public SegmentBase(long sn, String segId, int level, String urlString, String contentType, int defaultMask,
                       DefaultConstructorMarker marker) {
        this(sn, segId, level, urlString, (defaultMask & 0x10) != 0 ? "" : contentType);
    }

    public final long getSN() {
        return sn;
    }

    public final String getSegId() {
        return segId;
    }

    public final int getLevel() {
        return level;
    }

    public final String getUrlString() {
        return urlString;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final byte[] getBuffer() {
        return buffer;
    }

    public final void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    public final int getBufLength() {
        return buffer.length;
    }

    public final boolean isFromDisk() {
        return fromDisk;
    }

    public final void setFromDisk(boolean fromDisk) {
        this.fromDisk = fromDisk;
    }
}
