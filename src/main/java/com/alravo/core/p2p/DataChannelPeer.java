/*
 * Runs one peer-to-peer data channel to a single remote peer. It owns a PeerChannel, taken from a
 * PeerPool or built fresh, relays offer, answer and candidate signals both ways, and speaks a JSON
 * event protocol plus binary packets once the channel is open. Signals and lifecycle events go to
 * the TrackerClient in peerListener, while piece events (HAVE, REQUEST, PIECE, LOST, cancels,
 * aborts) go to the DataChannelMsgListener in listener. One download runs at a time: further
 * requests wait in requestQueue until the current piece's last packet or a PIECE_NOT_FOUND
 * releases the next. Uploads send a PIECE header, then queue packets that flushSendQueue drains;
 * measured speed feeds weight, which compareTo uses to order peers.
 */
package com.alravo.core.p2p;

import com.galvilor.libdc.DataChannel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.abs.SharedPlaylist;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.geoip.GeoIpInfo;
import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.tracking.Peer;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Subclasses get a finished implementation: every listener callback and message method here is
 * final, so only members declared abstract elsewhere remain open. Most state is plain fields, but
 * the flags that span the download path (downloading, receivedBytes, pieceHandler) are volatile
 * and updated in synchronized blocks, because packet callbacks and request calls can come from
 * different threads.
 */
public abstract class DataChannelPeer implements PeerChannelListener, Comparable {
    public final P2pConfig config;
    public final String remoteId;
    public final boolean initiator;
    public final boolean reverse;
    public final String channelName;
    public volatile TrackerClient peerListener;
    /**
     * Signals this side has produced, kept while the channel is still connecting. The list is
     * capped at ten entries and emptied in peerChannelDidOpen. Nothing is stored when signalName
     * is "backup".
     */
    public final ArrayList<JsonObject> signalQueue;
    /**
     * Key of the last PEER_SIGNAL reject sent, in the form "to-from". sendPeerReject compares
     * against it so that an identical reject sent twice in a row goes out only once.
     */
    public String lastSignalKey;
    public final PeerChannel peerChannel;
    /**
     * The same on both ends of a link: the initiator's id always comes first. See the constructor
     * for the worked case.
     */
    public final String peerPairId;
    public String trackerUrl;
    public volatile boolean connected;
    public int peerCount;
    public boolean mobile;
    public boolean mobileWeb;
    public boolean superPeer;
    public String superToken;
    public String platform;
    public Region region;
    /**
     * Set only by a non-fatal sendClose. peerChannelDidFail then reports the failure as something
     * other than a failed connect attempt.
     */
    public boolean closedByUs;
    /**
     * Becomes true the first time a remote signal reaches onSignalMessage. It is only reported in
     * the connect-timeout log and callback.
     */
    public boolean gotSignal;
    public long createdAt;
    /**
     * Becomes true when the local channel emits its first signal. It is reported alongside
     * gotSignal on timeout.
     */
    public boolean sentSignal;
    public String signalName;
    public volatile DataChannelMsgListener listener;
    public final HashMap<String, SharedPlaylist> playlists;
    /**
     * Count of binary packets still expected for currentPiece. A PIECE header sets it to the
     * header's attachments, and each binary message lowers it by one. Zero marks the last packet.
     */
    public volatile int remainingPackets;
    /**
     * True from an accepted REQUEST until finishUpload clears it. While it is set, a second
     * REQUEST is refused with PIECE_NOT_FOUND.
     */
    public volatile boolean uploading;
    /**
     * Header of the piece being received, or a blank placeholder with zero attachments until the
     * first PIECE arrives. didReceiveBinaryMessage treats zero attachments as "no header yet".
     */
    public volatile PeerRequest currentPiece;
    /**
     * True while a request is outstanding. Outgoing requests queue behind it, and binary data
     * arriving while it is false closes the link.
     */
    public volatile boolean downloading;
    /**
     * Incremented by chokeIfSlow and sent as "miss" in PIECE_ACK. Only the step to exactly 4
     * chokes the peer.
     */
    public int missCount;
    public volatile long lastSeen;
    /**
     * Time the first packet of the current piece arrived. Zero means none yet; it is reset after
     * the final packet and on cancel.
     */
    public long firstDataTime;
    /**
     * Ranking score used by compareTo, where zero means unmeasured. METADATA sets it from the
     * round trip, and each finished download blends in the new speed.
     */
    public int weight;
    /**
     * Time the outstanding request or metadata message was sent, or zero when idle. The speed and
     * round-trip calculations subtract it from the current time.
     */
    public long requestTime;
    public volatile boolean choked;
    public final CopyOnWriteArraySet<String> pendingPeers;
    /**
     * Scheduled in the constructor and cancelled on open or release. If it ever runs, it reports a
     * connect timeout to the tracker.
     */
    public final Runnable timeoutTask;
    public final CopyOnWriteArrayList<Peer> sharedPeers;
    /**
     * Peer ids still awaiting signaling. Each STATS message trims it to the ids that are still
     * listed in shared_peers.
     */
    public final CopyOnWriteArraySet<String> pendingSignals;
    /**
     * Request messages held back while a download is in progress. sendNextRequest sends them in
     * FIFO order.
     */
    public final ConcurrentLinkedQueue<Map<String, Object>> requestQueue;
    /**
     * Packet size in bytes used to compute the attachments count in sendPieceData. For example, a
     * 150000-byte piece needs 3 packets.
     */
    public final int pieceSize;
    /**
     * Outgoing upload items, drained one per flushSendQueue call. A new PIECE header or an abort
     * empties it.
     */
    public volatile ConcurrentLinkedQueue<Object> sendQueue;
    /**
     * Last upload rate computed in onPieceAck, in bytes per doubled millisecond. It is passed to
     * the listener with each ack.
     */
    public int ackRate;
    /**
     * True while a drain of sendQueue is under way, so that enqueueSend does not start a second
     * one. It only returns to false when flushSendQueue finds the queue empty or the channel
     * disconnected.
     */
    public volatile boolean flushing;
    /**
     * Sum of the ByteBuffer bytes handed to the channel for the current upload. onPieceAck only
     * notifies the listener when it is positive, and abort or a new header resets it.
     */
    public int bufferedBytes;
    /**
     * Time the last piece's packets finished queuing, or zero. onPieceAck uses it once to compute
     * ackRate and then clears it.
     */
    public long pieceSentTime;
    /**
     * Refreshed on every PIECE and REQUEST message, and starts at creation time. Nothing in this
     * class reads it.
     */
    public long lastPieceTime;
    /**
     * Refreshed on every STATS message, and starts at creation time.
     */
    public long lastStatsTime;
    /**
     * Receives each binary packet with its 1-based position and the current header. It is cleared
     * when a download ends with no further request queued, or on PIECE_ABORT.
     */
    public volatile Function3 pieceHandler;
    /**
     * Bytes received for the current piece, always changed under the instance lock. It is zeroed
     * when a request starts and when a PIECE header arrives.
     */
    public volatile int receivedBytes;

