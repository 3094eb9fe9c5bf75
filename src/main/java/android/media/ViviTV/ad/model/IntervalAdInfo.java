/*
 * An ad shown at repeating intervals. assignFromJson fills sn, url, duration and interval, and
 * getIntervalSeconds exposes the interval through IntervalAd, with 60 as the fallback.
 */
package android.media.ViviTV.ad.model;

import org.json.JSONObject;

import unnamed.IntervalAd;
import unnamed.JsonUtil;

public class IntervalAdInfo extends BaseAdInfo implements IntervalAd {
    private static final int INTERVAL_DEFAULT = 60;
    private int interval;

    public IntervalAdInfo() {
        super();
    }

    /**
     * sn goes through JsonUtil.optString, while url, duration and interval are required. A missing
     * required key stops the remaining assignments, and the exception is caught and printed.
     */
    public void assignFromJson(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }

        try {
            setSn(JsonUtil.optString(json, "sn"));
            setContent(json.getString("url"));
            setDuration(json.getInt("duration"));
            setInterval(json.getInt("interval"));
        }catch(Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * An interval of 0, whether never set or sent as 0, returns 60. Any other value, including a
     * negative one, is returned as stored.
     */
    public int getInterval() {
        return interval == 0 ? INTERVAL_DEFAULT: interval;
    }

    @Override
    public int getIntervalSeconds() {
        return getInterval();
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }
}
