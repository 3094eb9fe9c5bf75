/*
 * Periodically checks a TrackerClient's peer connections. run() hands the actual check to the
 * shared FixedThreadPool and re-posts itself on the main handler every 50000 ms, so the checks
 * keep repeating once the first post is made. The check walks a copy of the peer map. It closes
 * peers that have gone quiet while the connection count is above minConns + 1, and it sends every
 * other connected peer a STATS JSON message with the current count, level and a shared-peers
 * array.
 */
package com.alravo.core.tracking;

import android.content.Context;

import com.google.gson.JsonArray;
import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.PeerMap;
import com.alravo.core.utils.FixedThreadPool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionChecker implements Runnable {

    public final TrackerClient owner;

    public ConnectionChecker(TrackerClient trackerClient) {
        owner = trackerClient;
    }

   public static final void checkConnections(TrackerClient trackerClient) {
       Intrinsics.checkNotNullParameter(trackerClient, "this$0");
       Logger.info("start check conns");
        long currentTs = System.currentTimeMillis();
        Context context = TrackerClient.appContext;


       ArrayList idlePeers = trackerClient.getIdlePeers();
        int totalConns = trackerClient.scheduler.peerCount();
        PeerMap peerMap = trackerClient.scheduler.peerMap;
        peerMap.getClass();

       // Iterating over a copy keeps the loop unaffected if the peer map changes while peers are
       // closed or messaged.
       for (DataChannelPeer peer : new ArrayList<>(peerMap.peers.values())) {
            // Ages are whole seconds by integer division, so 120999 ms counts as 120 and is not
            // stale. Example: with minConns 4, closing happens only while totalConns is at least
            // 6. A peer whose last piece was 121 s ago, or last stats 103 s ago, is closed, and
            // the decrement stops closing once the count falls to 5.
            if (totalConns > trackerClient.minConns + 1 &&
                    ((currentTs - peer.lastPieceTime) / 1000 > 120 ||
                            (currentTs - peer.lastStatsTime) / 1000 >= 103)) {
                Logger.warn("close dead peer " + peer.remoteId + " currentTs " + currentTs +
                        " dataExchangeTs " + peer.lastPieceTime + " gotStatsTs " + peer.lastStatsTime);
                peer.connected = false;
                peer.sendClose(false);
                --totalConns;
            } else {
                // A kept peer that is not connected gets no STATS message.
                if (peer.connected) {
                    int i = TrackerClient.currentLevel;
                    JsonArray array = trackerClient.buildPeersJson(idlePeers, peer, currentTs);
                    Intrinsics.checkNotNullParameter(array, "sharedPeers");
                    Map map = new LinkedHashMap();
                    map.put("event", "STATS");
                    map.put("total_conns", totalConns);
                    map.put("level", i);
                    map.put("shared_peers", array);
                    peer.sendJsonMessage(map);
                }
           }
       }
    }

    @Override
    public final void run() {
        FixedThreadPool pool = (FixedThreadPool) FixedThreadPool.factory.getValue();
        TrackerClient trackerClient = this.owner;
        pool.execute(new Runnable() {
            @Override
            public final void run() {
                ConnectionChecker.checkConnections(trackerClient);
            }
        });
        // Reposting after the pool hand-off schedules the next check 50 s later regardless of how
        // long this check takes.
        TrackerClient.mainHandler.postDelayed(this, 50000L);
    }
}
