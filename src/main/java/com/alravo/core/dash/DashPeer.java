package com.alravo.core.dash;

import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerPool;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.TrackerClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A peer of a DASH channel, with what it holds of each segment.
 */
public final class DashPeer extends DataChannelPeer {
    public final SegmentStates segmentStates = new SegmentStates();

    public DashPeer(String peerId, String remotePeerId, boolean initiator, P2pConfig config, TrackerClient tracker,
                    boolean isLive, String channel, String intermediator, PeerPool pool) {
        super(peerId, remotePeerId, initiator, config, tracker, isLive, channel, intermediator, pool);
    }

    public final void updateSegmentState(String segId, SegmentState state) {
        segmentStates.put(segId, state);
    }

    /**
     * The state of each segment, by segment id.
     */
    public static final class SegmentStates {
        private final ConcurrentHashMap<String, SegmentState> states = new ConcurrentHashMap<>();

        public final boolean hasSegment(String segId, SegmentState state) {
            return states.get(segId) == state;
        }

        /**
         * A COMPLETE segment stays complete whatever partial state is reported later.
         */
        public final void put(String segId, SegmentState state) {
            if (states.get(segId) != SegmentState.COMPLETE) {
                states.put(segId, state);
            }
        }

        public final void remove(String segId) {
            states.remove(segId);
        }
    }
}
