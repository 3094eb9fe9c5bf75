package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A radio channel of the FM list. checked marks the channel meant to play.
 */
public class RadioChannel {
    public String id;
    public String name;
    public String type;
    public String imageUrl;
    public String playUrl;
    public boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isPlaying() {
        return checked;
    }

    /**
     * The stream address. The list's addresses name the app's media host, so when the server
     * address setting (SRV_URL) is set the same path is asked of that server.
     */
    public String getPlayUrl() {
        String base = ApiUrls.getBaseUrl();
        if (TextUtils.isEmpty(base) || TextUtils.isEmpty(playUrl)) {
            return playUrl;
        }
        String path = Uri.parse(playUrl).getEncodedPath();
        return base + (path == null ? "" : path.replaceFirst("^/+", ""));
    }
}
