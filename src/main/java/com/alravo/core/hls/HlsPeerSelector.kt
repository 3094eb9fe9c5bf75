/*
 * Picks up to two peers to download an HLS segment from, identified by sequence, index and a
 * nullable segId. Peers whose state for that segment is COMPLETE are preferred. With singlePeer
 * set, one COMPLETE peer is enough. Otherwise two are needed, and any shortfall sends the COMPLETE
 * and both partial-state lists to PeerHelper.pairFromCandidates.
 */
package com.alravo.core.hls

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.PeerHelper
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.segment.SegmentState

internal object HlsPeerSelector {

    /**
     * 为HLS流应用模式，挑选peer pair
     */
    fun selectPeerPair(
        peers: ArrayList<DataChannelPeer>,
        sequence: Long,
        index: Int,
        segId: String?,
        singlePeer: Boolean
    ): TargetPeers {
        val peersForCompleteState =
            filterPeersByState(peers, SegmentState.COMPLETE, sequence, index, segId)
        // Example: with singlePeer false and exactly one COMPLETE peer, neither branch returns, so
        // that peer is paired through pairFromCandidates with the partial-state peers.
        if (singlePeer && peersForCompleteState.isNotEmpty()) {
            return PeerHelper.pairOf(peersForCompleteState.first())
        } else if (peersForCompleteState.size >= 2) {
            // got two COMPLETE peers
            return TargetPeers(peersForCompleteState[0], peersForCompleteState[1])
        }
        return PeerHelper.pairFromCandidates(
            peersForCompleteState,
            filterPeersByState(peers, SegmentState.PARTIAL_FORWARD, sequence, index, segId),
            filterPeersByState(peers, SegmentState.PARTIAL_REVERSE, sequence, index, segId)
        )
    }

    fun filterPeersByState(
        peers: ArrayList<DataChannelPeer>,
        state: SegmentState,
        sequence: Long,
        index: Int,
        segId: String?
    ): ArrayList<DataChannelPeer> {
        val list = ArrayList<DataChannelPeer>()
        for (peer in peers) {
            // Each peer is cast to HlsPeer, so mixed peer types throw; a null segmentStates counts
            // as not holding the segment.
            if ((peer as HlsPeer).segmentStates?.hasSegment(sequence, index, segId, state) == true) {
                list.add(peer)
            }
        }
        return list
    }

}
