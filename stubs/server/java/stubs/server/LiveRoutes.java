// Part of the server stand-in: the live TV and EPG endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Live, data in stubs/data/live.json; everything dated is computed from today:
 * <ul>
 * <li>"LiveChannelList": the LiveDataBundle, {types, channels}, with the fields of LiveTypeInfo and
 * LiveChannelInfo. A channel's sources (sourceText) are its play addresses, JSON [{Type, Url}]
 * sealed as the app's MediaEncHelper reads its config data; each address is the small media file
 * with the channel and source in its query, so a test sees which one plays.</li>
 * <li>"live_programme/check": the guide's update time and file ("live/epg_data"), whose one line is
 * {v, code, data:[{id, cid, date, time, name (URL-encoded)}]} sealed as MediaEncHelper's data files:
 * for every channel (cid = its vid) a programme every guideSlotHours from guideDaysBefore days ago
 * to guideDaysAfter days ahead.</li>
 * <li>"GetEpgInfoOfOldDays.aspx" (cid): the same programmes of the days before today, not
 * sealed.</li>
 * <li>"live/playback_meta" (vid): the catch-up data of a catch-up channel, {code, message,
 * data:{yyyyMMdd:{urls:{HH:url}}}} for the last catchUpDays days up to the current hour.</li>
 * <li>"live_back/EPGID" (backtime, seconds) and "back/get_time": the time-shift address
 * {m3u8_path, last_ts_time} and the stream server's time (seconds).</li>
 * <li>"ad/live_ad" (name): the ads of the channel of that name (its "ad" in the data: initad
 * image, logoAd), content allowed; none for a channel without.</li>
 * <li>"live/hls/index.m3u8" and "live/hls/N/segment.ts": a live HLS stream (a source's "media"
 * in the data points at it): a sliding window of hlsWindow segments of hlsSegmentSeconds, each
 * made as MPEG-TS with silent MP3 frames.</li>
 * <li>"LiveChannelListSearch" (wd, page, num): channels whose name contains wd, any case, with
 * the first category they are listed under, a page at a time; pageCount for the last page.</li>
 * </ul>
 */
final class LiveRoutes implements StubServer.Routes {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("LiveChannelList", this::channelList);
        server.on("live_programme/check", this::epgCheck);
        server.on("live/epg_data", this::epgData);
        server.on("GetEpgInfoOfOldDays.aspx", this::oldDaysEpg);
        server.on("live/playback_meta", this::playbackMeta);
        server.on("back/get_time", request -> Reply.json(result(0, "", time())));
        server.on("ad/live_ad", request -> Reply.json(liveAd(request.paramOr("name", ""))));
        server.on("LiveChannelListSearch", this::search);
        server.on("live/hls/index.m3u8", this::hlsPlaylist);
        server.on("segment.ts", this::hlsSegment);
        try {
            for (JsonElement e : live().getAsJsonArray("channels")) {
                String epgId = epgId(e.getAsJsonObject());
                server.on("live_back/" + epgId, request -> timeShift(request, epgId));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/data/live.json", e);
        }
    }

    private JsonObject live() throws IOException {
        return server.data("live");
    }

    private static String epgId(JsonObject channel) {
        return channel.get("vId").getAsString();
    }

    private static String base(Request request) {
        return "http://" + request.header("Host") + "/";
    }

