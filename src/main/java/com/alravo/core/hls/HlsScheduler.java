package com.alravo.core.hls;

import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.BtScheduler;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.LoaderCallback;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerRequest;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.p2p.Synthesizer;
import com.alravo.core.p2p.SynthesizerInfo;
import com.alravo.core.p2p.SynthesizerListener;
import com.alravo.core.p2p.TargetPeers;
import com.alravo.core.segment.HlsSegment;
import com.alravo.core.segment.HttpSegmentLoader;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentManager;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TrackerClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads an HLS stream's segments for the local proxy: from the cache, else from the peers that
 * hold them (a Synthesizer assembles them, HTTP fills what the peers do not send in time), else
 * over HTTP. Loaded segments are announced to the peers (HAVE), dropped ones too (LOST), and
 * served to peers that ask for them.
 */
public class HlsScheduler extends BtScheduler implements SegmentManager.Observer {
    /**
     * How long a segment may take from peers before HTTP takes over, in ms.
     */
    public volatile long httpLoadTime = 3000L;
    /**
     * How long an HTTP segment load may take, in ms.
     */
    public volatile long httpTimeout = 15000L;
    private volatile ConcurrentHashMap<String, SegmentLoad> loads;

    public HlsScheduler(P2pConfig config, P2pStatisticsListener statisticsListener, boolean isLive, File storageDir) {
        super(config, statisticsListener, isLive, storageDir);
    }

    @Override
    public void init() {
        loads = new ConcurrentHashMap<>();
        segmentCache.observer = this;
    }

    @Override
    public StreamingType streamingType() {
        return StreamingType.HLS;
    }

