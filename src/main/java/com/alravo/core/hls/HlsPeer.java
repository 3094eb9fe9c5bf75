package com.alravo.core.hls;

import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerPool;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.TrackerClient;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A peer of an HLS channel, with what it holds of each segment.
 */
public final class HlsPeer extends DataChannelPeer {
    public final SegmentStates segmentStates = new SegmentStates();

    public HlsPeer(String peerId, String remotePeerId, boolean initiator, P2pConfig config, TrackerClient tracker,
                   boolean isLive, String channel, String intermediator, PeerPool pool) {
        super(peerId, remotePeerId, initiator, config, tracker, isLive, channel, intermediator, pool);
    }

    public final void updateSegmentState(long sn, int level, String segId, SegmentState state, int size) {
        segmentStates.put(sn, level, segId, state);
    }

    /**
     * The state of each segment, by segment id, or by sequence number and level when the id is
     * unknown.
     */
    public static final class SegmentStates {
        private final ConcurrentHashMap<String, SegmentState> states = new ConcurrentHashMap<>();

        private static String key(long sn, int level, String segId) {
            return segId != null ? segId : sn + "@" + level;
        }

        public final boolean hasSegment(long sn, int level, String segId, SegmentState state) {
            return states.get(key(sn, level, segId)) == state;
        }

        /**
         * A COMPLETE segment stays complete whatever partial state is reported later.
         */
        public final void put(long sn, int level, String segId, SegmentState state) {
            String key = key(sn, level, segId);
            if (states.get(key) != SegmentState.COMPLETE) {
                states.put(key, state);
            }
        }

        public final void remove(long sn, int level, String segId) {
            states.remove(key(sn, level, segId));
        }
    }
}
