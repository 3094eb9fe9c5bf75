/*
 * An immutable pairing of a segment with its HTTP load time, compared by value. equals checks the
 * segment with Objects.equals and the time exactly. hashCode combines the segment's hash with the
 * time's hash using the multiplier 31, so equal instances hash alike.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentBase;

import java.util.Objects;

public final class SynthesizerExtra {
    public final SegmentBase segment;
    public final long httpLoadTime;

    public SynthesizerExtra(SegmentBase segment, long httpLoadTime) {
        this.segment = segment;
        this.httpLoadTime = httpLoadTime;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SynthesizerExtra)) {
            return false;
        } else {
            SynthesizerExtra extra = (SynthesizerExtra) other;
            if (!Objects.equals(this.segment, extra.segment)) {
                return false;
            } else {
                return this.httpLoadTime == extra.httpLoadTime;
            }
        }
    }

    public int hashCode() {
        int hash = segment.hashCode();
        hash = hash * 31 + Long.hashCode(httpLoadTime);
        return hash;
    }

    public String toString() {
        return "SynthesizerExtra(segment=" + segment + ", httpLoadTime=" + httpLoadTime + ")";
    }
}
