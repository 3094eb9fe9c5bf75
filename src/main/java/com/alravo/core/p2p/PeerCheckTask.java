package com.alravo.core.p2p;

import com.alravo.core.logger.Logger;

import java.util.ArrayList;

/**
 * Every 20 s while a VOD scheduler lives: a peer that has been on one piece longer than the
 * scheduler's request timeout counts a miss (choked at the fourth) and is asked to cancel it.
 */
public final class PeerCheckTask implements Runnable {
    public final BtScheduler scheduler;

    public PeerCheckTask(BtScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (scheduler.destroyed) {
            return;
        }
        long now = System.currentTimeMillis();
        for (DataChannelPeer peer : new ArrayList<>(scheduler.peerMap.peers.values())) {
            if (peer.downloading && peer.requestTime > 0 && now - peer.requestTime > scheduler.timeoutAt) {
                Logger.warn("peer " + peer.remoteId + " stuck on " + peer.currentPiece.segId);
                peer.chokeIfSlow(true);
                peer.sendPieceCancel(peer.currentPiece.sn, peer.currentPiece.level, peer.currentPiece.segId);
            }
        }
        BtScheduler.mainHandler.postDelayed(this, 20000);
    }
}
