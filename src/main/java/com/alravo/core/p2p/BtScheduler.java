/*
 * Coordinates peer-to-peer segment loading for one stream. The constructor builds the traffic
 * counters, the peer map and the segment cache, then calls the subclass's init(). Peers report
 * through the DataChannelMsgListener callbacks: aborted or disconnected peers are removed, and
 * acknowledged uploads are counted. Each add* method converts bytes to kilobytes, adds them to
 * both an atomic counter and the TrafficCounter, and posts the new amount to the statistics
 * listener on the main looper. notifySynthesizer decides whether a peer may take the forward or
 * reverse side of a segment's packet download, and sends the request when it does.
 */
package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentCache;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.tracking.TrafficCounter;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BtScheduler implements DataChannelMsgListener {
    public final P2pConfig config;
    public P2pStatisticsListener statisticsListener;
    public final boolean isLive;
    /**
     * Volatile, so a cache reference set on one thread is seen by the others.
     */
    public volatile SegmentCache segmentCache;

    public volatile SegmentBase currentSegment;
    public int segmentIndex;

    public long startTime;
    public int activeRequests;
    public volatile boolean destroyed;
    public volatile long lastActivity;
    public int retryCount;
    public int retryDelay;
    public long timeoutAt;

    public final boolean enabled;
    /**
     * Single-threaded, so tasks given to it run one at a time in the order they were submitted.
     */
    public final ExecutorService executor;

    /**
     * These counters hold kilobytes, not bytes, because the add* methods divide by 1024 before
     * adding. They are atomic so callbacks on different threads can add without taking a lock.
     */
    public final AtomicInteger p2pDownloaded;
    public final AtomicInteger p2pUploaded;
    public final AtomicInteger httpDownloaded;
    public final AtomicInteger failedCount;
    public final AtomicInteger httpRequests;

    public final TrafficCounter trafficStats;
    public final TrafficStats2 sessionStats;
    public final TrafficStats2 totalStats;

    public final PeerMap peerMap;
    public final Object lock;
    /**
     * Static, so every scheduler instance shares this one handler that posts to the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final SpeedStats peerStats;

    public BtScheduler(P2pConfig config, P2pStatisticsListener statisticsListener, boolean isLive, File storageDir) {
        this.config = config;
        this.statisticsListener = statisticsListener;
        this.isLive = isLive;
        this.executor = Executors.newSingleThreadExecutor();

        this.startTime = System.currentTimeMillis();
        this.enabled = true;

        this.p2pDownloaded = new AtomicInteger(0);
        this.p2pUploaded = new AtomicInteger(0);
        this.httpDownloaded = new AtomicInteger(0);
        this.failedCount = new AtomicInteger(0);
        this.httpRequests = new AtomicInteger(0);
        this.trafficStats = new TrafficCounter();
        this.sessionStats = new TrafficStats2();
        this.totalStats = new TrafficStats2();

        this.peerMap = new PeerMap();
        this.lock = new Object();

        // Read once here, so a later change to TrackerClient.baseTimeout does not move this value.
        timeoutAt = TrackerClient.baseTimeout + 1500;
        peerStats = new SpeedStats();

        PeerCheckTask checkTask = new PeerCheckTask(this);

        // Only non-live streams schedule the PeerCheckTask, 20000 ms later on the main looper.
        // Live streams instead get a disk cache limit of 0.
        long cacheLimit = config.getDiskCacheLimit();
        if (!isLive) {
            mainHandler.postDelayed(checkTask, 20000);
        } else {
            cacheLimit = 0;
        }

        int cacheCount = config.getMemoryCacheCountLimit();
        // On a set-top box with non-live content, the configured memory cache count is replaced by
        // 3, whatever the configured value was.
        if (config.isSetTopBox() && !isLive) {
            cacheCount = 3;
        }

        if (LoggerConfig.isDebug()) {
            Logger.debug("scheduler cacheDir: " + (storageDir != null ? storageDir.getAbsolutePath() : null));
        }
        this.segmentCache = new SegmentCache(cacheCount, cacheLimit, storageDir);

        // Called last, so init() sees every field set above. In a subclass, though, init() runs
        // before that subclass's own field initializers and constructor body.
        init();
    }

    public abstract void init();

    public abstract SegmentBase resolveSegment(SegmentBase segment);

    public abstract void handlePeer(DataChannelPeer peer);

    public abstract void requestMetadata(DataChannelPeer peer, JsonArray except);

    public abstract void removePeer(String rid);

    public abstract void broadcastMessage(Map message);

    public abstract StreamingType streamingType();

    @Override
    public final void onDataChannelPieceAbort(DataChannelPeer peer, long requestId, String segId, int piece, String reason) {
        Logger.warn("peer " + peer.remoteId + " download aborted, reason " + reason);
        removePeer(peer.remoteId);
        if (isLive) {
            broadcastMessage(null);
        }
    }

    @Override
    public final void onDataChannelDisconnect(DataChannelPeer peer) {
        removePeer(peer.remoteId);
        // Counted after the removal. For example, 5 peers before a disconnect leaves 4, so a close
        // is sent. 4 peers before leaves 3, so no close is sent.
        int total = peerCount();
        if (total >= 4) {
            Logger.warn("close disconnected peer " + peer.remoteId);
            peer.sendClose(false);
        }
    }

    @Override
    public final void onDataChannelPieceAck(DataChannelPeer peer, String segId, int length, int piece) {
        int len = length;
        DataChannelPeer peer2 = peer;
        // A zero or negative acknowledged length records nothing.
        if (len > 0) {
            addUploaded(len, piece);
            Logger.info("Uploaded seg " + segId + " size " + len + " to " + peer2.remoteId);
        }
    }

    /**
     * The bytes are truncated to whole kilobytes. For example, 1500 bytes adds 1, and 1000 bytes
     * passes the size check but adds 0 and still posts 0 to the listener. The listener is copied
     * to a local first, so nulling the field later does not affect a post already queued.
     */
    public final void addUploaded(int size, int pieceCount) {
        if (size <= 0) {
            return;
        }
        int len = (int) (size / 1024L);
        trafficStats.p2pUploaded += len;
        p2pUploaded.addAndGet(len);
        P2pStatisticsListener listener = statisticsListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onP2pUploaded(len, pieceCount));
        }
    }

    /**
     * Same kilobyte truncation and posting as addUploaded, but for HTTP bytes, and with no piece
     * count.
     */
    public final void addHttpDownloaded(int size) {
        if (size <= 0) {
            return;
        }
        int len = (int) (size / 1024L);
        trafficStats.httpDownloaded += len;
        httpDownloaded.addAndGet(len);
        P2pStatisticsListener listener = statisticsListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onHttpDownloaded(len));
        }
    }

    /**
     * Same kilobyte truncation and posting as addUploaded, for bytes received from peers.
     */
    public final void addP2pDownloaded(int size, int pieceCount) {
        if (size <= 0) {
            return;
        }
        int len = (int) (size / 1024L);
        p2pDownloaded.addAndGet(len);
        trafficStats.p2pDownloaded += len;
        P2pStatisticsListener listener = statisticsListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onP2pDownloaded(len, pieceCount));
        }
    }

    public void addPeer(DataChannelPeer peer, JsonObject metadata) {
        // A peer with a remoteId already in the map replaces the older entry. Setting listener
        // routes that peer's callbacks to this scheduler.
        peerMap.peers.put(peer.remoteId, peer);
        peer.listener = this;
        notifyPeerListChanged();
        Logger.info("add peer " + peer.remoteId + ", now has " + peerCount() + " peers");
    }

    /**
     * Tears down each peer: marks it disconnected, cancels its pending timeout task on
     * PeerHelper.handler, and detaches both of its listeners so late callbacks reach nothing.
     */
    public void destroy() {
        Logger.info("destroy BtScheduler");
        for (Map.Entry<String, DataChannelPeer> entry : peerMap.peers.entrySet()) {
            DataChannelPeer peer = entry.getValue();
            peer.connected = false;
            PeerHelper.handler.removeCallbacks(peer.timeoutTask);
            peer.peerListener = null;
            peer.listener = null;
        }
        peerMap.peers.clear();
        notifyPeerListChanged();
        segmentCache.clear();

        // Clears everything pending on the shared main handler, including the delayed
        // PeerCheckTask. Nulling the listener afterwards makes later add* calls post nothing.
        mainHandler.removeCallbacksAndMessages(null);
        statisticsListener = null;
    }

    public final void notifyPeerListChanged() {
        // The keys are copied before posting, so the list the listener receives does not change if
        // peers are added or removed afterwards.
        ArrayList<String> peers = new ArrayList<>(peerMap.peers.keySet());
        P2pStatisticsListener listener = statisticsListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onPeers(peers));
        }
    }

    /**
     * Asks the player for its buffered duration on the main thread and waits at most 100 ms. It
     * returns -1 on a timeout, an interruption or an exception thrown by the query. Called from
     * the main thread itself, the posted task cannot run while the caller waits, so the result is
     * -1.
     */
    public final long bufferedDuration() {
        FutureTask<Long> sc = new FutureTask<>(() -> config.getPlayerInteractor().onBufferedDuration());
        mainHandler.post(sc);
        try {
            return sc.get(100, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            Logger.warn(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(e, "<this>"), e));
        }
        return -1L;
    }

    /**
     * Returns true when at least one peer is idle. When some peers are busy, it also logs how many
     * are choked. For example, 5 peers with 2 idle logs "downloading: 3" and returns true.
     */
    public final boolean hasIdlePeers() {
        int count = peerCount();
        int idle = peerMap.idlePeers().size();

        Logger.info("peers: " + count + " idle peers: " + idle);
        if (idle < count) {
            String x = "downloading: " + (count - idle) + " choked: ";
            ArrayList<DataChannelPeer> chokedPeers = new ArrayList<>();
            for (DataChannelPeer peer : new ArrayList<>(peerMap.peers.values())) {
                if (peer.choked) {
                    chokedPeers.add(peer);
                }
            }
            Logger.warn(x + chokedPeers.size());

            for (DataChannelPeer peer : peerMap.peers.values()) {
                if (!peer.isReady() && LoggerConfig.isDebug()) {
                    // The packet count logged is attachments minus remainingPackets, which is the
                    // number of packets already received for the current piece.
                    Logger.debug(
                            peer.remoteId + " peer connect " + peer.connected + " sn " + peer.currentPiece.sn
                                    + " packets " + (peer.currentPiece.attachments - peer.remainingPackets)
                                    + " total " + peer.currentPiece.attachments
                    );
                }
            }
        }
        return idle > 0;
    }

    public final int peerCount() {
        return peerMap.peers.size();
    }

    /**
     * A return of true means the segment needs nothing more from this peer: it is complete, the
     * synthesizer is near its deadline or already fast enough, or a request was sent. A return of
     * false means the peer was not used. If either segment ID is null, the ID match check is
     * skipped.
     */
    public static boolean notifySynthesizer(Synthesizer synthesizer, DataChannelPeer peer,
                                            String segId, long requestId, int pieceIndex,
                                            Integer count, SegmentState state) {
        String activeSegId = synthesizer.getSegId();
        if (segId != null && activeSegId != null && !activeSegId.equals(segId)) {
            Logger.warn("notifySynthesizer segId " + segId + " not match " + activeSegId);
            return false;
        }

        if (synthesizer.isComplete()) {
            return true;
        }

        if (synthesizer.almostDeadline || synthesizer.speedOk) {
            Logger.info("almost deadline or speed ok, ignored");
            return true;
        } else if (peer.downloading) {
            return false;
        }

        boolean canStartSegDl = synthesizer.canStartSegDl();
        boolean isPartialReverse = state == SegmentState.PARTIAL_REVERSE;
        boolean isPartialForward = state == SegmentState.PARTIAL_FORWARD;
        boolean isComplete = state == SegmentState.COMPLETE;
        // Once a segment download can start, the reverse side has priority while reverseIndex >=
        // 0. Otherwise the forward side is used while forwardIndex is below the packet count. Before
        // that, a peer only fills an empty forward slot, then an empty reverse slot. The last
        // sendRequest flag is true only for reverse requests.
        if (canStartSegDl) {
            if (synthesizer.reverseIndex >= 0 && (isPartialReverse || isComplete)) {
                if (synthesizer.assignReversePeer(peer, count)) {
                    peer.sendRequest(segId, requestId, pieceIndex, true, true);
                    return true;
                }
            } else if (synthesizer.forwardIndex < synthesizer.packetInfo.attachments && (isPartialForward || isComplete)) {
                if (synthesizer.assignForwardPeer(peer, count)) {
                    peer.sendRequest(segId, requestId, pieceIndex, true, false);
                    return true;
                }
            }
        } else if (!synthesizer.hasForwardPeer() && (isPartialForward || isComplete)) {
            if (synthesizer.assignForwardPeer(peer, count)) {
                peer.sendRequest(segId, requestId, pieceIndex, true, false);
                return true;
            }
        } else if (!synthesizer.hasReversePeer() && (isPartialReverse || isComplete)) {
            if (synthesizer.assignReversePeer(peer, count)) {
                peer.sendRequest(segId, requestId, pieceIndex, true, true);
                return true;
            }
        }

        // Reached when the peer's segment state does not suit the open side, or when the assign
        // call refuses the peer.
        return false;
    }
}
