/*
 * Runs one peer-to-peer streaming session for a channel. requestChannel announces the node to the
 * tracker over HTTP. handleChannelResponse then sets the node id, the peer list, the signaling
 * sockets and a periodic stats reporter. Candidate peers wait in pendingPeers and move into the
 * connections map as HLS or DASH data-channel peers. Their offer, answer and candidate messages go
 * either through an already connected peer acting as intermediator or through the signaling
 * server. DataChannelListener callbacks feed results back into pendingPeers, connections and
 * blockedPeers, which every method shares. connectPendingPeers does nothing until nodeId is set,
 * and once destroy sets the destroyed flag, most callbacks return early.
 */
package com.alravo.core.tracking;

import android.text.TextUtils;
import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;
import kotlin.random.Random;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvilor.libdc.LibDC;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.dash.DashPeer;
import com.alravo.core.dash.DashScheduler;
import com.alravo.core.geoip.GeoIpInfo;
import com.alravo.core.hls.HlsPeer;
import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.logger.LogClient;
import com.alravo.core.logger.Logger;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.p2p.BtScheduler;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.DataChannelPeer;
import com.alravo.core.p2p.IceServerConfig;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerHelper;
import com.alravo.core.p2p.PeerMap;
import com.alravo.core.p2p.PeerPool;
import com.alravo.core.p2p.PoolEntry;
import com.alravo.core.p2p.Region;
import com.alravo.core.signaling.SignalClient;
import com.alravo.core.signaling.SignalConnection;
import com.alravo.core.signaling.Signaling;
import com.alravo.core.utils.ActionTimerTask;
import com.alravo.core.utils.DomainRotator;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.ChannelUtils;
import com.alravo.core.utils.EngineExceptionHandler;
import com.alravo.core.utils.FixedThreadPool;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;
import com.alravo.core.utils.LimitedConcurrentHashMap;
import com.alravo.core.utils.LimitedLinkedHashSet;
import com.alravo.core.utils.LogLevel;
import com.alravo.core.utils.Providers;
import com.alravo.core.utils.WsManager;
import com.alravo.sdk.AlraVo;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import kotlin.Unit;
import kotlin.ranges.IntRange;
import kotlin.NoWhenBranchMatchedException;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Each instance owns its own Timer, connection maps and scheduler, but writes static fields such
 * as geoIpInfo, currentLevel and isChokeEnabled that every instance shares.
 */
public final class TrackerClient implements DataChannelListener {

    public static boolean defaultFlag = true;
    public static GeoIpInfo geoIpInfo;
    public final String channel;
    public static int currentLevel;
    /**
     * How long a peer may take to start a piece, in ms; schedulers wait 1500 ms more.
     */
    public static long baseTimeout = 3000L;
    public String netType = "wifi";
    public static Context appContext;
    public final P2pConfig config;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final String PEER_TIMEOUT_REPORT = "DC_TIMEOUT";
    private static final String PEER_FAILED_REPORT = "DC_FAILED";
    private static final String PEER_CLOSE_REPORT = "DC_CLOSE";
    public final OkHttpClient httpClient;
    public final TrackingHttpClient trackerManager;
    public final String token;
    public volatile boolean destroyed;
    public String nodeId;
    public final String announceUrl;
    public final boolean isLive;
    public int targetConns;
    public int minConns;
    public int maxConnsLimit;
    public P2pStatisticsListener statisticsListener;
    /**
     * FIFO of candidate peers waiting for a connection attempt. It is filled from tracker
     * responses, shared peer lists and deferred entries, and drained by connectPendingPeers.
     */
    public final ConcurrentLinkedQueue<Peer> pendingPeers;
    /**
     * Keyed by remote peer id; holds every data channel created by createConnection, whether
     * connected yet or not, until removeConnection takes it out.
     */
    public final ConcurrentHashMap<String, DataChannelPeer> connections;
    /**
     * Maps a blocked peer id to the reason string (DC_TIMEOUT, DC_FAILED, DC_CLOSE or a rejection
     * message). It is sized for 50 entries and sent to the tracker as exclusions.
     */
    public final LimitedConcurrentHashMap<String, String> blockedPeers;
    /**
     * Ids the signaling server could not find; it is sized for 20 and synchronized because
     * callbacks reach it from several threads.
     */
    public final Set<String> rejectedPeers;
    public final AtomicInteger failCount;
    public final AtomicInteger rebufferCount;
    public final Timer timer;
    public Signaling signaling;
    public final BtScheduler scheduler;
    public final String natType;
    public boolean morePeersScheduled;
    /**
     * Seconds to wait before the next peers request; it is 0 until scheduleMorePeers first picks a
     * random value.
     */
    public double morePeersDelay;
    /**
     * Tracker-provided connection cap; -1 or 0 turns fuse mode off, so checkSignalConnections
     * returns at once and the full-peers report can fire.
     */
    public int fuseRate = -1;
    public static boolean isCellular;
    public final boolean useBackupSignal = true;
    public final StreamingType streamingType;
    public static long lastTimestamp = -1L;
    public static long lastPosition;
    public static long playbackRate;
    public static long lastReportTime;
    public final long startTimestamp;
    public LogClient logClient;
    public StatusReporter reportTimer;
    public final PeerPool superPeerManager;
    public static boolean isChokeEnabled;
    /**
     * Checked by reportStats, which does nothing while it is false; channel failure and destroy
     * clear it after posting onServerConnected(false).
     */
    public volatile boolean serverNotifyPending;
    /**
     * Id of the last peer rejected through the signaling server, so an immediate second reject to
     * the same id is dropped.
     */
    public String lastRejectedPeer = "";
    public final boolean abrEnabled;
    /**
     * Cap on connections still being signaled through the server; 12 by default, 7 in fuse mode
     * and 4 when the tracker reports overload.
     */
    public int signalConnLimit = 12;
    public int connCount;
    public int lastReportedLevel;
    /**
     * Set on the first reportStats call that gets past the serverNotifyPending check; later calls
     * log a duplicate warning and return while it stays true.
     */
    public volatile boolean statsReported;
    /**
     * Set once the full-peers report has been sent, so reaching the limit again does not send a
     * second report; reportStats clears it.
     */
    public volatile boolean fullReported;
    static {
        geoIpInfo = null;
        currentLevel = 0;
        isCellular = false;
        isChokeEnabled = false;
    }
    /**
     * appContext must already be set, because the cache directory and the package name are read
     * from it here.
     */
    public TrackerClient(@NonNull String token, @NonNull String channel, @NonNull P2pConfig config, @Nullable P2pStatisticsListener statisticsListener,
                         @NonNull String natType, @NonNull StreamingType streamingType, boolean abrEnabled, boolean isLive) {
        this.token = token;
        this.channel = channel;
        this.config = config;
        this.statisticsListener = statisticsListener;
        this.natType = natType;
        this.streamingType = streamingType;
        this.abrEnabled = abrEnabled;
        this.isLive = isLive;
        this.announceUrl = config.getAnnounce$sdk_release() + "/channel";
        // Both limits start at the configured maximum, and the target is then kept five below it,
        // e.g. maxPeerConns 20 gives targetConns 15 and maxConnsLimit 20.
        targetConns = maxConnsLimit = config.getMaxPeerConns();
        targetConns -= 5;
        pendingPeers = new ConcurrentLinkedQueue<>();
        startTimestamp = System.currentTimeMillis() / 1000;
        connections = new ConcurrentHashMap<>();
        blockedPeers = new LimitedConcurrentHashMap<>(50);
        rejectedPeers = Collections.synchronizedSet(new LimitedLinkedHashSet<>(20));
        failCount = new AtomicInteger(0);
        rebufferCount = new AtomicInteger(0);
        timer = new Timer();
        File cacheDir = null;
        // Only video on demand gets a per-channel cache directory; live schedulers receive null.
        if (!isLive) {
            cacheDir = ChannelUtils.getP2pCacheDir(appContext, channel);
        }
        P2pStatisticsListener listener = this.statisticsListener;
        BtScheduler btScheduler;
        // Only HLS and DASH have schedulers and peers; any other streaming type throws, so the
        // tracker cannot be built for it.
        switch (streamingType) {
            case HLS:
                btScheduler = new HlsScheduler(config, listener, isLive, cacheDir);
                break;
            case DASH:
                btScheduler = new DashScheduler(config, listener, isLive, cacheDir);
                break;
            default:
                throw new RuntimeException("Not yet implemented");
        }
        scheduler = btScheduler;

        String packageName = appContext.getPackageName();
        List<String> announces = config.getAllAnnounces$sdk_release();
        // The HTTP tracker client is a process-wide singleton, so later trackers reuse the
        // instance built with the first tracker's token, package name and announce list.
        if (TrackingHttpClient.instance == null) {
            TrackingHttpClient.instance = new TrackingHttpClient(token, packageName, announces);
        }
        trackerManager = TrackingHttpClient.instance;
        httpClient = trackerManager.httpClient;
        superPeerManager = new PeerPool(config);

        // The connection checker first runs 50 seconds after construction on the main looper;
        // destroy removes it with every other main-handler callback.
        ConnectionChecker connectionChecker = new ConnectionChecker(this);
        mainHandler.postDelayed(connectionChecker, 50000L);
    }

