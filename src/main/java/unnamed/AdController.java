package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Fetches the ads of a VOD title: front, pause, mid-roll, floating logo and scrolling text ads.
 */
public final class AdController {
    public static final String TAG = "AdController";

    /**
     * The title's ad settings from the server's ad/vod_ad, or null when there are none or the
     * request fails. Blocks: call it off the main thread.
     */
    public static AdConfig fetchVodAds(int movieId) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("movieid", String.valueOf(movieId)));
        HttpResponse response = HttpClient.post(ApiUrls.getVodAdUrl(), params);
        if (!response.isSuccessful() || TextUtils.isEmpty(response.getBodyText())) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(response.getBodyText());
            // The settings stand in "data" when the server wraps them, else at the top level.
            JSONObject data = json.optJSONObject("data");
            AdConfig config = new AdConfig();
            config.parseJson(data != null ? data : json);
            return config;
        } catch (Exception e) {
            Log.w(TAG, "bad ad settings: " + e);
            return null;
        }
    }
}
