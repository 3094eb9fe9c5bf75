package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

/**
 * The version the splash loads: the installed package's name and code. current holds it once
 * loaded; until then getInstance gives the defaults.
 */
public final class VersionConfig {
    public static final String TAG = "VersionConfig";

    public static VersionInfo current;

    public static VersionInfo getInstance() {
        return current != null ? current : createDefault();
    }

    public static VersionInfo createDefault() {
        return new VersionInfo();
    }

    /**
     * Null when the package cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static VersionInfo load(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            VersionInfo info = createDefault();
            info.versionName = packageInfo.versionName == null ? "" : packageInfo.versionName;
            info.versionCode = packageInfo.versionCode;
            return info;
        } catch (Exception e) {
            Log.w(TAG, "package unreadable", e);
            return null;
        }
    }
}
