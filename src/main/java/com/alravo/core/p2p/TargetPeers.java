/*
 * Holds the peer assigned to each side of a segment download, forward and reverse, plus a
 * prefetchTimeout flag that starts false. isEmpty is true only when neither side has a peer. All
 * three fields are mutable and all take part in equals and hashCode. An instance's hash therefore
 * changes whenever a peer or the flag is reassigned, which matters while it is held in a hashed
 * collection.
 */
package com.alravo.core.p2p;

import java.util.Objects;

public final class TargetPeers {
    public DataChannelPeer forwardPeer;
    public DataChannelPeer reversePeer;
    public boolean prefetchTimeout;

    public TargetPeers(DataChannelPeer forwardPeer, DataChannelPeer reversePeer) {
        this.forwardPeer = forwardPeer;
        this.reversePeer = reversePeer;
        this.prefetchTimeout = false;
    }

    public final boolean isEmpty() {
        return forwardPeer == null && reversePeer == null;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TargetPeers)) {
            return false;
        } else {
            TargetPeers peers = (TargetPeers) other;
            if (!Objects.equals(this.forwardPeer, peers.forwardPeer)) {
                return false;
            } else if (!Objects.equals(this.reversePeer, peers.reversePeer)) {
                return false;
            } else {
                return this.prefetchTimeout == peers.prefetchTimeout;
            }
        }
    }

    public int hashCode() {
        // A null peer contributes 0 to the hash, matching equals, which treats two null peers as
        // equal.
        int hash = this.forwardPeer == null ? 0 : this.forwardPeer.hashCode();
        hash = hash * 31 + (this.reversePeer == null ? 0 : this.reversePeer.hashCode());
        return hash * 31 + Boolean.hashCode(this.prefetchTimeout);
    }

    public String toString() {
        return "TargetPeers(forwardPeer=" + this.forwardPeer + ", reversePeer=" + this.reversePeer + ", prefetchTimeout=" + this.prefetchTimeout + ')';
    }
}
