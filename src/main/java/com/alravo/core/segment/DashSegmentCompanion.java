package com.alravo.core.segment;

/**
 * DashSegment's companion: holds nothing of its own; DashSegment's statics stand on DashSegment.
 */
public final class DashSegmentCompanion {
}