    /**
     * Turns an exception's printed stack trace into a string so it can go through Logger.
     */
    private static String stackTraceString(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Builds the channel announce body and posts it asynchronously; ChannelCallback receives the
     * reply. The tag defaults to device type plus API level, e.g. "phone_API33", unless a custom
     * tag is configured.
     */
    public final void requestChannel() {
        String defaultTag = String.format(Locale.ENGLISH, "%s_API%d", AlraVo.deviceType, Build.VERSION.SDK_INT);
        String tag = config.getCustomTag() == null ? defaultTag : config.getCustomTag();
        final Map<String, Object> params = new LinkedHashMap<>();
        params.put("device", "android-native");
        params.put("type", streamingType.value());
        params.put("channel", channel);
        params.put("version", "3.14.0");
        params.put("ts", startTimestamp);
        params.put("nat", natType);
        String signature;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES, so the first signing certificate is
            // available for the SHA-1 fingerprint.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 64);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            byte[] digest = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder builder = new StringBuilder();
            // Each digest byte becomes two uppercase hex digits followed by a colon, e.g. bytes
            // 0x0A, 0xFF give "0A:FF:", and the trailing colon is cut below.
            for (byte b : digest) {
                String hex = Integer.toHexString(b & 0xff).toUpperCase(Locale.US);
                if (hex.length() == 1) {
                    builder.append("0");
                }
                builder.append(hex);
                builder.append(":");
            }
            String joined = builder.toString();
            signature = joined.substring(0, joined.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            signature = null;
        }
        if (signature != null) {
            params.put("signature", signature);
        } else {
            Logger.error("getSHA1Signature is null");
        }
        // Live streams are flagged; VOD sends the current player position in whole seconds when
        // the player answered in time, e.g. 93500 ms becomes 93.
        if (isLive) {
            params.put("live", true);
        } else {
            long pcp = queryPlayerPosition();
            if (pcp >= 0) {
                params.put("pos", pcp / 1000);
            }
        }
        String appName = null;
        if (appContext != null) {
            try {
                PackageItemInfo applicationInfo = appContext.getPackageManager()
                        .getApplicationInfo(appContext.getPackageName(), 128);
                appName = applicationInfo.loadLabel(appContext.getPackageManager()).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (appName != null) {
            params.put("app", appName);
        }
        // netType
        ConnectivityManager connMgr = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Ethernet wins when it is the active network; otherwise a connected or connecting Wi-Fi
        // network gives "wifi", and anything else on an active network counts as "cellular". No
        // active network gives "non_network", and a missing ConnectivityManager falls back to
        // "wifi".
        String netType;
        if (connMgr != null) {
            NetworkInfo active = connMgr.getActiveNetworkInfo();
            if (active != null && active.isConnected()) {
                if (active.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    netType = "ethernet";
                } else {
                    NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (wifiInfo != null) {
                        NetworkInfo.State state = wifiInfo.getState();
                        if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                            netType = "wifi";
                        } else {
                            netType = "cellular";
                        }
                    } else {
                        netType = "cellular";
                    }
                }
            } else {
                netType = "non_network";
            }
        } else {
            netType = "wifi";
        }
        if (!netType.equals("")) {
            this.netType = netType;
        }
        // Any type other than wifi or ethernet, including "non_network", counts as cellular; this
        // later decides whether choke mode is enabled.
        isCellular = !netType.equals("") && !netType.equals("wifi") && !netType.equals("ethernet");
        params.put("netType", this.netType);
        if (abrEnabled) {
            params.put("abr", true);
        }
        // Picks the primary signal address in order: the configured first signal, then the first
        // configured main address, then the built-in default for the configured tracker zone. Both
        // custom sources also set custom_signal.
        if (config.getSignalConfig().getFirst() == null) {
            if (config.getSignalConfigArray().mainAddresses.isEmpty()) {
                // Hardcoded signaling server
                TrackerZone trackerZone = config.getTrackerZone();
                String zoneBase64EncodedUrl;
                switch (trackerZone) {
                    case USA:
                        zoneBase64EncodedUrl = "b3BlbnNpZ25hbC5tZXNoaWZ5LmNsb3Vk";
                        break;
                    case Europe:
                        zoneBase64EncodedUrl = "c2lnbmFsY2xvdWQubWVzaGlmeS5jbG91ZA==";
                        break;
                    case HongKong:
                        zoneBase64EncodedUrl = "c2lnbmFsLm1lc2hpZnkuY2xvdWQ=";
                        break;
                    case China:
                        zoneBase64EncodedUrl = "Z3ouc3dhcm1jbG91ZC5uZXQ=";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                params.put("signal", "wss://".concat(ChannelUtils.base64Decode(zoneBase64EncodedUrl)));
            } else {
                // custom signal list from config
                params.put("signal", config.getSignalConfigArray().mainAddresses.get(0));
                params.put("custom_signal", true);
            }
        } else {
            params.put("signal", config.getSignalConfig().getFirst());
            params.put("custom_signal", true);
        }
        // A configured backup address list overrides signal2 set from the second signal config,
        // because it is written last.
        if (config.getSignalConfig().getSecond() != null) {
            params.put("signal2", config.getSignalConfig().getSecond());
        }
        if (config.getSignalConfigArray().backupAddresses != null && !config.getSignalConfigArray().backupAddresses.isEmpty()) {
            List<String> signalList = config.getSignalConfigArray().backupAddresses;
            params.put("signal2", signalList.get(0));
        }
        params.put("tag", tag);
        // The request is sent even if serialization returns null, since the body is passed
        // straight to RequestBody.create.
        String body = GsonUtilsKt.toJsonOrNull(params);
        Logger.info("channel request " + announceUrl + " body: ");
        Logger.printer.json(body);
        final RequestBody requestBody = RequestBody.create(JsonMediaTypes.jsonMediaType, body);
        Request request = new Request.Builder()
                .url(announceUrl)
                .post(requestBody)
                .build();
        Call call = httpClient.newCall(request);
        call.enqueue(new ChannelCallback(this));
    }

    /**
     * Gathers peers shared by existing connections only when the queue cannot fill the free slots,
     * e.g. target 15 with 10 connections and 3 queued. It asks the tracker for more when the queue
     * is empty or the scheduler has fewer than minConns peers, then tries to connect.
     */
    public final void maintainConnections() {
        if (pendingPeers.size() < targetConns - connections.size()) {
            gatherSharedPeers();
        }
        if (pendingPeers.isEmpty() || scheduler.peerCount() < minConns) {
            scheduleMorePeers();
        }
        connectPendingPeers();
    }

    /**
     * A peer is offered to others only if it has fewer than 15 peers (mobile web) or 25 (others)
     * and is not a super peer.
     */
    public final ArrayList<DataChannelPeer> getIdlePeers() {
        PeerMap peerMap = scheduler.peerMap;
        List<DataChannelPeer> peers = new ArrayList<>(peerMap.peers.values());
        ArrayList<DataChannelPeer> idlePeers = new ArrayList<>();
        for (DataChannelPeer peer: peers) {
            int connLimit = (peer.mobileWeb) ? 15 : 25;
            if (peer.peerCount < connLimit && !peer.superPeer) {
                idlePeers.add(peer);
            }
        }
        return idlePeers;
    }

    /**
     * Synchronized so concurrent callers cannot interleave the clear and addAll on the queue.
     * Returns how many peers survived deduplication, which gatherSharedPeers uses to decide
     * whether to clear shared lists.
     */
    public final synchronized int addFilteredPeers(ArrayList<Peer> peers, boolean clearPendingPeers) {
        if (peers.isEmpty()) {
            return 0;
        }
        GeoIpInfo mIpInfo = geoIpInfo;
        Region thisRegion = new Region(mIpInfo != null ? mIpInfo.asn : null, mIpInfo != null ? mIpInfo.country : null);
        List<Peer> sortedPeers = SortPeers(peers, thisRegion);
        if (clearPendingPeers) {
            pendingPeers.clear();
        }
        pendingPeers.addAll(sortedPeers);
        Logger.info("after filtered total " + sortedPeers.size());
        return sortedPeers.size();
    }

    // 筛选复合条件的peers
    private List<Peer> SortPeers(List<Peer> peers, Region thisRegion) {
        // peers去重
        Set<String> uniquePeerIds = new LinkedHashSet<>();
        // Keeps the first peer seen for each id and drops peers whose id is null, so duplicates
        // from several intermediators collapse to one entry.
        List<Peer> uniquePeers = new ArrayList<>();
        for (Peer peer : peers) {
            String peerId = peer.getId();
            if (peerId != null && !uniquePeerIds.contains(peerId)) {
                uniquePeerIds.add(peerId);
                uniquePeers.add(peer);
            }
        }
        // 如果用户未开启geoIp或者dc服务未返回信息，跳过筛选逻辑
        String thisASN = thisRegion.asn;
        String thisRegionName = thisRegion.country;
        // Without both a local ASN and a local country, or with fewer than two peers, the
        // deduplicated list keeps its arrival order.
        if (thisASN == null || StringsKt.isBlank(thisASN) || thisRegionName == null || StringsKt.isBlank(thisRegionName) || uniquePeers.size() < 2) {
            return uniquePeers;
        }
        // 记录peerChannels和用户geoInfo中地区字段匹配的结果
        List<Peer> hasNoAsnAndRegionPeer = new ArrayList<>();
        // A peer lands here only if both its ASN and country are null or blank. The local country
        // is non-blank at this point, so none of these peers can also match the same-country
        // bucket.
        for (Peer peer : uniquePeers) {
            String peerASN = peer.getAsn();
            String peerRegion = peer.getCountry();
            if ((peerASN == null || StringsKt.isBlank(peerASN)) && (peerRegion == null || StringsKt.isBlank(peerRegion))) {
                hasNoAsnAndRegionPeer.add(peer);
            }
        }
        // Same country but a different or null ASN; a blank ASN also lands here because it never
        // equals the non-blank local ASN.
        List<Peer> sameRegionNotSameASNPeerList = new ArrayList<>();
        for (Peer peer : uniquePeers) {
            String peerASN = peer.getAsn();
            String peerRegion = peer.getCountry();
            if (peerRegion != null && peerRegion.equals(thisRegionName) && (peerASN == null || !peerASN.equals(thisASN))) {
                sameRegionNotSameASNPeerList.add(peer);
            }
        }
        List<Peer> sameASNAndSameRegionPeerList = new ArrayList<>();
        for (Peer peer : uniquePeers) {
            String peerASN = peer.getAsn();
            String peerRegion = peer.getCountry();
            if (peerASN != null && peerASN.equals(thisASN) && peerRegion != null && peerRegion.equals(thisRegionName)) {
                sameASNAndSameRegionPeerList.add(peer);
            }
        }
        // Everything else, such as peers in another country, is kept last instead of dropped.
        List<Peer> otherPeerList = new ArrayList<>();
        for (Peer peer : uniquePeers) {
            if (!hasNoAsnAndRegionPeer.contains(peer) && !sameASNAndSameRegionPeerList.contains(peer) && !sameRegionNotSameASNPeerList.contains(peer)) {
                otherPeerList.add(peer);
            }
        }
        // 按照唯一规则排序
        List<Peer> sortedPeers = new ArrayList<>(sameASNAndSameRegionPeerList);
        // Order is same ASN and country, then same country only, then peers with no location, then
        // the rest. For local ASN A1 in country X, peers (A1,X), (A2,X), (none,none) and (A3,Y)
        // come out in exactly that order.
        sortedPeers.addAll(sameRegionNotSameASNPeerList);
        sortedPeers.addAll(hasNoAsnAndRegionPeer);
        sortedPeers.addAll(otherPeerList);
        return sortedPeers;
    }

    /**
     * Only one peers request is scheduled at a time; while the flag is set, further calls return
     * without scheduling anything.
     */
    public final void scheduleMorePeers() {
        if (morePeersScheduled) {
            return;
        }
        morePeersScheduled = true;
        // The first delay is a random whole number of seconds from 35 to 45 inclusive; each later
        // call multiplies it by 1.1, e.g. 40 → 44 → 48.4.
        if (morePeersDelay == 0) {
            IntRange peersDelay = new IntRange(35, 45);
            morePeersDelay = Random.Default.nextInt(peersDelay.getFirst(), peersDelay.getLast() + 1);
        } else {
            morePeersDelay *= 1.1;
        }
        Logger.info("get more peers, delay %f", morePeersDelay);
        ActionTimerTask getPeersTask = new ActionTimerTask(() -> {
            requestPeers(this);
            return Unit.INSTANCE;
        });
        try {
            // The cast applies before the multiply, so 48.4 seconds truncates to 48 and waits
            // 48000 ms. Scheduling on a cancelled Timer throws IllegalStateException, which is
            // caught and logged here.
            timer.schedule(getPeersTask, (int) morePeersDelay * 1000L);
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.warn("morePeers" + writer.toString());
        }
    }

    /**
     * Re-sends the channel announce after a random 30 to 60 seconds; handleChannelResponse calls
     * it when the error code is 5000 or more.
     */
    public final void retryAnnounceRequest() {
        IntRange peersDelay = new IntRange(30, 60);
        int delay = Random.Default.nextInt(peersDelay.getFirst(), peersDelay.getLast() + 1);
        Logger.info("retry after " + delay + "s");
        try {
            timer.schedule(new ActionTimerTask(() -> {
                requestChannel();
                return Unit.INSTANCE;
            }), delay * 1000L);
        } catch (Exception e) {
            Logger.error(stackTraceString(e));
        }
    }

    /**
     * Asks the player interactor for the current position; queryPlayerPosition runs it on the main
     * thread.
     */
    public static final Long getPlayerPosition(TrackerClient tracker) {
        return tracker.config.getPlayerInteractor().onCurrentPosition();
    }

    // Queries the player position on the main thread
    public final long queryPlayerPosition() {
        // Live streams have no meaningful position, so -1 is returned without asking the player.
        if (isLive) {
            return -1;
        }
        // The player must be queried on the main looper, so the call is wrapped in a FutureTask
        // posted there and waited on for at most 200 ms. When called from the main thread itself,
        // the task cannot run before the wait ends, so the timeout path returns -1.
        FutureTask<Long> task = new FutureTask<>(() -> getPlayerPosition(this));
        mainHandler.post(task);
        long pcp = -1;
        try {
            pcp = task.get(200, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            Logger.warn("playerCurrentPosition" + writer.toString());
        }
        return pcp;
    }

    /**
     * Steps run in a fixed order. The final stats report goes first, while nodeId and
     * serverNotifyPending still hold. Timers and main-handler callbacks are cleared before the
     * server-connected notice is posted, so that notice is not removed. Peers, pool, signaling and
     * scheduler are released last.
     */
    public final void destroy() {
        reportStats(true);
        timer.cancel();
        timer.purge();
        if (reportTimer != null) {
            reportTimer.stop();
        }
        // Removing every callback also cancels the pending ConnectionChecker and any queued
        // player-position queries.
        mainHandler.removeCallbacksAndMessages(null);
        // From here on, every data-channel callback except onDataChannelFail's opening log returns
        // early, so releasing peers below cannot feed back into maintainConnections.
        destroyed = true;
        if (logClient != null) {
            logClient.stopped = true;
            logClient.wsClient.stopConnect();
            LoggerConfig.reset();
        }
        if (serverNotifyPending) {
            serverNotifyPending = false;
            final TrackerClient tracker = this;
            mainHandler.post(()->{
                if (tracker.statisticsListener != null) {
                    tracker.statisticsListener.onServerConnected(false);
                }
            });
        }
        long dcCloseStart = System.currentTimeMillis();
        for (DataChannelPeer peer: connections.values()) {
            DataChannelPeer.release(peer);
        }
        Logger.info("DataChannel close take " + (System.currentTimeMillis() - dcCloseStart));
        if (superPeerManager != null) {
            superPeerManager.close();
        }
        if (signaling != null) signaling.destroy();
        signaling = null;
        long schedulerDestroyStart = System.currentTimeMillis();
        scheduler.destroy();
        long schedulerDestroyEnd = System.currentTimeMillis();
        Logger.info("scheduler destroy take " + (schedulerDestroyEnd - schedulerDestroyStart) + "ms");
        Logger.info("tracker stop p2p take " + (schedulerDestroyEnd - dcCloseStart) + "ms");
    }

    /**
     * Needs a node id from the channel response; before that, queued peers simply wait.
     */
    public final void connectPendingPeers() {
        if (pendingPeers.isEmpty() || nodeId == null) {
            return;
        }
        // Never-connected channels older than 20 seconds are dropped first, which frees slots in
        // the size check below.
        removeStaleConnections();
        if (LoggerConfig.isDebug()) {
            Logger.debug("try connect to %d peers", pendingPeers.size());
        }
        List<Peer> skipped = new ArrayList<>();
        // Stops when the queue is empty or connections reach targetConns; peers set aside this
        // round go into a local list so the loop does not poll them again.
        while (!pendingPeers.isEmpty() && connections.size() < targetConns) {
            Peer p = pendingPeers.poll();
            if (p == null) {
                continue;
            }
            final String id = p.component1();
            final String intermediatorId = p.component2();
            // Ignores peers that are already connected, blocked or equal to this node.
            if (id == null || connections.containsKey(id) || blockedPeers.containsKey(id) || id.equals(nodeId)) {
                continue;
            }
            // A peer without a connected intermediator has to be signaled through the server,
            // which needs an open signaling connection and spare server-signaling capacity.
            if (intermediatorId == null || !connections.containsKey(intermediatorId)) {
                if (signaling != null && signaling.isClosed()) {
                    Logger.info("skip peer " + id + " without intermediator");
                    skipped.add(p);
                    continue;
                }
                List<DataChannelPeer> pendingPeerList = new ArrayList<>();
                // Counts channels that are not yet connected and are being signaled through the
                // server. Channels relayed by a peer (trackerUrl set and no signalName) and
                // channels already connected are skipped.
                for (DataChannelPeer peer: connections.values()) {
                    // count unconnected peers that are signaled through the server
                    if ((peer.trackerUrl != null && peer.trackerUrl.length() != 0
                            && (peer.signalName == null || peer.signalName.length() == 0)) || peer.connected) {
                        continue;
                    }
                    pendingPeerList.add(peer);
                }
                // With the default limit of 12, a 13th concurrent server-signaled attempt is
                // deferred until earlier ones connect or are removed.
                if (pendingPeerList.size() >= signalConnLimit) {
                    Logger.info("skip peer " + id + " by signal server");
                    skipped.add(p);
                    continue;
                }
            }
            // Low memory stops the loop; the remaining queued peers stay in the queue for a later
            // attempt.
            if (config.getPlayerInteractor().onStateLowMemory()) {
                Logger.warn("low memory state, ignore new peer");
                break;
            }
            try {
                createConnection(id, true, intermediatorId);
            } catch (Exception e) {
                Logger.error(stackTraceString(e));
                return;
            }
        }
        // Deferred peers go back at the end of the queue so a later call retries them.
        pendingPeers.addAll(skipped);
    }

    /**
     * Asks the tracker for more peers, excluding ids already connected, blocked or rejected;
     * PeersCallback receives the reply.
     */
    public static final void requestPeers(TrackerClient tracker) {
        Map<String, Object> params = new LinkedHashMap<>();
        // A skip-list set removes duplicates across the three sources and snapshots the connection
        // ids at this moment.
        Collection<String> exclusions = new ConcurrentSkipListSet<>(tracker.connections.keySet());
        exclusions.addAll(tracker.blockedPeers.keySet());
        exclusions.addAll(tracker.rejectedPeers);
        params.put("exclusions", exclusions);
        if (tracker.abrEnabled) {
            params.put("level", String.valueOf(currentLevel));
        }
        int peerCount = tracker.scheduler.peerCount();
        // num_want is only sent when some peers exist and there is room, e.g. target 15 with 9
        // peers asks for 6. With no peers the request is marked urgent instead.
        if (peerCount > 0) {
            int numWant = tracker.targetConns - peerCount;
            if (numWant > 0) {
                params.put("num_want", numWant);
            }
        }
        if (peerCount == 0) {
            params.put("urgent", true);
        }
        TrafficCounter stats = tracker.scheduler.trafficStats;
        int total = stats.httpDownloaded + stats.p2pDownloaded;
        int ratio;
        // The ratio is uploaded plus P2P-downloaded bytes over all downloaded bytes, as a percent.
        // For example, HTTP 300, P2P down 100 and up 200 give 300/400 × 100 = 75. It is 1000 when
        // nothing was downloaded and never drops below 1.
        if (total == 0) {
            ratio = 1000;
        } else {
            double sum = stats.p2pUploaded + stats.p2pDownloaded;
            double count = total;
            double percent = 100;
            ratio = MathKt.roundToInt(sum / count * percent);
            if (ratio <= 0) {
                ratio = 1;
            }
        }
        params.put("ratio", ratio);
        String body = GsonUtilsKt.toJsonOrNull(params);
        String url = String.format(tracker.announceUrl + "/%s/node/%s/peers", tracker.channel, tracker.nodeId);
        Logger.info("peers request body " + body);
        RequestBody requestBody = RequestBody.create(JsonMediaTypes.jsonMediaType, body);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        tracker.httpClient.newCall(request).enqueue(new PeersCallback(tracker));
    }

    @Override
    public final void onDataChannelOpen(@NonNull DataChannelPeer peer) {
        if (destroyed) {
            return;
        }
        Logger.info("datachannel open " + peer.remoteId + " from " +
            ((peer.trackerUrl != null && !peer.trackerUrl.isEmpty() && (peer.signalName == null || peer.signalName.isEmpty())) ? "peer" : "server " + peer.signalName));
        // A super peer must present this tracker's token, otherwise it is released before any
        // metadata is exchanged.
        if (peer.superPeer) {
            if (!Objects.equals(peer.superToken, token)) {
                Logger.error("super peer token " + peer.superToken + " not matched!");
                DataChannelPeer.release(peer);
                return;
            }
        }
        // The initiator opens the metadata exchange and sends peers it can share. The other side
        // replies in onDataChannelMetaData, so each side sends metadata exactly once.
        if (peer.initiator) {
            List<DataChannelPeer> idlePeers = getIdlePeers();
            JsonArray peers = buildPeersJson(idlePeers, peer, System.currentTimeMillis());
            // share peers to remote peer
            scheduler.requestMetadata(peer, peers);
        }
    }

    @Override
    public final void onDataChannelMetaData(@NonNull DataChannelPeer peer, @NonNull JsonObject fields, @NonNull List<Peer> sharedPeers) {
        if (destroyed) {
            return;
        }
        // The answering side sends its metadata only after receiving the initiator's, completing
        // the exchange.
        if (!peer.initiator) {
            List<DataChannelPeer> idlePeers = getIdlePeers();
            JsonArray peers = buildPeersJson(idlePeers, peer, System.currentTimeMillis());
            // share peers to remote peer
            scheduler.requestMetadata(peer, peers);
        }
        // Registers the peer with the scheduler using the remote metadata; from here it counts in
        // scheduler.peerCount().
        scheduler.addPeer(peer, fields);

        // In choke mode (cellular with Wi-Fi-only set, or download-only) each new peer is told to
        // stop requesting data from this node.
        if (isChokeEnabled) {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("event", "CHOKE");
            peer.sendJsonMessage(params);
        }

        // Peers shared by the remote side are tagged with it as intermediator, filtered, and
        // connected right away while there are free slots.
        if (connections.size() < targetConns) {
            ArrayList<Peer> filteredPeers = filterNewPeers(peer, sharedPeers);
            if (addFilteredPeers(filteredPeers, false) > 0) {
                connectPendingPeers();
            }
            scheduleMorePeers();
        }
        checkSignalConnections(scheduler.peerCount());
        // Outside fuse mode, reaching maxConnsLimit restarts the report timer and reports
        // immediately, once per report cycle.
        if (scheduler.peerCount() >= maxConnsLimit && fuseRate <= 0) {
            if (!fullReported) {
                if (reportTimer != null) {
                    reportTimer.restart();
                }
                reportStats(false);
                fullReported = true;
                Logger.warn("peers reach " + scheduler.peerCount() + ", report");
            }
        }
    }

    /**
     * In fuse mode the signaling connection is switched off when enough peers are connected and
     * back on when peers drop. For example, with fuseRate 10 and minConns 8, it closes at 10 peers
     * and reconnects at 8 or fewer.
     */
    public final synchronized void checkSignalConnections(int peerCount) {
        if (fuseRate <= 0 || signaling == null) {
            return;
        }
        // Closes signaling only when it is open and was not already closed normally; a stats
        // report is sent first if any peer is connected.
        if (signaling.isOpen() && peerCount >= fuseRate) {
            if (signaling != null) {
                if (!signaling.getNormalClosed()) {
                    Logger.warn("reach fuseRate, close signal");
                    if (scheduler.peerCount() > 0) {
                        if (reportTimer != null) {
                            reportTimer.restart();
                        }
                        reportStats(false);
                    }
                    if (signaling != null) {
                        signaling.close();
                    }
                    return;
                }
            }
        }
        // A reconnect is attempted only when signaling is closed, not already connecting, and at
        // most minConns peers remain; a report follows only if reconnect returns true.
        if (signaling != null && signaling.isClosed() && peerCount <= minConns) {
            if (signaling != null && !signaling.getConnecting()) {
                if (signaling != null && signaling.reconnect(null)) {
                    Logger.warn("low conns " + peerCount + ", reconnect signal");
                    if (reportTimer != null) {
                        reportTimer.restart();
                    }
                    reportStats(false);
                }
            }
        }
    }

    /**
     * Called when a data channel does not connect in time; the flags tell whether the primary
     * attempt failed and whether the data channel itself failed.
     */
    @Override
    public final void onDataChannelTimeout(@NonNull DataChannelPeer peer, boolean primaryFailed, boolean dcFailed) {
        if (destroyed) {
            return;
        }
        String id = peer.remoteId;
        // Only outgoing attempts whose primary path failed are blocked and counted as failures.
        if (dcFailed) {
            if (peer.initiator && primaryFailed) {
                blockedPeers.put(id, PEER_TIMEOUT_REPORT);
                failCount.incrementAndGet();
            }
        }
        // While slots remain, an outgoing attempt on the main signaling path is retried over the
        // backup server with fresh timestamps.
        if (connections.size() < targetConns && !primaryFailed && peer.initiator) {
            if (trySignalBackup(peer, id, peer.signalName)) {
                long now = System.currentTimeMillis();
                peer.createdAt = now;
                peer.lastPieceTime = now;
                peer.lastStatsTime = now;
                // The timeout is re-armed for the retry; peer.initiator is always true here, so
                // the delay is 15 seconds.
                PeerHelper.handler.postDelayed(peer.timeoutTask, peer.initiator ? 15000L : 12000L);
                Logger.warn(id +" conn timeout, try backup signal");
                return;
            }
        }
        // Without a backup retry the channel is dropped; only outgoing attempts trigger a refill,
        // since incoming ones were not requested by this node.
        removeConnection(id, false);
        if (peer.initiator) {
            maintainConnections();
        }
    }

    /**
     * Returns true after re-sending the peer's queued signals through the backup server. This
     * applies only if the backup is connected, signals are queued, the call came from the main
     * signaling path, and the peer is not already on backup.
     */
    public final boolean trySignalBackup(DataChannelPeer peer, @NonNull String id, @Nullable String signalName) {
        if (signaling != null && signaling.isBackupConnected() && !peer.signalQueue.isEmpty() && Objects.equals(signalName, "main") && !Objects.equals(peer.signalName, "backup")) {
            String backupSignalName = null;
            // Clearing trackerUrl stops peer relaying, so later signals for this peer go through
            // the signaling server.
            peer.trackerUrl = null;
            Signaling current = signaling;
            if (current != null) {
                JsonArray signals = new JsonArray();
                for (Object signal : peer.signalQueue) {
                    signals.add((JsonObject) signal);
                }
                // The batch is sent on the "backup" path, and the returned name is stored so later
                // signals keep using it.
                backupSignalName = current.sendSignalBatch(id, signals, "backup");
            }
            peer.signalName = backupSignalName;
            return true;
        }
        return false;
    }

    /**
     * On a fatal close the peer is blocked with DC_CLOSE, so it is excluded from future requests
     * and connections.
     */
    @Override
    public final void onDataChannelClose(@NonNull DataChannelPeer peer, boolean primaryFailed) {
        if (destroyed) {
            return;
        }
        Logger.info("datachannel closed " + peer.remoteId + " fatal " + primaryFailed);
        if (primaryFailed) {
            blockedPeers.put(peer.remoteId, PEER_CLOSE_REPORT);
        }
        // The scheduler forgets the peer only if it was still in connections, which avoids double
        // removal.
        DataChannelPeer removedPeer = removeConnection(peer.remoteId, primaryFailed);
        if (removedPeer != null) {
            scheduler.removePeer(removedPeer.remoteId);
        }
        checkSignalConnections(scheduler.peerCount());
        maintainConnections();
    }

    /**
     * The destroyed check comes after the log, so failures during teardown are still logged.
     */
    @Override
    public final void onDataChannelFail(@NonNull DataChannelPeer peer, boolean primaryFailed) {
        Logger.info("datachannel failed " + peer.remoteId + " fatal " + primaryFailed);
        if (destroyed) {
            return;
        }
        scheduler.removePeer(peer.remoteId);
        // Only channels that never connected count as failed connections; a fatal failure also
        // blocks the peer with DC_FAILED.
        if (!peer.connected) {
            if (primaryFailed) {
                blockedPeers.put(peer.remoteId, PEER_FAILED_REPORT);
            }
            failCount.incrementAndGet();
        }
        removeConnection(peer.remoteId, primaryFailed);
        checkSignalConnections(scheduler.peerCount());
        maintainConnections();
    }

    /**
     * Replies to a remote GET_PEERS request with this node's shareable peers in a PEERS event.
     */
    @Override
    public final void onDataChannelGetPeers(@NonNull DataChannelPeer peer) {
        if (destroyed ) {
            return;
        }
        DataChannelPeer requester = peer;
        List<DataChannelPeer> idlePeers = getIdlePeers();
        JsonArray peers = buildPeersJson(idlePeers, requester, System.currentTimeMillis());
        Logger.info("send " + peers.size() + " peers to " + peer.remoteId);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("event", "PEERS");
        params.put("peers", peers);
        peer.sendJsonMessage(params);
    }

    // 筛选超过40秒的peer返回
    public final JsonArray buildPeersJson(List<DataChannelPeer> peersArr, DataChannelPeer requester, long now) {
        // Lists peers that have been connected for more than 40 whole seconds, leaving out the
        // requester and this node. Integer division means 40.9 seconds counts as 40 and is left
        // out, while 41.0 seconds is included.
        JsonArray peers = new JsonArray();
        for (DataChannelPeer peer : peersArr) {
            long time = (now - peer.createdAt) / 1000;
            if (Objects.equals(peer.remoteId, requester.remoteId) || Objects.equals(peer.remoteId, nodeId) || time <= 40) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            params.put("id", peer.remoteId);
            Region region = peer.region;
            // ASN and country are added only when known, so the receiver can sort by region.
            if (region != null) {
                String asn = region.asn;
                if (asn != null) {
                    params.put("asn", asn);
                }
                String country = region.country;
                if (country != null) {
                    params.put("country", country);
                }
            }
            peers.add(GsonUtils.gson.toJsonTree(params));
        }
        return peers;
    }

    /**
     * Creates the HLS or DASH peer and stores it in connections, replacing any entry with the same
     * id.
     */
    public final DataChannelPeer createConnection(@NonNull String id, boolean initiator, @Nullable String intermediatorId) {
        Logger.info("create DataChannel " + id + " intermediator " + intermediatorId);
        DataChannelPeer connection;
        // Outgoing HLS peers get the super-peer pool only when it reports capacity.
        switch (scheduler.streamingType()) {
            case HLS:
                {
                    String localId = nodeId;
                    PeerPool pool = superPeerManager;
                    connection = new HlsPeer(localId, id, initiator, config, this, isLive, channel, intermediatorId,
                            (initiator && pool != null && pool.hasCapacity()) ? superPeerManager : null);
                }
                break;
            case DASH:
                {
                    // Outgoing DASH peers get the pool only if its first entry has a non-empty
                    // queue; the pool is locked so the entries cannot change during the check.
                    boolean shouldShareMetadata = false;
                    if (initiator) {
                        PeerPool pool = superPeerManager;
                        if (pool != null) {
                            synchronized (pool) {
                                if (!pool.entries.isEmpty()) {
                                    PoolEntry entry = pool.entries.iterator().next();
                                    int size;
                                    ConcurrentLinkedQueue queue;
                                    if (entry != null && (queue = entry.queue) != null) {
                                        size = queue.size();
                                    } else {
                                        size = 0;
                                    }
                                    if (size > 0) {
                                        shouldShareMetadata = true;
                                    }
                                }
                            }
                        }
                    }
                    connection = new DashPeer(nodeId, id, initiator, config, this, isLive, channel, intermediatorId,
                            shouldShareMetadata ? superPeerManager : null);
                }
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        connections.put(id, connection);
        return connection;
    }

    /**
     * Tags every shared peer with the sender as its intermediator, which changes the input
     * objects. Then it drops ids that are null, already connected, blocked or equal to this node.
     */
    public final ArrayList<Peer> filterNewPeers(DataChannelPeer peer, List<Peer> peers) {
        if (!peers.isEmpty()) {
            Logger.info("receive " + peers.size() + " peers from " + peer.remoteId);
        }
        for (Peer sharedPeer : peers) {
            sharedPeer.setIntermediator(peer.remoteId);
        }
        ArrayList<Peer> newPeers = new ArrayList<>();
        for (Peer sharedPeer : peers) {
            String id = sharedPeer.getId();
            if (id == null || connections.containsKey(id) || blockedPeers.containsKey(id) || Objects.equals(id, nodeId)) {
                continue;
            }
            newPeers.add(sharedPeer);
        }
        return newPeers;
    }

    /**
     * ConcurrentHashMap iteration is weakly consistent, so removing entries during the loop is
     * allowed.
     */
    public final void removeStaleConnections() {
        long now = System.currentTimeMillis();
        for (DataChannelPeer conn : connections.values()) {
            long time = now - conn.createdAt;
            // For example, a channel created 25 seconds ago and still not connected is removed
            // without a fatal close.
            if (time > 20000L && !conn.connected) {
                Logger.warn("delete " + conn.remoteId + " not connected for " + time + " ms in DCMap");
                removeConnection(conn.remoteId, false);
            }
        }
    }

    /**
     * Returns the removed channel, or null if the id was unknown.
     */
    public final DataChannelPeer removeConnection(@NonNull String id, boolean closed) {
        DataChannelPeer connection = connections.get(id);
        if (connection != null) {
            connections.remove(id);
            // The close notice is sent before the channel is marked disconnected; the timeout is
            // then cancelled.
            connection.sendClose(closed);
            connection.connected = false;
            PeerHelper.handler.removeCallbacks(connection.timeoutTask);
            // The listeners are detached so late callbacks from this channel no longer reach the
            // tracker.
            connection.peerListener = null;
            connection.listener = null;
        }
        return connection;
    }

    /**
     * trackerUrl holds the id of the intermediator connection. Signals go through that peer first
     * and fall back to the signaling server.
     */
    @Override
    public final void onDataChannelSignal(@NonNull DataChannelPeer peer, @NonNull JsonArray data) {
        if (destroyed) {
            return;
        }
        if (peer.trackerUrl != null) {
            DataChannelPeer peerChannel = connections.get(peer.trackerUrl);
            if (peerChannel != null) {
                boolean success = true;
                for (JsonElement signal : data) {
                    if (!peerChannel.sendPeerSignal(peer.remoteId, nodeId, signal.getAsJsonObject())) {
                        success = false;
                    }
                }
                // Only when every signal in the batch was relayed is the peer kept on the peer
                // path, with signalName cleared.
                if (success) {
                    peer.signalName = null;
                    return;
                }
            }
        }
        // After a relay failure, or when there is no intermediator, the peer switches to the
        // signaling server for the rest of its signaling.
        peer.trackerUrl = null;
        if (signaling != null && signaling.isOpen()) {
            // send signal to signaling
            peer.signalName = signaling != null ? signaling.sendSignalBatch(peer.remoteId, data, peer.signalName) : null;
        }
    }

    @Override
    public final void onDataChannelPeerSignal(DataChannelPeer peer, String action, String toPeerId, String fromPeerId, JsonObject signal, String reason, boolean blocked) {
        if (destroyed) {
            return;
        }
        // A relayed message addressed to this node is handled locally; anything else is forwarded
        // to the target over its own connection.
        if (toPeerId.equals(nodeId)) {
            Logger.info("receive signal from " + fromPeerId + " relay by " + peer.remoteId);
            if (action.equals("signal")) {
                handleSignal(fromPeerId, signal, peer.remoteId, null);
            } else if (action.equals("reject")) {
                onPeerRejected(fromPeerId, reason, blocked);
            }
        } else {
            Logger.info("relay signal for " + fromPeerId);
            DataChannelPeer peerChannel = connections.get(toPeerId);
            boolean success = false;
            if (peerChannel != null) {
                if (action.equals("signal")) {
                    success = peerChannel.sendPeerSignal(toPeerId, fromPeerId, signal);
                } else if (action.equals("reject")) {
                    success = peerChannel.sendPeerReject(toPeerId, fromPeerId, reason, blocked);
                }
            }
            // When forwarding fails, a signal with null data goes back to the sender; handleSignal
            // on the sender's side reads this as "peer not found".
            if (!success) {
                // send reply for signal query
                peer.sendPeerSignal(fromPeerId, toPeerId, null);
            }
        }
    }

    // received signal collection.
    public final void handleSignal(@NonNull String id, @Nullable JsonObject data, @Nullable String localSignalKey, @Nullable String signalKey) {
        // no further signaling info (answer/offer/candidate), clean up
        if (data == null) {
            // Null data means the target could not be found. The attempt is moved to backup
            // signaling if possible, otherwise it is dropped and the failure recorded.
            DataChannelPeer peer = connections.get(id);
            if (peer == null) {
                return;
            }
            if (connections.size() < targetConns && trySignalBackup(peer, id, signalKey)) {
                Logger.warn(id + " not found from main, try backup signal");
                return;
            }
            // A peer already on backup signaling keeps waiting, since a miss on another path does
            // not end that attempt.
            if (Objects.equals(peer.signalName, "backup")) {
                return;
            }
            removeConnection(id, false);
            Logger.info("signal from " + (signalKey == null ? localSignalKey : signalKey) + " peer " + id + " not found");
            scheduleMorePeers();
            // A miss on the server adds the id to rejectedPeers for tracker exclusions. A miss
            // through an intermediator is recorded on that intermediator, so gatherSharedPeers
            // stops offering the id through it.
            if (localSignalKey == null) {
                rejectedPeers.add(id);
            } else {
                // remember that the intermediator could not find this peer
                DataChannelPeer peerChannel = connections.get(localSignalKey);
                if (peerChannel != null) {
                    CopyOnWriteArraySet signaledPeers = peerChannel.pendingSignals;
                    if (signaledPeers != null) {
                        signaledPeers.add(id);
                    }
                }
            }
            connectPendingPeers();
            return;
        } else if (blockedPeers.containsKey(id)) {
            String reason = blockedPeers.get(id);
            Logger.warn("sendSignalReject " + reason);
            sendSignalReject(id, reason != null ? reason : "peer " + id + " in blocked list", localSignalKey, true, signalKey);
            return;
        }
        // intermediate signaling info (answer/offer/candidate)
        DataChannelPeer peer = connections.get(id);
        String type = GsonUtilsKt.getString(data, "type");
        if (peer != null) {
            // Signals for an already connected channel are ignored.
            if (peer.connected) {
                Logger.info("datachannel had connected, signal ignored");
                return;
            }
            // dc has existed, but receive another offer
            if (type != null && type.equals("offer")) {
                // If both sides sent offers, the node with the greater id gives up its own offer
                // and becomes the answerer, while the other ignores the incoming offer. For
                // example, node "b2" drops its offer to "a1", and "a1" keeps its own.
                if (peer.initiator) {
                    String localId = nodeId;
                    if (localId.compareTo(id) <= 0) {
                        Logger.warn(id + " signal type wrong " + type + ", ignored");
                        return;
                    } else {
                        Logger.warn(id + " signal type wrong " + type + ", convert to non initiator");
                        removeConnection(id, false);
                        try {
                            peer = createConnection(id, false, localSignalKey);
                        } catch (Exception e) {
                            Logger.error(stackTraceString(e));
                            return;
                        }
                    }
                }
            }
        } else {
            // 对面重复发送answer
            if (type != null && type.equals("answer")) {
                // An answer for a channel this node never created is rejected without blocking.
                String msg = id + " signal type wrong " + type;
                Logger.warn(msg);
                sendSignalReject(id, msg, localSignalKey, false, signalKey);
                removeConnection(id, false);
                return;
            }
            Logger.info("receive node " + id +" connection request");
            // New incoming requests are refused under low memory (not blocked) or at maxConnsLimit
            // (blocked).
            if (config.getPlayerInteractor().onStateLowMemory()) {
                Logger.warn("low memory state, ignore new peer");
                sendSignalReject(id, "low memory state, ignore new peer", localSignalKey, false, signalKey);
                return;
            }
            int mConnectionsLimit = maxConnsLimit;
            if (connections.size() >= mConnectionsLimit) {
                String msg = "p2p connections reach limit " + mConnectionsLimit;
                Logger.info(msg);
                sendSignalReject(id, msg, localSignalKey, true, signalKey);
                return;
            }
            try {
                peer = createConnection(id, false, localSignalKey);
            } catch (Exception e) {
                Logger.error(stackTraceString(e));
                return;
            }
        }
        // The signal goes to either the existing channel or the newly created answering channel.
        peer.onSignalMessage(data);
    }

    /**
     * Sends a reject through the intermediator when it can relay it. Otherwise the reject goes
     * through the signaling server, which also records lastRejectedPeer.
     */
    public final void sendSignalReject(@NonNull String id, @NonNull String reason, @Nullable String localSignalKey, boolean blocked, @Nullable String signalKey) {
        // A second reject to the same id right after a server reject is skipped; relayed rejects
        // do not update this guard.
        if (Objects.equals(lastRejectedPeer, id)) {
            return;
        }
        if (localSignalKey != null) {
            DataChannelPeer localPeer = connections.get(localSignalKey);
            if (localPeer != null) {
                if (localPeer.sendPeerReject(id, nodeId, reason, blocked)) {
                    return;
                }
            }
        }
        if (signaling != null) signaling.sendReject(id, reason, blocked, signalKey);
        lastRejectedPeer = id;
    }

    /**
     * Drops an unconnected channel that the remote side refused, asks for more peers, and tries
     * other queued peers.
     */
    public final void onPeerRejected(@NonNull String id, @Nullable String reason, boolean fatal) {
        Logger.warn("signaling " + id + " rejected, reason " + reason);
        final DataChannelPeer peer = connections.get(id);
        if (peer != null && !peer.connected) {
            connections.remove(id);
            DataChannelPeer.release(peer);
        }
        scheduleMorePeers();
        String rejectedId = id;
        // Only fatal rejections block the id; others may be retried later.
        if (fatal) {
            blockedPeers.put(rejectedId, "signaling " + id + " rejected");
        }
        connectPendingPeers();
    }

    /**
     * Uses a single SignalClient when there is no backup or its first address matches the primary
     * one, ignoring case. Otherwise SignalConnection holds both.
     */
    public final void connectSignaling(final @NonNull List<String> primaryAddrs, final @Nullable List<String> backupAddrs, final @Nullable String primaryToken, final @Nullable String backupToken, final boolean useBackup) {
        Signaling newSignaling;
        if (backupAddrs == null || StringsKt.equals(backupAddrs.get(0), primaryAddrs.get(0), true)) {
            newSignaling = new SignalClient(primaryAddrs, buildChannelUrl(this, useBackup, primaryToken), "main");
        } else {
            newSignaling = new SignalConnection(primaryAddrs, backupAddrs, buildChannelUrl(this, useBackup, primaryToken), buildChannelUrl(this, useBackup, backupToken));
        }
        signaling = newSignaling;
        // The listener is attached before connect so early events reach SignalCallback.
        newSignaling.setListener(new SignalCallback(this));
        if (signaling != null) {
            signaling.connect();
        }
    }

    /**
     * Builds the signaling query string, e.g. node "n1" with backup enabled and token "t" gives
     * "?id=n1&p=android&b=1&c=1&token=t".
     */
    public static final String buildChannelUrl(TrackerClient tracker, boolean enableBackup, @Nullable String token) {
        String channelUrl = String.format("?id=%s&p=android&b=1", tracker.nodeId);
        if (enableBackup) {
            channelUrl = String.format("%s&c=1", channelUrl);
        }
        if (token != null) {
            channelUrl = String.format("%s&token=%s", channelUrl, token);
        }
        return channelUrl;
    }

    /**
     * Counters that are zero are left out of the JSON.
     */
    public final String buildStatsJson(int p2p, int share, int http, int failConns, long position, boolean clientClosed, int requests, int rebuffers) {
        Map<String, Object> params = new LinkedHashMap<>();
        if (p2p > 0) {
            params.put("p2p", p2p);
        }
        if (share > 0) {
            params.put("share", share);
        }
        if (http > 0) {
            params.put("http", http);
        }
        if (failConns > 0) {
            params.put("failConns", failConns);
        }
        // HTTP request counts are only sent together with a non-zero rebuffer count.
        if (rebuffers > 0) {
            if (requests > 0) {
                params.put("requests", requests);
            }
            params.put("rebuffers", rebuffers);
        }
        // A position of -1 means unknown and is left out; otherwise milliseconds are sent as whole
        // seconds.
        if (position >= 0L) {
            params.put("pos", position / 1000);
        }
        // The ABR level is sent only when it changed since the last report, and the last reported
        // level is updated at the same time.
        if (abrEnabled) {
            int level = currentLevel;
            if (level != lastReportedLevel) {
                params.put("level", String.valueOf(level));
                lastReportedLevel = currentLevel;
            }
        }
        // The value is the scheduler peer count plus one, e.g. 4 peers report 5.
        params.put("totalConns", scheduler.peerCount() + 1);
        if (clientClosed) {
            params.put("off", true);
        }
        return GsonUtilsKt.toJsonOrNull(params);
    }

    // 上报服务端及debug辅助排查
    public final void reportStats(boolean client_closed) {
        // Nothing is reported unless serverNotifyPending is set.
        if (!serverNotifyPending) {
            return;
        }
        if (statsReported) {
            Logger.warn("duplicated stats report!");
            return;
        }
        // Clearing fullReported lets onDataChannelMetaData send another full-peers report in the
        // next cycle.
        fullReported = false;
        statsReported = true;
        int p2p = scheduler.p2pDownloaded.get();
        int share = scheduler.p2pUploaded.get();
        int http = scheduler.httpDownloaded.get();
        int failConns = failCount.get();
        int requests = scheduler.httpRequests.get();
        int rebuffers = rebufferCount.get();
        // A closing client skips the player query and does not wait up to 200 ms.
        long position = client_closed ? -1L : queryPlayerPosition();
        // For HLS VOD without a player position, the position is estimated as playbackRate times
        // segments advanced since lastPosition. For example, rate 4000 and 5 segments give 20000,
        // which is sent as 20.
        if (!isLive && position == -1L && scheduler.streamingType() == StreamingType.HLS) {
            long interval = scheduler.segmentIndex - lastPosition;
            position = playbackRate * interval;
        }
        String statsData;
        try {
            statsData = buildStatsJson(p2p, share, http, failConns, position, client_closed, requests, rebuffers);
        } catch (Exception e) {
            Logger.error(stackTraceString(e));
            return;
        }
        Logger.info("report " + statsData);
        String url = String.format(announceUrl + "/%s/node/%s/stats", channel, nodeId);
        final RequestBody requestBody = RequestBody.create(JsonMediaTypes.jsonMediaType, statsData);
        Request urlRequest = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        Call httpCall = httpClient.newCall(urlRequest);
        // On close the request runs synchronously on a pool thread so it does not depend on the
        // callback path that is being torn down.
        if (client_closed) {
            ((FixedThreadPool) FixedThreadPool.factory.getValue()).execute(() -> {
                try {
                    httpCall.execute().close();
                } catch (Exception e) {
                    Logger.error(stackTraceString(e));
                }
            });
            return;
        }
        // StatsCallback receives the counters that were just reported.
        httpCall.enqueue(new StatsCallback(this, p2p, share, http, requests, failConns, rebuffers));
    }

    /**
     * Applies the tracker's channel reply: it handles errors and rejection, sets limits and the
     * node id, checks the response signature, queues peers, connects signaling, sets ICE servers
     * and geo info, and starts the report timer.
     */
    public final void handleChannelResponse(JsonObject object) {
        int retCode = GsonUtilsKt.getInt(object, "ret");
        JsonObject data = GsonUtilsKt.getJsonObject(object, "data");
        // On error, a pending server-connected state is reported as false on the main thread, and
        // the message goes to the engine exception handler.
        if (retCode != 0) {
            if (serverNotifyPending) {
                serverNotifyPending = false;
                final TrackerClient tracker = this;
                mainHandler.post(()->{
                    if (tracker.statisticsListener != null) {
                        tracker.statisticsListener.onServerConnected(false);
                    }
                });
            }
            String msg = GsonUtilsKt.getString(data, "msg");
            if (msg != null) {
                Logger.warn(msg);
            }
            // Only server-side error codes of 5000 or more schedule a retry.
            if (GsonUtilsKt.getInt(data, "code") >= 5000) {
                retryAnnounceRequest();
            }
            EngineExceptionEmitter emitter = (EngineExceptionEmitter) EngineExceptionEmitter.factory.getValue();
            EngineException exception = new EngineException(msg);
            EngineExceptionHandler handler = emitter.emitter;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = handler.messageWhat;
                message.obj = exception;
                handler.sendMessage(message);
            }
            return;
        }
        // A rejected channel is reported through the exception handler and the setup stops.
        if (GsonUtilsKt.getBoolean(data, "rejected")) {
            String warn = GsonUtilsKt.getString(data,"warn");
            if (warn != null) {
                Logger.warn(warn);
            }
            EngineExceptionEmitter emitter = (EngineExceptionEmitter) EngineExceptionEmitter.factory.getValue();
            EngineException exception = new EngineException(warn);
            EngineExceptionHandler handler = emitter.emitter;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.what = handler.messageWhat;
                message.obj = exception;
                handler.sendMessage(message);
            }
            return;
        }

        String warn = GsonUtilsKt.getString(data, "warn");
        if (warn != null) {
            Logger.warn(warn);
            String nativeLog = "P2P warning " + warn;
            System.out.println(nativeLog);
        }
        String info = GsonUtilsKt.getString(data, "info");
        if (info != null) {
            Logger.info(info);
        }
        // A positive fuse rate overrides the limits, e.g. fuse_rate 10 gives targetConns 10,
        // maxConnsLimit 17 and signalConnLimit 7.
        fuseRate = GsonUtilsKt.getInt(data, "fuse_rate");
        if (fuseRate > 0) {
            targetConns = fuseRate;
            maxConnsLimit = fuseRate + 7;
            signalConnLimit = 7;
        }
        // Setup stops unless the reply has id, v, report_interval and peers.
        if (data.get("id") == null || data.get("v") == null || data.get("report_interval") == null || data.get("peers") == null) {
            Logger.error("Channel request check failed");
            return;
        }
        nodeId = GsonUtilsKt.getString(data, "id");
        String dataV = GsonUtilsKt.getString(data, "v");
        int reportInterval = GsonUtilsKt.getInt(data, "report_interval");
        // Intervals under 20 seconds are raised to 20. Larger ones are kept on AARCH64 or AARCH32
        // and set to 30 elsewhere, e.g. 60 stays 60 on arm64 and becomes 30 on x86.
        if (reportInterval < 20) {
            reportInterval = 20;
        } else {
            String arch = System.getProperties().getProperty("os.arch").toUpperCase(Locale.ROOT);
            if (!arch.equals("AARCH64") && !arch.equals("AARCH32")) {
                reportInterval = 30;
            }
        }
        // minConns is the smaller of targetConns and the server's min_conns, and falls back to 8
        // when that is 0 or less. For example, target 15 with min_conns 6 gives 6.
        int minConnLimit = this.targetConns;
        int serverMinConns = GsonUtilsKt.getInt(data, "min_conns");
        if (minConnLimit > serverMinConns) {
            minConnLimit = serverMinConns;
        }
        minConns = minConnLimit;
        if (minConnLimit <= 0) {
            minConns = 8;
        }
        if (LoggerConfig.isDebug()) {
            Logger.debug("minConns " + minConns);
        }
        // Choke mode applies when a Wi-Fi-only setting meets a cellular network, or when
        // download-only is set.
        isChokeEnabled = (GsonUtilsKt.getBoolean(data, "wifi_only") || config.isWifiOnly()) && isCellular || config.getDownloadOnly();

        // Server debug mode streams logs over a websocket when a log URL is given. It reconnects
        // after a random 15 to 60 seconds with backoff factor 1.3 and pings every 95 seconds.
        if (GsonUtilsKt.getBoolean(data, "debug")) {
            String url = GsonUtilsKt.getString(data, "log_url");
            if (url != null) {
                String logUrl = String.format("%s?app=%s&id=%s&v=%s", url, appContext.getPackageName(), nodeId, "3.14.0");
                Logger.info("logUrl " + logUrl);
                IntRange delay = new IntRange(15, 60);
                int random = Random.Default.nextInt(delay.getFirst(), delay.getLast() + 1);
                OkHttpClient.Builder clientBuilder = ((OkHttpClient) Providers.httpClientProvider.getValue()).newBuilder();
                clientBuilder.pingInterval(95L, TimeUnit.SECONDS);
                clientBuilder.retryOnConnectionFailure(true);
                OkHttpClient okHttpClient = clientBuilder.build();
                WsManager.Builder wsBuilder = new WsManager.Builder(appContext);
                wsBuilder.url = logUrl;
                wsBuilder.reconnectInterval = random * 1000;
                wsBuilder.backoffMultiplier = 1.3;
                wsBuilder.client = okHttpClient;
                WsManager.Connection wsClient = new WsManager.Connection(wsBuilder);
                wsClient.manualClose = false;
                wsClient.startConnect();
                logClient = new LogClient(wsClient);
            }
            LoggerConfig.configure(true, config.isLogPersistent(), LogLevel.VERBOSE.value(), logClient);
            Logger.info("isLive " + isLive + " channel " + channel);
            DomainRotator balancer = trackerManager.balancer;
            if (balancer != null) {
                StringBuilder builder = new StringBuilder("tracker domain manager stats: ");
                String stats;
                synchronized (balancer) {
                    stats = StringsKt.trimIndent("\n            \u5f53\u524d\u57df\u540d: " + balancer.current()
                            + "\n            \u5f53\u524d\u7d22\u5f15: " + balancer.index
                            + "\n            \u6240\u6709\u57df\u540d: "
                            + TextUtils.join(", ", balancer.domains)
                            + "\n            ");
                }
                Logger.warn(builder.append(stats).toString());
            }
            // The reply is logged from a copy with both tokens removed, leaving the data used
            // below unchanged.
            JsonObject logged = data.deepCopy();
            logged.remove("token");
            logged.remove("token2");
            String json = GsonUtilsKt.toJsonOrNull(logged);
            Logger.printer.json(json);
        } else if (config.isDebug()) {
            LoggerConfig.configure(true, config.isLogPersistent(), config.getLogLevel().value(), null);
        }
        if (GsonUtilsKt.getBoolean(data, "overload")) {
            Logger.warn("server overloaded, degrade signaling");
            signalConnLimit = 4;
        }
        Logger.info("libDC version " + LibDC.Companion.version());
        // Verifies the response signature
        long now = startTimestamp;
        // The reply is accepted only if "v" equals the first 8 hex characters of HMAC-MD5 over
        // channel, node id, start timestamp and a fixed suffix. The key is the version string.
        String temp = channel + nodeId + now + "SIGN_SALT_PLACEHOLDER";
        Charset charset = Charsets.UTF_8;
        byte[] keyBytes = temp.getBytes(charset);
        byte[] keyVersion = "3.14.0".getBytes(charset);
        String hmacHex;
        try {
            SecretKeySpec signKey = new SecretKeySpec(keyVersion, "HmacMD5");
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(signKey);
            byte[] rawHmac = mac.doFinal(keyBytes);
            char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
            int length = rawHmac.length;
            // Each HMAC byte becomes two lowercase hex digits, e.g. 0x3c gives "3c", so the
            // 16-byte MD5 result gives 32 characters.
            char[] hexChars = new char[length << 1];
            int pos = 0;
            for (int index = 0; index < length; index++) {
                byte value = rawHmac[index];
                hexChars[pos] = hexDigits[(value & 0xf0) >>> 4];
                hexChars[pos + 1] = hexDigits[value & 0xf];
                pos += 2;
            }
            hmacHex = new String(hexChars);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String sign = hmacHex.substring(0, 8);
        if (!sign.equals(dataV)) {
            Logger.error("failed to do channel reuqest");
            return;
        }

        // Peers from the reply are queued without filtering; an empty list triggers a delayed
        // peers request instead.
        ArrayList<Peer> peersList = GsonUtils.fromJsonArray(GsonUtilsKt.getJsonArray(data, "peers"), Peer.class);
        if (!peersList.isEmpty()) {
            pendingPeers.addAll(peersList);
        } else {
            scheduleMorePeers();
        }
        List<String> primarySignalAddrs;
        // The primary signal comes from the reply, then the configured main list, then the
        // configured first signal or the zone default.
        if (data.has("signal")) {
            String signalKey = GsonUtilsKt.getString(data, "signal");
            primarySignalAddrs = CollectionsKt.listOf(signalKey);
        } else if (!config.getSignalConfigArray().mainAddresses.isEmpty()) {
            primarySignalAddrs = config.getSignalConfigArray().mainAddresses;
        } else {
            String path;
            if (config.getSignalConfig().getFirst() == null) {
                // Hardcoded signaling server
                TrackerZone trackerZone = config.getTrackerZone();
                String zoneBase64EncodedUrl;
                switch (trackerZone) {
                    case USA:
                        zoneBase64EncodedUrl = "b3BlbnNpZ25hbC5tZXNoaWZ5LmNsb3Vk";
                        break;
                    case Europe:
                        zoneBase64EncodedUrl = "c2lnbmFsY2xvdWQubWVzaGlmeS5jbG91ZA==";
                        break;
                    case HongKong:
                        zoneBase64EncodedUrl = "c2lnbmFsLm1lc2hpZnkuY2xvdWQ=";
                        break;
                    case China:
                        zoneBase64EncodedUrl = "Z3ouc3dhcm1jbG91ZC5uZXQ=";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                path = "wss://".concat(ChannelUtils.base64Decode(zoneBase64EncodedUrl));
            } else {
                path = config.getSignalConfig().getFirst();
            }
            primarySignalAddrs = CollectionsKt.listOf(path);
        }
        List<String> secondSignalAddrs;
        // A server signal2 wins. If the server gave a primary signal but no signal2, there is no
        // backup. Otherwise the configured backup list or second signal is used.
        if (!data.has("signal2")) {
            if (GsonUtilsKt.getString(data, "signal") == null) {
                if (config.getSignalConfigArray().backupAddresses != null && !config.getSignalConfigArray().backupAddresses.isEmpty()) {
                    secondSignalAddrs = config.getSignalConfigArray().backupAddresses;
                } else if (config.getSignalConfig().getSecond() != null) {
                    String signalKey = config.getSignalConfig().getSecond();
                    secondSignalAddrs = CollectionsKt.listOf(signalKey);
                } else {
                    secondSignalAddrs = null;
                }
            } else {
                secondSignalAddrs = null;
            }
        } else {
            String signalKey = GsonUtilsKt.getString(data, "signal2");
            secondSignalAddrs = CollectionsKt.listOf(signalKey);
        }
        String primaryToken = GsonUtilsKt.getString(data, "token");
        String secondToken = GsonUtilsKt.getString(data, "token2");
        try {
            connectSignaling(primarySignalAddrs, secondSignalAddrs, primaryToken, secondToken, this.useBackupSignal);
        } catch (Exception e) {
            Logger.error(stackTraceString(e));
            return;
        }
        // A non-empty stun list from the reply replaces the configured ICE servers.
        ArrayList<String> iceServerUrls = GsonUtils.fromJsonArray(GsonUtilsKt.getJsonArray(data, "stun"), String.class);
        if (!iceServerUrls.isEmpty()) {
            config.getIceServers().clear();
            for (String url : iceServerUrls) {
                config.getIceServers().add(new IceServerConfig(url));
            }
        }
        String country = GsonUtilsKt.getString(data, "country");
        String asn = GsonUtilsKt.getString(data, "asn");
        // The static geo info is shared by every tracker and used by addFilteredPeers for region
        // sorting.
        geoIpInfo = new GeoIpInfo(country, asn);
        // Stats are reported every reportInterval seconds; the timer is started under its lock
        // only if it is not already running.
        StatusReporter reporter = new StatusReporter(reportInterval * 1000L, () -> {
            reportStats(false);
            return Unit.INSTANCE;
        });
        reportTimer = reporter;
        ReentrantLock lock = reporter.lock;
        lock.lock();
        try {
            if (!reporter.running) {
                reporter.running = true;
                reporter.schedule();
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * On success with a non-empty list, the queue is replaced by the unknown, unblocked peers and
     * connecting starts. An empty list or an error leaves the queue unchanged.
     */
    public static final void handlePeersResponse(TrackerClient tracker, JsonObject object) {
        int retCode = GsonUtilsKt.getInt(object, "ret");
        JsonObject data = GsonUtilsKt.getJsonObject(object, "data");
        if (retCode == 0) {
            ArrayList<Peer> peersList = GsonUtils.fromJsonArray(GsonUtilsKt.getJsonArray(data, "peers"), Peer.class);
            if (!peersList.isEmpty()) {
                Logger.info("get peers response:");
                String json = GsonUtilsKt.toJsonOrNull(peersList);
                Logger.printer.json(json);
                tracker.pendingPeers.clear();
                ArrayList<Peer> newPeers = new ArrayList<>();
                for (Peer peer : peersList) {
                    String id = peer.getId();
                    if (id == null || tracker.connections.containsKey(id) || tracker.blockedPeers.containsKey(id) || Objects.equals(id, tracker.nodeId)) {
                        continue;
                    }
                    newPeers.add(peer);
                }
                tracker.pendingPeers.addAll(newPeers);
                tracker.connectPendingPeers();
            }
        }
    }

    /**
     * Collects peers that connected peers have shared with this node and makes them the new
     * pending queue.
     */
    public final void gatherSharedPeers() {
        ArrayList<Peer> currentSharedPeers = new ArrayList<>();
        Set<String> peerIdSet = new LinkedHashSet<>();
        PeerMap peerMap = scheduler.peerMap;
        List<DataChannelPeer> peers = new ArrayList<>(peerMap.peers.values());
        // Connections are visited in random order, so when several share the same id, a random
        // intermediator wins.
        for (Iterator iterator = CollectionsKt.shuffled(peers).iterator(); iterator.hasNext();) {
            DataChannelPeer connection = (DataChannelPeer) iterator.next();
            List<Peer> sharedPeers = new ArrayList<>(connection.sharedPeers);
            List<Peer> pendingSharedPeers = new ArrayList<>();
            for (Peer peer : sharedPeers) {
                // Ids this intermediator already failed to find are skipped.
                if (!connection.pendingSignals.contains(peer.getId())) {
                    pendingSharedPeers.add(peer);
                }
            }
            ArrayList<Peer> newPeers = filterNewPeers(connection, pendingSharedPeers);
            List<Peer> temp = new ArrayList<>();
            for (Peer peer : newPeers) {
                // Only the first occurrence of each id across all intermediators is kept.
                if (peerIdSet.contains(peer.getId())) {
                    continue;
                }
                peerIdSet.add(peer.getId());
                temp.add(peer);
            }
            currentSharedPeers.addAll(temp);
        }
        if (!currentSharedPeers.isEmpty()) {
            Logger.info("gather shared peers total " + currentSharedPeers.size());
            // Passing true replaces the whole pending queue with the sorted shared peers.
            int total = addFilteredPeers(currentSharedPeers, true);
            // When the filtered total is zero, the shared lists of every scanned connection are
            // cleared.
            if (total == 0) {
                Logger.info("clear currentSharedPeers");
                for (DataChannelPeer connection : peers) {
                    connection.sharedPeers.clear();
                }
            }
        }
    }
}
