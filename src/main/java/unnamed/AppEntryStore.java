package unnamed;

import android.media.ViviTV.model.persistent.AppEntryInfo;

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
                entries.put(row.getPackageName(), row);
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
}
