// Part of the server stand-in: the live TV and EPG endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Live (JOBS.md L1-L5), data in stubs/data/live.json; everything dated is computed from today:
 * <ul>
 * <li>"LiveChannelList": the LiveDataBundle, {types, channels}, with the fields of LiveTypeInfo and
 * LiveChannelInfo. A channel's sources (sourceText) are its play addresses, JSON [{Type, Url}]
 * sealed as the app's MediaEncHelper reads its config data; each address is the small media file
 * with the channel and source in its query, so a test sees which one plays.</li>
 * <li>"live_programme/check": the guide's update time and file ("live/epg_data"), whose one line is
 * {v, data:[{id, cid, date, time, name (URL-encoded)}]} sealed as MediaEncHelper's data files:
 * for every channel (cid = its vid) a programme every guideSlotHours from guideDaysBefore days ago
 * to guideDaysAfter days ahead.</li>
 * <li>"GetEpgInfoOfOldDays.aspx" (cid): the same programmes of the days before today, not
 * sealed.</li>
 * <li>"live/playback_meta" (vid): the catch-up data of a catch-up channel, {code, message,
 * data:{yyyyMMdd:{urls:{HH:url}}}} for the last catchUpDays days up to the current hour.</li>
 * <li>"live_back/EPGID" (backtime, seconds) and "back/get_time": the time-shift address
 * {m3u8_path, last_ts_time} and the stream server's time (seconds).</li>
 * <li>"ad/live_ad": the channel's ads: none, content allowed.</li>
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
        server.on("ad/live_ad", request -> Reply.json(liveAd()));
        server.on("LiveChannelListSearch", this::search);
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
                source.addProperty("Url", media(base, data) + "?ch=" + vid + "&src="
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

    private Reply epgCheck(Request request) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("update_date", new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.US).format(new Date()));
        out.addProperty("url", "{base}/live/epg_data");
        return Reply.json(out);
    }

    private Reply epgData(Request request) throws IOException {
        JsonObject file = new JsonObject();
        file.addProperty("v", "1");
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

    private static JsonObject liveAd() {
        JsonObject ads = new JsonObject();
        ads.addProperty("isContentEnabled", true);
        ads.addProperty("middleAdUpthrust", false);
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
