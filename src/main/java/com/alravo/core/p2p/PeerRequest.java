package com.alravo.core.p2p;

/**
 * The header of one piece sent over a data channel: which segment (sn, segId, level), its size in
 * bytes, how many binary packets follow (attachments), whether they come last packet first
 * (reverse), and the optional extension.
 */
public final class PeerRequest {
    public final long sn;
    public final String segId;
    public final int level;
    public final int size;
    public final int attachments;
    public final boolean reverse;
    public final PieceExtension ext;

    public PeerRequest(long sn, String segId, int level, int size, int attachments, boolean reverse, PieceExtension ext) {
        this.sn = sn;
        this.segId = segId;
        this.level = level;
        this.size = size;
        this.attachments = attachments;
        this.reverse = reverse;
        this.ext = ext;
    }

    @Override
    public String toString() {
        return "PeerRequest(sn=" + sn + ", segId=" + segId + ", level=" + level + ", size=" + size
                + ", attachments=" + attachments + ", reverse=" + reverse + ")";
    }
}
