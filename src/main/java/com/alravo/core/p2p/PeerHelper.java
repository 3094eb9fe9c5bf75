package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class PeerHelper {
    /**
     * Size of one binary packet on a data channel, the same as DataChannelPeer.pieceSize.
     */
    public static final int PACKET_SIZE = 64000;

    /**
     * Runs the peers' connect timeouts, on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private PeerHelper() {
    }

    /**
     * Cuts data into packets of PACKET_SIZE bytes, the last one shorter; each packet is a copy.
     */
    public static List<ByteBuffer> splitPackets(byte[] data) {
        List<ByteBuffer> packets = new ArrayList<>();
        for (int start = 0; start < data.length; start += PACKET_SIZE) {
            int end = Math.min(data.length, start + PACKET_SIZE);
            byte[] packet = new byte[end - start];
            System.arraycopy(data, start, packet, 0, packet.length);
            packets.add(ByteBuffer.wrap(packet));
        }
        return packets;
    }

    /**
     * Cuts bytes loaded over HTTP into the same packets the peers send, so they fill the same slots.
     */
    public static List<ByteBuffer> splitBuffer(byte[] data) {
        return splitPackets(data);
    }

    public static TargetPeers pairOf(DataChannelPeer peer) {
        return new TargetPeers(peer, null);
    }

    /**
     * Forward and reverse peers from peers that have the whole segment or one end of it: the
     * forward peer from the complete or forward-partial ones, the reverse peer, another one, from
     * the complete or reverse-partial ones.
     */
    public static TargetPeers pairFromCandidates(List<DataChannelPeer> complete, List<DataChannelPeer> forward,
                                                 List<DataChannelPeer> reverse) {
        DataChannelPeer forwardPeer = null;
        List<DataChannelPeer> forwardCandidates = new ArrayList<>(forward);
        forwardCandidates.addAll(complete);
        for (DataChannelPeer peer : forwardCandidates) {
            if (peer.isReady()) {
                forwardPeer = peer;
                break;
            }
        }
        DataChannelPeer reversePeer = null;
        List<DataChannelPeer> reverseCandidates = new ArrayList<>(reverse);
        reverseCandidates.addAll(complete);
        for (DataChannelPeer peer : reverseCandidates) {
            if (peer != forwardPeer && peer.isReady()) {
                reversePeer = peer;
                break;
            }
        }
        return new TargetPeers(forwardPeer, reversePeer);
    }
}
