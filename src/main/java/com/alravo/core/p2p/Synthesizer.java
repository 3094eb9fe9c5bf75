package com.alravo.core.p2p;

import com.alravo.core.logger.Logger;
import com.alravo.core.segment.HttpSegmentLoader;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.utils.ActionTimerTask;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Ref;
import okhttp3.Call;

/**
 * Assembles one segment from peers: a forward peer sends its packets from the first on, a reverse
 * peer from the last back, and the segment is complete where they meet. Whatever the peers have
 * not sent by the deadline is loaded over HTTP with a range request; if no peer sent anything,
 * the whole segment is left to HTTP (onSynthesizerError). Peers asking for the segment meanwhile
 * get the packets in order as they come together (stream listeners).
 */
public final class Synthesizer {
    public final SegmentBase segment;
    public final String segId;
    public final long sn;
    public final int level;
    public final SynthesizerListener listener;
    public final ExecutorService executor;
    public final long httpLoadTime;
    public volatile Timer timer;
    /**
     * The PIECE header of the first packet: segment size and packet count.
     */
    public volatile PeerRequest packetInfo;
    public volatile ByteBuffer[] bufArr;
    /**
     * Numbers (1-based) of the packets received, in the order they came.
     */
    public final ConcurrentLinkedQueue<Integer> pieceBuffer = new ConcurrentLinkedQueue<>();
    public volatile boolean destroyed;
    public volatile boolean finished;
    public volatile boolean firstReceived;
    public volatile boolean speedOk;
    public volatile boolean almostDeadline;
    public long firstPieceDeadline;
    public volatile Call httpTask;
    public final SpeedStats speedStats = new SpeedStats();
    /**
     * The first slot not yet filled from the start, and the last one not yet filled from the end.
     */
    public volatile int forwardIndex;
    public volatile int reverseIndex = -1;
    public volatile DataChannelPeer forwardPeer;
    public volatile DataChannelPeer reversePeer;
    private final CopyOnWriteArrayList<StreamListener> streamListeners = new CopyOnWriteArrayList<>();
    private int streamed;
    private int p2pBytes;
    private int httpBytes;
    private long startTime;

    public Synthesizer(SegmentBase segment, SynthesizerListener listener, ExecutorService executor, long httpLoadTime) {
        this.segment = segment;
        this.segId = segment.getSegId();
        this.sn = segment.getSN();
        this.level = segment.getLevel();
        this.listener = listener;
        this.executor = executor;
        this.httpLoadTime = httpLoadTime;
    }

    public final String getSegId() {
        return segId;
    }

    /**
     * Starts the clocks: the first piece is waited for until half the load time, then for half of
     * what is left; at the load time what is missing goes to HTTP. From 80% of the load time on no
     * new peer is taken.
     */
    public final void start() {
        startTime = System.currentTimeMillis();
        firstPieceDeadline = startTime + httpLoadTime;
        timer = new Timer("Synthesizer-" + sn, true);
        try {
            timer.schedule(new ActionTimerTask(new SynthesizerSetTimeout1(this, startTime + httpLoadTime / 2)), httpLoadTime / 2);
            timer.schedule(new ActionTimerTask(() -> {
                almostDeadline = true;
                return kotlin.Unit.INSTANCE;
            }), httpLoadTime * 4 / 5);
            timer.schedule(new ActionTimerTask(new SynthesizerGetTimeoutTask1(this, false)), httpLoadTime);
        } catch (IllegalStateException e) {
            Logger.warn("synthesizer timer " + e.getMessage());
        }
    }

    public final synchronized boolean isComplete() {
        ByteBuffer[] slots = bufArr;
        if (slots == null) {
            return false;
        }
        for (ByteBuffer slot : slots) {
            if (slot == null) {
                return false;
            }
        }
        return true;
    }

    public final boolean hasRemainingPieces() {
        return !isComplete();
    }

    /**
     * A segment download can be shared out once its layout is known from a PIECE header.
     */
    public final boolean canStartSegDl() {
        return packetInfo != null;
    }

    public final boolean hasForwardPeer() {
        return forwardPeer != null;
    }

    public final boolean hasReversePeer() {
        return reversePeer != null;
    }

