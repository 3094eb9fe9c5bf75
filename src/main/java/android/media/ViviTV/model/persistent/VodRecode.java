/*
 * Holds one stored VOD record with its resume point, as public fields with getters and setters,
 * and passes save and delete straight to OrmHelper. The three constructors fill different subsets
 * of fields. The first sets a resume point, the second sets listing data such as episode counts
 * and mark, and the third sets both. Any field a constructor leaves out keeps its Java default (0
 * or null), and id is set by none of them.
 */
package android.media.ViviTV.model.persistent;

import java.io.Serializable;

import unnamed.OrmHelper;

/**
 * A VOD record: play history, favourite or per-video language choice (the type tells which,
 * see VodRecodeManager). Holds where playback stopped: source, episode and position.
 */
public class VodRecode implements Serializable {

    /**
     * A boxed Long, so unlike the int fields it can hold null, which is its value on any record
     * built by the constructors below.
     */
    public Long id;
    public int vodId;
    public String title;
    /**
     * The video's version text.
     */
    public String banben;
    public String imgUrl;
    public int type;
    /**
     * The indexes into the video's source list and episode list where playback stopped; together
     * with positon they form the resume point.
     */
    public int sourceIndex;
    public int episodeIndex;
    /**
     * Play position in milliseconds.
     */
    public int positon;
    public String quarterlyName;
    public int videoType;
    public int episodeCount;
    public int updateEpisodeCount;
    public String mark;
    public String source;
    public String fileID;
    public long crashTime;
    public int languageId;
    public long updateTime;

    /**
     * Leaves every field at its Java default, for callers that fill the fields one by one through
     * the setters.
     */
    public VodRecode() {
    }

    /**
     * The resume-point constructor: videoType, episodeCount, updateEpisodeCount and mark stay 0 or
     * null.
     */
    public VodRecode(int vodId, String title, String banben, String imgUrl, int type, int sourceIndex,
                     int episodeIndex, int positon, String quarterlyName) {
        this.vodId = vodId;
        this.title = title;
        this.banben = banben;
        this.imgUrl = imgUrl;
        this.type = type;
        this.sourceIndex = sourceIndex;
        this.episodeIndex = episodeIndex;
        this.positon = positon;
        this.quarterlyName = quarterlyName;
    }

    /**
     * The listing constructor: sourceIndex, episodeIndex and positon stay 0, so the stored resume
     * point is source 0, episode 0, position 0, and quarterlyName stays null.
     */
    public VodRecode(int vodId, String title, String banben, String imgUrl, int type, int videoType,
                     int episodeCount, String mark, int updateEpisodeCount) {
        this.vodId = vodId;
        this.title = title;
        this.banben = banben;
        this.imgUrl = imgUrl;
        this.type = type;
        this.videoType = videoType;
        this.episodeCount = episodeCount;
        this.mark = mark;
        this.updateEpisodeCount = updateEpisodeCount;
    }

    public VodRecode(int vodId, String title, String banben, String imgUrl, int type, int sourceIndex,
                     int episodeIndex, int positon, int videoType, int episodeCount,
                     int updateEpisodeCount, String mark) {
        // Delegates to the resume-point constructor with an empty quarterlyName, so records built
        // here hold "" there rather than null, unlike the listing constructor.
        this(vodId, title, banben, imgUrl, type, sourceIndex, episodeIndex, positon, "");
        this.videoType = videoType;
        this.episodeCount = episodeCount;
        this.updateEpisodeCount = updateEpisodeCount;
        this.mark = mark;
    }

    public Long getId() {
        return id;
    }

    public int getVodId() {
        return vodId;
    }

    public void setVodId(int vodId) {
        this.vodId = vodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBanben(String banben) {
        this.banben = banben;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public String getQuarterlyName() {
        return quarterlyName;
    }

    public void setQuarterlyName(String quarterlyName) {
        this.quarterlyName = quarterlyName;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public int getUpdateEpisodeCount() {
        return updateEpisodeCount;
    }

    public void setUpdateEpisodeCount(int updateEpisodeCount) {
        this.updateEpisodeCount = updateEpisodeCount;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public void setCrashTime(long crashTime) {
        this.crashTime = crashTime;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Inserts the record, or replaces its row once it has an id. Returns the row id.
     */
    public long save() {
        return OrmHelper.save(this);
    }

    /**
     * Removes this record's row through OrmHelper and passes on its boolean result.
     */
    public boolean delete() {
        return OrmHelper.delete(this);
    }
}
