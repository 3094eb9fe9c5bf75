/*
 * Serves one HLS stream through the proxy. Playlists fetched from origin are rewritten so every
 * URI points back at the proxy, and each media-playlist segment is remembered under its origin URL
 * and byte range. A later request matching a remembered segment is resolved through the tracker's
 * HlsScheduler; anything else is fetched from origin, and bodies starting with #EXTM3U are
 * rewritten again. The levels map carries each variant's index from the master playlist to the
 * media playlist fetched afterwards, so its segments get that level. The first media playlist
 * creates the tracker, and shutdown destroys it.
 */
package com.alravo.sdk;

import com.alravo.core.hls.HlsScheduler;
import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.segment.HlsSegment;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.ChannelUtils;
import com.galvilor.libdc.LibDC;

import org.httpd.protocols.http.IHTTPSession;
import org.httpd.protocols.http.response.Status;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/**
 * The proxy of one HLS stream. Playlists are passed on with every URI pointed at the proxy; the
 * segments they list are loaded by the channel's HlsScheduler, from peers where it can, so the
 * player gets them the same either way. The channel is announced to the tracker when the first
 * media playlist shows whether the stream is live.
 */
public final class Proxy extends AbsProxy {
    /**
     * Matches URI="..." attributes in tags such as #EXT-X-KEY or #EXT-X-MAP; group 1 is the URI as
     * written.
     */
    private static final Pattern URI_ATTRIBUTE = Pattern.compile("URI=\"([^\"]+)\"");
    /**
     * Once a put makes the segments map hold 201 entries, removeEldestEntry drops the oldest
     * inserted one. A long live stream therefore keeps only its latest 200.
     */
    private static final int SEGMENT_LIMIT = 200;

