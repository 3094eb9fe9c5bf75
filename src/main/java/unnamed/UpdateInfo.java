/*
 * Holds update metadata that Gson fills from the JSON keys named in each SerializedName
 * annotation; it also implements Serializable with a fixed serialVersionUID.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    public static final long serialVersionUID = -6652507875072567089L;
    @SerializedName("appname")
    public String appName;
    @SerializedName("instruction")
    public String instruction;
    @SerializedName("apkurl")
    public String apkUrl;
    @SerializedName("apkpath")
    public String apkPath;
    @SerializedName("verCode")
    public int versionCode;
    @SerializedName("verName")
    public String versionName;
    @SerializedName("type")
    public int updateType;
    @SerializedName("apkmd5")
    public String apkMd5;
}
