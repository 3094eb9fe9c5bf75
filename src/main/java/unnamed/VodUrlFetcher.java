package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves an episode's file id to its play addresses with the server's play-address resolver.
 * The resolver answers {code, message, data:{streams:[{type, quality, segs:[{url}]}]}}; the
 * streams are turned into play addresses by the callback's parser.
 */
public class VodUrlFetcher {
    public static final String TAG = "VodUrlFetcher";
    public static final String RESOLVER_PATH = "get_play_url";

    /** Turns the resolver's answer into play addresses, appended to the list. */
    public interface Callback {
        void parseStreams(String json, List<VideoPlayUrl> list, VideoPlayUrl current) throws Exception;
    }

    /** One resolution: the file id it is for, the resolver's code and the addresses found. */
    public static class VodUrlResult {
        public final String id;
        public int code;
        public ArrayList<VideoPlayUrl> playUrls;

        public VodUrlResult(String id) {
            this.id = id;
        }

        public ArrayList<VideoPlayUrl> getUrls() {
            return playUrls;
        }

        public int getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public boolean matches(String fileId) {
            return id != null && id.equals(fileId);
        }
    }

    public final Context context;
    public Callback callback;

    public VodUrlFetcher(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A set with no file id that already holds its address (file type 2, as catch-up's
     * "DirectPlay" set) plays that address as it is; any other set's file id goes to the resolver.
     */
    public VodUrlResult fetch(VideoSet set, String fileId) {
        if (set != null && TextUtils.isEmpty(set.fileId) && set.playUrls != null && !set.playUrls.isEmpty()
                && set.playUrls.get(0).getFileType() == 2) {
            VodUrlResult result = new VodUrlResult(fileId);
            result.playUrls = new ArrayList<>(set.playUrls);
            return result;
        }
        return fetch(fileId);
    }

    /**
     * Blocks until the resolver answers; call it off the main thread. A request that fails keeps
     * the HTTP error code (or -1004 without an answer) and no addresses; an answer the parser
     * refuses keeps code 1.
     */
    public VodUrlResult fetch(String fileId) {
        VodUrlResult result = new VodUrlResult(fileId);
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("fileid", fileId == null ? "" : fileId));
        HttpResponse response = HttpClient.post(UrlPathBuilder.build(new StringBuilder(), RESOLVER_PATH), params);
        String body = response.isSuccessful() ? response.getBodyText() : null;
        if (TextUtils.isEmpty(body)) {
            result.code = response.getErrorCode() != 0 ? response.getErrorCode() : -1004;
            return result;
        }
        ArrayList<VideoPlayUrl> urls = new ArrayList<>();
        try {
            if (callback != null) {
                callback.parseStreams(body, urls, null);
            }
            result.code = 0;
            result.playUrls = urls;
        } catch (Exception e) {
            Log.w(TAG, "resolver refused " + fileId + ": " + e.getMessage());
            result.code = 1;
        }
        return result;
    }
}
