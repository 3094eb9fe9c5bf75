/*
 * Holds one playable address for a video: its quality, main and mirror URLs, file type, language
 * and display or playback flags. Gson fills the fields from the JSON keys named in SerializedName,
 * and setters fill the rest. equals compares the quality index, vType, and the three strings
 * ignoring case. hashCode folds the case of the same fields, so objects that are equal hash alike.
 * Extra fields hold a torrent's local .torrent path, whether that file has been downloaded, and a
 * parallel-download mode.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoPlayUrl implements Serializable {

    /**
     * Integer type codes with no value 6.
     */
    public static class VideoTypes {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2;
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_7 = 7;
        public static final int TYPE_8 = 8;
    }

    /**
     * A fixed UID keeps serialized copies readable after compatible changes to the class.
     */
    public static final long serialVersionUID = -3842644477264449726L;

    /**
     * The JSON key Quality fills sharp, not the separate quality field further down, which has no
     * SerializedName.
     */
    @SerializedName("Quality")
    public Quality sharp;

    @SerializedName("Url")
    public String url;

    @SerializedName("MirrorUrl")
    public String mirrorUrl;

    @SerializedName("MirrorTaskInfo")
    public String mirrorTaskInfo;

    @SerializedName("FileType")
    public int fileType;

    @SerializedName("LangId")
    public int langId;

    @SerializedName("LangName")
    public String langName;

    /**
     * Fields from here down have no SerializedName, so Gson matches them only to JSON keys spelled
     * exactly as the field names.
     */
    public String playKey;

    public int vType;

    public ExtraInfo extraInfo;

    /**
     * Catch-up's address: the source it belongs to, its names for fileType (2: the address plays as
     * it is) and sharp (VideoDetailInfo.adoptSources), and its texts.
     */
    public int sourceIndex;

    public int urlType;

    public Quality quality;

    public String description;

    public String title;

    /**
     * New objects start visible but neither selected nor playable.
     */
    public boolean visible = true;

    public boolean selected = false;

    public boolean playable = false;

    public boolean primary;

    /**
     * Gson can build instances through this no-argument constructor, which keeps the field
     * defaults when a JSON key is missing.
     */
    public VideoPlayUrl() {
        super();
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean isPrimary() {
        return primary;
    }

    public void setVType(int vType) {
        this.vType = vType;
    }

    public int getVType() {
        return vType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }


    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isPlayable() {
        return playable;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public String getLangName() {
        return langName;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public String getPlayKey() {
        return playKey;
    }

    public void setPlayKey(String playKey) {
        this.playKey = playKey;
    }

    public String getMirrorUrl() {
        return mirrorUrl;
    }

    public void setMirrorUrl(String mirrorUrl) {
        this.mirrorUrl = mirrorUrl;
    }


    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Quality getSharp() {
        return sharp;
    }

    public void setSharp(Quality sharp) {
        this.sharp = sharp;
    }

    public String getMirrorTaskInfo() {
        return mirrorTaskInfo;
    }

    public void setMirrorTaskInfo(String mirrorTaskInfo) {
        this.mirrorTaskInfo = mirrorTaskInfo;
    }


    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (o instanceof VideoPlayUrl) {
            VideoPlayUrl videoPlayUrl = (VideoPlayUrl) o;
            if (this.sharp.getIndex() == videoPlayUrl.sharp.getIndex()
                    && this.url.equalsIgnoreCase(videoPlayUrl.url)
                    && this.mirrorUrl.equalsIgnoreCase(videoPlayUrl.mirrorUrl)
                    && this.mirrorTaskInfo.equalsIgnoreCase(videoPlayUrl.mirrorTaskInfo)
                    && this.vType == videoPlayUrl.vType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null sharp adds 0, and the fields come in the same order as in equals.
        int result = sharp == null ? 0 : sharp.getIndex();
        result = 31 * result + caseInsensitiveHash(url);
        result = 31 * result + caseInsensitiveHash(mirrorUrl);
        result = 31 * result + caseInsensitiveHash(mirrorTaskInfo);
        result = 31 * result + vType;
        return result;
    }

    /**
     * Each code point is upper-cased and then lower-cased before hashing, which matches how
     * equalsIgnoreCase compares characters. For example, "Ab" and "aB" both hash to 97 × 31 + 98 =
     * 3105.
     */
    private static int caseInsensitiveHash(String s) {
        if (s == null) {
            return 0;
        }
        int h = 0;
        // The index moves by the code point's char count, so a surrogate pair is hashed as one
        // character.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            i += Character.charCount(cp);
        }
        return h;
    }

    /**
     * Prints only the fields that equals compares, with url shown under the label playurl.
     */
    @Override
    public String toString() {
        StringBuilder builder1 = new StringBuilder();
        builder1.append("VideoPlayUrl [")
                .append("sharp=")
                .append(sharp)
                .append(", playurl=")
                .append(url)
                .append(", mirrorUrl=")
                .append(mirrorUrl)
                .append(", mirrorTaskInfo=")
                .append(mirrorTaskInfo)
                .append(", vType:")
                .append(vType)
                .append("]");
        return builder1.toString();
    }

    // A torrent's local file, whether it has been downloaded, and parallel downloading

    /** Where a torrent (type 7) address's .torrent file is kept on this device. */
    public String localPath;

    /**
     * Written by setDownloaded and read back through isTorrentReady.
     */
    public boolean downloaded;

    /** Non-zero when the stream is fetched by the local parallel downloader. */
    public int parallelMode;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /** The .torrent file has been downloaded, so the torrent can start. */
    public boolean isTorrentReady() {
        return downloaded;
    }

    public int getParallelMode() {
        return parallelMode;
    }
}
