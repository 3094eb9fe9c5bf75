package unnamed;

import android.media.ViviTV.MainApp;
import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters that identify this device and session to the server (init fills them once the
 * splash has certified), and the resolution of the server's relative file addresses.
 */
public final class ColorPresets {
    public static final Map<String, String> commonParams = new LinkedHashMap<>();

    public static synchronized void init() {
        commonParams.clear();
        commonParams.put("mac", DeviceInfo2.getDeviceMac());
        commonParams.put("sn", DeviceInfo2.getSerialNumber());
        commonParams.put("app_type", String.valueOf(MainApp.getAppType()));
        commonParams.put("version", DeviceInfo2.getAppVersionName(MainApp.getAppContext()));
        commonParams.put("langid", String.valueOf(MainApp.getLanguageId()));
        commonParams.put("loginsessionid", MainApp.getLoginSessionId());
    }

    /**
     * A copy of the parameters, for reports.
     */
    public static synchronized Map<String, String> getAll() {
        return new LinkedHashMap<>(commonParams);
    }

    /**
     * An address with a scheme is kept; a relative one is taken against the server's base.
     */
    public static String resolve(String url) {
        if (TextUtils.isEmpty(url) || !TextUtils.isEmpty(Uri.parse(url).getScheme())) {
            return url;
        }
        String base = ApiUrls.getBaseUrl();
        return base + (base.endsWith("/") && url.startsWith("/") ? url.substring(1) : url);
    }

    /**
     * The subtitle colours offered in the subtitle settings, each {text colour, shadow colour}:
     * white, yellow, green, cyan and red, all shadowed in black.
     */
    public static final int[][] colors = {
            {0xFFFFFFFF, 0xFF000000},
            {0xFFFFFF00, 0xFF000000},
            {0xFF00FF00, 0xFF000000},
            {0xFF00FFFF, 0xFF000000},
            {0xFFFF0000, 0xFF000000}
    };

    // Part 11 (PlayerSelfTest): the error case the debug self-test is checking.
    public static boolean testEnabled;
    public static String testMode;

    public static void setTestEnabled(boolean enabled) {
        testEnabled = enabled;
    }
}