    /**
     * The peer sends its packets from the first on; count, if given, is how many it has.
     */
    public final synchronized boolean assignForwardPeer(DataChannelPeer peer, Integer count) {
        if (finished || destroyed || peer == reversePeer || (forwardPeer != null && forwardPeer != peer)) {
            return false;
        }
        forwardPeer = peer;
        peer.pieceHandler = new SynthesizerSetupPeer1(this, peer);
        return true;
    }

    public final synchronized boolean assignReversePeer(DataChannelPeer peer, Integer count) {
        if (finished || destroyed || peer == forwardPeer || (reversePeer != null && reversePeer != peer)) {
            return false;
        }
        reversePeer = peer;
        peer.pieceHandler = new SynthesizerSetupPeer1(this, peer);
        return true;
    }

    public final synchronized void initPieces(DataChannelPeer peer, PeerRequest request) {
        if (packetInfo != null || request.attachments <= 0) {
            return;
        }
        packetInfo = request;
        bufArr = new ByteBuffer[request.attachments];
        forwardIndex = 0;
        reverseIndex = request.attachments - 1;
        Logger.info("synthesizer " + segId + " size " + request.size + " packets " + request.attachments + " from " + peer.remoteId);
    }

    public final void onPieceData(DataChannelPeer peer, ByteBuffer data, int dataSn, PeerRequest request) {
        addBuffer(request.reverse, dataSn, data, true);
    }

    /**
     * Puts packet number dataSn (1-based) in its slot unless it is there already; a complete
     * segment is handed on at once.
     */
    public final void addBuffer(boolean reverse, int dataSn, ByteBuffer data, boolean fromPeer) {
        boolean complete;
        synchronized (this) {
            ByteBuffer[] slots = bufArr;
            if (finished || destroyed || slots == null || dataSn < 1 || dataSn > slots.length || slots[dataSn - 1] != null) {
                return;
            }
            slots[dataSn - 1] = data;
            pieceBuffer.add(dataSn);
            if (fromPeer) {
                p2pBytes += data.remaining();
            } else {
                httpBytes += data.remaining();
            }
            firstReceived = true;
            while (forwardIndex < slots.length && slots[forwardIndex] != null) {
                forwardIndex++;
            }
            while (reverseIndex >= 0 && slots[reverseIndex] != null) {
                reverseIndex--;
            }
            long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
            speedStats.speed = (int) ((p2pBytes + httpBytes) / elapsed);
            // The rest would arrive in time at the speed so far.
            int missing = packetInfo.size - p2pBytes - httpBytes;
            speedOk = fromPeer && speedStats.speed > 0 && missing / Math.max(1, speedStats.speed) < startTime + httpLoadTime - System.currentTimeMillis();
            for (StreamListener relay : streamListeners) {
                for (int i = streamed; i < forwardIndex; i++) {
                    relay.onData(slots[i], i == slots.length - 1);
                }
            }
            streamed = forwardIndex;
            complete = forwardIndex == slots.length;
        }
        if (complete) {
            finishSynthesis(false, false);
        }
    }

    /**
     * Relays the segment to another peer: the packets in hand at once, the rest as they arrive.
     */
    public final synchronized boolean addStreamListener(StreamListener relay) {
        if (finished || destroyed || bufArr == null) {
            return false;
        }
        List<ByteBuffer> ready = new ArrayList<>();
        for (int i = 0; i < streamed; i++) {
            ready.add(bufArr[i]);
        }
        relay.onInitialBufferArray(ready);
        streamListeners.add(relay);
        return true;
    }

    /**
     * Ends the assembly. A complete segment goes to the listener. Otherwise, unless told to wait
     * for the peers, the missing middle is asked of HTTP, or, when no peer sent anything, the
     * whole segment is.
     */
    public final void finishSynthesis(boolean waitRemain, boolean timeout) {
        if (finished || destroyed) {
            return;
        }
        if (isComplete()) {
            output();
            return;
        }
        if (waitRemain) {
            return;
        }
        if (!firstReceived || packetInfo == null) {
            Logger.warn("synthesizer " + segId + " got nothing from peers" + (timeout ? " in time" : ""));
            fallbackToHttp(packetInfo, segment);
            return;
        }
        loadRemainByHttp();
    }

