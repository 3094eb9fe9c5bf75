/*
 * A video entry filled by Gson from the JSON keys named in @SerializedName; it is also
 * Java-serializable and usable as a pull-refresh list item. Most members are plain accessors.
 * getRating derives a numeric rating from the mark text the first time it is asked for and
 * rewrites mark to one decimal place. getSortKey gives the text used to order entries by last
 * date.
 */
package unnamed;

import android.media.ViviTV.widget.PullRefreshRecyclerView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class VideoInfo implements Serializable, PullRefreshRecyclerView.Item {
    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = 991029316222408987L;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    @SerializedName("Id")
    public int id;

    @SerializedName("Mark")
    public String mark;

    @Expose(deserialize = false, serialize = true)
    public Float rating = null;

    @SerializedName("Title")
    public String title;

    @SerializedName("ImageUrl")
    public String imageUrl;

    @SerializedName("qxd")
    public String qxd;

    @SerializedName("BanBen")
    public String version;

    @SerializedName("zid")
    public String zid;

    @SerializedName("logo")
    public String logo;

    @SerializedName("EpisodeCount")
    public int episodeCount;

    @SerializedName("UpdateEpisodeCount")
    public int updateEpisodeCount;

    @SerializedName("LastDate")
    public String lastDate;

    /**
     * The class has an implicit no-arg constructor, so Gson keeps this default of 1 when the JSON
     * has no "VipType" key.
     */
    @SerializedName("VipType")
    public int vipType = 1;

    @SerializedName("VipTypeName")
    public String vipTypeName;

    @SerializedName("wideimg")
    public String wideImage;

    @SerializedName("UpdateInfo")
    public String updateInfo;

    @SerializedName("UiType")
    public String uiType;

    @SerializedName("sr")
    public String sr;

    /**
     * Overrides any derived rating but leaves mark unchanged.
     */
    public void setRating(float f) {
        this.rating = f;
    }

    public void setQxd(String str) {
        this.qxd = str;
    }

    public void setSr(String str) {
        this.sr = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setUiType(String str) {
        this.uiType = str;
    }

    public void setUpdateEpisodeCount(int i) {
        this.updateEpisodeCount = i;
    }

    public void setUpdateInfo(String str) {
        this.updateInfo = str;
    }

    public void setVipType(int i) {
        this.vipType = i;
    }

    public void setVipTypeName(String str) {
        this.vipTypeName = str;
    }

    public void setWideImage(String str) {
        this.wideImage = str;
    }

    public void setZid(String str) {
        this.zid = str;
    }

    public String getVersion() {
        return this.version;
    }

    public int getEpisodeCount() {
        return this.episodeCount;
    }

    public int getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * What lists of videos sort by: the last update time ("yyyy-MM-dd HH:mm:ss" sorts as text),
     * "" when unknown.
     */
    public String getSortKey() {
        return this.lastDate == null ? "" : this.lastDate;
    }

    public String getLastDate() {
        return this.lastDate;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getMark() {
        return this.mark;
    }

    /**
     * The first call parses mark and caches the result; later calls return the cached value. For
     * example, mark "8" gives 8.0 and mark becomes "8.0". A null or non-numeric mark gives 0.0 and
     * leaves mark as it was. Locale.CHINA formats with a '.' decimal separator.
     */
    public float getRating() {
        if (this.rating != null) {
            return this.rating;
        }
        try {
            this.rating = Float.parseFloat(getMark());
            this.mark = String.format(Locale.CHINA, "%.01f", new Object[]{this.rating});
        } catch (Exception e) {
            this.rating = 0.0f;
        }
        return this.rating;
    }

    public String getQxd() {
        return this.qxd;
    }

    public String getSr() {
        return this.sr;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUiType() {
        return this.uiType;
    }

    public int getUpdateEpisodeCount() {
        return this.updateEpisodeCount;
    }

    public String getUpdateInfo() {
        return this.updateInfo;
    }

    public int getVipType() {
        return this.vipType;
    }

    public String getVipTypeName() {
        return this.vipTypeName;
    }

    public String getWideImage() {
        return this.wideImage;
    }

    public String getZid() {
        return this.zid;
    }

    /**
     * Only an exact lowercase "y" counts: "Y" and null both give false.
     */
    public final boolean isSrYes() {
        return "y".equals(getSr());
    }

    public void setVersion(String str) {
        this.version = str;
    }

    @Override
    public String toString() {
        // Includes only identity and image fields; counts, dates and VIP data are left out.
        return "VideoInfo [id=" + this.id + ", mark=" + this.mark + ", title=" + this.title + ", img=" + this.imageUrl + ", qxd=" + this.qxd + ", banben=" + this.version + ", zid=" + this.zid + ", logo=" + this.logo + "]";
    }

    public void setEpisodeCount(int i) {
        this.episodeCount = i;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setImageUrl(String str) {
        this.imageUrl = str;
    }

    public void setLastDate(String str) {
        this.lastDate = str;
    }

    public void setLogo(String str) {
        this.logo = str;
    }

    /**
     * Does not reset rating, so once getRating has run it keeps returning the earlier value.
     */
    public void setMark(String str) {
        this.mark = str;
    }
}
