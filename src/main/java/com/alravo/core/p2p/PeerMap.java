package com.alravo.core.p2p;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connected peers of a scheduler, by remote id.
 */
public final class PeerMap {
    public final ConcurrentHashMap<String, DataChannelPeer> peers = new ConcurrentHashMap<>();

    /**
     * The peers that can take a request now (see DataChannelPeer.isReady).
     */
    public final ArrayList<DataChannelPeer> idlePeers() {
        ArrayList<DataChannelPeer> idle = new ArrayList<>();
        for (DataChannelPeer peer : peers.values()) {
            if (peer.isReady()) {
                idle.add(peer);
            }
        }
        return idle;
    }
}