    /**
     * The segment with its bytes, waiting while it loads; null when it could not be loaded. Two
     * requests for one segment share one load.
     */
    @Override
    public SegmentBase resolveSegment(SegmentBase segment) {
        lastActivity = System.currentTimeMillis();
        if (segment.getSN() >= 0) {
            segmentIndex = (int) segment.getSN();
        }
        SegmentBase cached = segmentCache.getSegment(segment.getSegId());
        if (cached != null && cached.getBufLength() > 0) {
            return cached;
        }
        SegmentLoad load = new SegmentLoad(segment);
        SegmentLoad running = loads.putIfAbsent(segment.getSegId(), load);
        if (running != null) {
            load = running;
        } else if (!startFromPeers(load)) {
            loadByHttp(load);
        }
        try {
            load.done.await(httpLoadTime + httpTimeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        loads.remove(segment.getSegId(), load);
        return load.result;
    }

    private boolean startFromPeers(SegmentLoad load) {
        if (destroyed || peerCount() == 0) {
            return false;
        }
        ArrayList<DataChannelPeer> ready = new ArrayList<>();
        for (DataChannelPeer peer : peerMap.peers.values()) {
            if (peer.isReady()) {
                ready.add(peer);
            }
        }
        if (ready.isEmpty()) {
            return false;
        }
        TargetPeers target = selectPeers(ready, load.segment);
        if (target.isEmpty()) {
            return false;
        }
        Synthesizer synthesizer = new Synthesizer(load.segment, load, executor, httpLoadTime);
        load.synthesizer = synthesizer;
        SegmentBase seg = load.segment;
        synthesizer.start();
        if (target.forwardPeer != null && synthesizer.assignForwardPeer(target.forwardPeer, null)) {
            request(target.forwardPeer, seg, false);
        }
        if (target.reversePeer != null && synthesizer.assignReversePeer(target.reversePeer, null)) {
            request(target.reversePeer, seg, true);
        }
        return true;
    }

    private void request(DataChannelPeer peer, SegmentBase seg, boolean reverse) {
        peerStats.sent++;
        peer.sendRequest(seg.getSegId(), seg.getSN(), seg.getLevel(), true, reverse);
    }

    /**
     * The peers that can send the segment: a forward one and, if there is a second, a reverse one.
     */
    protected TargetPeers selectPeers(ArrayList<DataChannelPeer> peers, SegmentBase segment) {
        return HlsPeerSelector.INSTANCE.selectPeerPair(peers, segment.getSN(), segment.getLevel(), segment.getSegId(), false);
    }

    protected void recordState(DataChannelPeer peer, long sn, String segId, int level, SegmentState state, int size) {
        ((HlsPeer) peer).updateSegmentState(sn, level, segId, state, size);
    }

    protected void forgetState(DataChannelPeer peer, long sn, String segId, int level) {
        ((HlsPeer) peer).segmentStates.remove(sn, level, segId);
    }

    protected void loadByHttp(SegmentLoad load) {
        if (destroyed) {
            load.finish(null);
            return;
        }
        httpRequests.incrementAndGet();
        Map<String, String> headers = new LinkedHashMap<>();
        String range = rangeOf(load.segment);
        if (range != null) {
            headers.put("Range", "bytes=" + range);
        }
        HttpSegmentLoader.load(load.segment, headers, load, null, false, httpTimeout);
    }

    /**
     * The byte range ("start-end") the segment is of its URL, or null for the whole URL.
     */
    protected String rangeOf(SegmentBase segment) {
        return segment instanceof HlsSegment ? ((HlsSegment) segment).getRange() : null;
    }

    @Override
    public void handlePeer(DataChannelPeer peer) {
        // A new peer may take over a load that has no peer yet.
        for (SegmentLoad load : loads.values()) {
            Synthesizer synthesizer = load.synthesizer;
            if (synthesizer != null && !synthesizer.finished) {
                for (SegmentState state : SegmentState.values()) {
                    if (hasState(peer, load.segment, state)
                            && notifySynthesizer(synthesizer, peer, load.segment.getSegId(), load.segment.getSN(), load.segment.getLevel(), null, state)) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Relays a segment still being assembled here to the peer that asked for it.
     */
    protected StreamListener relayTo(DataChannelPeer peer, long sn, int level, PeerRequest header) {
        return new HlsStreamListener(peer, sn, level, header);
    }

    protected boolean hasState(DataChannelPeer peer, SegmentBase segment, SegmentState state) {
        return ((HlsPeer) peer).segmentStates.hasSegment(segment.getSN(), segment.getLevel(), segment.getSegId(), state);
    }

    /**
     * Takes the peer's METADATA: "field" lists the segments it holds.
     */
    @Override
    public void addPeer(DataChannelPeer peer, JsonObject metadata) {
        JsonElement field = metadata.get("field");
        if (field != null && field.isJsonArray()) {
            for (JsonElement element : field.getAsJsonArray()) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject item = element.getAsJsonObject();
                String segId = item.has("seg_id") ? item.get("seg_id").getAsString() : null;
                long sn = item.has("sn") ? item.get("sn").getAsLong() : -1;
                int level = item.has("level") ? item.get("level").getAsInt() : 0;
                int size = item.has("size") ? item.get("size").getAsInt() : 0;
                recordState(peer, sn, segId, level, SegmentState.COMPLETE, size);
            }
        }
        super.addPeer(peer, metadata);
        handlePeer(peer);
    }

    /**
     * Tells the peer what this side holds and which peers it may try (except).
     */
    @Override
    public void requestMetadata(DataChannelPeer peer, JsonArray except) {
        JsonArray field = new JsonArray();
        for (SegmentBase segment : cachedSegments()) {
            JsonObject item = new JsonObject();
            item.addProperty("sn", segment.getSN());
            item.addProperty("seg_id", segment.getSegId());
            item.addProperty("level", segment.getLevel());
            item.addProperty("size", segment.getBufLength());
            field.add(item);
        }
        peer.sendMetadata(field, !isLive, peerCount(), TrackerClient.geoIpInfo, TrackerClient.isCellular, except);
    }

    private List<SegmentBase> cachedSegments() {
        List<SegmentBase> segments = new ArrayList<>();
        synchronized (segmentCache.memoryCache) {
            for (Object value : segmentCache.memoryCache.map.values()) {
                segments.add((SegmentBase) value);
            }
        }
        return segments;
    }

    @Override
    public void removePeer(String rid) {
        DataChannelPeer peer = peerMap.peers.remove(rid);
        if (peer == null) {
            return;
        }
        peer.listener = null;
        for (SegmentLoad load : loads.values()) {
            Synthesizer synthesizer = load.synthesizer;
            if (synthesizer != null) {
                synthesizer.removePeer(peer);
            }
        }
        notifyPeerListChanged();
        Logger.info("remove peer " + rid + ", now has " + peerCount() + " peers");
    }

    @Override
    public void broadcastMessage(Map message) {
        if (message == null) {
            return;
        }
        for (DataChannelPeer peer : peerMap.peers.values()) {
            peer.sendJsonMessage(message);
        }
    }

    @Override
    public void onDataChannelHave(DataChannelPeer peer, long sn, String segId, int level, int size, boolean reverse, boolean complete, long currLostSn) {
        SegmentState state = complete ? SegmentState.COMPLETE : reverse ? SegmentState.PARTIAL_REVERSE : SegmentState.PARTIAL_FORWARD;
        recordState(peer, sn, segId, level, state, size);
        SegmentLoad load = loads.get(segId);
        if (load != null && load.synthesizer != null) {
            notifySynthesizer(load.synthesizer, peer, segId, sn, level, null, state);
        }
    }

    @Override
    public void onDataChannelLost(DataChannelPeer peer, long sn, String segId, int level) {
        forgetState(peer, sn, segId, level);
    }

    /**
     * A peer asks for a segment: sent from the cache, relayed while it is being assembled here,
     * else refused with PIECE_NOT_FOUND.
     */
    @Override
    public void onDataChannelRequest(DataChannelPeer peer, String segId, long sn, int level, boolean urgent, boolean reverse) {
        SegmentBase cached = segId != null ? segmentCache.getSegment(segId) : null;
        if (cached != null && cached.getBufLength() > 0) {
            Logger.info("send seg " + segId + " to " + peer.remoteId);
            peer.sendPieceData(cached.getBuffer(), segId, sn, level, reverse, null);
            return;
        }
        SegmentLoad load = segId != null ? loads.get(segId) : null;
        Synthesizer synthesizer = load != null ? load.synthesizer : null;
        if (synthesizer != null && !reverse && synthesizer.packetInfo != null) {
            PeerRequest header = new PeerRequest(sn, segId, level, synthesizer.packetInfo.size, synthesizer.packetInfo.attachments, false, null);
            if (peer.sendPieceMessage(header) && synthesizer.addStreamListener(relayTo(peer, sn, level, header))) {
                return;
            }
        }
        peer.sendPieceNotFound(segId, sn, level);
    }

    @Override
    public void onDataChannelPiece(DataChannelPeer peer, PeerRequest piece) {
        peerStats.received++;
    }

    @Override
    public void onDataChannelPieceNotFound(DataChannelPeer peer, String segId, long sn, int level) {
        peerStats.failed++;
        forgetState(peer, sn, segId, level);
        SegmentLoad load = segId != null ? loads.get(segId) : null;
        if (load != null && load.synthesizer != null) {
            load.synthesizer.removePeer(peer);
        }
    }

    @Override
    public void onDataChannelPieceCancel(DataChannelPeer peer, String segId, long sn, int level) {
        Logger.info(peer.remoteId + " cancels " + segId);
    }

    @Override
    public void onSegmentAdded(String segId, SegmentBase segment) {
        for (DataChannelPeer peer : peerMap.peers.values()) {
            peer.sendHave(segment.getSN(), segId, segment.getLevel(), false, true, segment.getBufLength(), 0);
        }
    }

    @Override
    public void onMemorySegmentRemoved(long sn, String segId, int level) {
        announceLost(sn, segId, level);
    }

    @Override
    public void onDiskSegmentRemoved(long sn, String segId, int level) {
        announceLost(sn, segId, level);
    }

    private void announceLost(long sn, String segId, int level) {
        if (segmentCache.contains(segId)) {
            return;
        }
        for (DataChannelPeer peer : peerMap.peers.values()) {
            peer.sendLost(sn, segId, level);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        for (SegmentLoad load : loads.values()) {
            if (load.synthesizer != null) {
                load.synthesizer.destroy();
            }
            load.finish(null);
        }
        loads.clear();
        super.destroy();
        executor.shutdown();
    }

    /**
     * One segment being loaded: from peers through its synthesizer, or over HTTP.
     */
    protected final class SegmentLoad implements SynthesizerListener, LoaderCallback {
        final SegmentBase segment;
        final CountDownLatch done = new CountDownLatch(1);
        volatile Synthesizer synthesizer;
        volatile SegmentBase result;

        SegmentLoad(SegmentBase segment) {
            this.segment = segment;
        }

        void finish(SegmentBase loaded) {
            result = loaded;
            done.countDown();
        }

        @Override
        public void onSynthesizerOutput(SegmentBase seg, SynthesizerInfo info) {
            peerStats.speed = info.speed;
            addP2pDownloaded(info.p2p, info.speed);
            addHttpDownloaded(info.http);
            segmentCache.put(seg.getSegId(), seg);
            finish(seg);
        }

        @Override
        public void onSynthesizerError(PeerRequest pieceMsg, SegmentBase seg) {
            loadByHttp(this);
        }

        @Override
        public void onSynthesizerAbort(PeerRequest pieceMsg) {
            finish(null);
        }

        @Override
        public void onHeader(String contentType, long contentLength, long totalLength) {
        }

        @Override
        public void onResponse(byte[] data, String contentType, long loadTimeMillis) {
            segment.setBuffer(data);
            if (contentType != null && contentType.length() > 0) {
                segment.setContentType(contentType);
            }
            addHttpDownloaded(data.length);
            segmentCache.put(segment.getSegId(), segment);
            finish(segment);
        }

        @Override
        public void onFailure(String segId, int code, boolean error) {
            Logger.warn("http load of " + segId + " failed, code " + code);
            finish(null);
        }
    }
}