    private final String streamUrl;
    private final String token;
    private final P2pConfig config;
    /**
     * Keyed by the origin URL that a request for the variant's proxied address names (see
     * localKey). The value is the variant's position in the master playlist, counting from 0.
     * Guarded by its own monitor.
     */
    private final Map<String, Integer> levels = new LinkedHashMap<>();
    /**
     * Keyed "originUrl|range", where range is "start-end" or the literal "null" for a whole
     * segment. Guarded by its own monitor; load builds a fresh HlsSegment from the entry for each
     * request.
     */
    private final Map<String, HlsSegment> segments = new LinkedHashMap<String, HlsSegment>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, HlsSegment> eldest) {
            return size() > SEGMENT_LIMIT;
        }
    };
    private volatile TrackerClient tracker;

    public Proxy(OkHttpClient client, String streamUrl, String token, P2pConfig config) {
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
        HlsSegment template;
        synchronized (segments) {
            String range = requestedRange(session);
            template = segments.get(originUrl + "|" + range);
            if (template == null) {
                template = segments.get(originUrl + "|null");
            }
        }
        TrackerClient current = tracker;
        // Before a tracker exists, or for a URL never listed in a media playlist, the request goes
        // to origin.
        if (template != null && current != null) {
            HlsSegment segment = new HlsSegment(template.getSN(), template.getSegId(), template.getLevel(),
                    template.getUrlString(), template.getRange(), template.getDuration());
            SegmentBase loaded = ((HlsScheduler) current.scheduler).resolveSegment(segment);
            if (loaded == null) {
                return new ResponseData(originUrl, Status.BAD_GATEWAY, "text/plain", "segment not loaded".getBytes(StandardCharsets.UTF_8), true);
            }
            // The status follows the stored range, not the request header: a ranged request
            // matched to the whole-segment entry gets 200.
            Status status = template.getRange() != null ? Status.PARTIAL_CONTENT : Status.OK;
            return new ResponseData(originUrl, status, loaded.getContentType(), loaded.getBuffer(), !loaded.isFromDisk());
        }
        ResponseData data = fetch(originUrl, null);
        String text = data.getData().length > 0 ? new String(data.getData(), StandardCharsets.UTF_8) : "";
        if (text.startsWith("#EXTM3U")) {
            // Relative URIs are resolved against the response URL, while the request URL is the
            // key for the level lookup.
            data.setData(rewritePlaylist(data.getResponseUrl(), originUrl, text).getBytes(StandardCharsets.UTF_8));
        }
        return data;
    }

    private static String requestedRange(IHTTPSession session) {
        String range = session.getHeaders().get("range");
        return range != null && range.startsWith("bytes=") ? range.substring(6) : null;
    }

    /**
     * Points each URI of the playlist at the proxy. A master playlist gives each variant its
     * level; a media playlist's segments are noted with their sequence numbers and ranges.
     */
    private String rewritePlaylist(String baseUrl, String requestUrl, String text) {
        boolean master = text.contains("#EXT-X-STREAM-INF");
        Integer levelOfPlaylist;
        synchronized (levels) {
            levelOfPlaylist = levels.get(requestUrl);
        }
        // A media playlist never listed by a master, such as a stream URL that is itself a media
        // playlist, gets level 0.
        int level = levelOfPlaylist != null ? levelOfPlaylist : 0;
        long sequence = 0;
        long targetDuration = 0;
        double duration = 0;
        String range = null;
        // Where a range starts when #EXT-X-BYTERANGE gives no "@offset", the HLS rule that it
        // follows the previous range.
        long nextOffset = 0;
        int variants = 0;
        int count = 0;
        StringBuilder out = new StringBuilder();
        for (String line : text.split("\r?\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith("#")) {
                if (trimmed.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    // Both prefixes are 22 characters long. A non-numeric value throws
                    // NumberFormatException, which leaves load without an answer.
                    sequence = Long.parseLong(trimmed.substring(22).trim());
                } else if (trimmed.startsWith("#EXT-X-TARGETDURATION:")) {
                    targetDuration = Long.parseLong(trimmed.substring(22).trim());
                } else if (trimmed.startsWith("#EXTINF:")) {
                    String value = trimmed.substring(8);
                    int comma = value.indexOf(',');
                    // "#EXTINF:9.76,title" gives 9.76; the value carries over to every following
                    // segment until the next #EXTINF.
                    duration = Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value);
                } else if (trimmed.startsWith("#EXT-X-BYTERANGE:")) {
                    String[] parts = trimmed.substring(17).split("@");
                    long length = Long.parseLong(parts[0].trim());
                    long offset = parts.length > 1 ? Long.parseLong(parts[1].trim()) : nextOffset;
                    // The end is inclusive: "500@1000" gives "1000-1499" and nextOffset 1500, and
                    // a following "500" gives "1500-1999".
                    range = offset + "-" + (offset + length - 1);
                    nextOffset = offset + length;
                }
                // Every tag line is scanned, not only the ones parsed above; lines without a URI
                // attribute pass unchanged.
                Matcher matcher = URI_ATTRIBUTE.matcher(line);
                StringBuffer rewritten = new StringBuffer();
                while (matcher.find()) {
                    matcher.appendReplacement(rewritten, Matcher.quoteReplacement("URI=\"" + localUrl(resolve(baseUrl, matcher.group(1))) + "\""));
                }
                matcher.appendTail(rewritten);
                out.append(rewritten).append('\n');
            } else if (!trimmed.isEmpty()) {
                String absolute = resolve(baseUrl, trimmed);
                if (master) {
                    synchronized (levels) {
                        // Variants are numbered in listing order, so the third URI line gets level
                        // 2.
                        levels.put(localKey(absolute), variants++);
                    }
                } else {
                    // Sequence numbers count up from the media sequence, e.g. 100 gives 100, 101,
                    // 102.
                    long sn = sequence + count++;
                    String segId = config.getHlsSegmentIdGenerator().onSegmentId(streamUrl, sn, absolute, range);
                    synchronized (segments) {
                        segments.put(localKey(absolute) + "|" + range, new HlsSegment(sn, segId, level, absolute, range, duration));
                    }
                    // Reset so a segment without its own #EXT-X-BYTERANGE is stored as whole.
                    range = null;
                }
                out.append(localUrl(absolute)).append('\n');
            } else {
                out.append(line).append('\n');
            }
        }
        if (!master) {
            // Live unless #EXT-X-ENDLIST is present. The target duration goes to milliseconds (6
            // becomes 6000) with this playlist's segment count.
            ensureTracker(!text.contains("#EXT-X-ENDLIST"), targetDuration * 1000, count);
        }
        return out.toString();
    }

    /**
     * The origin URL as a request for its proxied address would name it.
     */
    private String localKey(String absolute) {
        // The URL is round-tripped through the proxy's own form: the part from PREFIX on is split
        // at '?' and turned back by originUrl. The key then equals what load receives for that
        // address, and the absolute URL is used when originUrl returns null.
        String local = localUrl(absolute);
        int path = local.indexOf(PREFIX);
        String rest = path >= 0 ? local.substring(path) : local;
        int q = rest.indexOf('?');
        String origin = originUrl(q >= 0 ? rest.substring(0, q) : rest, q >= 0 ? rest.substring(q + 1) : null);
        return origin != null ? origin : absolute;
    }

    private static String resolve(String base, String uri) {
        try {
            // Spaces become %20 because URI.create rejects them. Other malformed input throws
            // IllegalArgumentException, and the URI is then used as written.
            return URI.create(base).resolve(uri.replace(" ", "%20")).toString();
        } catch (IllegalArgumentException e) {
            return uri;
        }
    }

    private synchronized void ensureTracker(boolean isLive, long targetDurationMs, int fragments) {
        if (tracker != null) {
            return;
        }
        try {
            String channel = ChannelUtils.buildHlsChannelId(streamUrl, config.getAnnounce$sdk_release(), LibDC.Companion.version(), streamUrl, "");
            TrackerClient client = new TrackerClient(token, channel, config, null, "unknown", StreamingType.HLS, false, isLive);
            ((HlsScheduler) client.scheduler).httpLoadTime = ProxyKt.determineHttpLoadTime(fragments, targetDurationMs);
            tracker = client;
            Logger.info("hls channel " + channel + " live " + isLive + " segments " + fragments);
            client.requestChannel();
        } catch (Exception e) {
            Logger.error("start p2p failed: " + e);
        }
    }

    @Override
    public void shutdown() {
        stop();
        TrackerClient current = tracker;
        tracker = null;
        if (current != null) {
            current.destroy();
        }
    }
}
