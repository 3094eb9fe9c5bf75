package android.media.ViviTV.model.persistent;

import java.util.List;

/**
 * One day of catch-up (review) programmes: the day (yyyy-MM-dd), its weekday label and the
 * programmes. A forecast day is tomorrow's guide shown in the review list.
 */
public class EpgItemReviewInfo {

    public Long id;
    public String startTime;
    public String weekTime;
    public boolean forecastUseAsReview;
    public List<EpgItemInfo> epgItemInfoList;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWeekTime(String weekTime) {
        this.weekTime = weekTime;
    }

    public void setForecastUseAsReview(boolean forecastUseAsReview) {
        this.forecastUseAsReview = forecastUseAsReview;
    }

    public List<EpgItemInfo> getEpgItemInfoList() {
        return epgItemInfoList;
    }

    public void setEpgItemInfoList(List<EpgItemInfo> epgItemInfoList) {
        this.epgItemInfoList = epgItemInfoList;
    }
}
