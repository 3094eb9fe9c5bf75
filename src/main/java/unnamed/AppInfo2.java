/*
 * Describes one recommended app as parsed by Gson from the server's list. The annotations bind
 * each field to a capitalised JSON key, and reset returns an instance to a blank state, clearing
 * the fields inherited from AppInfo as well.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A recommended app as the server lists it: what AppInfo holds plus its version, size, category,
 * summary, pictures, poster and download address.
 */
public class AppInfo2 extends AppInfo {
    /**
     * Gson reads each field from the key named in its annotation, so a Java field can be renamed
     * freely, but changing an annotation stops that value from being parsed.
     */
    @SerializedName("Version")
    public String version;
    @SerializedName("VersionCode")
    public int versionCode;
    @SerializedName("Size")
    public String size;
    @SerializedName("Category")
    public String category;
    @SerializedName("Summary")
    public String summary;
    @SerializedName("SummaryImages")
    public List<String> summaryImages;
    @SerializedName("PosterUrl")
    public String posterUrl;
    @SerializedName("UpdateContent")
    public String updateContent;
    @SerializedName("DownloadUrl")
    public String downloadUrl;

    /**
     * Empties every field.
     */
    public void reset() {
        // The inherited AppInfo fields are cleared as well, so a reused instance keeps nothing of
        // the previous app.
        packageName = null;
        appName = null;
        appId = null;
        appLogo = null;
        version = null;
        // A primitive cannot be null, so 0 stands for an unknown version code.
        versionCode = 0;
        size = null;
        category = null;
        summary = null;
        summaryImages = null;
        posterUrl = null;
        updateContent = null;
        downloadUrl = null;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getSize() {
        return size;
    }

    public String getCategory() {
        return category;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getSummaryImages() {
        return summaryImages;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