    private Reply channelList(Request request) throws IOException {
        JsonObject data = live();
        String base = base(request);
        JsonArray channels = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("channels")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            for (String key : new String[]{"vId", "itemId", "num", "name", "quality", "sortNum", "vipType",
                    "stationLogo", "langItems"}) {
                if (in.has(key)) {
                    out.add(key, in.get(key));
                }
            }
            String vid = in.get("vId").getAsString();
            out.addProperty("epgId", epgId(in));
            out.addProperty("tname", "");
            out.addProperty("password", "");
            out.addProperty("favorite", 0);
            out.addProperty("playbackMetaUrl", in.get("catchUp").getAsBoolean()
                    ? base + "live/playback_meta?vid=" + vid : "");
            JsonArray sources = new JsonArray();
            for (JsonElement s : in.getAsJsonArray("sources")) {
                JsonObject source = new JsonObject();
                source.addProperty("Type", s.getAsJsonObject().get("Type").getAsInt());
                source.addProperty("Url", (s.getAsJsonObject().has("media") ? base + s.getAsJsonObject().get("media").getAsString()
                        : media(base, data)) + "?ch=" + vid + "&src="
                        + s.getAsJsonObject().get("src").getAsString());
                sources.add(source);
            }
            out.addProperty("sourceText", seal(sources.toString(), "HttpSrv/config"));
            channels.add(out);
        }
        JsonObject bundle = new JsonObject();
        bundle.add("types", data.getAsJsonArray("types"));
        bundle.add("channels", channels);
        return Reply.json(bundle);
    }

    private static String media(String base, JsonObject data) {
        return base + data.get("media").getAsString();
    }

    /**
     * The live HLS stream: a window of the last hlsWindow segments of hlsSegmentSeconds, numbered
     * by the clock.
     */
    private Reply hlsPlaylist(Request request) throws IOException {
        JsonObject data = live();
        double seconds = data.get("hlsSegmentSeconds").getAsDouble();
        int window = data.get("hlsWindow").getAsInt();
        long first = (long) (System.currentTimeMillis() / (seconds * 1000)) - window + 1;
        StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + Math.round(seconds)
                + "\n#EXT-X-MEDIA-SEQUENCE:" + first + "\n");
        for (long n = first; n < first + window; n++) {
            out.append(String.format(Locale.US, "#EXTINF:%.3f,\n%d/segment.ts\n", seconds, n));
        }
        return Reply.text(out.toString());
    }

    /** A silent MPEG-2 layer III frame (8 kbit/s, 16 kHz, mono: 36 bytes, 36 ms), as media/episode.mp3 holds. */
    private static final byte[] MP3_FRAME = Arrays.copyOf(new byte[]{(byte) 0xFF, (byte) 0xF3, 0x18, (byte) 0xC4}, 36);
    private static final int AUDIO_PID = 0x101;
    private static final int PMT_PID = 0x1000;

    /**
     * Segment n (its path names it, so each has its own address) of the live HLS stream, MPEG-TS: the PAT, the PMT (one MPEG audio stream) and one
     * PES of silent MP3 frames whose PTS (90 kHz, 33 bits) is n segments on, so segments follow on.
     */
    private Reply hlsSegment(Request request) throws IOException {
        double seconds = live().get("hlsSegmentSeconds").getAsDouble();
        String[] path = request.path().split("/");
        long n = Long.parseLong(path[path.length - 2]);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        for (int i = 0; i < Math.round(seconds * 1000 / 36); i++) {
            audio.write(MP3_FRAME);
        }
        long pts = Math.round(n * seconds * 90000) & 0x1FFFFFFFFL;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        pes.write(new byte[]{0, 0, 1, (byte) 0xC0, (byte) ((audio.size() + 8) >> 8), (byte) (audio.size() + 8),
                (byte) 0x80, (byte) 0x80, 5, (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22),
                (byte) ((pts >> 14) | 1), (byte) (pts >> 7), (byte) ((pts << 1) | 1)});
        audio.writeTo(pes);
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        tsPackets(ts, 0, section(0x00, 1, new byte[]{0, 1, (byte) (0xE0 | PMT_PID >> 8), (byte) PMT_PID}));
        tsPackets(ts, PMT_PID, section(0x02, 1, new byte[]{(byte) (0xE0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xF0, 0,
                0x03, (byte) (0xE0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xF0, 0}));
        tsPackets(ts, AUDIO_PID, pes.toByteArray());
        return Reply.bytes("video/mp2t", ts.toByteArray());
    }

    /** A PSI section (PAT or PMT) after its pointer field, with its MPEG-2 CRC-32. */
    private static byte[] section(int tableId, int idExtension, byte[] body) {
        byte[] s = new byte[1 + 8 + body.length + 4];
        int length = 5 + body.length + 4;
        byte[] head = {0, (byte) tableId, (byte) (0xB0 | length >> 8), (byte) length, (byte) (idExtension >> 8),
                (byte) idExtension, (byte) 0xC1, 0, 0};
        System.arraycopy(head, 0, s, 0, head.length);
        System.arraycopy(body, 0, s, head.length, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 1; i < s.length - 4; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) {
                crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        for (int i = 0; i < 4; i++) {
            s[s.length - 4 + i] = (byte) (crc >> (24 - 8 * i));
        }
        return s;
    }

    /** The payload in 188-byte TS packets of that PID; the last one is filled up by its adaptation field. */
    private static void tsPackets(ByteArrayOutputStream out, int pid, byte[] payload) {
        for (int at = 0, counter = 0; at < payload.length; at += 184, counter++) {
            int size = Math.min(184, payload.length - at);
            out.write(0x47);
            out.write((at == 0 ? 0x40 : 0) | pid >> 8);
            out.write(pid);
            out.write((size < 184 ? 0x30 : 0x10) | (counter & 0x0F));
            if (size < 184) {
                out.write(183 - size);
                if (size < 183) {
                    out.write(0);
                    for (int i = 0; i < 182 - size; i++) {
                        out.write(0xFF);
                    }
                }
            }
            out.write(payload, at, size);
        }
    }

    private Reply epgCheck(Request request) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("update_date", new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US).format(new Date()));
        out.addProperty("url", "{base}/live/epg_data");
        return Reply.json(out);
    }

    private Reply epgData(Request request) throws IOException {
        JsonObject file = new JsonObject();
        file.addProperty("v", "1");
        file.addProperty("code", 0);
        file.add("data", programmes(null, true, false));
        return Reply.text(seal(file.toString(), "HttpSrv/data") + "\n");
    }

    private Reply oldDaysEpg(Request request) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.add("data", programmes(request.param("cid"), false, true));
        return Reply.json(out);
    }

    /**
     * The guide: channel cid (every channel when null), names URL-encoded as the guide file has
     * them, or only the days before today.
     */
    private JsonArray programmes(String cid, boolean encodeNames, boolean pastDaysOnly) throws IOException {
        JsonObject data = live();
        JsonArray titles = data.getAsJsonArray("programmes");
        int before = data.get("guideDaysBefore").getAsInt();
        int after = pastDaysOnly ? -1 : data.get("guideDaysAfter").getAsInt();
        int slot = data.get("guideSlotHours").getAsInt();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        JsonArray out = new JsonArray();
        int n = 0;
        for (JsonElement e : data.getAsJsonArray("channels")) {
            String vid = e.getAsJsonObject().get("vId").getAsString();
            if (cid != null && !cid.equals(vid)) {
                continue;
            }
            for (int d = -before; d <= after; d++) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, d);
                String date = day.format(calendar.getTime());
                for (int hour = 0; hour < 24; hour += slot) {
                    String name = titles.get((n++) % titles.size()).getAsString();
                    JsonObject item = new JsonObject();
                    item.addProperty("id", vid + "-" + date + "-" + hour);
                    item.addProperty("cid", vid);
                    item.addProperty("date", date);
                    item.addProperty("time", String.format(Locale.US, "%02d:00", hour));
                    item.addProperty("name", encodeNames ? URLEncoder.encode(name, "UTF-8") : name);
                    out.add(item);
                }
            }
        }
        return out;
    }

    private Reply playbackMeta(Request request) throws IOException {
        JsonObject data = live();
        String vid = request.paramOr("vid", "");
        JsonObject channel = null;
        for (JsonElement e : data.getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("vId").getAsString().equals(vid)) {
                channel = e.getAsJsonObject();
            }
        }
        if (channel == null || !channel.get("catchUp").getAsBoolean()) {
            return Reply.json(result(404, "no catch-up for channel " + vid, null));
        }
        String media = media(base(request), data);
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar now = Calendar.getInstance();
        JsonObject days = new JsonObject();
        for (int d = -data.get("catchUpDays").getAsInt() + 1; d <= 0; d++) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, d);
            String key = day.format(calendar.getTime());
            int lastHour = d == 0 ? now.get(Calendar.HOUR_OF_DAY) - 1 : 23;
            JsonObject urls = new JsonObject();
            for (int hour = 0; hour <= lastHour; hour++) {
                String time = String.format(Locale.US, "%02d", hour);
                urls.addProperty(time, media + "?back=" + vid + "-" + key + "-" + time);
            }
            JsonObject item = new JsonObject();
            item.add("urls", urls);
            days.add(key, item);
        }
        return Reply.json(result(0, "", days));
    }

    private Reply timeShift(Request request, String epgId) throws IOException {
        long backtime = request.intParam("backtime", -1);
        if (backtime <= 0) {
            return Reply.json(result(1, "backtime must be a positive number of seconds", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("m3u8_path", media(base(request), live()) + "?shift=" + epgId + "-" + backtime);
        data.addProperty("last_ts_time", System.currentTimeMillis() / 1000 - backtime);
        return Reply.json(result(0, "", data));
    }

    private static JsonObject time() {
        JsonObject data = new JsonObject();
        data.addProperty("time", System.currentTimeMillis() / 1000);
        return data;
    }

    private JsonObject liveAd(String name) throws IOException {
        JsonObject ads = new JsonObject();
        ads.addProperty("isContentEnabled", true);
        ads.addProperty("middleAdUpthrust", false);
        for (JsonElement e : live().getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (channel.has("ad") && channel.get("name").getAsString().equals(name)) {
                channel.getAsJsonObject("ad").entrySet().forEach(ad -> ads.add(ad.getKey(), ad.getValue()));
            }
        }
        return ads;
    }

    private Reply search(Request request) throws IOException {
        String word = request.paramOr("wd", "").toLowerCase(Locale.ROOT);
        int page = request.intParam("page", 1);
        int pageSize = request.intParam("num", 28);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : live().getAsJsonArray("channels")) {
            JsonObject in = e.getAsJsonObject();
            if (word.isEmpty() || !in.get("name").getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.add("vId", in.get("vId"));
            out.addProperty("typeId", Integer.parseInt(in.get("itemId").getAsString().split(",")[0].trim()));
            out.add("name", in.get("name"));
            out.add("num", in.get("num"));
            out.add("quality", in.get("quality"));
            out.add("stationLogo", in.get("stationLogo"));
            found.add(out);
        }
        JsonArray channels = new JsonArray();
        for (JsonObject channel : Paging.page(found, page, pageSize)) {
            channels.add(channel);
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageCount", Paging.pageCount(found.size(), pageSize));
        out.add("channels", channels);
        return Reply.json(out);
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    /**
     * Seals text as MediaEncHelper reads it: AES-128-CBC (PKCS5) under the first 16 bytes of the
     * SHA-256 of the key's name, a random IV, Base64 of IV and cipher text.
     */
    static String seal(String text, String keyName) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(keyName.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(digest, 0, 16, "AES"), new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
