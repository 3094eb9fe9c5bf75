package unnamed;

import android.content.Context;
import android.media.ViviTV.activity.AppDetailsActivity;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * "market://details?id=<package>": opens the app's page in the app's own store instead of a
 * market app.
 */
public class AppShopLauncher extends BaseUrlHandler implements PrefixHandler {

    public static final String PREFIX = "market://";

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    @Override
    public boolean dispatch(Context context, String url) {
        HashMap<String, String> params = parseQuery(url);
        String packageName = params == null ? null : params.get("id");
        // A link whose path is not details, or which has no package id, is declined with false and
        // nothing is opened.
        if (!"details".equals(path) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        AppDetailsActivity.launchByPackageName(context, packageName);
        return true;
    }
}
