package android.media.ViviTV.model.persistent;

import unnamed.OrmHelper;

/**
 * One entry of the local search history (keyword searches of videos or live channels).
 */
public class SearchHistoryInfo {

    public Long id;
    public String keyword;
    /**
     * "VOD" or "LIVE".
     */
    public String historyType;
    public String infoId;
    /**
     * yyyy-MM-dd HH:mm:ss, so that the text sorts by time.
     */
    public String updateDateTime;

    public Long getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setHistoryType(String historyType) {
        this.historyType = historyType;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setUpdateDateTime(String updateDateTime) {
        this.updateDateTime = updateDateTime;
    }

    public long save() {
        return OrmHelper.save(this);
    }

    public boolean delete() {
        return OrmHelper.delete(this);
    }
}
