/*
 * Holds the SDK's settings, taken from a Builder once into final fields; the player interactor is
 * the only value that can change afterwards. The constructor resolves the tracker addresses: a set
 * announce becomes a one-element list, and otherwise the zone picks one of TrackerEndpoints'
 * lists. Signal servers are kept two ways, as a single main/backup pair and as main/backup lists.
 * The getters return the stored objects themselves, so every caller shares the same ice server
 * list.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.DashSegmentIdGenerator;
import com.alravo.core.segment.HlsSegmentIdGenerator;
import com.alravo.core.segment.StrictHlsSegmentIdGenerator;
import com.alravo.core.signaling.SignalAddresses;
import com.alravo.core.tracking.TrackerEndpoints;
import com.alravo.core.tracking.TrackerZone;
import com.alravo.core.utils.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * The SDK's settings, made with P2pConfig.Builder. Without an announce address the trackers of the
 * chosen zone are used; without signal addresses the tracker's answer names them.
 */
public final class P2pConfig {
    private final List<String> announces;
    private final TrackerZone trackerZone;
    private final int maxPeerConns;
    private final String customTag;
    private final Pair<String, String> signalConfig;
    private final SignalAddresses signalConfigArray;
    private final ArrayList<IceServerConfig> iceServers;
    private final boolean wifiOnly;
    private final boolean downloadOnly;
    private final boolean debug;
    private final boolean logPersistent;
    private final LogLevel logLevel;
    private final long diskCacheLimit;
    private final int memoryCacheCountLimit;
    private final boolean setTopBox;
    private final boolean sharePlaylist;
    private final HlsSegmentIdGenerator hlsSegmentIdGenerator;
    private final DashSegmentIdGenerator dashSegmentIdGenerator;
    /**
     * This is the only mutable field; volatile makes an interactor set on one thread visible to
     * readers on others.
     */
    private volatile PlayerInteractor playerInteractor = new PlayerInteractor();

    private P2pConfig(Builder builder) {
        trackerZone = builder.trackerZone;
        // A set announce takes precedence over the zone: for example, announce "x" with zone USA
        // gives the list ["x"], while trackerZone still reports USA.
        if (builder.announce != null) {
            // This gives a fixed list of exactly one address, so getAnnounce and getAllAnnounces
            // agree.
            announces = Collections.singletonList(builder.announce);
        } else {
            List<String> zone;
            // Europe, the builder's default, and any zone not listed fall through to the primary
            // endpoints.
            switch (builder.trackerZone) {
                case HongKong:
                    zone = TrackerEndpoints.secondaryEndpoints;
                    break;
                case USA:
                    zone = TrackerEndpoints.tertiaryEndpoints;
                    break;
                case China:
                    zone = TrackerEndpoints.extraEndpoints;
                    break;
                default:
                    zone = TrackerEndpoints.primaryEndpoints;
                    break;
            }
            // The zone list is stored as it is, not copied, so getAllAnnounces returns
            // TrackerEndpoints' own list.
            announces = zone;
        }
        maxPeerConns = builder.maxPeerConns;
        customTag = builder.customTag;
        // Either half of the pair may be null, because the builder leaves signal and signal2 unset
        // by default.
        signalConfig = new Pair<>(builder.signal, builder.signal2);
        signalConfigArray = new SignalAddresses(builder.signals, builder.signals2);
        // The list is copied, so ice servers added to the builder after build do not reach this
        // config.
        iceServers = new ArrayList<>(builder.iceServers);
        wifiOnly = builder.wifiOnly;
        downloadOnly = builder.downloadOnly;
        debug = builder.debug;
        logPersistent = builder.logPersistent;
        logLevel = builder.logLevel;
        diskCacheLimit = builder.diskCacheLimit;
        memoryCacheCountLimit = builder.memoryCacheCountLimit;
        setTopBox = builder.setTopBox;
        sharePlaylist = builder.sharePlaylist;
        hlsSegmentIdGenerator = builder.hlsSegmentIdGenerator;
        dashSegmentIdGenerator = builder.dashSegmentIdGenerator;
    }

