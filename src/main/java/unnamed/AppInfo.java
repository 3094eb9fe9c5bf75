/*
 * Holds one app entry as a plain serializable bean: public fields with matching getters and
 * setters, mapped to JSON keys through Gson's @SerializedName. The icon and launcherIntent fields
 * are transient, so Java serialization leaves them out and so does Gson, which skips transient
 * fields by default. Both must be set again after an entry is restored. Several JSON keys differ
 * from the field names, so renaming a field leaves the JSON intact, but changing an annotation
 * value breaks data already stored under the old key.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * APP实体类
 */
public class AppInfo implements Serializable {
    /**
     * 手机中app的包名
     */
    @SerializedName("PackName")
    public String packageName;
    /**
     * 手机中显示的app名称
     */
    @SerializedName("AppName")
    public String appName;
    /**
     * app应用解压后中的目录
     */
    @SerializedName("dataDir")
    public String dataDir;
    @SerializedName("pageIndex")
    public int pageIndex;
    @SerializedName("AppID")
    public String appId;
    @SerializedName("position")
    public int position;
    /**
     * app图标
     */
    @SerializedName("icon")
    public transient Drawable icon;
    /**
     * Reads and writes the JSON key "mInstalled", not "installed"; haveNewVersion likewise uses
     * "mHaveNewVersion".
     */
    @SerializedName("mInstalled")
    public boolean installed;
    @SerializedName("mHaveNewVersion")
    public boolean haveNewVersion;
    @SerializedName("isLoading")
    public boolean loading = false;

    /**
     * app 启动时的intent
     */
    @SerializedName("launcherIntent")
    public transient Intent launcherIntent;

    @SerializedName(value = "AppLogo")
    public String appLogo;

    public String getDataDir() {
        return dataDir;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppId() {
        return appId;
    }


    public Intent getLauncherIntent() {
        return launcherIntent;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns appName, although the matching setter is named setAppName.
     */
    public String getName() {
        return appName;
    }

    public int getPosition() {
        return position;
    }

    public boolean isHaveNewVersion() {
        return haveNewVersion;
    }

    public boolean isInstalled() {
        return installed;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void setHaveNewVersion(boolean haveNewVersion) {
        this.haveNewVersion = haveNewVersion;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }


    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public void setLauncherIntent(Intent launcherIntent) {
        this.launcherIntent = launcherIntent;
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    @Override
    public String toString() {
        // Prints only the package name, app name and data directory, under the label AppBean;
        // every other field is left out.
        return "AppBean [packageName=" + packageName + ", name=" + appName + ", dataDir=" + dataDir + "]";
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
