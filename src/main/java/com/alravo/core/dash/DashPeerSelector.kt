/*
 * Picks up to two peers to download a DASH segment from, preferring peers whose recorded state for
 * segId is COMPLETE. With singlePeer set, one COMPLETE peer is enough. Otherwise two are needed,
 * and any shortfall passes the COMPLETE, PARTIAL_FORWARD and PARTIAL_REVERSE lists to
 * PeerHelper.pairFromCandidates.
 */
package com.alravo.core.dash

import com.alravo.core.p2p.DataChannelPeer
import com.alravo.core.p2p.PeerHelper
import com.alravo.core.p2p.TargetPeers
import com.alravo.core.segment.SegmentState

internal object DashPeerSelector {

    /**
     * 为DASH流应用模式，挑选peer pair
     */
    fun selectPeerPair(peers: ArrayList<DataChannelPeer>, segId: String, singlePeer: Boolean): TargetPeers {
        val peersForCompleteState = filterPeersByState(peers, SegmentState.COMPLETE, segId)
        if (singlePeer && peersForCompleteState.isNotEmpty()) {
            return PeerHelper.pairOf(peersForCompleteState.first())
        } else if (peersForCompleteState.size >= 2) {
            // got two COMPLETE peers
            return TargetPeers(peersForCompleteState[0], peersForCompleteState[1])
        }
        return PeerHelper.pairFromCandidates(
            peersForCompleteState,
            filterPeersByState(peers, SegmentState.PARTIAL_FORWARD, segId),
            filterPeersByState(peers, SegmentState.PARTIAL_REVERSE, segId)
        )
    }

    fun filterPeersByState(peers: ArrayList<DataChannelPeer>, state: SegmentState, segId: String): ArrayList<DataChannelPeer> {
        val list = ArrayList<DataChannelPeer>()
        for (peer in peers) {
            // Each peer is cast to DashPeer, so a non-DashPeer in the list throws; peers whose
            // segmentStates is null are skipped.
            if ((peer as DashPeer).segmentStates?.hasSegment(segId, state) == true) {
                list.add(peer)
            }
        }
        return list
    }

}
