package com.alravo.core.segment;

/**
 * How much of a segment a peer holds: all of it, or packets from its start (forward) or from its
 * end (reverse) while it is still loading.
 */
public enum SegmentState {
    COMPLETE,
    PARTIAL_FORWARD,
    PARTIAL_REVERSE
}
