package android.media.ViviTV.model.persistent;

/**
 * An app entry shown on the home screen: its package, name and locally stored icon.
 */
public class AppEntryInfo {

    public Long id;
    public String packageName;
    public String name;
    public String iconPath;

    public String getPackageName() {
        return packageName;
    }

    public String getName() {
        return name;
    }

    public String getIconPath() {
        return iconPath;
    }

    // ---- the home entry (DeepLinkRouter's entryId) the app was picked for ----
    public String entryKey;
}
