package com.alravo.core.p2p;

/**
 * Smoothed download speed (bytes per millisecond) and the counts of piece requests sent to
 * peers, answered and failed since the tracker was last asked for peers.
 */
public final class SpeedStats {
    public volatile int speed;
    public volatile int sent;
    public volatile int received;
    public volatile int failed;
}
