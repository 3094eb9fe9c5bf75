/*
 * Helpers around the Android package manager: listing launchable apps of other packages, reading
 * this app's own version, package name and manifest meta-data, and starting activities to launch,
 * install or uninstall apps. loadLaunchableApps queries launcher activities and builds an AppInfo
 * for each, holding a component intent, label, package name and an icon that may be shrunk. It
 * seeds the shared static appCache the first time it finds that cache empty. getCachedApps reads
 * through that cache and loads it on demand, and drawableToBitmap supports the icon scaling. All
 * methods are static except getScaledIcon, and most failures are printed and turned into null, an
 * empty string or no action.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.R;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppListManager {
    /**
     * Shared snapshot of the launchable apps; loadLaunchableApps adds to it only when it is null
     * or empty, so within this class it keeps the first non-empty result it was given.
     */
    public static List<AppInfo> appCache = new ArrayList<>();
    /**
     * Zero-capacity list returned when loadLaunchableApps gets a null context; the same instance
     * is handed to every such caller.
     */
    public static List<AppInfo> emptyAppList = new ArrayList<>(0);

    /**
     * Gives back the drawable's own bitmap when it is a BitmapDrawable, otherwise rasterizes it at
     * its intrinsic size into a new ARGB_8888 bitmap; null in, null out.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must match the canvas, since a drawable paints only inside its bounds; left
        // unset, it would paint into an empty area.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Looks up this app's own package info and returns its versionName; if the lookup throws, the
     * stack trace is printed and an empty string is returned.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return packageInfo.versionName;
        }
        return "";
    }

    /**
     * Returns the logo declared for the given package, or null when the lookup throws, such as for
     * a package that is not installed.
     */
    public static final Drawable getAppLogo(Context context, String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            Drawable d = manager.getApplicationLogo(packageName);
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a fresh list holding the cached AppInfo objects, loading them with scaled icons
     * first if the cache is null or empty; callers may change the returned list without touching
     * appCache, though the AppInfo objects themselves are shared.
     */
    public static final List<AppInfo> getCachedApps(Context context) {
        List<AppInfo> tmp = new ArrayList<>();
        if (appCache == null || appCache.isEmpty()) {
            loadLaunchableApps(context, true);
        }
        if (appCache == null) {
            return tmp;
        }
        tmp.addAll(appCache);
        return tmp;
    }

    /**
     * Reads a string entry from this app's manifest meta-data; gives an empty string when there is
     * no application info or no meta-data bundle, while Bundle.getString yields null when the key
     * is absent.
     */
    public static final String getMetaDataString(Context context, String key) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 128);
            ApplicationInfo info1 = packageInfo.applicationInfo;
            if (info1 != null) {
                Bundle data2 = info1.metaData;
                if (data2 != null) {
                    return data2.getString(key);
                }
            }
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the package name reported by the package info of this app's own package, or an empty
     * string if the lookup fails.
     */
    public static String getPackageName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return packageInfo.packageName;
        }
        return "";
    }

    /**
     * Starts the system installer for the APK at the given path; any exception, including a path
     * that cannot be mapped to a content URI, is printed and ignored.
     */
    public static void installApk(Context context, String pathL) {
        try {
            File apkfile = new File(pathL);
            // Makes the file readable by all users, not only the owner, so the installer process
            // can open it when it is passed as a file URI.
            apkfile.setReadable(true, false);
            Intent install = new Intent(Intent.ACTION_VIEW);
            Uri uriForFile;

            // From API 24 a file URI cannot be passed to another app, so a content URI is obtained
            // from the FileProvider whose authority is the package name plus .fileprovider; that
            // authority must match a provider declared by the app.
            if (Build.VERSION.SDK_INT >= 24) {
                uriForFile = FileProvider.getUriForFile(context, (context.getPackageName() + ".fileprovider"), apkfile);
            } else {
                uriForFile = Uri.fromFile(apkfile);
            }

            install.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            // The context may not be an activity, and starting an activity from a non-activity
            // context requires a new task.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) {
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//增加读权限
            }
            context.startActivity(install);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the package's launch intent; does nothing for a null context or an empty name, and
     * any failure to start is printed and ignored.
     */
    public static final void launchApp(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName) && context != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists activities that answer MAIN with the LAUNCHER category, skipping this app's own, and
     * builds one AppInfo per activity, so a package with two launcher activities yields two
     * entries. With iconScale set, icons whose bitmap is wider than 200 pixels are redrawn square
     * at the dimen_48dp_sw_320_dp size, so a 512 by 512 icon becomes newWidth by newWidth, while a
     * 192 pixel icon is kept as is.
     */
    public static final List<AppInfo> loadLaunchableApps(Context context, boolean iconScale) {
        List<AppInfo> appList = new ArrayList<>();
        if (context == null) {
            return emptyAppList;
        }
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager packageManager = context.getPackageManager();
        String selfPackageName = context.getPackageName();
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(mainIntent, 8192);
        int count = activityList.size();
        for (int i2 = 0; i2 < count; i2++) {
            ResolveInfo info = activityList.get(i2);
            if (selfPackageName.equals(info.activityInfo.packageName)) {
                continue;
            } else {
                // An explicit component intent targets exactly this launcher activity rather than
                // whatever the package's default launch intent would pick.
                Intent launchIntent = new Intent();
                launchIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                AppInfo appInfo = new AppInfo();
                appInfo.launcherIntent = launchIntent;
                appInfo.appName = info.loadLabel(packageManager).toString();
                Drawable iconDrawable = info.loadIcon(packageManager);
                if (iconScale) {
                    Drawable scaledIcon = iconDrawable;
                    Bitmap originBitmap = drawableToBitmap(scaledIcon);
                    if (originBitmap != null && originBitmap.getWidth() > 200) {
                        Resources resources = context.getResources();
                        int newWidth = resources.getDimensionPixelOffset(R.dimen.dimen_48dp_sw_320_dp);
                        Bitmap p = Bitmap.createScaledBitmap(originBitmap, newWidth, newWidth, false);
                        // This BitmapDrawable constructor takes no Resources, unlike the one used
                        // in getScaledIcon.
                        scaledIcon = new BitmapDrawable(p);
                    } else {
                        scaledIcon = iconDrawable;
                    }

                    appInfo.icon = scaledIcon;
                } else {
                    appInfo.icon = iconDrawable;
                }
                appInfo.packageName = info.activityInfo.packageName;
                appList.add(appInfo);
            }
        }
        if (appCache == null) {
            appCache = new ArrayList<>();
        }

        // The cache is seeded only when empty, so later calls return fresh lists but leave
        // appCache as it was; whether cached icons are scaled depends on the iconScale of the call
        // that filled it.
        if (appCache.isEmpty()) {
            appCache.addAll(appList);
        }
        return appList;
    }

    /**
     * Resolves the package's launcher activity from an intent with the package and the LAUNCHER
     * category but no action; returns null for an empty name, when nothing matches, or when the
     * lookup throws.
     */
    public static final ResolveInfo resolveLauncherActivity(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            Intent resolveIntent = new Intent();
            resolveIntent.setPackage(packageName);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packageManager = context.getPackageManager();
            ResolveInfo info = packageManager.resolveActivity(resolveIntent, 0);
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final void uninstallApp(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName) && context != null) {
            try {
                // Builds a package: URI, for example package:com.example.app, which ACTION_DELETE
                // uses to pick the app to remove.
                Uri packageUri = Uri.parse(String.format(Locale.CHINA, "package:%s", new Object[]{packageName}));
                Intent uninstallIntent = new Intent();
                uninstallIntent.setData(packageUri);
                uninstallIntent.setAction(Intent.ACTION_DELETE);
                context.startActivity(uninstallIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the activity's icon and scales it to exactly newWidth by newHeight without filtering,
     * wrapping the result with the system Resources; unlike the other helpers this is an instance
     * method.
     */
    public Drawable getScaledIcon(ResolveInfo appInfo, PackageManager packageManager, int newWidth, int newHeight) {
        Drawable appIcon = appInfo.loadIcon(packageManager);
        Bitmap originBm = drawableToBitmap(appIcon);
        Bitmap p = Bitmap.createScaledBitmap(originBm, newWidth, newHeight, false);
        return new BitmapDrawable(Resources.getSystem(), p);
    }
}
