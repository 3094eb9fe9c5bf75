package com.alravo.core.dash;

import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerRequest;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.p2p.TargetPeers;
import com.alravo.core.segment.DashSegment;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.StreamingType;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads a DASH stream's segments the way HlsScheduler loads HLS ones; DASH segments have no
 * sequence numbers, so they are known to peers by their ids alone.
 */
public final class DashScheduler extends HlsScheduler {

    public DashScheduler(P2pConfig config, P2pStatisticsListener statisticsListener, boolean isLive, File storageDir) {
        super(config, statisticsListener, isLive, storageDir);
    }

    @Override
    public StreamingType streamingType() {
        return StreamingType.DASH;
    }

    @Override
    protected TargetPeers selectPeers(ArrayList<DataChannelPeer> peers, SegmentBase segment) {
        return DashPeerSelector.INSTANCE.selectPeerPair(peers, segment.getSegId(), false);
    }

    @Override
    protected void recordState(DataChannelPeer peer, long sn, String segId, int level, SegmentState state, int size) {
        if (segId != null) {
            ((DashPeer) peer).updateSegmentState(segId, state);
        }
    }

    @Override
    protected void forgetState(DataChannelPeer peer, long sn, String segId, int level) {
        if (segId != null) {
            ((DashPeer) peer).segmentStates.remove(segId);
        }
    }

    @Override
    protected boolean hasState(DataChannelPeer peer, SegmentBase segment, SegmentState state) {
        return ((DashPeer) peer).segmentStates.hasSegment(segment.getSegId(), state);
    }

    @Override
    protected StreamListener relayTo(DataChannelPeer peer, long sn, int level, PeerRequest header) {
        return new DashStreamListener(peer, header);
    }

    @Override
    protected String rangeOf(SegmentBase segment) {
        return segment instanceof DashSegment ? ((DashSegment) segment).getRange() : null;
    }
}
