/*
 * Route handler registered under the "customPage" key. It reads patternId from the link's
 * parameters and opens one of three customized activities, passing along the handler's extra.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.activity.CustomizedPortraitArticleActivity;
import android.media.ViviTV.activity.CustomizedPortraitPdfActivity;
import android.media.ViviTV.activity.CustomizedThreePageActivity;
import android.text.TextUtils;

public class CustomPageLauncher extends RouteHandler {
    @Override
    public boolean launch(Context context, String link) {
        String patternId = parseParams(link).get("patternId");
        // No screen is launched and false is returned when patternId is missing, empty or "0".
        if (TextUtils.isEmpty(patternId) || patternId.equals("0")) {
            return false;
        }
        // Patterns "5" and "4" open the portrait PDF screen and the portrait article screen, but
        // only on non-TV devices. TV devices and every other pattern fall through to the
        // three-page activity.
        if ("5".equals(patternId) && !DeviceUtils.isTvDevice(context)) {
            CustomizedPortraitPdfActivity.start(context, patternId, this.extra);
        } else if ("4".equals(patternId) && !DeviceUtils.isTvDevice(context)) {
            CustomizedPortraitArticleActivity.start(context, patternId, this.extra);
        } else {
            CustomizedThreePageActivity.start(context, patternId, this.extra);
        }
        return true;
    }

    @Override
    public String getKey() {
        return "customPage";
    }
}
