// Part of the server stand-in: the P2P streaming endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * P2P streaming: the tracker and the signal server of the SDK, at
 * {base}/p2p (the SDK's announce address, P2pConfig.Builder.announce) and {base}/p2p/signal.
 * <ul>
 * <li>POST p2p/channel (channel, ts, type...): joins the channel; {ret 0, data: id, v (the
 * answer's signature the SDK checks), report_interval, min_conns, peers (the others in the
 * channel), signal (this server's signal address)}. With -Dstubs.p2p.refuse=CODE set, every
 * announce is refused: {ret -1, data: code CODE, msg} (the SDK announces again later when CODE is
 * 5000 or more).</li>
 * <li>POST .../channel/CH/node/ID/peers (exclusions, num_want): {ret 0, data: peers} of the
 * channel less the node and its exclusions.</li>
 * <li>POST .../channel/CH/node/ID/stats: {ret 0}; "off" leaves the channel.</li>
 * <li>p2p/signal?id=ID: HTTP polling signalling (a WebSocket upgrade is refused, the SDK then
 * polls): "&amp;hello" answers {ver}; a POST body is a list of messages to other nodes ("to" or
 * "to_peer_id", action signal, signals or reject), handed on with "from_peer_id"; a GET returns
 * the node's queued messages, waiting up to 9 s for one.</li>
 * </ul>
 */
final class P2pRoutes implements StubServer.Routes {

    private static final Pattern NODE_PATH = Pattern.compile("/channel/(.+)/node/([^/]+)/(peers|stats)$");
    private static final int SIGNAL_VERSION = 50;
    /** The setting that makes the tracker refuse announces with an error code. */
    private static final String REFUSE_PROPERTY = "stubs.p2p.refuse";

    /** Channel id to its nodes, in joining order. */
    private final Map<String, Set<String>> channels = new LinkedHashMap<>();
    /** Node id to the signals waiting for it. */
    private final Map<String, List<JsonObject>> mailboxes = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        server.on("p2p/channel", this::announce);
        server.on("peers", this::peers);
        server.on("stats", this::stats);
        server.on("p2p/signal", this::signal);
    }

    private Reply announce(Request request) throws Exception {
        String refuse = System.getProperty(REFUSE_PROPERTY);
        if (refuse != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", Integer.parseInt(refuse));
            error.addProperty("msg", "announce refused, code " + refuse);
            JsonObject reply = new JsonObject();
            reply.addProperty("ret", -1);
            reply.add("data", error);
            return Reply.json(reply);
        }
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        String channel = body.get("channel").getAsString();
        long ts = body.get("ts").getAsLong();
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JsonArray peers = new JsonArray();
        synchronized (this) {
            Set<String> nodes = channels.computeIfAbsent(channel, k -> new LinkedHashSet<>());
            for (String node : nodes) {
                JsonObject peer = new JsonObject();
                peer.addProperty("id", node);
                peers.add(peer);
            }
            nodes.add(id);
            mailboxes.put(id, new ArrayList<>());
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("v", sign(channel + id + ts + "SIGN_SALT_PLACEHOLDER", body.get("version").getAsString()));
        data.addProperty("report_interval", 20);
        data.addProperty("min_conns", 3);
        data.add("peers", peers);
        String host = request.header("Host");
        data.addProperty("signal", "ws://" + host + "/p2p/signal");
        return ok(data);
    }

    private Reply peers(Request request) throws Exception {
        Matcher m = NODE_PATH.matcher(request.path());
        if (!m.find()) {
            return Reply.status(404, "no such node");
        }
        Set<String> excluded = new HashSet<>();
        excluded.add(m.group(2));
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        if (body.has("exclusions")) {
            for (JsonElement e : body.getAsJsonArray("exclusions")) {
                excluded.add(e.getAsString());
            }
        }
        int want = body.has("num_want") ? body.get("num_want").getAsInt() : 20;
        JsonArray peers = new JsonArray();
        synchronized (this) {
            for (String node : channels.getOrDefault(m.group(1), new LinkedHashSet<>())) {
                if (!excluded.contains(node) && peers.size() < want) {
                    JsonObject peer = new JsonObject();
                    peer.addProperty("id", node);
                    peers.add(peer);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("peers", peers);
        return ok(data);
    }

    private Reply stats(Request request) throws Exception {
        Matcher m = NODE_PATH.matcher(request.path());
        if (!m.find()) {
            return Reply.status(404, "no such node");
        }
        JsonObject body = JsonParser.parseString(request.body()).getAsJsonObject();
        if (body.has("off") && body.get("off").getAsBoolean()) {
            synchronized (this) {
                Set<String> nodes = channels.get(m.group(1));
                if (nodes != null) {
                    nodes.remove(m.group(2));
                }
                mailboxes.remove(m.group(2));
            }
        }
        return ok(new JsonObject());
    }

    private Reply signal(Request request) throws Exception {
        if (request.header("Upgrade") != null) {
            return Reply.status(400, "websocket not supported, poll over http");
        }
        String from = request.param("id");
        if (request.param("hello") != null) {
            JsonObject hello = new JsonObject();
            hello.addProperty("ver", SIGNAL_VERSION);
            return Reply.json(hello);
        }
        if (request.method().equals("POST")) {
            for (JsonElement e : JsonParser.parseString(request.body()).getAsJsonArray()) {
                deliver(from, e.getAsJsonObject());
            }
            return Reply.json(new JsonArray());
        }
        JsonArray out = new JsonArray();
        long until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(9);
        synchronized (this) {
            List<JsonObject> box = mailboxes.get(from);
            while (box != null && box.isEmpty() && System.currentTimeMillis() < until) {
                try {
                    wait(Math.max(1, until - System.currentTimeMillis()));
                } catch (InterruptedException stopping) {
                    // the server stops: the poll ends with what is queued
                    break;
                }
                box = mailboxes.get(from);
            }
            if (box != null) {
                box.forEach(out::add);
                box.clear();
            }
        }
        return Reply.json(out);
    }

    /** One message of a node to another; a "signals" batch goes on as single signals. */
    private synchronized void deliver(String from, JsonObject msg) {
        String to = msg.has("to") ? msg.get("to").getAsString() : msg.has("to_peer_id") ? msg.get("to_peer_id").getAsString() : null;
        List<JsonObject> box = to != null ? mailboxes.get(to) : null;
        String action = msg.has("action") ? msg.get("action").getAsString() : "signal";
        if (box == null) {
            // The SDK takes a signal without data as "that peer is not here".
            if (mailboxes.containsKey(from) && !action.equals("reject")) {
                JsonObject gone = new JsonObject();
                gone.addProperty("action", "signal");
                gone.addProperty("from_peer_id", to);
                mailboxes.get(from).add(gone);
                notifyAll();
            }
            return;
        }
        if (action.equals("signals")) {
            for (JsonElement data : msg.getAsJsonArray("data")) {
                JsonObject single = new JsonObject();
                single.addProperty("action", "signal");
                single.addProperty("from_peer_id", from);
                single.add("data", data);
                box.add(single);
            }
        } else {
            JsonObject copy = msg.deepCopy();
            copy.remove("to");
            copy.remove("to_peer_id");
            copy.addProperty("from_peer_id", from);
            box.add(copy);
        }
        notifyAll();
    }

    private static Reply ok(JsonObject data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ret", 0);
        reply.add("data", data);
        return Reply.json(reply);
    }

    /** The first 8 hex digits of the HMAC-MD5 of text keyed with the SDK version. */
    private static String sign(String text, String version) throws Exception {
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(version.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.substring(0, 8);
    }
}
