/*
 * Holds one ad configuration read from a JSON object. It keeps content and pause flags, a stop
 * picture string, lists of pause, left, subtitle and front ads, a list of insert-ad groups, and
 * one logo ad. parseJson reads each key on its own and stores a fresh list through its setter
 * before filling it, so a field changes only when its key is present. The has* methods let callers
 * check for non-null, non-empty data before using the getters.
 */
package unnamed;

import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.FloatingAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
    public static final String CONTENT_ENABLED_KEY = "isContentEnabled";
    public static final String FRONT_AD_KEY = "frontad";
    public static final String INSERT_AD_KEY = "insertad";
    public static final String LEFT_AD_KEY = "leftad";
    public static final String LOGO_AD_KEY = "logoAd";
    public static final String MIDDLE_AD_UPTHRUST_KEY = "middleAdUpthrust";
    public static final String PAUSE_AD_KEY = "pauseAd";
    public static final String PAUSE_PROBABILITY_KEY = "PauseProbability";
    public static final String SUBTITLE_KEY = "subtitle";
    /**
     * Defaults to true and keeps its current value unless the JSON carries "isContentEnabled".
     */
    public boolean contentEnabled = true;
    public FloatingAdInfo logoAd;
    /**
     * The list fields stay null until parseJson sees their key; the has* methods treat null and an
     * empty list the same way.
     */
    public List<MultimediaAdInfo> leftAds = null;
    public List<SubtitleAdInfo> subtitles = null;
    public List<MultimediaAdInfo> frontAds = null;
    /**
     * Each element is one group taken from a nested JSON array, and the array length equals that
     * group's length.
     */
    public List<MultimediaAdInfo[]> insertAds = null;
    public List<MultimediaAdInfo> pauseAds = null;
    public boolean pauseProbability = false;
    /**
     * parseJson replaces this on every call with whatever JsonUtil.readString returns for
     * "stoppic", even when that key is absent.
     */
    public String stopPic = "";

    /**
     * A null argument returns without touching any field. On a reused instance, fields whose keys
     * are missing keep their earlier values, while present keys overwrite them.
     */
    public void parseJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            // getBoolean throws if the value is neither a boolean nor a "true"/"false" string, and
            // the catch below then skips every later key.
            if (jsonObject.has(CONTENT_ENABLED_KEY)) {
                setContentEnabled(jsonObject.getBoolean(CONTENT_ENABLED_KEY));
            }
            if (jsonObject.has(PAUSE_PROBABILITY_KEY)) {
                setPauseProbability(jsonObject.getBoolean(PAUSE_PROBABILITY_KEY));
            }
            setStopPic(JsonUtil.readString(jsonObject, "stoppic"));
            // The getString check only rejects an empty string value. An empty JSON array reads as
            // "[]", so it still passes and stores an empty list. The list is stored before the
            // loop, so if an element fails to parse, the field keeps the entries added before that
            // point.
            if (jsonObject.has(PAUSE_AD_KEY) && !jsonObject.getString(PAUSE_AD_KEY).isEmpty() && !jsonObject.isNull(PAUSE_AD_KEY)) {
                JSONArray array = jsonObject.getJSONArray(PAUSE_AD_KEY);
                ArrayList<MultimediaAdInfo> list = new ArrayList<>();
                setPauseAds(list);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MultimediaAdInfo info = new MultimediaAdInfo();
                    info.assignFromJson(item);
                    list.add(info);
                }
            }
            if (jsonObject.has(LEFT_AD_KEY) && !jsonObject.getString(LEFT_AD_KEY).isEmpty() && !jsonObject.isNull(LEFT_AD_KEY)) {
                JSONArray array = jsonObject.getJSONArray(LEFT_AD_KEY);
                ArrayList<MultimediaAdInfo> list = new ArrayList<>();
                setLeftAds(list);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    if (item != null) {
                        MultimediaAdInfo info = new MultimediaAdInfo();
                        info.assignFromJson(item);
                        list.add(info);
                    }
                }
            }
            if (jsonObject.has(SUBTITLE_KEY) && !jsonObject.getString(SUBTITLE_KEY).isEmpty() && !jsonObject.isNull(SUBTITLE_KEY)) {
                JSONArray array = jsonObject.getJSONArray(SUBTITLE_KEY);
                ArrayList<SubtitleAdInfo> list = new ArrayList<>();
                setSubtitles(list);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    SubtitleAdInfo subtitleAdInfo = new SubtitleAdInfo();
                    subtitleAdInfo.assignFromJson(item);
                    list.add(subtitleAdInfo);
                }
            }
            if (jsonObject.has(FRONT_AD_KEY) && !jsonObject.getString(FRONT_AD_KEY).isEmpty() && !jsonObject.isNull(FRONT_AD_KEY)) {
                JSONArray array = jsonObject.getJSONArray(FRONT_AD_KEY);
                ArrayList<MultimediaAdInfo> list = new ArrayList<>();
                setFrontAds(list);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    MultimediaAdInfo info = new MultimediaAdInfo();
                    info.assignFromJson(item);
                    list.add(info);
                }
            }
            if (jsonObject.has(INSERT_AD_KEY) && !jsonObject.getString(INSERT_AD_KEY).isEmpty() && !jsonObject.isNull(INSERT_AD_KEY)) {
                JSONArray array = jsonObject.getJSONArray(INSERT_AD_KEY);
                ArrayList<MultimediaAdInfo[]> list = new ArrayList<>();
                setInsertAds(list);
                // Each entry is itself an array of ads.
                for (int i = 0; i < array.length(); i++) {
                    // For example, [[a,b],[c]] gives two arrays of lengths 2 and 1, kept in JSON
                    // order.
                    JSONArray group = array.getJSONArray(i);
                    MultimediaAdInfo[] infos = new MultimediaAdInfo[group.length()];
                    for (int j = 0; j < group.length(); j++) {
                        JSONObject item = group.getJSONObject(j);
                        MultimediaAdInfo info = new MultimediaAdInfo();
                        info.assignFromJson(item);
                        infos[j] = info;
                    }
                    list.add(infos);
                }
            }
            if (jsonObject.has(LOGO_AD_KEY) && !jsonObject.getString(LOGO_AD_KEY).isEmpty() && !jsonObject.isNull(LOGO_AD_KEY)) {
                // The logo ad is a single object rather than an array. A non-object value makes
                // getJSONObject throw, and because this is the last key, only the logo ad is lost.
                JSONObject item = jsonObject.getJSONObject(LOGO_AD_KEY);
                FloatingAdInfo floatingAdInfo = new FloatingAdInfo();
                floatingAdInfo.assignFromJson(item);
                setLogoAd(floatingAdInfo);
            }
        } catch (Exception e) {
            // Any failure stops parsing at the key where it happened, and fields set before it
            // stay as they are.
            e.printStackTrace();
        }
    }

    /**
     * The getters return the stored references, so changes a caller makes to a returned list show
     * up in this config.
     */
    public FloatingAdInfo getLogoAd() {
        return this.logoAd;
    }

    public List<MultimediaAdInfo> getFrontAds() {
        return this.frontAds;
    }

    public List<MultimediaAdInfo> getLeftAds() {
        return this.leftAds;
    }

    public List<MultimediaAdInfo[]> getInsertAds() {
        return this.insertAds;
    }

    public String getStopPic() {
        return this.stopPic;
    }

    public List<MultimediaAdInfo> getPauseAds() {
        return this.pauseAds;
    }

    public List<SubtitleAdInfo> getSubtitles() {
        return this.subtitles;
    }

    /**
     * True only when a logo object exists and its content is non-empty; TextUtils.isEmpty treats
     * null as empty.
     */
    public final boolean hasLogoAd() {
        BaseAdInfo adInfo = this.logoAd;
        return adInfo != null && !TextUtils.isEmpty(adInfo.getContent());
    }

    /**
     * For example, "frontad": [] stores an empty list, so this returns false even though the key
     * was parsed.
     */
    public final boolean hasFrontAds() {
        List<MultimediaAdInfo> list = this.frontAds;
        return list != null && list.size() > 0;
    }

    public final boolean hasLeftAds() {
        List<MultimediaAdInfo> list = this.leftAds;
        return list != null && list.size() > 0;
    }

    /**
     * This counts groups rather than ads, so a single empty group still makes it true.
     */
    public final boolean hasInsertAds() {
        List<MultimediaAdInfo[]> list = this.insertAds;
        return list != null && list.size() > 0;
    }

    public final boolean hasPauseAds() {
        List<MultimediaAdInfo> list = this.pauseAds;
        return list != null && list.size() > 0;
    }

    public final boolean hasSubtitles() {
        List<SubtitleAdInfo> list = this.subtitles;
        return list != null && list.size() > 0;
    }

    public boolean isContentEnabled() {
        return this.contentEnabled;
    }

    public boolean isPauseProbability() {
        return this.pauseProbability;
    }

    public void setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
    }

    public void setLogoAd(FloatingAdInfo logoAd) {
        this.logoAd = logoAd;
    }

    /**
     * The setters store the given reference as it is, and parseJson relies on this to fill a list
     * after storing it.
     */
    public void setFrontAds(List<MultimediaAdInfo> frontAds) {
        this.frontAds = frontAds;
    }

    public void setLeftAds(List<MultimediaAdInfo> leftAds) {
        this.leftAds = leftAds;
    }

    public void setInsertAds(List<MultimediaAdInfo[]> insertAds) {
        this.insertAds = insertAds;
    }

    public void setStopPic(String stopPic) {
        this.stopPic = stopPic;
    }

    public void setPauseAds(List<MultimediaAdInfo> pauseAds) {
        this.pauseAds = pauseAds;
    }

    public void setPauseProbability(boolean pauseProbability) {
        this.pauseProbability = pauseProbability;
    }

    public void setSubtitles(List<SubtitleAdInfo> subtitles) {
        this.subtitles = subtitles;
    }
}
