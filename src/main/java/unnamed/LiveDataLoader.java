package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the channel list (ApiUrls.getLiveChannelListUrl, a LiveDataBundle in JSON) and replaces
 * the stored categories and channels with it. Runs off the main thread. Returns 0 on success;
 * -1010 when no answer came, the HTTP status when the server refused, -1003 for a reply that is
 * not a channel list, -1009 when it lists nothing, else LiveDataHelper's error code.
 */
public class LiveDataLoader {

    public static final String TAG = "LiveDataLoader";

    public static int loadLiveData(Context context) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("langid", String.valueOf(MainApp.getLanguageId())));
        HttpResponse response = HttpClient.request(ApiUrls.getLiveChannelListUrl(), null, params, "GET",
                0, true, true, 0);
        if (response == null || response.getStatusCode() == 0) {
            return -1010;
        }
        if (!response.isSuccess()) {
            return response.getErrorCode();
        }
        LiveDataBundle bundle;
        try {
            bundle = new Gson().fromJson(response.getBody(null), LiveDataBundle.class);
        } catch (Exception e) {
            Log.w(TAG, "bad channel list", e);
            return -1003;
        }
        if (bundle == null) {
            return -1003;
        }
        if (bundle.isEmpty()) {
            return -1009;
        }
        if (!LiveDataHelper.getInstance(context).replaceAllData(bundle)) {
            return LiveDataHelper.getErrorCode();
        }
        // lists cached by category were read from the old tables
        MainApp.getInstance().clearChannelCache();
        // the guide's cache finds the programmes on now only for the channels stored
        EpgGlobalCache.getInstance(context).refreshCurrentPrograms();
        return 0;
    }

    public static int load(Context context) {
        return loadLiveData(context);
    }
}
