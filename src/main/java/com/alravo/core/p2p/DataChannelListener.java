/*
 * Callbacks a DataChannelPeer makes to its tracker-side listener; each one takes the peer as its
 * first argument, so one listener can serve many peers.
 */
package com.alravo.core.p2p;

import com.alravo.core.tracking.Peer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The tracker's side of a peer: its connection state, its signals and the peers it shares.
 */
public interface DataChannelListener {
    void onDataChannelOpen(DataChannelPeer peer);

    void onDataChannelMetaData(DataChannelPeer peer, JsonObject fields, List<Peer> sharedPeers);

    /**
     * A timeout carries two separate failure flags, while close and fail carry only primaryFailed.
     */
    void onDataChannelTimeout(DataChannelPeer peer, boolean primaryFailed, boolean dcFailed);

    void onDataChannelClose(DataChannelPeer peer, boolean primaryFailed);

    void onDataChannelFail(DataChannelPeer peer, boolean primaryFailed);

    void onDataChannelGetPeers(DataChannelPeer peer);

    void onDataChannelSignal(DataChannelPeer peer, JsonArray data);

    /**
     * Carries one relayed signal between two peer ids, along with its action, a reason and a
     * blocked flag.
     */
    void onDataChannelPeerSignal(DataChannelPeer peer, String action, String toPeerId, String fromPeerId, JsonObject signal, String reason, boolean blocked);
}
