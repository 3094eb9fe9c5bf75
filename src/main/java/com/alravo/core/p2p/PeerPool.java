package com.alravo.core.p2p;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Data channels prepared before they are needed: each has its offer and candidates gathered
 * already (kept in its pendingSignals), so a new outgoing connection can start signalling at
 * once. A peer that takes one leaves a new one in its place.
 */
public final class PeerPool {
    private static final int SIZE = 2;
    private static final AtomicInteger counter = new AtomicInteger();

    public final P2pConfig config;
    public final ConcurrentLinkedQueue<PeerChannel> channels = new ConcurrentLinkedQueue<>();
    public final Set<PoolEntry> entries = Collections.singleton(new PoolEntry(channels));

    public PeerPool(P2pConfig config) {
        this.config = config;
        for (int i = 0; i < SIZE; i++) {
            channels.add(createChannel());
        }
    }

    public final PeerChannel createChannel() {
        return new PeerChannel("pool-" + counter.incrementAndGet(), true, null, config.getIceServers());
    }

    public final boolean hasCapacity() {
        return !channels.isEmpty();
    }

    public final synchronized void close() {
        PeerChannel channel;
        while ((channel = channels.poll()) != null) {
            channel.destroy();
        }
    }
}
