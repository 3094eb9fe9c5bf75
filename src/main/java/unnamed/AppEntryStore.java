package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.model.persistent.AppEntryInfo;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The apps the user put on the home screen (AppEntryInfo rows), held in memory by package name;
 * init reads them from the database.
 */
public final class AppEntryStore {
    public static final Map<String, AppEntryInfo> entries = new HashMap<>();

    public static synchronized void init() {
        entries.clear();
        List<AppEntryInfo> rows = OrmHelper.find(AppEntryInfo.class, null);
        if (rows == null) {
            return;
        }
        for (AppEntryInfo row : rows) {
            if (row.getPackageName() != null) {
                entries.put(row.entryKey != null ? row.entryKey : row.getPackageName(), row);
            }
        }
    }

    public static synchronized boolean hasEntry(String packageName) {
        return packageName != null && entries.containsKey(packageName);
    }

    public static synchronized AppEntryInfo getEntry(String packageName) {
        return packageName == null ? null : entries.get(packageName);
    }

    // ---- account part (03-account): DeepLinkRouter's custom app entries ----

    /** The key the app chosen for a home entry is kept under: the entry's id. */
    public static String getEntryKey(String entryId) {
        return entryId;
    }

    // ---- the home's "like app" tiles (ott://customAppEntry?entryId=) ----

    /** A tile whose link is a custom app entry. */
    public static boolean isLikeAppUrl(String url) {
        return url != null && url.startsWith("ott://customAppEntry");
    }

    /** The entry key of a custom app entry link (its entryId); entries are kept under it. */
    public static String getPackageName(String url) {
        return url == null ? null : Uri.parse(url).getQueryParameter("entryId");
    }

    /** The local broadcast that tells an entry's tile its app was picked (pkgName) or removed (is_delete). */
    public static String getActionName(String entryKey) {
        return "android.media.ViviTV.action.APP_ENTRY_CHANGED." + entryKey;
    }

    /**
     * Puts the installed app pkgName under the entry (its name and its icon saved to a file), or
     * removes the entry; stores it, then runs done.
     */
    public static void updateEntry(Context context, String entryKey, String pkgName, boolean isDelete, Runnable done) {
        synchronized (AppEntryStore.class) {
            AppEntryInfo old = entries.remove(entryKey);
            if (old != null) {
                OrmHelper.delete(old);
            }
            if (!isDelete) {
                AppEntryInfo entry = new AppEntryInfo();
                entry.entryKey = entryKey;
                entry.packageName = pkgName;
                entry.name = pkgName;
                for (AppInfo app : AppListManager.getCachedApps(context)) {
                    if (pkgName.equals(app.getPackageName())) {
                        entry.name = app.getName();
                        Drawable icon = app.getIcon();
                        File file = new File(context.getFilesDir(), "app_entry_" + entryKey + ".png");
                        Bitmap bitmap = icon == null ? null : AppListManager.drawableToBitmap(icon);
                        if (bitmap != null && BitmapSaver.save(bitmap, file.getPath())) {
                            entry.iconPath = file.getPath();
                        }
                    }
                }
                OrmHelper.save(entry);
                entries.put(entryKey, entry);
            }
        }
        if (done != null) {
            done.run();
        }
    }
}
