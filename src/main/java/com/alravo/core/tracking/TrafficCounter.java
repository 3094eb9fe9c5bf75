package com.alravo.core.tracking;

/**
 * A scheduler's traffic since it started, in KiB: downloaded from peers, uploaded to peers and
 * downloaded over HTTP.
 */
public final class TrafficCounter {
    public volatile int p2pDownloaded;
    public volatile int p2pUploaded;
    public volatile int httpDownloaded;
}
