/*
 * An immutable record of a speed, a time, and http and p2p figures, compared by value. equals,
 * hashCode and toString all use the four fields in that same order. hashCode folds each field's
 * hash in with the multiplier 31, so instances that are equal always produce the same hash.
 */
package com.alravo.core.p2p;

public final class SynthesizerInfo {

    public final int speed;
    public final long time;
    public final int http;
    public final int p2p;

    public SynthesizerInfo(int speed, long time, int http, int p2p) {
        this.speed = speed;
        this.time = time;
        this.http = http;
        this.p2p = p2p;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SynthesizerInfo)) {
            return false;
        } else {
            SynthesizerInfo info = (SynthesizerInfo) other;
            if (this.speed != info.speed) {
                return false;
            } else if (this.time != info.time) {
                return false;
            } else if (this.http != info.http) {
                return false;
            } else {
                return this.p2p == info.p2p;
            }
        }
    }

    public int hashCode() {
        int speedHash = Integer.hashCode(this.speed);
        int hash = speedHash * 31 + Long.hashCode(this.time);
        hash = hash * 31 + Integer.hashCode(this.http);
        return hash * 31 + Integer.hashCode(this.p2p);
    }

    public String toString() {
        return "SynthesizerInfo(speed=" + this.speed + ", time=" + this.time + ", http=" + this.http + ", p2p=" + this.p2p + ')';
    }
}
