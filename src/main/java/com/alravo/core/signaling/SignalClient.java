/*
 * Signaling client that talks over a websocket to the first of the given domains and falls back to
 * HTTP polling of the same address. sendMessage queues outgoing messages for a batched POST while
 * polling runs, and otherwise writes them to the socket if it is connected. Incoming traffic from
 * either path reaches one SignalListener through SignalWsListener and PollingDelegate. connect,
 * close and reconnect drive the websocket manager, while the open and closed checks combine its
 * state with the polling flag.
 */
package com.alravo.core.signaling;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.abs.mpd.manifest.TextUtils2;
import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;
import com.alravo.core.utils.Providers;
import com.alravo.core.utils.WsManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class SignalClient implements Signaling {
    public final String signalName;
    public final WsManager.Connection wsManager;
    public final HttpPolling polling;
    public SignalListener listener;
    public boolean connecting;
    public boolean normalClosed;
    public String lastRemotePeerId;
    public volatile int protocolVersion;
    public boolean errorReported;

    public SignalClient(List domains, String query, String signalName) {
        Intrinsics.checkNotNullParameter(domains, "domains");
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(signalName, "signalName");
        this.signalName = signalName;
        // Only the first domain forms the address, with query appended directly, though the full
        // domains list is still handed to the websocket builder. An empty list makes first throw.
        String addr = TextUtils2.concat(new StringBuilder(), (String) CollectionsKt.first(domains), query);
        this.polling = new HttpPolling(addr);
        if (LoggerConfig.isDebug()) {
            Logger.debug("websocket " + signalName + " addr：" + addr);
        }
        // reconnect interval is picked from 15..60 seconds
        IntRange range = new IntRange(15, 60);
        Intrinsics.checkNotNullParameter(range, "<this>");
        int minimumInclusive = range.getFirst();
        // nextInt excludes its upper bound, so adding 1 makes 60 reachable. The reconnect interval
        // therefore falls between 15000 and 60000 ms.
        int maximumExclusive = range.getLast() + 1;
        int randomSeconds = Random.Default.nextInt(minimumInclusive, maximumExclusive);
        OkHttpClient.Builder builder = ((OkHttpClient) Providers.httpClientProvider.getValue()).newBuilder();
        // Unlike the polling client, the socket client keeps the provider's timeouts, pings every
        // 95 seconds and retries connection failures.
        builder.pingInterval(95L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient client = builder.build();
        Intrinsics.checkNotNullExpressionValue(client, "build(...)");
        Context context = TrackerClient.appContext;
        // The application context must already be set on TrackerClient, or this check throws.
        Intrinsics.checkNotNull(context);
        WsManager.Builder wsBuilder = new WsManager.Builder(context);

        Intrinsics.checkNotNullParameter(addr, "val");
        wsBuilder.url = addr;
        wsBuilder.reconnectInterval = randomSeconds * 1000;
        wsBuilder.backoffMultiplier = 1.3;
        wsBuilder.client = client;
        Intrinsics.checkNotNullParameter(domains, "val");
        wsBuilder.domains = domains;
        this.wsManager = new WsManager.Connection(wsBuilder);
        // Socket events reach this client through SignalWsListener.
        this.wsManager.listener = new SignalWsListener(this);
    }

    public final boolean isBackupConnected() {
        return false;
    }

    /**
     * connecting blocks a second start until onSocketOpen, onSocketClosed or a polling open clears
     * it. manualClose is reset before the manager connects again.
     */
    public final boolean connect() {
        if (connecting) return false;
        connecting = true;
        WsManager.Connection wsManager = this.wsManager;
        wsManager.manualClose = false;
        wsManager.startConnect();
        return true;
    }

    public final void close() {
        // Already closed means socket state -1 with polling not running. Otherwise both transports
        // are stopped, and normalClosed keeps SignalWsListener from starting polling on a later
        // socket failure.
        if (isClosed()) return;
        wsManager.stopConnect();
        polling.stop();
        normalClosed = true;
    }

    public final boolean reconnect(String reason) {
        int state;
        WsManager.Connection wsManager = this.wsManager;
        synchronized (wsManager) {
            state = wsManager.state;
        }
        // Any socket state other than 1 clears normalClosed and calls connect. connect still
        // returns false while an earlier connect is pending.
        if (state != 1) {
            normalClosed = false;
            return connect();
        }
        return false;
    }

    public final boolean isClosed() {
        int state;
        WsManager.Connection wsManager = this.wsManager;
        synchronized (wsManager) {
            state = wsManager.state;
        }
        // Closed needs both transports down: socket state -1 and polling not running.
        return state == -1 && !polling.running;
    }

    public final boolean isOpen() {
        int state = 0;
        // Running polling counts as open whatever the socket state is; otherwise open means socket
        // state 1.
        if (polling.running) {
            state = 1;
        } else {
            WsManager.Connection wsManager = this.wsManager;
            synchronized (wsManager) {
                state = wsManager.state;
            }
        }
        return state == 1;
    }

    public final void destroy() {
        // The listener is cleared first, so stopping delivers no callbacks to it through
        // PollingDelegate. polling.stop is called again because close returns early when isClosed
        // is already true.
        listener = null;
        close();
        polling.stop();
        polling.listener = null;
    }

    public final void sendMessage(LinkedHashMap msg) {
        // While polling runs, the message is queued, and if no POST is in flight the whole queue
        // is drained into one JSON array and posted. FlushCallback then posts whatever was queued
        // meanwhile. With neither polling running nor the socket connected, the message is not
        // sent.
        if (polling.running) {
            HttpPolling polling = this.polling;
            Intrinsics.checkNotNullParameter(msg, "msg");
            polling.pendingMessages.add(msg);
            if (!polling.flushing) {
                JsonArray jsonArray = new JsonArray();
                ConcurrentLinkedQueue<Map> pending = (ConcurrentLinkedQueue<Map>) polling.pendingMessages;
                Map map;
                while ((map = pending.poll()) != null) {
                    JsonElement jsonTree = GsonUtils.gson.toJsonTree(map);
                    Intrinsics.checkNotNullExpressionValue(jsonTree, "toJsonTree(...)");
                    jsonArray.add(jsonTree);
                }
                // flushing marks the POST as in flight, so messages sent meanwhile stay queued
                // until FlushCallback takes them.
                polling.flushing = true;
                OkHttpClient httpClient = polling.httpClient;
                String body = GsonUtilsKt.toJsonOrNull(jsonArray);
                Intrinsics.checkNotNull(body);
                httpClient.newCall(polling.buildRequest(false, true, body)).enqueue(new FlushCallback(polling));
            }
        } else if (wsManager.isWsConnected()) {
            WsManager.Connection wsManager = this.wsManager;
            String text = GsonUtilsKt.toJsonOrNull(msg);
            Intrinsics.checkNotNull(text);
            wsManager.sendMessage(text);
        }
    }

    public final void setListener(SignalListener signalListener) {
        this.listener = signalListener;
    }

    public final String sendSignal(String remotePeerId, JsonObject data, String extra) {
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        Intrinsics.checkNotNullParameter(data, "data");

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int that = this.protocolVersion;
        // From protocol version 50 the target field is "to"; below 50 it is "to_peer_id".
        linkedHashMap.put((that >= 50) ? "to" : "to_peer_id", remotePeerId);
        linkedHashMap.put("action", "signal");
        linkedHashMap.put("data", data);
        sendMessage(linkedHashMap);
        // The returned name tells the caller which signaling channel carried the signal.
        return this.signalName;
    }

    public final String sendSignalBatch(String remotePeerId, JsonArray data, String extra) {
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        Intrinsics.checkNotNullParameter(data, "data");
        // One "signals" message carries the whole array only at version 50 or above with more than
        // one item. Example: version 50 with 3 items sends one message, while version 49 with 3
        // items, or any version with 1 item, sends one "signal" message per item.
        if (this.protocolVersion >= 50 && data.size() > 1) {
            LinkedHashMap msg = new LinkedHashMap();
            msg.put("to", remotePeerId);
            msg.put("action", "signals");
            msg.put("data", data);
            sendMessage(msg);
        } else {
            Iterator iterator = data.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonElement = (JsonElement) iterator.next();
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(jsonObject, "getAsJsonObject(...)");
                sendSignal(remotePeerId, jsonObject, extra);
            }
        }
        return this.signalName;
    }

    public final void sendReject(String remotePeerId, String reason, boolean fatal, String extra) {
        Intrinsics.checkNotNullParameter(remotePeerId, "remotePeerId");
        // Only the most recent rejected peer is remembered. Rejecting A, B, then A sends all
        // three, while rejecting A twice in a row sends once.
        if (Intrinsics.areEqual(lastRemotePeerId, remotePeerId)) {
            // skip a repeated reject to the same peer
            return;
        }
        lastRemotePeerId = remotePeerId;

        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("action", "reject");
        linkedHashMap.put((protocolVersion >= 50) ? "to" : "to_peer_id", remotePeerId);
        // fatal and reason are added only when set, so a plain reject carries just action and
        // target.
        if (fatal) {
            linkedHashMap.put("fatal", Boolean.TRUE);
        }
        if (reason != null) {
            linkedHashMap.put("reason", reason);
        }
        sendMessage(linkedHashMap);
    }

    public final boolean getConnecting() {
        return connecting;
    }

    public final boolean getNormalClosed() {
        return normalClosed;
    }

    public final String getSignalName() {
        return signalName;
    }

    /**
     * Delivers each item of a "signals" batch as a separate message. Items lacking an action get
     * "signal" added in place, so listeners can treat them like single signals. Every item must be
     * a JSON object, and the listener is read again for each item.
     */
    public static final void dispatchSignals(SignalClient client, JsonArray array) {
        Iterator iterator = array.iterator();
        while (iterator.hasNext()) {
            JsonElement jsonElement = (JsonElement) iterator.next();
            JsonObject signal = jsonElement.getAsJsonObject();

            if (!signal.has("action")) {
                signal.addProperty("action", "signal");
            }
            SignalListener listener = client.listener;
            if (listener != null) {
                Intrinsics.checkNotNull(signal);
                listener.onMessage(signal, client.signalName);
            }
        }
    }
}
