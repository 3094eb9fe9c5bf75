package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * "ott://play?vid=<id>": loads the video and plays it at once, without its details page.
 */
public class PlayActionHandler extends OttResource {

    @Override
    public String getPath() {
        return "play";
    }

    /**
     * "ott://play?": the query mark keeps "ott://playhistory" with DeepLinkRouter.
     */
    @Override
    public String getPrefix() {
        return getUrl() + QUERY_MARK;
    }

    @Override
    public boolean dispatch(Context context, String url) {
        java.util.HashMap<String, String> params = parseQuery(url);
        String vid = params == null ? null : params.get("vid");
        if (TextUtils.isEmpty(vid)) {
            return false;
        }
        ActivityNavigator navigator = new ActivityNavigator(context, vid, false);
        navigator.autoLaunch = true;
        navigator.start();
        return true;
    }
}
