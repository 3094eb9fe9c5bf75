/*
 * A serializable model of one video set, where Gson fills the annotated fields from JSON keys such
 * as "Name" and "FileId". The fields without annotations (play URLs, the selection flag, index and
 * title) are set by code; Gson's default field-name mapping applies to them. Getters and setters
 * only read and write the public fields directly.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoSet implements Serializable {

    /**
     * Fixes the Java-serialization version of this class; being static, Gson leaves it out of
     * JSON.
     */
    public static final long serialVersionUID = -2138928193462662024L;
    /**
     * The JSON key "Name" maps to setName, so getSetName and setSetName work on the "Name" value.
     */
    @SerializedName("Name")
    public String setName;
    @SerializedName("FileName")
    public String fileName;
    @SerializedName("IsPositivePlay")
    public boolean positivePlay;
    @SerializedName("Money")
    public float money;
    @SerializedName("IsShow")
    public int isShow;
    @SerializedName("FileId")
    public String fileId;
    @SerializedName("FileSortId")
    public int fileSortId;
    @SerializedName("VipTypeName")
    public String vipTypeName;
    @SerializedName("VipType")
    public int vipType;
    /**
     * With no annotation, Gson matches this field by its own name, "playUrls"; it stays null
     * unless the JSON or a caller sets it.
     */
    public ArrayList<VideoPlayUrl> playUrls;
    /**
     * Starts false on each new instance and changes only through setSelected or direct assignment.
     */
    public boolean selected = false;
    /** Catch-up's set number and its name for setName (VideoDetailInfo.adoptSources). */
    public int index;
    /**
     * No getter or setter exists for title or index; code reads and writes them directly.
     */
    public String title;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileSortId() {
        return fileSortId;
    }

    public int getIsShow() {
        return isShow;
    }

    public float getMoney() {
        return money;
    }

    public ArrayList<VideoPlayUrl> getPlayUrls() {
        return playUrls;
    }

    public String getSetName() {
        return setName;
    }

    public int getVipType() {
        return vipType;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPositivePlay() {
        return positivePlay;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSortId(int fileSortId) {
        this.fileSortId = fileSortId;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPlayUrls(ArrayList<VideoPlayUrl> playUrls) {
        this.playUrls = playUrls;
    }

    public void setPositivePlay(boolean positivePlay) {
        this.positivePlay = positivePlay;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }

    @Override
    public String toString() {
        // Only fileId, setName and playUrls appear in the output, and the list is printed through
        // each element's toString.
        return "VideoSet [fileID=" + fileId + ",setName=" + setName + ", playUrls=" + playUrls + "]";
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }

}
