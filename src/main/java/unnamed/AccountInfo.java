package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The hotel (account) configuration (get_hotel_config): the hotel's name and room text, its
 * pictures and home page, the notices the header rotates, when the box powers off, and when the
 * account expires.
 */
public class AccountInfo implements Serializable {

    @JSONField(name = "Name")
    public String name;

    @JSONField(name = "DisplayText")
    public String displayText;

    @JSONField(name = "SummaryImages")
    public ArrayList<String> summaryImages;

    @JSONField(name = "NoticeListEnabled")
    public boolean noticeListEnabled;

    @JSONField(name = "NoticeList")
    public List<SplashScreenConfig> noticeList;

    @JSONField(name = "NoticeText")
    public String noticeText;

    /**
     * Seconds each notice stays; 0 keeps the header's default.
     */
    @JSONField(name = "NoticeInterval")
    public int noticeInterval;

    @JSONField(name = "AutoShutdownEnabled")
    public boolean autoShutdownEnabled;

    @JSONField(name = "ShutdownHours")
    public int shutdownHours;

    /**
     * "yyyy-MM-dd".
     */
    @JSONField(name = "ExpireDate")
    public String expireDate;

    @JSONField(name = "HotelInfo")
    public HotelInfo hotelInfo;

    public String getName() {
        return name;
    }

    public String getDisplayText() {
        return displayText;
    }

    public List<String> getSummaryImages() {
        return summaryImages;
    }

    public boolean isNoticeListEnabled() {
        return noticeListEnabled;
    }

    public List<SplashScreenConfig> getNoticeList() {
        return noticeList;
    }

    /**
     * Never null.
     */
    public String getNoticeText() {
        return noticeText == null ? "" : noticeText;
    }

    public int getNoticeInterval() {
        return noticeInterval;
    }

    public boolean isAutoShutdownEnabled() {
        return autoShutdownEnabled;
    }

    public int getShutdownHours() {
        return shutdownHours;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public HotelInfo getHotelInfo() {
        return hotelInfo;
    }
}
