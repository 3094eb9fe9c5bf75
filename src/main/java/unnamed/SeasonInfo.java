/*
 * Models one season and its files as Gson-mapped, serializable beans whose capitalized JSON keys
 * differ from the field names. SeasonInfo holds the season's sort id, its name and its file list.
 * Each nested SeasonFile carries one file's ids, flags, VIP type and gold count, and toVideoSet
 * copies part of that into a VideoSet.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SeasonInfo implements Serializable{
    @SerializedName("SeasonSortId")
    public int seasonSortId;
    @SerializedName("SeasonName")
    public String seasonName;
    /**
     * Stays null when the "List" key is absent, and getFiles returns it as is.
     */
    @SerializedName("List")
    public List<SeasonFile> files;
    public List<SeasonFile> getFiles() {
        return files;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public int getSeasonSortId() {
        return seasonSortId;
    }

    public void setFiles(List<SeasonFile> files) {
        this.files = files;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonSortId(int seasonSortId) {
        this.seasonSortId = seasonSortId;
    }

    /**
     * Must be Serializable so that serializing a SeasonInfo can also write its files.
     */
    public static class SeasonFile implements Serializable{
        @SerializedName("FileId")
        public int fileId;
        @SerializedName("FileName")
        public String fileName;
        /**
         * An int under the "Name" key; toVideoSet turns it into both the set name text and the
         * sort id.
         */
        @SerializedName("Name")
        public int name;
        /**
         * Kept as a raw int from "IsShow"; nothing here interprets its values.
         */
        @SerializedName("IsShow")
        public int showFlag;
        @SerializedName("VipTypeName")
        public String vipTypeName;
        @SerializedName("VipType")
        public int vipType;
        @SerializedName("GoldNum")
        public int goldNum;
        @SerializedName("IsPositivePlay")
        public boolean positivePlay;
        /**
         * Unlike the other fields, it has no SerializedName and starts false, and toVideoSet does
         * not copy it.
         */
        public boolean selected=false;
        public int getFileId() {
            return fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public int getGoldNum() {
            return goldNum;
        }

        public int getShowFlag() {
            return showFlag;
        }

        public int getName() {
            return name;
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

        /**
         * This file as the episode the players take.
         */
        public VideoSet toVideoSet() {
            // Example: name 12 and fileId 345 give setName "12", fileSortId 12 and fileId "345";
            // goldNum, showFlag, vipTypeName and selected are not carried over.
            VideoSet set = new VideoSet();
            set.setName = String.valueOf(name);
            set.fileSortId = name;
            set.fileId = String.valueOf(fileId);
            set.fileName = fileName;
            set.vipType = vipType;
            set.positivePlay = positivePlay;
            return set;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setGoldNum(int goldNum) {
            this.goldNum = goldNum;
        }

        public void setPositivePlay(boolean positivePlay) {
            this.positivePlay = positivePlay;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public void setName(int name) {
            this.name = name;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setVipTypeName(String vipTypeName) {
            this.vipTypeName = vipTypeName;
        }
    }
}
