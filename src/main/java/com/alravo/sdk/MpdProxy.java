/*
 * Serves one DASH stream through the proxy by splitting requests on their path. Manifest requests
 * are fetched from origin, their absolute http and https URLs are rewritten with localUrl, and the
 * first one starts the tracker. Any other path goes to the tracker's scheduler once a tracker
 * exists; before that it is fetched from origin unchanged. The tracker field is the state shared
 * by request threads, ensureTracker and shutdown.
 */
package com.alravo.sdk;

import com.alravo.core.dash.DashScheduler;
import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.segment.DashSegment;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.ChannelUtils;
import com.galvilor.libdc.LibDC;

import org.httpd.protocols.http.IHTTPSession;
import org.httpd.protocols.http.response.Status;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * The proxy of one DASH stream. The MPD is passed on with its absolute URLs pointed at the proxy
 * (relative ones reach it by themselves); every other request is a segment, loaded by the
 * channel's DashScheduler. The channel is announced when the MPD shows whether it is live.
 */
public final class MpdProxy extends AbsProxy {
    private static final Pattern ABSOLUTE_URL = Pattern.compile("(>|=\")(https?://[^<\"]+)");

    private final String streamUrl;
    private final String token;
    private final P2pConfig config;
    /**
     * Volatile because load reads it on request threads while ensureTracker and shutdown write it;
     * null before the first manifest and after shutdown.
     */
    private volatile TrackerClient tracker;

    public MpdProxy(OkHttpClient client, String streamUrl, String token, P2pConfig config) {
        super(client);
        this.streamUrl = streamUrl;
        this.token = token;
        this.config = config;
    }

    public TrackerClient getTracker() {
        return tracker;
    }

    @Override
    protected ResponseData load(String originUrl, IHTTPSession session) throws IOException {
        // The query is cut only for the extension test, so "x.mpd?t=1" still counts as a manifest;
        // the full URL is what gets fetched or resolved.
        String path = originUrl.contains("?") ? originUrl.substring(0, originUrl.indexOf('?')) : originUrl;
        // Read once so a concurrent shutdown cannot null the field between the check and the cast.
        TrackerClient current = tracker;
        if (!path.endsWith(".mpd") && current != null) {
            String range = session.getHeaders().get("range");
            // Keeps what follows "bytes=", e.g. "bytes=0-499" gives "0-499"; a missing or other
            // header means the whole segment.
            range = range != null && range.startsWith("bytes=") ? range.substring(6) : null;
            SegmentBase loaded = ((DashScheduler) current.scheduler).resolveSegment(new DashSegment(0, originUrl, range, config));
            if (loaded == null) {
                return new ResponseData(originUrl, Status.BAD_GATEWAY, "text/plain", "segment not loaded".getBytes(StandardCharsets.UTF_8), true);
            }
            String type = loaded.getContentType().isEmpty() ? DashSegment.defaultContentType : loaded.getContentType();
            // The status follows the request: 206 whenever a range was asked for, else 200.
            return new ResponseData(originUrl, range != null ? Status.PARTIAL_CONTENT : Status.OK, type, loaded.getBuffer(), !loaded.isFromDisk());
        }
        ResponseData data = fetch(originUrl, null);
        if (path.endsWith(".mpd")) {
            String mpd = new String(data.getData(), StandardCharsets.UTF_8);
            Matcher matcher = ABSOLUTE_URL.matcher(mpd);
            StringBuffer rewritten = new StringBuffer();
            while (matcher.find()) {
                matcher.appendReplacement(rewritten, Matcher.quoteReplacement(matcher.group(1) + localUrl(matcher.group(2))));
            }
            matcher.appendTail(rewritten);
            data.setData(rewritten.toString().getBytes(StandardCharsets.UTF_8));
            // Only the first manifest counts, since ensureTracker returns once a tracker exists.
            ensureTracker(mpd.contains("type=\"dynamic\""));
        }
        return data;
    }

    /**
     * Synchronized so concurrent manifest requests create one tracker. An exception before the
     * assignment leaves tracker null, so the next manifest tries again.
     */
    private synchronized void ensureTracker(boolean isLive) {
        if (tracker != null) {
            return;
        }
        try {
            String channel = ChannelUtils.buildDashChannelId(streamUrl, config.getAnnounce$sdk_release(), LibDC.Companion.version(), streamUrl, "");
            TrackerClient client = new TrackerClient(token, channel, config, null, "unknown", StreamingType.DASH, false, isLive);
            tracker = client;
            Logger.info("dash channel " + channel + " live " + isLive);
            client.requestChannel();
        } catch (Exception e) {
            Logger.error("start p2p failed: " + e);
        }
    }

    @Override
    public void shutdown() {
        stop();
        TrackerClient current = tracker;
        // Cleared before destroy so a load that reads the field afterwards falls back to fetching
        // from origin.
        tracker = null;
        if (current != null) {
            current.destroy();
        }
    }
}
