package com.alravo.core.p2p;

/**
 * Traffic of one period of a scheduler, in KiB.
 */
public final class TrafficStats2 {
    public TrafficStats2() {
    }
}
