/*
 * Handles a resource whose path starts with launchApp/ by launching the installed app named by the
 * rest of that path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * "ott://launchApp/<package>": starts another installed app (the home's app tiles link so).
 */
public class ExternalActionHandler extends OttResource {

    public static final String PATH = "launchApp";

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public boolean dispatch(Context context, String url) {
        if (!path.startsWith(PATH + "/")) {
            return false;
        }
        // Everything after "launchApp/" is the package name, so launchApp/x.y gives x.y; an empty
        // rest is refused with false.
        String packageName = path.substring(PATH.length() + 1);
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        AppListManager.launchApp(context, packageName);
        return true;
    }
}
