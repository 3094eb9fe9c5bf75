package com.alravo.core.segment;

/**
 * Names an HLS segment so that peers playing the same stream give it the same id.
 */
public interface HlsSegmentIdGenerator {
    String onSegmentId(String streamId, long sn, String segmentUrl, String range);
}
