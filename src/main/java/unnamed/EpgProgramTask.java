/*
 * Fetches one channel's programme data for a day on a background thread. doInBackground takes the
 * service base URL from ConfigManager and a parent code from the request URL's path, then posts a
 * JSON body with the date and channel. It keeps the first value of the reply's data object in
 * program. Every failure returns false and records a negative errorCode for the failing step;
 * onPostExecute does nothing, so results stay in the public fields.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpgProgramTask extends AsyncTask<Void, Integer, Boolean> {
    public static final int ERROR_EMPTY = -796;
    public Context context;
    public String url;
    public EpgItemInfo info;
    public String channelId,channelCode;
    /**
     * Stays 0 until a request runs; after a reply with a code field it holds that code, so it is 0
     * on success.
     */
    public int errorCode = 0;
    public String program;

    public EpgProgramTask(Context context, String url, EpgItemInfo info, String channelId, String channelCode) {
        this.context = context;
        this.url = url;
        this.info = info;
        this.channelId = channelId;
        this.channelCode = channelCode;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        try {
            String epgBaseUrl = ConfigManager.getInstance().getBaseUrl(url);
            if (TextUtils.isEmpty(epgBaseUrl)) {
                errorCode = -700;
                return false;
            }
            List<String> paths = Uri.parse(url).getPathSegments();
            // The second-to-last path segment is the parent code, so a path of a/b/c gives b;
            // fewer than two segments fail with -799.
            if (paths.size() < 2) {
                errorCode = -799;
                return false;
            }
            String epgParentCode = paths.get(paths.size() - 2);
            JSONObject paramObj = new JSONObject();
            // The play date is sent with its dashes removed.
            paramObj.put("date", info.getPlayDate().replace("-",""));
            JSONArray codeArr = new JSONArray();
            codeArr.put(String.format(Locale.CHINA, "%s-%s",channelId, channelCode));
            paramObj.put("proList", codeArr);
            // Base and parent code are joined with no separator added, so any separator must come
            // from the base itself.
            String epgRealUrl = String.format(Locale.CHINA, "%sprogram/%s", epgBaseUrl, epgParentCode);
            RequestBody dataBody = RequestBody.create(HttpClient.mediaType, paramObj.toString());
            Request request = new Request.Builder().url(epgRealUrl).post(dataBody).build();
            Call call = HttpClient.client.newCall(request);
            // execute blocks until the reply arrives, which is why this runs in doInBackground.
            Response response = call.execute();
            if (response != null && response.isSuccessful()) {
                // Reading the body as a string also closes it, so this path needs no explicit
                // close.
                JSONObject resultObj = new JSONObject(response.body().string());
                int code = resultObj.getInt("code");
                errorCode = code;
                if (code != 0) return false;
                JSONObject data = resultObj.getJSONObject("data");
                // Only the first key of data is used; an empty data object fails with -797.
                Iterator<String> keys = data.keys();
                if (!keys.hasNext()) {
                    errorCode = -797;
                    return false;
                }
                String key = keys.next();
                program = data.getString(key);
                if (TextUtils.isEmpty(program)) {
                    errorCode = ERROR_EMPTY;
                    return false;
                }
                return true;
            }
            if (response != null) response.close();
            errorCode = -798;
        } catch (JSONException e) {
            errorCode = -795;
        }  catch (UnknownHostException u){
            errorCode = -793;
        } catch (Exception e) {
            errorCode = -794;
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean success) {

    }
}
