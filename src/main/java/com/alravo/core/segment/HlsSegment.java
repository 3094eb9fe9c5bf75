package com.alravo.core.segment;

/**
 * An HLS segment: a media sequence number of its playlist, optionally a byte range of its URL.
 */
public class HlsSegment extends SegmentBase {
    private static final long serialVersionUID = 1L;

    public static String defaultContentType = "video/mp2t";

    private final String range;
    private final double duration;

    public HlsSegment(long sn, String segId, int level, String urlString, String range, double duration) {
        super(sn, segId, level, urlString, defaultContentType);
        this.range = range;
        this.duration = duration;
    }

    public final String getRange() {
        return range;
    }

    /**
     * The length of the segment in seconds, from its #EXTINF.
     */
    public final double getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "HlsSegment{SN=" + getSN() + ", segId='" + getSegId() + "'}";
    }
}
