package android.media.ViviTV.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.ViviTV.MainApp;
import android.os.Build;

import android.util.Log;

import java.security.MessageDigest;

/**
 * App-level helpers on the application context: installed packages, launching apps, the app's
 * own version and signature, and its stored flags.
 */
public final class AppUtils {

    public static final String ACTION_REQUEST_POWER_OFF = "com.android.settings.action.REQUEST_POWER_OFF";

    /**
     * Version of an installed package.
     */
    public static class InstalledPackageInfo {
        public String packageName;
        public String versionName;
        public int versionCode;

        public InstalledPackageInfo(String packageName, String versionName, int versionCode) {
            this.packageName = packageName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public int getVersionCode() {
            return versionCode;
        }
    }

    public static void logError(String text) {
        Log.e("AppUtils", text);
    }

    /**
     * Null when the package is not installed.
     */
    public static InstalledPackageInfo getInstalledPackageInfo(String packageName) {
        try {
            PackageInfo info = MainApp.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return new InstalledPackageInfo(info.packageName, info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isInstalled(String packageName) {
        return getInstalledPackageInfo(packageName) != null;
    }

    public static boolean isPackageInstalled(String packageName) {
        return isInstalled(packageName);
    }

    /**
     * The package's launcher intent, or null when it has none.
     */
    public static Intent getLaunchIntent(String packageName) {
        return MainApp.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
    }

    /**
     * Starts the package's launcher activity in a new task; false when it has none.
     */
    public static boolean launchApp(String packageName) {
        Intent intent = getLaunchIntent(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainApp.getAppContext().startActivity(intent);
        return true;
    }

    public static boolean startApp(String packageName) {
        return launchApp(packageName);
    }

    public static boolean launchPackage(String packageName) {
        return launchApp(packageName);
    }

    /**
     * Starts the app again from its launcher activity; clearTask also closes the screens open now.
     */
    public static void restartApp(boolean clearTask) {
        Context context = MainApp.getAppContext();
        Intent intent = getLaunchIntent(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Whether the device has the settings screen that powers it off on request.
     */
    public static boolean canRequestPowerOff() {
        Intent intent = new Intent(ACTION_REQUEST_POWER_OFF);
        return intent.resolveActivity(MainApp.getAppContext().getPackageManager()) != null;
    }

    public static void putBoolean(String name, boolean value) {
        AppFlags.set(name, value);
    }

    public static void setFlag(String name, boolean value) {
        AppFlags.set(name, value);
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The app's own version name, or "" when it cannot be read.
     */
    public static String getVersionName() {
        Context context = MainApp.getAppContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }


    /**
     * MD5 of the app's signing certificate in hex, or null when the app has no signature.
     */
    @SuppressWarnings("deprecation")
    public static String getSignature() {
        Context context = MainApp.getAppContext();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
