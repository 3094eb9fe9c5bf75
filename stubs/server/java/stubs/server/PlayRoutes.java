// Part of the server stand-in: the playback endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Playback, data in stubs/data/play.json; the media are files under
 * stubs/data/www/media:
 * <ul>
 * <li>M+"get_play_url" (fileid): the play-address resolver, {code, message, data:{streams:[{type,
 * quality, segs:[{url}]}]}}. A file listed in play.json's "files" gets its streams; a file the VOD
 * data has (a set's FileId in vod.json) gets one stream of the stand-in media per quality its
 * play URLs name; any other file is refused with code 1.</li>
 * <li>M+"get_movie_srt" (fileid): the subtitles of a known file, the SubtitleInfo list (Id,
 * SrtName, LangId, SrtUrl, ...); an unknown file has none.</li>
 * <li>M+"play_statistical" (Type, PlayId, Status, DataId, macH, progress): the play reports are
 * kept; "start" opens a record and answers its DataId, later reports update that record.</li>
 * <li>M+"ad/vod_ad" (movieid): the title's ad settings (AdConfig: frontad, pauseAd, logoAd,
 * subtitle, insertad, leftad, stoppic), else the default ones.</li>
 * <li>M+"Schedule/reportPlayInfo" (sn, mediaId, state, index, position): ad impressions and
 * playback reports, counted by serial number.</li>
 * </ul>
 */
final class PlayRoutes implements StubServer.Routes {

    private StubServer server;
    /** The play reports by DataId: type, play id, status and progress of each. */
    private final Map<Integer, JsonObject> playRecords = new LinkedHashMap<>();
    /** Impressions counted per ad serial number ("" for playback reports). */
    private final Map<String, Integer> impressions = new LinkedHashMap<>();

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("get_play_url", this::playUrl);
        server.on("get_movie_srt", this::subtitles);
        server.on("play_statistical", this::playStatistical);
        server.on("ad/vod_ad", this::vodAds);
        server.on("Schedule/reportPlayInfo", this::reportPlayInfo);
    }

    private JsonObject play() throws IOException {
        return server.data("play");
    }

    /** The VOD data's set with this FileId, or null (also when there is no VOD data). */
    private JsonObject vodSet(String fileId) {
        JsonObject vod;
        try {
            vod = server.data("vod");
        } catch (IOException noVodData) {
            return null;
        }
        JsonElement videos = vod.get("videos");
        if (videos == null || !videos.isJsonArray()) {
            return null;
        }
        for (JsonElement video : videos.getAsJsonArray()) {
            JsonElement sets = video.getAsJsonObject().get("Sets");
            if (sets == null || !sets.isJsonArray()) {
                continue;
            }
            for (JsonElement set : sets.getAsJsonArray()) {
                JsonElement id = set.getAsJsonObject().get("FileId");
                if (id != null && id.getAsString().equals(fileId)) {
                    return set.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject stream(String type, String quality, String url) {
        JsonObject seg = new JsonObject();
        seg.addProperty("url", url);
        JsonArray segs = new JsonArray();
        segs.add(seg);
        JsonObject stream = new JsonObject();
        stream.addProperty("type", type);
        stream.addProperty("quality", quality);
        stream.add("segs", segs);
        return stream;
    }

    private Reply playUrl(Request request) throws IOException {
        String fileId = request.paramOr("fileid", "");
        JsonArray streams = new JsonArray();
        JsonObject files = play().getAsJsonObject("files");
        if (files.has(fileId)) {
            for (JsonElement e : files.getAsJsonArray(fileId)) {
                JsonObject f = e.getAsJsonObject();
                streams.add(stream(f.get("type").getAsString(), f.get("quality").getAsString(), f.get("url").getAsString()));
            }
        } else {
            JsonObject set = vodSet(fileId);
            if (set == null) {
                return Reply.json(answer(1, "no play address for file " + fileId, null));
            }
            Set<String> qualities = new LinkedHashSet<>();
            JsonElement urls = set.get("playUrls");
            if (urls != null && urls.isJsonArray()) {
                for (JsonElement u : urls.getAsJsonArray()) {
                    JsonElement q = u.getAsJsonObject().get("Quality");
                    if (q != null) {
                        qualities.add(q.getAsString());
                    }
                }
            }
            if (qualities.isEmpty()) {
                qualities.add("SD");
            }
            String media = play().get("media").getAsString();
            for (String quality : qualities) {
                streams.add(stream("MP3", quality, media + "?file=" + fileId + "&q=" + quality));
            }
        }
        JsonObject data = new JsonObject();
        data.add("streams", streams);
        return Reply.json(answer(0, "", data));
    }

    private Reply subtitles(Request request) throws IOException {
        String fileId = request.paramOr("fileid", "");
        JsonObject subtitles = play().getAsJsonObject("subtitles");
        boolean known = play().getAsJsonObject("files").has(fileId) || vodSet(fileId) != null;
        JsonArray list = subtitles.has(fileId) ? subtitles.getAsJsonArray(fileId)
                : known ? subtitles.getAsJsonArray("default") : new JsonArray();
        return Reply.json(list);
    }

    private Reply playStatistical(Request request) {
        String status = request.paramOr("Status", "");
        int dataId = request.intParam("DataId", 0);
        synchronized (playRecords) {
            JsonObject record = playRecords.get(dataId);
            if ("start".equals(status) || record == null) {
                dataId = playRecords.size() + 1;
                record = new JsonObject();
                playRecords.put(dataId, record);
            }
            record.addProperty("Type", request.paramOr("Type", ""));
            record.addProperty("PlayId", request.paramOr("PlayId", ""));
            record.addProperty("Status", status);
            record.addProperty("progress", request.intParam("progress", 0));
        }
        JsonObject out = answer(0, "", null);
        out.addProperty("DataId", dataId);
        return Reply.json(out);
    }

    private Reply vodAds(Request request) throws IOException {
        JsonObject ads = play().getAsJsonObject("vodAds");
        String movieId = request.paramOr("movieid", "");
        JsonObject config = ads.has(movieId) ? ads.getAsJsonObject(movieId) : ads.getAsJsonObject("default");
        return Reply.json(answer(0, "", config));
    }

    private Reply reportPlayInfo(Request request) {
        String sn = request.paramOr("sn", "");
        int count;
        synchronized (impressions) {
            count = impressions.getOrDefault(sn, 0) + 1;
            impressions.put(sn, count);
        }
        JsonObject out = answer(0, "", null);
        out.addProperty("count", count);
        return Reply.json(out);
    }

    private static JsonObject answer(int code, String message, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }
}