    private void output() {
        byte[] data;
        SynthesizerInfo info;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            stopTimer();
            releasePeers();
            ByteBuffer merged = ByteBuffer.allocate(packetInfo.size);
            for (ByteBuffer slot : bufArr) {
                ByteBuffer part = slot.duplicate();
                part.position(0);
                merged.put(part);
            }
            data = merged.array();
            info = new SynthesizerInfo(speedStats.speed, System.currentTimeMillis() - startTime, httpBytes, p2pBytes);
            streamListeners.clear();
        }
        segment.setBuffer(data);
        Logger.info("synthesizer " + segId + " done, p2p " + info.p2p + " http " + info.http + " in " + info.time + " ms");
        listener.onSynthesizerOutput(segment, info);
    }

    /**
     * Asks HTTP for the slots the peers have not filled, from the first missing one to the last.
     */
    private synchronized void loadRemainByHttp() {
        if (httpTask != null || finished || destroyed) {
            return;
        }
        int packet = PeerHelper.PACKET_SIZE;
        int fromSlot = forwardIndex;
        int toSlot = Math.max(fromSlot, reverseIndex);
        long start = (long) fromSlot * packet;
        long end = Math.min(packetInfo.size, (long) (toSlot + 1) * packet) - 1;
        String range = "bytes=" + start + "-" + end;
        Ref.IntRef fromIndex = new Ref.IntRef();
        fromIndex.element = fromSlot - 1;
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        headers.put("Range", range);
        Logger.info("synthesizer " + segId + " loads " + range + " over http");
        httpTask = HttpSegmentLoader.load(segment, headers,
                new SegmentHttpCallback(this, segment, sn, range, fromIndex, (int) (end - start + 1), System.currentTimeMillis()),
                null, false, 15000L);
    }

    /**
     * Gives the segment up to a plain HTTP load by the listener.
     */
    public final void fallbackToHttp(PeerRequest info, SegmentBase seg) {
        synchronized (this) {
            if (finished || destroyed) {
                return;
            }
            finished = true;
            stopTimer();
            releasePeers();
            Call task = httpTask;
            if (task != null) {
                task.cancel();
            }
            for (StreamListener relay : streamListeners) {
                relay.onAbort("http fallback", segId);
            }
            streamListeners.clear();
        }
        PeerRequest request = info != null ? info : new PeerRequest(sn, segId, level, 0, 0, false, null);
        listener.onSynthesizerError(request, seg);
    }

    /**
     * A peer went away: without any peer left and with nothing from them, HTTP takes over.
     */
    public final void removePeer(DataChannelPeer peer) {
        boolean none;
        synchronized (this) {
            if (forwardPeer == peer) {
                forwardPeer = null;
            }
            if (reversePeer == peer) {
                reversePeer = null;
            }
            none = forwardPeer == null && reversePeer == null;
        }
        if (none) {
            finishSynthesis(false, false);
        }
    }

    public final void destroy() {
        synchronized (this) {
            destroyed = true;
            stopTimer();
            releasePeers();
            Call task = httpTask;
            if (task != null) {
                task.cancel();
            }
            for (StreamListener relay : streamListeners) {
                relay.onAbort("destroyed", segId);
            }
            streamListeners.clear();
        }
        listener.onSynthesizerAbort(new PeerRequest(sn, segId, level, 0, 0, false, null));
    }

    private void stopTimer() {
        Timer t = timer;
        if (t != null) {
            t.cancel();
        }
    }

    /**
     * Peers still sending this segment are asked to stop; none of them reports here any more.
     */
    private void releasePeers() {
        for (DataChannelPeer peer : new DataChannelPeer[]{forwardPeer, reversePeer}) {
            if (peer == null) {
                continue;
            }
            synchronized (peer) {
                if (peer.pieceHandler instanceof SynthesizerSetupPeer1) {
                    peer.pieceHandler = null;
                }
            }
            if (peer.downloading && segId.equals(peer.currentPiece.segId)) {
                peer.sendPieceCancel(sn, level, segId);
            }
        }
        forwardPeer = null;
        reversePeer = null;
    }
}
