package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitles the server has for an episode (get_movie_srt).
 */
public final class SubtitleApi {

    /**
     * The subtitles for the episode's file id; an empty list when there are none. Blocks: call it
     * off the main thread. The list may stand alone or under "data".
     */
    public static ArrayList<SubtitleInfo> fetchSubtitles(String fileId) throws Exception {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("fileid", fileId == null ? "" : fileId));
        HttpResponse response = HttpClient.post(ApiUrls.getMovieSrtUrl(), params);
        if (!response.isSuccessful()) {
            throw new Exception("subtitle request failed: " + response.getErrorCode());
        }
        String body = response.getBodyText();
        if (TextUtils.isEmpty(body)) {
            return new ArrayList<>();
        }
        JsonElement json = JsonParser.parseString(body);
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            json = object.has("data") ? object.get("data") : null;
        }
        if (json == null || !json.isJsonArray()) {
            return new ArrayList<>();
        }
        ArrayList<SubtitleInfo> list = new Gson().fromJson(json, new TypeToken<ArrayList<SubtitleInfo>>() {
        }.getType());
        return list == null ? new ArrayList<SubtitleInfo>() : list;
    }
}
