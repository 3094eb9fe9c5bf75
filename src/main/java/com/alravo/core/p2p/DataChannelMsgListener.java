/*
 * Callbacks a DataChannelPeer makes to its scheduler for segment traffic; six of the nine methods
 * identify a piece by sn, segId and level together.
 */
package com.alravo.core.p2p;

/**
 * The scheduler's side of a peer: the segment messages it receives and the state of its pieces.
 */
public interface DataChannelMsgListener {
    void onDataChannelHave(DataChannelPeer peer, long sn, String segId, int level, int size, boolean reverse, boolean complete, long currLostSn);

    void onDataChannelLost(DataChannelPeer peer, long sn, String segId, int level);

    /**
     * The argument order differs between methods: here segId comes before sn, as in NotFound and
     * Cancel, while Have, Lost and Abort take sn first, so check the order when calling.
     */
    void onDataChannelRequest(DataChannelPeer peer, String segId, long sn, int level, boolean urgent, boolean reverse);

    void onDataChannelPiece(DataChannelPeer peer, PeerRequest piece);

    void onDataChannelPieceNotFound(DataChannelPeer peer, String segId, long sn, int level);

    void onDataChannelPieceCancel(DataChannelPeer peer, String segId, long sn, int level);

    void onDataChannelPieceAbort(DataChannelPeer peer, long sn, String segId, int level, String reason);

    void onDataChannelPieceAck(DataChannelPeer peer, String segId, int size, int ackRate);

    void onDataChannelDisconnect(DataChannelPeer peer);
}
