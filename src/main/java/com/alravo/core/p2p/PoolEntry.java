package com.alravo.core.p2p;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One queue of prepared channels in a PeerPool.
 */
public final class PoolEntry {
    public final ConcurrentLinkedQueue<PeerChannel> queue;

    public PoolEntry(ConcurrentLinkedQueue<PeerChannel> queue) {
        this.queue = queue;
    }
}