    public DataChannelPeer(String peerId, String remotePeerId, boolean initiator, P2pConfig config, TrackerClient trackerClient, boolean reverse, String channel, String trackerUrl, PeerPool peerPool) {
        Intrinsics.checkNotNullParameter(peerId, "peerId");
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.config = config;
        this.remoteId = remotePeerId;
        this.initiator = initiator;
        this.reverse = reverse;
        this.channelName = channel;
        this.trackerUrl = trackerUrl;
        this.signalQueue = new ArrayList();
        this.lastSignalKey = "";
        // Both sides derive the same pair id. If A initiates to B, A builds "A-B"; B is not the
        // initiator, and with remote id A it also builds "A-B".
        if (initiator) {
            this.peerPairId = String.format("%s-%s", peerId, remotePeerId);
        } else {
            this.peerPairId = String.format("%s-%s", remotePeerId, peerId);
        }
        this.platform = "unknown";
        this.playlists = new HashMap();
        this.currentPiece = new PeerRequest(-1L, "", 0, 0, 0, false, null);
        this.pendingPeers = new CopyOnWriteArraySet();
        this.timeoutTask = () -> onConnectTimeout(this);
        this.sharedPeers = new CopyOnWriteArrayList();
        this.pendingSignals = new CopyOnWriteArraySet();
        this.requestQueue = new ConcurrentLinkedQueue();
        this.pieceSize = 64000;
        this.sendQueue = new ConcurrentLinkedQueue();
        this.peerCount = 1;
        this.createdAt = System.currentTimeMillis();
        this.lastPieceTime = this.createdAt;
        this.lastStatsTime = this.createdAt;
        // This is assigned before any pooled signals are replayed below, so the replay in
        // onSignalBatch can already forward them to the tracker.
        this.peerListener = trackerClient;
        // Initiators wait 15 s and responders 12 s. peerChannelDidOpen and release both cancel the
        // task.
        PeerHelper.handler.postDelayed(this.timeoutTask, initiator ? 15000L : 12000L);
        PeerChannel peerChannel = null;
        if (peerPool != null) {
            synchronized (peerPool) {
                // The pool lock covers both taking a channel and topping the pool up, so
                // concurrent peers never take the same pooled channel.
                if (peerPool.channels.isEmpty()) {
                    peerChannel = peerPool.createChannel();
                } else {
                    PeerChannel pooled = peerPool.channels.poll();
                    // One replacement is created per channel taken, only while fewer than five
                    // remain. With two left after the poll, the pool goes back to three.
                    if (peerPool.channels.size() < 5) {
                        peerPool.channels.add(peerPool.createChannel());
                    }
                    peerChannel = pooled;
                    Intrinsics.checkNotNull(peerChannel);
                }
            }
            if (peerChannel != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("get peer from pool, signal size ");
                stringBuilder.append(peerChannel.pendingSignals.size());
                Logger.info(stringBuilder.toString());
                Intrinsics.checkNotNullParameter(this, "_listener");
                // The pooled channel may already have generated signals before it had an owner.
                // Rebinding the listener first, then replaying the buffered signals as one batch,
                // hands them to this peer.
                peerChannel.listener = this;
                ConcurrentLinkedQueue concurrentLinkedQueue = peerChannel.pendingSignals;
                Intrinsics.checkNotNullParameter(concurrentLinkedQueue, "<this>");
                JsonArray jsonArray = new JsonArray();
                for (JsonObject jsonObject : (ConcurrentLinkedQueue<JsonObject>) concurrentLinkedQueue) {
                    jsonArray.add(jsonObject);
                }
                onSignalBatch(jsonArray);
                this.peerChannel = peerChannel;
                return;
            }
        }
        // Used when no pool is given or the pool produced no channel. A fresh channel starts
        // negotiation with the configured ICE servers.
        this.peerChannel = new PeerChannel(this.peerPairId, initiator, this, this.config.getIceServers());
    }

    /**
     * Runs on the PeerHelper handler once the connect delay expires. It reads peerListener once,
     * so a release that has already nulled it turns the timeout into a log line only.
     */
    public static final void onConnectTimeout(DataChannelPeer dataChannelPeer) {
        Intrinsics.checkNotNullParameter(dataChannelPeer, "this$0");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("dc ");
        stringBuilder.append(dataChannelPeer.peerPairId);
        stringBuilder.append(" connection timeout gotSignal ");
        stringBuilder.append(dataChannelPeer.gotSignal);
        stringBuilder.append(" sentSignal ");
        stringBuilder.append(dataChannelPeer.sentSignal);
        stringBuilder.append(" signalName ");
        stringBuilder.append(dataChannelPeer.signalName);
        Logger.warn(stringBuilder.toString());
        TrackerClient trackerClient = dataChannelPeer.peerListener;
        if (trackerClient != null) {
            trackerClient.onDataChannelTimeout(dataChannelPeer, dataChannelPeer.gotSignal, dataChannelPeer.sentSignal);
        }
    }

    /**
     * Items offered while the channel is down are dropped, not kept. A new drain starts only when
     * none is already running.
     */
    public final void enqueueSend(Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (this.peerChannel.connected) {
            this.sendQueue.offer(data);
            if (!this.flushing) {
                flushSendQueue();
            }
        }
    }

    /**
     * Sends at most one queued item per call. The outer check resets flushing once the queue is
     * empty or the channel has gone, which ends a drain.
     */
    public final void flushSendQueue() {
        if (this.peerChannel.connected && !this.sendQueue.isEmpty()) {
            Object item;
            this.flushing = true;
            item = this.sendQueue.poll();
            if (item != null) {
                if (item instanceof ByteBuffer) {
                    // Only ByteBuffer items count toward bufferedBytes. Other object types pass
                    // through without being counted.
                    this.bufferedBytes += ((ByteBuffer) item).remaining();
                }
                PeerChannel peerChannel = this.peerChannel;
                Function1<Boolean, Unit> sendCallback = new DataChannelSendDataSync1(this);
                Intrinsics.checkNotNullParameter(item, "data");
                Intrinsics.checkNotNullParameter(sendCallback, "cb");
                Boolean sent = Boolean.TRUE;
                // The callback gets false when the channel or its DataChannel is missing or
                // closed. It gets true after a write has been scheduled and the buffer is below
                // the limit.
                if (peerChannel.connected && peerChannel.dataChannel != null) {
                    DataChannel dataChannel = peerChannel.dataChannel;
                    Intrinsics.checkNotNull(dataChannel);
                    if (dataChannel.isOpen()) {
                        peerChannel.execute(new PeerChannelWrite1(peerChannel, item));
                        dataChannel = peerChannel.dataChannel;
                        // wait for the buffered amount to drain before sending more
                        if ((dataChannel != null ? dataChannel.bufferedAmount() : 0) > 65536) {
                            // The callback is parked on the channel instead of being called now.
                            // The drain resumes only when the channel invokes it, and flushing
                            // stays true meanwhile.
                            peerChannel.bufferedAmountCallback = sendCallback;
                            return;
                        }
                    } else {
                        sent = Boolean.FALSE;
                    }
                } else {
                    sent = Boolean.FALSE;
                }
                sendCallback.invoke(sent);
                return;
            }
            return;
        }
        this.flushing = false;
    }

    @Override
    public final int compareTo(Object o) {
        DataChannelPeer other = (DataChannelPeer) o;
        Intrinsics.checkNotNullParameter(other, "other");
        int otherWeight = other.weight;
        if (otherWeight == 0) {
            return 1;
        }
        int ownWeight = this.weight;
        if (ownWeight == 0) {
            return -1;
        }
        return otherWeight - ownWeight;
    }

