package com.alravo.core.segment;

/**
 * Names a DASH segment so that peers playing the same stream give it the same id.
 */
public interface DashSegmentIdGenerator {
    String onSegmentId(String segmentUrl, String range);
}