    /**
     * The tracker address announces go to.
     */
    public final String getAnnounce$sdk_release() {
        // Reads element 0, which is the set announce or else the first address of the zone list.
        return announces.get(0);
    }

    /**
     * Every tracker address, tried in turn when one cannot be reached.
     */
    public final List<String> getAllAnnounces$sdk_release() {
        return announces;
    }

    public final TrackerZone getTrackerZone() {
        return trackerZone;
    }

    public final int getMaxPeerConns() {
        return maxPeerConns;
    }

    public final String getCustomTag() {
        return customTag;
    }

    /**
     * The main and backup signal server, each null when not set.
     */
    public final Pair<String, String> getSignalConfig() {
        return signalConfig;
    }

    /**
     * Lists of main and backup signal servers; the main list may be empty, the backup one null.
     */
    public final SignalAddresses getSignalConfigArray() {
        return signalConfigArray;
    }

    public final ArrayList<IceServerConfig> getIceServers() {
        return iceServers;
    }

    public final boolean isWifiOnly() {
        return wifiOnly;
    }

    public final boolean getDownloadOnly() {
        return downloadOnly;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final boolean isLogPersistent() {
        return logPersistent;
    }

    public final LogLevel getLogLevel() {
        return logLevel;
    }

    public final long getDiskCacheLimit() {
        return diskCacheLimit;
    }

    public final int getMemoryCacheCountLimit() {
        return memoryCacheCountLimit;
    }

    public final boolean isSetTopBox() {
        return setTopBox;
    }

    public final boolean isSharePlaylist() {
        return sharePlaylist;
    }

    public final HlsSegmentIdGenerator getHlsSegmentIdGenerator() {
        return hlsSegmentIdGenerator;
    }

    public final DashSegmentIdGenerator getDashSegmentIdGenerator() {
        return dashSegmentIdGenerator;
    }

    public final PlayerInteractor getPlayerInteractor() {
        return playerInteractor;
    }

    /**
     * Null puts back the default interactor, which knows nothing of the player.
     */
    public final void setPlayerInteractor(PlayerInteractor interactor) {
        playerInteractor = interactor != null ? interactor : new PlayerInteractor();
    }

    public static final class Builder {
        private String announce;
        private TrackerZone trackerZone = TrackerZone.Europe;
        /**
         * These defaults apply to every config built without changing them.
         */
        private int maxPeerConns = 25;
        private String customTag;
        private String signal;
        private String signal2;
        private List<String> signals = new ArrayList<>();
        private List<String> signals2;
        private final List<IceServerConfig> iceServers = new ArrayList<>();
        private boolean wifiOnly;
        private boolean downloadOnly;
        private boolean debug;
        private boolean logPersistent;
        private LogLevel logLevel = LogLevel.WARN;
        /**
         * The default is 1 GiB, that is 1024 × 1024 × 1024 = 1,073,741,824 bytes.
         */
        private long diskCacheLimit = 1024L * 1024 * 1024;
        private int memoryCacheCountLimit = 15;
        /**
         * The set-top-box setting is on unless it is changed.
         */
        private boolean setTopBox = true;
        private boolean sharePlaylist;
        /**
         * HLS segment ids come from the strict generator by default.
         */
        private HlsSegmentIdGenerator hlsSegmentIdGenerator = new StrictHlsSegmentIdGenerator();
        /**
         * The default DASH id is the url alone, or url|range when a range is given; for example,
         * "a.m4s" with range 0-999 gives "a.m4s|0-999", so different ranges of one file get
         * different ids.
         */
        private DashSegmentIdGenerator dashSegmentIdGenerator = (url, range) -> range != null ? url + "|" + range : url;

        /**
         * Returns the same builder so calls can be chained.
         */
        public final Builder announce(String announce) {
            this.announce = announce;
            return this;
        }

        public final P2pConfig build() {
            // Each call reads the builder's current values into a new config, so one builder can
            // produce several configs.
            return new P2pConfig(this);
        }
    }
}