    @Override
    public final void onSignal(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "json");
        this.sentSignal = true;
        if (!Intrinsics.areEqual(this.signalName, "backup") && this.signalQueue.size() < 10) {
            this.signalQueue.add(jsonObject);
        }
        TrackerClient trackerClient = this.peerListener;
        if (trackerClient != null) {
            Intrinsics.checkNotNullParameter(jsonObject, "<this>");
            JsonArray jsonArray = new JsonArray();
            jsonArray.add(jsonObject);
            trackerClient.onDataChannelSignal(this, jsonArray);
        }
    }

    @Override
    public final void onSignalBatch(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "json");
        this.sentSignal = true;
        // The size check runs once before the loop, so a batch that arrives at nine entries is
        // appended in full.
        if (!Intrinsics.areEqual(this.signalName, "backup") && this.signalQueue.size() < 10) {
            for (JsonElement asJsonObject : jsonArray) {
                ArrayList<JsonObject> arrayList = this.signalQueue;
                JsonObject asJsonObject2 = asJsonObject.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(asJsonObject2, "getAsJsonObject(...)");
                arrayList.add(asJsonObject2);
            }
        }
        TrackerClient trackerClient = this.peerListener;
        if (trackerClient != null) {
            trackerClient.onDataChannelSignal(this, jsonArray);
        }
    }

    @Override
    public final void peerChannelDidOpen() {
        this.signalQueue.clear();
        PeerHelper.handler.removeCallbacks(this.timeoutTask);
        if (!this.connected) {
            TrackerClient trackerClient = this.peerListener;
            if (trackerClient != null) {
                trackerClient.onDataChannelOpen(this);
            }
            this.connected = true;
        }
    }

    @Override
    public final void peerChannelDidFail() {
        if (LoggerConfig.isDebug()) {
            Logger.debug("peerchannel failed " + this.peerPairId);
        }
        try {
            boolean connectFailed = false;
            // Counts as a connect failure only if the channel never opened and this side did not
            // close it with a non-fatal sendClose.
            if (!this.connected && !this.closedByUs) {
                connectFailed = true;
            }
            TrackerClient trackerClient = this.peerListener;
            if (trackerClient != null) {
                trackerClient.onDataChannelFail(this, connectFailed);
            }
        } catch (Exception exception) {
            // Errors from the tracker callback are logged, not rethrown, so the channel's failure
            // path continues.
            Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(exception, "<this>"), exception));
        }
    }

    @Override
    public final void peerChannelDidDisconnect() {
        if (LoggerConfig.isDebug()) {
            Logger.debug("peerchannel disconnected " + this.peerPairId);
        }
        // A disconnect is reported to the message listener only after a successful open. An early
        // drop is left to the fail and timeout paths.
        if (this.connected) {
            DataChannelMsgListener dataChannelEventListener = this.listener;
            if (dataChannelEventListener != null) {
                dataChannelEventListener.onDataChannelDisconnect(this);
            }
        }
    }

    @Override
    public final void peerChannelDidClose() {
        if (LoggerConfig.isDebug()) {
            Logger.debug("peerchannel closed " + this.peerPairId);
        }
        try {
            TrackerClient trackerClient = this.peerListener;
            if (trackerClient != null) {
                // Closure of the underlying channel is always reported as non-fatal.
                trackerClient.onDataChannelClose(this, false);
            }
        } catch (Exception exception) {
            Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(exception, "<this>"), exception));
        }
    }

    @Override
    public final void didReceiveBinaryMessage(ByteBuffer data) {
        // Each packet is numbered from 1 within the current piece. Packets are dropped unless a
        // header has been seen and a download is active.
        int packetNumber;
        Intrinsics.checkNotNullParameter(data, "data");
        if (this.downloading) {
            if (this.currentPiece.attachments == 0) {
                Logger.error("peer pieceMsg is not init, data ignored");
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            if (this.firstDataTime == 0) {
                this.firstDataTime = currentTimeMillis;
            }
            this.remainingPackets--;
            // For a piece of 3 attachments, remainingPackets becomes 2, 1 and 0 as packets arrive.
            // In forward order that gives numbers 1, 2, 3; in reverse order it gives 3, 2, 1.
            if (this.currentPiece.reverse) {
                packetNumber = this.remainingPackets + 1;
            } else {
                packetNumber = this.currentPiece.attachments - this.remainingPackets;
            }
            // In reverse order a fourth packet for a 3-packet piece drives remainingPackets to -1
            // and its number to 0, so it is dropped here.
            if (packetNumber <= 0) {
                Logger.error("peer dataSn " + packetNumber + ", data ignored");
                return;
            }
            boolean lastPacket = this.remainingPackets == 0;
            synchronized (this) {
                this.receivedBytes = data.remaining() + this.receivedBytes;
            }
            Function3 handler = this.pieceHandler;
            if (handler != null) {
                // The buffer passed on wraps the whole backing array of data, starting from index
                // 0.
                ByteBuffer wrapped = ByteBuffer.wrap(data.array());
                Intrinsics.checkNotNullExpressionValue(wrapped, "wrap(...)");
                handler.invoke(wrapped, Integer.valueOf(packetNumber), this.currentPiece);
            }
            if (lastPacket) {
                long requestedAt = this.requestTime;
                if (requestedAt > 0) {
                    int elapsed = (int) (currentTimeMillis - requestedAt);
                    if (elapsed > 0) {
                        // super peers get a fixed weight, others are weighted by download speed
                        int newWeight = 1;
                        // Speed is the piece size divided by milliseconds. 128000 bytes in 400 ms
                        // gives 320; with an old weight of 200 the blend is 320×0.4 + 200×0.6 =
                        // 248.
                        if (!this.superPeer) {
                            newWeight = this.currentPiece.size / elapsed;
                            int oldWeight = this.weight;
                            if (oldWeight > 0) {
                                newWeight = (int) ((((double) newWeight) * 0.4d) + (((double) oldWeight) * 0.6d));
                            }
                        }
                        this.weight = newWeight;
                    }
                }
                // The ack carries the piece size and, if any, the miss count. The sender uses
                // these in onPieceAck to compute its upload rate.
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("event", "PIECE_ACK");
                linkedHashMap.put("seg_id", this.currentPiece.segId);
                linkedHashMap.put("size", Integer.valueOf(this.currentPiece.size));
                if (this.missCount > 0) {
                    linkedHashMap.put("miss", Integer.valueOf(this.missCount));
                }
                sendJsonMessage(linkedHashMap);
                this.requestTime = 0;
                this.firstDataTime = 0;
                // Another queued request starts at once. Only when none is waiting is the handler
                // cleared and the peer marked idle.
                if (!sendNextRequest()) {
                    synchronized (this) {
                        this.pieceHandler = null;
                        this.downloading = false;
                    }
                }
            }
            return;
        }
        // Binary data with no active download means the two sides are out of step, so the link is
        // reported closed as non-fatal.
        Logger.error("peer " + this.remoteId + " is not downloading, data ignored");
        TrackerClient trackerClient = this.peerListener;
        if (trackerClient != null) {
            trackerClient.onDataChannelClose(this, false);
        }
    }

    @Override
    public final void didReceiveJSONMessage(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "json");
        String event = GsonUtilsKt.getString(jsonObject, "event");
        PieceExtension pieceExtension = null;
        if (event != null) {
            // Dispatch switches on the hash of the event string, and each case then confirms it
            // with equals. An event that matches no case, or matches a hash but not the text,
            // falls through to the unknown-event warning.
            switch (event.hashCode()) {
                case -1717737205:
                    if (event.equals("PIECE_CANCEL")) {
                        if (LoggerConfig.isDebug()) {
                            Logger.debug("Receive PIECE_CANCEL, send queue " + this.sendQueue.size() + ", uploading " + this.uploading);
                        }
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        DataChannelMsgListener dataChannelMsgListener0 = this.listener;
                        if (dataChannelMsgListener0 != null) {
                            dataChannelMsgListener0.onDataChannelPieceCancel(this, segId, GsonUtilsKt.getLong(jsonObject, "sn"), GsonUtilsKt.getInt(jsonObject, "level"));
                        }
                        // The abort is not forced, so it only goes out if an upload is running or
                        // packets are still queued.
                        sendPieceAbort("transfer canceled", segId, false);
                        return;
                    }
                    break;
                case -1632865838:
                    if (event.equals("PLAYLIST")) {
                        // Playlists are stored by URL only when sharing is enabled and both url
                        // and data are present. A later message for the same URL replaces the
                        // entry.
                        if (this.config.isSharePlaylist()) {
                            String url = GsonUtilsKt.getString(jsonObject, "url");
                            String data = GsonUtilsKt.getString(jsonObject, "data");
                            long seq = GsonUtilsKt.getLong(jsonObject, "seq");
                            if (!(url == null || data == null)) {
                                this.playlists.put(url, new SharedPlaylist(seq, data));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    break;
                case -1393318024:
                    if (event.equals("PIECE_ACK")) {
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        if (segId != null) {
                            onPieceAck(segId, GsonUtilsKt.getInt(jsonObject, "size"), GsonUtilsKt.getInt(jsonObject, "miss"));
                            return;
                        }
                        return;
                    }
                    break;
                case -821165019:
                    if (event.equals("PEER_SIGNAL")) {
                        String action = GsonUtilsKt.getString(jsonObject, "action");
                        String toPeerId = GsonUtilsKt.getString(jsonObject, "to_peer_id");
                        // Both the long and short field names are accepted, and the long form wins
                        // when both are present. The signal is dropped unless to, from and action
                        // are all known.
                        toPeerId = toPeerId == null ? GsonUtilsKt.getString(jsonObject, "to") : toPeerId;
                        String fromPeerId = GsonUtilsKt.getString(jsonObject, "from_peer_id");
                        fromPeerId = fromPeerId == null ? GsonUtilsKt.getString(jsonObject, "from") : fromPeerId;
                        JsonObject data = jsonObject.getAsJsonObject("data");
                        String reason = GsonUtilsKt.getString(jsonObject, "reason");
                        boolean fatal = GsonUtilsKt.getBoolean(jsonObject, "fatal");
                        if (!(toPeerId == null || fromPeerId == null || action == null)) {
                            TrackerClient trackerClient = this.peerListener;
                            if (trackerClient != null) {
                                trackerClient.onDataChannelPeerSignal(this, action, toPeerId, fromPeerId, data, reason, fatal);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    break;
                case -813563227:
                    if (event.equals("PIECE_NOT_FOUND")) {
                        if (LoggerConfig.isDebug()) {
                            Logger.debug("Receive DC_PIECE_NOT_FOUND");
                        }
                        // A miss ends the current request in the same way the last packet does:
                        // the next queued request is sent, or the peer goes idle. The listener is
                        // told afterwards.
                        if (!sendNextRequest()) {
                            synchronized (this) {
                                this.pieceHandler = null;
                                this.downloading = false;
                            }
                        }
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        long sn = GsonUtilsKt.getLong(jsonObject, "sn");
                        int level = GsonUtilsKt.getInt(jsonObject, "level");
                        DataChannelMsgListener dataChannelMsgListener = this.listener;
                        if (dataChannelMsgListener != null) {
                            dataChannelMsgListener.onDataChannelPieceNotFound(this, segId, sn, level);
                            return;
                        }
                        return;
                    }
                    break;
                case -133212437:
                case 2210152:
                    // HAVE and HAVE_REVERSE share one path, and reverse is taken from the event
                    // name. A HAVE without seg_id is logged and dropped; one that arrives with no
                    // listener set is dropped silently.
                    if (event.equals("HAVE_REVERSE") || event.equals("HAVE")) {
                        long sn = GsonUtilsKt.getLong(jsonObject, "sn");
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        int level = GsonUtilsKt.getInt(jsonObject, "level");
                        int size = GsonUtilsKt.getInt(jsonObject, "size");
                        boolean complete = GsonUtilsKt.getBoolean(jsonObject, "complete");
                        boolean reverse = Intrinsics.areEqual(event, "HAVE_REVERSE");
                        long currLostSn = GsonUtilsKt.getLong(jsonObject, "curr_lost_sn");
                        if (this.listener == null || segId == null) {
                            if (segId == null) {
                                Logger.error(event.concat(" segId is null"));
                                return;
                            }
                            return;
                        }
                        DataChannelMsgListener dataChannelMsgListener6 = this.listener;
                        if (dataChannelMsgListener6 != null) {
                            dataChannelMsgListener6.onDataChannelHave(this, sn, segId, level, size, reverse, complete, currLostSn);
                            return;
                        }
                        return;
                    }
                    break;
                case 2342692:
                    if (event.equals("LOST")) {
                        long sn = GsonUtilsKt.getLong(jsonObject, "sn");
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        int level = GsonUtilsKt.getInt(jsonObject, "level");
                        DataChannelMsgListener dataChannelMsgListener2 = this.listener;
                        if (dataChannelMsgListener2 != null) {
                            dataChannelMsgListener2.onDataChannelLost(this, sn, segId, level);
                            return;
                        }
                        return;
                    }
                    break;
                case 64099172:
                    // Choked peers fail isReady, so no new requests are sent to them until
                    // UNCHOKE.
                    if (event.equals("CHOKE")) {
                        Logger.info("choke peer " + this.remoteId);
                        this.choked = true;
                        return;
                    }
                    break;
                case 64218584:
                    if (event.equals("CLOSE")) {
                        if (LoggerConfig.isDebug()) {
                            Logger.debug("Receive DC_CLOSE");
                        }
                        // A CLOSE that arrives after the channel has already gone down is ignored.
                        if (this.peerChannel.connected) {
                            TrackerClient trackerClient2 = this.peerListener;
                            if (trackerClient2 != null) {
                                trackerClient2.onDataChannelClose(this, GsonUtilsKt.getBoolean(jsonObject, "fatal"));
                            }
                        }
                        return;
                    }
                    break;
                case 76124878:
                    if (event.equals("PIECE")) {
                        this.lastPieceTime = System.currentTimeMillis();
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        if (segId != null) {
                            long sn = GsonUtilsKt.getLong(jsonObject, "sn");
                            int level = GsonUtilsKt.getInt(jsonObject, "level");
                            int size = GsonUtilsKt.getInt(jsonObject, "size");
                            boolean reverse = GsonUtilsKt.getBoolean(jsonObject, "reverse");
                            int attachments = GsonUtilsKt.getInt(jsonObject, "attachments");
                            JsonObject ext = jsonObject.getAsJsonObject("ext");
                            if (ext != null) {
                                String from = GsonUtilsKt.getString(ext, "from");
                                // A missing "from" in the extension becomes an empty string, while
                                // a missing hash stays null.
                                pieceExtension = new PieceExtension(from == null ? "" : from, GsonUtilsKt.getInt(ext, "incompletes"), GsonUtilsKt.getString(ext, "hash"));
                            }
                            // The header resets the packet countdown and byte counter before any
                            // of its packets arrive. It must come before the binary data, or that
                            // data is dropped.
                            this.remainingPackets = attachments;
                            this.currentPiece = new PeerRequest(sn, segId, level, size, attachments, reverse, pieceExtension);
                            synchronized (this) {
                                this.receivedBytes = 0;
                            }
                            DataChannelMsgListener dataChannelMsgListener3 = this.listener;
                            if (dataChannelMsgListener3 != null) {
                                dataChannelMsgListener3.onDataChannelPiece(this, this.currentPiece);
                                return;
                            }
                            return;
                        }
                        Logger.error("DC_PIECE segId == null");
                        return;
                    }
                    break;
                case 79219839:
                    if (event.equals("STATS")) {
                        this.lastStatsTime = System.currentTimeMillis();
                        int totalConns = GsonUtilsKt.getInt(jsonObject, "total_conns");
                        // A total of zero or less, or an unchanged total, leaves peerCount as it
                        // is.
                        if (totalConns > 0 && this.peerCount != totalConns) {
                            this.peerCount = totalConns;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(this.remoteId);
                            stringBuilder.append(" now has ");
                            stringBuilder.append(this.peerCount);
                            stringBuilder.append(" peers");
                            Logger.info(stringBuilder.toString());
                        }
                        GsonUtilsKt.getInt(jsonObject, "level");
                        // Unlike METADATA, STATS replaces the shared peer list instead of adding
                        // to it.
                        this.sharedPeers.clear();
                        this.sharedPeers.addAll(GsonUtils.fromJsonArray(GsonUtilsKt.getJsonArray(jsonObject, "shared_peers"), Peer.class));
                        // keep only the pending signals whose peer is still shared
                        CopyOnWriteArraySet<String> copyOnWriteArraySet = this.pendingSignals;
                        ArrayList<String> arrayList = new ArrayList();
                        for (String peerId : copyOnWriteArraySet) {
                            for (Peer peer : this.sharedPeers) {
                                if (Intrinsics.areEqual(peer.getId(), peerId)) {
                                    arrayList.add(peerId);
                                    break;
                                }
                            }
                        }
                        this.pendingSignals.clear();
                        this.pendingSignals.addAll(arrayList);
                        return;
                    }
                    break;
                case 332622639:
                    if (event.equals("METADATA")) {
                        // Only initiators time the exchange, against the requestTime set by
                        // sendMetadata. A 250 ms round trip gives an initial weight of 100000 /
                        // 250 = 400.
                        if (this.initiator) {
                            int roundTrip = (int) (System.currentTimeMillis() - this.requestTime);
                            if (roundTrip > 0) {
                                this.weight = 100000 / roundTrip;
                                StringBuilder stringBuilder2 = new StringBuilder();
                                stringBuilder2.append("handle Metadata from ");
                                stringBuilder2.append(this.remoteId);
                                stringBuilder2.append(" initial weight ");
                                stringBuilder2.append(this.weight);
                                Logger.info(stringBuilder2.toString());
                            }
                            this.requestTime = 0;
                        }
                        String channel = GsonUtilsKt.getString(jsonObject, "channel");
                        // A peer on another channel is released at once: a CLOSE is sent and the
                        // channel destroyed, and no metadata is stored or reported.
                        if (!Intrinsics.areEqual(channel, this.channelName)) {
                            Logger.error("peer channel " + channel + " not matched!");
                            release(this);
                            return;
                        }
                        JsonObject region = jsonObject.getAsJsonObject("region");
                        if (region != null) {
                            this.region = new Region(GsonUtilsKt.getString(region, "asn"), GsonUtilsKt.getString(region, "country"));
                        }
                        String platform = GsonUtilsKt.getString(jsonObject, "platform");
                        if (platform != null) {
                            // Only ANDROID, IOS and WEB are accepted. Any other value leaves
                            // platform at its previous value, "unknown" by default.
                            switch (platform.hashCode()) {
                                case -143408561:
                                    if (platform.equals("ANDROID")) {
                                        this.platform = "ANDROID";
                                        break;
                                    }
                                    break;
                                case 72685:
                                    if (platform.equals("IOS")) {
                                        this.platform = "IOS";
                                        break;
                                    }
                                    break;
                                case 85812:
                                    if (platform.equals("WEB")) {
                                        this.platform = "WEB";
                                        break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        this.mobile = GsonUtilsKt.getBoolean(jsonObject, "mobile");
                        GsonUtilsKt.getBoolean(jsonObject, "mobile_net");
                        // mobileWeb depends on the platform parsed just above, so the platform
                        // must be set before this line.
                        this.mobileWeb = this.mobile && Intrinsics.areEqual(this.platform, "WEB");
                        if (GsonUtilsKt.getBoolean(jsonObject, "super")) {
                            Logger.info("got super peer " + this.remoteId);
                            this.superPeer = true;
                            this.superToken = GsonUtilsKt.getString(jsonObject, "token");
                        }
                        String version = GsonUtilsKt.getString(jsonObject, "version");
                        int peers = GsonUtilsKt.getInt(jsonObject, "peers");
                        // peerCount starts at 1, so metadata reporting 3 peers makes it 4.
                        if (peers > 0) {
                            this.peerCount = this.peerCount + peers;
                            StringBuilder stringBuilder3 = new StringBuilder();
                            stringBuilder3.append(this.remoteId);
                            stringBuilder3.append(" now has ");
                            stringBuilder3.append(this.peerCount);
                            stringBuilder3.append(" peers");
                            Logger.info(stringBuilder3.toString());
                        }
                        StringBuilder stringBuilder4 = new StringBuilder();
                        stringBuilder4.append(this.remoteId);
                        stringBuilder4.append(" platform ");
                        stringBuilder4.append(this.platform);
                        stringBuilder4.append(" version ");
                        stringBuilder4.append(version);
                        Logger.info(stringBuilder4.toString());
                        // Appended without clearing, then passed to the tracker as a separate list
                        // copy.
                        this.sharedPeers.addAll(GsonUtils.fromJsonArray(GsonUtilsKt.getJsonArray(jsonObject, "shared_peers"), Peer.class));
                        try {
                            TrackerClient trackerClient3 = this.peerListener;
                            if (trackerClient3 != null) {
                                trackerClient3.onDataChannelMetaData(this, jsonObject, CollectionsKt.toList(this.sharedPeers));
                            }
                            return;
                        } catch (Exception exception) {
                            Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(exception, "<this>"), exception));
                            return;
                        }
                    }
                    break;
                case 425574507:
                    if (event.equals("UNCHOKE")) {
                        Logger.info("unchoke peer " + this.remoteId);
                        this.choked = false;
                        return;
                    }
                    break;
                case 551254248:
                    if (event.equals("GET_PEERS")) {
                        if (LoggerConfig.isDebug()) {
                            Logger.debug("Receive DC_GET_PEERS");
                        }
                        TrackerClient trackerClient4 = this.peerListener;
                        if (trackerClient4 != null) {
                            trackerClient4.onDataChannelGetPeers(this);
                        }
                        return;
                    }
                    break;
                case 1051151967:
                    if (event.equals("PIECE_ABORT")) {
                        if (this.downloading) {
                            this.pieceHandler = null;
                            this.downloading = false;
                            String reason = GsonUtilsKt.getString(jsonObject, "reason");
                            DataChannelMsgListener dataChannelEventListener4 = this.listener;
                            if (dataChannelEventListener4 != null) {
                                dataChannelEventListener4.onDataChannelPieceAbort(this, this.currentPiece.sn, this.currentPiece.segId, this.currentPiece.level, reason);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    break;
                case 1813675631:
                    if (event.equals("REQUEST")) {
                        this.lastPieceTime = System.currentTimeMillis();
                        boolean urgent = GsonUtilsKt.getBoolean(jsonObject, "urgent");
                        // Only one upload is served at a time. The flag is set before the listener
                        // is called, so a second REQUEST that arrives meanwhile gets
                        // PIECE_NOT_FOUND.
                        String segId = GsonUtilsKt.getString(jsonObject, "seg_id");
                        long sn = GsonUtilsKt.getLong(jsonObject, "sn");
                        int level = GsonUtilsKt.getInt(jsonObject, "level");
                        boolean reverse = GsonUtilsKt.getBoolean(jsonObject, "reverse");
                        if (this.uploading) {
                            StringBuilder stringBuilder5 = new StringBuilder();
                            stringBuilder5.append(this.remoteId);
                            stringBuilder5.append(" is uploading when receive request");
                            Logger.error(stringBuilder5.toString());
                            sendPieceNotFound(segId, sn, level);
                            return;
                        }
                        this.uploading = true;
                        DataChannelMsgListener dataChannelMsgListener5 = this.listener;
                        if (dataChannelMsgListener5 != null) {
                            dataChannelMsgListener5.onDataChannelRequest(this, segId, sn, level, urgent, reverse);
                            return;
                        }
                        return;
                    }
                    break;
                default:
                    break;
            }
        }
        Logger.warn("unknown dc event");
        if (LoggerConfig.isDebug()) {
            Logger.printer.json(jsonObject.toString());
        }
    }

    public final void finishUpload() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.remoteId);
        stringBuilder.append(" upload complete");
        Logger.info(stringBuilder.toString());
        this.uploading = false;
    }

    /**
     * Nothing is sent unless a download is active. A cancel for a sequence number below that of
     * the current piece is logged and dropped as stale.
     */
    public final void sendPieceCancel(long sn, int level, String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (!this.downloading) {
            return;
        }
        if (this.currentPiece.sn > sn) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("cancel download ");
            stringBuilder.append(segId);
            stringBuilder.append(" to ");
            stringBuilder.append(this.remoteId);
            stringBuilder.append(" not match ");
            stringBuilder.append(this.currentPiece.segId);
            Logger.warn(stringBuilder.toString());
            return;
        }
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("cancel download ");
        stringBuilder2.append(segId);
        stringBuilder2.append(" to ");
        stringBuilder2.append(this.remoteId);
        stringBuilder2.append(" remain packets ");
        stringBuilder2.append(this.remainingPackets);
        Logger.info(stringBuilder2.toString());
        this.firstDataTime = 0;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PIECE_CANCEL");
        // An empty segId is left out of the message. The level goes in only for non-negative
        // sequence numbers, the same rule the other piece messages use.
        if (!Intrinsics.areEqual(segId, "")) {
            linkedHashMap.put("seg_id", segId);
        }
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        sendJsonMessage(linkedHashMap);
    }

    /**
     * A request counts as a miss if forced or if at least 1 s has passed since requestTime. The
     * fourth miss chokes the peer; later misses only raise the count.
     */
    public final void chokeIfSlow(boolean force) {
        long currentTimeMillis = System.currentTimeMillis() - this.requestTime;
        StringBuilder stringBuilder;
        if (force || currentTimeMillis >= 1000) {
            int misses = this.missCount + 1;
            this.missCount = misses;
            if (misses == 4) {
                stringBuilder = new StringBuilder();
                stringBuilder.append("Choke peer ");
                stringBuilder.append(this.remoteId);
                Logger.warn(stringBuilder.toString());
                this.choked = true;
                return;
            }
            return;
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append("duration ");
        stringBuilder.append(currentTimeMillis);
        stringBuilder.append(" no need choke");
        Logger.info(stringBuilder.toString());
    }

    /**
     * Synchronized so the three flags are read together against the locked updates to downloading.
     */
    public final synchronized boolean isReady() {
        return this.connected && !this.downloading && !this.choked;
    }

    public final void onPieceAck(String segId, int size, int miss) {
        long sentTime = this.pieceSentTime;
        if (sentTime != 0) {
            // ackRate is the acked size divided by twice the gap between the moment the last piece
            // was queued and the arrival of this ack. Example: 128000 bytes with a 40 ms
            // gap gives 128000 / 80 = 1600. The int cast applies before the doubling.
            int gap = (int) (System.currentTimeMillis() - sentTime) * 2;
            if (gap != 0) {
                this.ackRate = size / gap;
            }
            this.pieceSentTime = 0;
        }
        if (miss > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("peer ");
            stringBuilder.append(this.remoteId);
            stringBuilder.append(" miss ");
            stringBuilder.append(miss);
            Logger.warn(stringBuilder.toString());
        }
        // The listener hears about acks only while bytes are counted. sendPieceAbort depends on
        // this by acking before it resets the count.
        if (this.bufferedBytes > 0) {
            DataChannelMsgListener dataChannelEventListener = this.listener;
            if (dataChannelEventListener != null) {
                dataChannelEventListener.onDataChannelPieceAck(this, segId, size, this.ackRate);
            }
        }
    }

    /**
     * Remote signals are ignored once the channel is connected. Each accepted one is scheduled on
     * the channel's executor.
     */
    public final void onSignalMessage(JsonObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "data");
        this.gotSignal = true;
        if (this.peerChannel.connected) {
            return;
        }
        PeerChannel peerChannel = this.peerChannel;
        Intrinsics.checkNotNullParameter(jsonObject, "data");
        if (!peerChannel.disposed) {
            String type = GsonUtilsKt.getString(jsonObject, "type");
            if (type != null) {
                Function0<Unit> task;
                switch (type.hashCode()) {
                    case -1412808770:
                        // An answer is accepted only if no description has been set yet, and the
                        // same holds for an offer below. The flag is set before the task is
                        // scheduled, so a repeated offer or answer is ignored.
                        if (!type.equals("answer") || peerChannel.remoteDescriptionSet || peerChannel.localDescriptionSet) {
                            return;
                        }
                        peerChannel.remoteDescriptionSet = true;
                        task = new PeerChannelOnReceiveAnswer1(peerChannel, GsonUtilsKt.getString(jsonObject, "sdp"));
                        break;
                    case 105650780:
                        if (!type.equals("offer") || peerChannel.localDescriptionSet || peerChannel.remoteDescriptionSet) {
                            return;
                        }
                        peerChannel.localDescriptionSet = true;
                        task = new PeerChannelOnReceiveOffer1(peerChannel, GsonUtilsKt.getString(jsonObject, "sdp"));
                        break;
                    case 508663171:
                        if (!type.equals("candidate")) {
                            return;
                        }
                        // Candidates need both the candidate text and sdpMid. sdpMLineIndex is
                        // read with a default when absent.
                        JsonObject candidateJson = GsonUtilsKt.getJsonObject(jsonObject, "candidate");
                        String candidate = GsonUtilsKt.getString(candidateJson, "candidate");
                        int sdpMLineIndex = GsonUtilsKt.getInt(candidateJson, "sdpMLineIndex");
                        String sdpMid = GsonUtilsKt.getString(candidateJson, "sdpMid");
                        if (candidate != null && sdpMid != null) {
                            // candidates arriving before the peer connection exists are kept for later
                            if (peerChannel.peerConnection == null) {
                                // Candidates received before the peer connection exists wait in
                                // the channel's callbacks list.
                                peerChannel.callbacks.add(new IceCandidate(candidate, sdpMLineIndex, sdpMid));
                                return;
                            }
                            peerChannel.execute(new PeerChannelOnReceiveCandidate1(peerChannel, candidate, sdpMid, sdpMLineIndex));
                        }
                        return;
                    default:
                        return;
                }
                peerChannel.execute(task);
            }
        }
    }

    public final void sendClose(boolean fatal) {
        // Only a non-fatal close marks the closure as ours. A fatal one leaves peerChannelDidFail
        // able to report a connect failure.
        if (!fatal) {
            this.closedByUs = true;
        }
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "CLOSE");
        linkedHashMap.put("fatal", Boolean.valueOf(fatal));
        sendJsonMessage(linkedHashMap);
    }

    public final void sendLost(long sn, String segId, int level) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "LOST");
        linkedHashMap.put("sn", Long.valueOf(sn));
        linkedHashMap.put("seg_id", segId);
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        sendJsonMessage(linkedHashMap);
    }

    /**
     * Initiators stamp requestTime here so that the peer's METADATA reply yields a round-trip
     * weight. The region object carries only the fields that are non-null.
     */
    public final void sendMetadata(Object field, boolean sequential, int peers, GeoIpInfo geoIp, boolean mobileNet, JsonArray peersToShare) {
        Intrinsics.checkNotNullParameter(field, "field");
        Intrinsics.checkNotNullParameter(peersToShare, "peersToShare");
        if (this.initiator) {
            this.requestTime = System.currentTimeMillis();
        }
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "METADATA");
        linkedHashMap.put("field", field);
        linkedHashMap.put("platform", "ANDROID");
        linkedHashMap.put("channel", this.channelName);
        linkedHashMap.put("version", "3.14.0");
        linkedHashMap.put("sequential", Boolean.valueOf(sequential));
        linkedHashMap.put("peers", Integer.valueOf(peers));
        // The "mobile" flag is the inverse of the config's set-top-box setting.
        linkedHashMap.put("mobile", Boolean.valueOf(!this.config.isSetTopBox()));
        linkedHashMap.put("mobile_net", Boolean.valueOf(mobileNet));
        if (geoIp != null) {
            String asn = geoIp.asn;
            String country = geoIp.country;
            Map region = new LinkedHashMap();
            if (asn != null) {
                region.put("asn", asn);
            }
            if (country != null) {
                region.put("country", country);
            }
            linkedHashMap.put("region", region);
        }
        linkedHashMap.put("shared_peers", peersToShare);
        sendJsonMessage(linkedHashMap);
    }

    public final boolean sendHave(long sn, String segId, int level, boolean reverse, boolean complete, int size, long currLostSn) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (sn >= 0) {
            if (LoggerConfig.isDebug()) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("sendMsgHave ");
                stringBuilder.append(sn);
                stringBuilder.append(" to ");
                stringBuilder.append(this.remoteId);
                stringBuilder.append(" reverse ");
                stringBuilder.append(reverse);
                stringBuilder.append(" complete ");
                stringBuilder.append(complete);
                Logger.debug(stringBuilder.toString());
            }
        } else if (LoggerConfig.isDebug()) {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("sendMsgHave ");
            stringBuilder2.append(segId);
            stringBuilder2.append(" to ");
            stringBuilder2.append(this.remoteId);
            stringBuilder2.append(" reverse ");
            stringBuilder2.append(reverse);
            stringBuilder2.append(" complete ");
            stringBuilder2.append(complete);
            Logger.debug(stringBuilder2.toString());
        }
        Map linkedHashMap = new LinkedHashMap();
        // HAVE_REVERSE carries no "complete" field. Size and curr_lost_sn are included only when
        // positive.
        if (reverse) {
            linkedHashMap.put("event", "HAVE_REVERSE");
        } else {
            linkedHashMap.put("event", "HAVE");
            linkedHashMap.put("complete", Boolean.valueOf(complete));
        }
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (size > 0) {
            linkedHashMap.put("size", Integer.valueOf(size));
        }
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        linkedHashMap.put("seg_id", segId);
        if (currLostSn > 0) {
            linkedHashMap.put("curr_lost_sn", Long.valueOf(currLostSn));
        }
        return sendJsonMessage(linkedHashMap);
    }

    /**
     * Returns true once the outer connected check passes, even if the channel drops before the
     * inner check and the message is only logged. Returns false when not connected.
     */
    public final boolean sendJsonMessage(Map map) {
        if (this.peerChannel.connected) {
            if (LoggerConfig.isDebug() && !Intrinsics.areEqual(map.get("event"), "PLAYLIST")
                    && !Intrinsics.areEqual(map.get("event"), "PEER_SIGNAL")) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("dc bufferSize ");
                DataChannel dataChannel = this.peerChannel.dataChannel;
                stringBuilder.append(dataChannel != null ? dataChannel.bufferedAmount() : 0);
                stringBuilder.append(" sendJSON ");
                stringBuilder.append(map);
                stringBuilder.append(" to ");
                stringBuilder.append(this.remoteId);
                Logger.debug(stringBuilder.toString());
            }
            PeerChannel peerChannel = this.peerChannel;
            Intrinsics.checkNotNullParameter(map, "message");
            // toJsonOrNull is expected to succeed here; a null result fails the check that
            // follows.
            String json = GsonUtilsKt.toJsonOrNull(map);
            Intrinsics.checkNotNull(json);
            if (!peerChannel.connected) {
                Logger.warn(peerChannel.label + " sendJsonMessage err: dataChannel is null or closed");
            } else {
                peerChannel.execute(new PeerChannelSendJsonMessage1(peerChannel, json));
            }
            return true;
        }
        return false;
    }

    /**
     * The queued request is sent with the same bookkeeping as a direct sendRequest: the busy flag,
     * a zeroed byte count and a fresh requestTime.
     */
    public final boolean sendNextRequest() {
        if (this.requestQueue.isEmpty()) {
            return false;
        }
        Map map = (Map) this.requestQueue.poll();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("get msg from sendReqQueue ");
        stringBuilder.append(map);
        Logger.info(stringBuilder.toString());
        Intrinsics.checkNotNull(map);
        synchronized (this) {
            this.downloading = true;
            this.receivedBytes = 0;
        }
        this.requestTime = System.currentTimeMillis();
        sendJsonMessage(map);
        return true;
    }

    public final boolean sendPeerReject(String toPeerId, String fromPeerId, String reason, boolean fatal) {
        Intrinsics.checkNotNullParameter(toPeerId, "toPeerId");
        Intrinsics.checkNotNullParameter(fromPeerId, "fromPeerId");
        String signalKey = toPeerId + "-" + fromPeerId;
        // Only consecutive duplicates are suppressed. A-B, A-B, C-D, A-B sends three rejects, and
        // a suppressed one still returns true.
        if (Intrinsics.areEqual(this.lastSignalKey, signalKey)) {
            return true;
        }
        this.lastSignalKey = signalKey;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PEER_SIGNAL");
        linkedHashMap.put("action", "reject");
        linkedHashMap.put("to_peer_id", toPeerId);
        linkedHashMap.put("from_peer_id", fromPeerId);
        linkedHashMap.put("fatal", Boolean.valueOf(fatal));
        if (reason != null) {
            linkedHashMap.put("reason", reason);
        }
        return sendJsonMessage(linkedHashMap);
    }

    public final boolean sendPeerSignal(String toPeerId, String fromPeerId, JsonObject data) {
        Intrinsics.checkNotNullParameter(toPeerId, "toPeerId");
        Intrinsics.checkNotNullParameter(fromPeerId, "fromPeerId");
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PEER_SIGNAL");
        linkedHashMap.put("action", "signal");
        linkedHashMap.put("to_peer_id", toPeerId);
        linkedHashMap.put("from_peer_id", fromPeerId);
        if (data != null) {
            linkedHashMap.put("data", data);
        }
        return sendJsonMessage(linkedHashMap);
    }

    public final boolean sendPieceAbort(String reason, String segId, boolean force) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Aborting applies when forced, while uploading, or while packets are still queued. This
        // covers the window after sendPieceData has cleared uploading but packets remain.
        if (force || this.uploading || !this.sendQueue.isEmpty()) {
            finishUpload();
            this.sendQueue.clear();
            if (segId != null) {
                // Acks the partial size before bufferedBytes is zeroed, so that the listener still
                // receives the byte count.
                onPieceAck(segId, this.bufferedBytes, 0);
            }
            this.bufferedBytes = 0;
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("event", "PIECE_ABORT");
            linkedHashMap.put("reason", reason);
            return sendJsonMessage(linkedHashMap);
        }
        return false;
    }

    public final boolean sendPieceMessage(PeerRequest peerRequest) {
        Intrinsics.checkNotNullParameter(peerRequest, "pieceMsg");
        if (!this.uploading) {
            Logger.warn("not uploading, cancel send buffer");
            return false;
        }
        // A new header discards any leftovers from the previous upload and restarts the byte count
        // for this piece.
        this.sendQueue.clear();
        this.bufferedBytes = 0;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PIECE");
        linkedHashMap.put("attachments", Integer.valueOf(peerRequest.attachments));
        linkedHashMap.put("seg_id", peerRequest.segId);
        linkedHashMap.put("sn", Long.valueOf(peerRequest.sn));
        if (peerRequest.sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(peerRequest.level));
        }
        linkedHashMap.put("size", Integer.valueOf(peerRequest.size));
        linkedHashMap.put("reverse", Boolean.valueOf(peerRequest.reverse));
        PieceExtension pieceExtension = peerRequest.ext;
        if (pieceExtension != null) {
            Intrinsics.checkNotNullParameter(pieceExtension, "<this>");
            Map linkedHashMap2 = new LinkedHashMap();
            linkedHashMap2.put("from", pieceExtension.from);
            linkedHashMap2.put("incompletes", Integer.valueOf(pieceExtension.incompletes));
            String hash = pieceExtension.hash;
            if (hash != null) {
                linkedHashMap2.put("hash", hash);
            }
            linkedHashMap.put("ext", linkedHashMap2);
        }
        return sendJsonMessage(linkedHashMap);
    }

    /**
     * A request made while a download is in progress is queued and reported as sent, whatever the
     * connection state. Otherwise it goes out now and the peer is marked busy.
     */
    public final boolean sendRequest(String segId, long sn, int level, boolean urgent, boolean reverse) {
        boolean sent;
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "REQUEST");
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (segId != null) {
            linkedHashMap.put("seg_id", segId);
        }
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        linkedHashMap.put("urgent", Boolean.valueOf(urgent));
        linkedHashMap.put("reverse", Boolean.valueOf(reverse));
        if (this.downloading) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.remoteId);
            stringBuilder.append(" add req ");
            stringBuilder.append(sn);
            stringBuilder.append(" in queue");
            Logger.info(stringBuilder.toString());
            this.requestQueue.offer(linkedHashMap);
            sent = true;
        } else {
            synchronized (this) {
                this.downloading = true;
                this.receivedBytes = 0;
            }
            this.requestTime = System.currentTimeMillis();
            sent = sendJsonMessage(linkedHashMap);
        }
        return sent;
    }

    public final void sendPieceNotFound(String segId, long sn, int level) {
        // finishUpload clears uploading, so the peer can accept another REQUEST afterwards.
        finishUpload();
        if (LoggerConfig.isDebug()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("sendPieceNotFound ");
            stringBuilder.append(sn);
            stringBuilder.append(" to ");
            stringBuilder.append(this.remoteId);
            Logger.debug(stringBuilder.toString());
        }
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("event", "PIECE_NOT_FOUND");
        linkedHashMap.put("sn", Long.valueOf(sn));
        if (sn >= 0) {
            linkedHashMap.put("level", Integer.valueOf(level));
        }
        if (segId != null) {
            linkedHashMap.put("seg_id", segId);
        }
        sendJsonMessage(linkedHashMap);
    }

    public final void sendPieceData(byte[] buffer, String segId, long sn, int level, boolean reverse, PieceExtension pieceExtension) {
        int attachments;
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(segId, "segId");
        int length = buffer.length;
        // Attachments is the length divided by pieceSize, rounded up. 128000 bytes gives exactly
        // 2, 128001 gives 3, and an empty buffer gives 0.
        int remainder = length % this.pieceSize;
        int count = length / this.pieceSize;
        if (remainder != 0) {
            attachments = count + 1;
        } else {
            attachments = count;
        }
        if (sendPieceMessage(new PeerRequest(sn, segId, level, length, attachments, reverse, pieceExtension))) {
            int index = 0;
            List packets = PeerHelper.splitPackets(buffer);
            // Reverse pieces queue their packets last-first, which matches the countdown numbering
            // on the receiving side.
            if (!reverse) {
                int end = packets.size();
                while (index < end) {
                    enqueueSend(packets.get(index));
                    index++;
                }
            } else {
                List reversed = CollectionsKt.reversed(packets);
                int end = reversed.size();
                while (index < end) {
                    enqueueSend(reversed.get(index));
                    index++;
                }
            }
            // The upload is marked done once its packets are queued, not when they are sent.
            // pieceSentTime then starts the clock that onPieceAck measures against.
            finishUpload();
            this.pieceSentTime = System.currentTimeMillis();
        }
    }

    /**
     * The CLOSE goes out before the channel is destroyed, while sendJsonMessage can still see the
     * link as connected. Nulling both listeners afterwards turns later callbacks from the channel
     * into no-ops.
     */
    public static final void release(DataChannelPeer dataChannelPeer) {
        dataChannelPeer.sendClose(false);
        dataChannelPeer.peerChannel.destroy();
        dataChannelPeer.connected = false;
        PeerHelper.handler.removeCallbacks(dataChannelPeer.timeoutTask);
        dataChannelPeer.peerListener = null;
        dataChannelPeer.listener = null;
    }

    @Override
    public final String toString() {
        // Shows the fields that matter for peer selection: remote id, weight and platform.
        return "peerId " + this.remoteId + " weight " + this.weight + " platform " + this.platform;
    }
}
