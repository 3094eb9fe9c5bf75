/*
 * Holds one ad configuration read from a JSON object: two feature flags, the insert-ad interval, a
 * list of init multimedia ads, subtitle ads, groups of insert ads and one floating ad. parseJson
 * fills the fields key by key through the setters, and the getters and has* checks read them
 * afterwards. Fields whose keys are absent keep their earlier values, so calling parseJson again
 * on a partial object merges rather than resets. Equality needs both groupId and adId to match,
 * while hashCode uses adId alone, so equal objects still share a hash.
 */
package unnamed;

import android.media.ViviTV.ad.model.FloatingAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig2 {
    /**
     * JSON keys read by parseJson; the value under LOGO_AD_KEY becomes floatingAd.
     */
    public static final String INIT_AD_KEY = "initad";
    public static final String SUBTITLE_KEY = "subtitle";
    public static final String INSERT_AD_KEY = "insertad";
    public static final String LOGO_AD_KEY = "logoAd";
    /**
     * Fallback for the insert-ad interval, used both when parsing finds no interval key and when
     * getInsertAdInterval sees a stored value of zero or less.
     */
    public static final int DEFAULT_INTERVAL = 60;
    public String groupId;
    public String adId;
    /**
     * Both flags start true and stay true unless the JSON carries the matching key.
     */
    public boolean contentEnabled = true;
    public boolean middleAdUpthrust = true;
    public int insertAdInterval = DEFAULT_INTERVAL;
    public List<MultimediaAdInfo> multimediaAds;
    public List<SubtitleAdInfo> subtitleAds;
    /**
     * Each array is one group built from one inner JSON array, in JSON order; groups may differ in
     * length.
     */
    public List<MultimediaAdInfo[]> multimediaAdGroups;
    public FloatingAdInfo floatingAd;

    /**
     * A null object returns with nothing changed. Any exception from a missing or wrongly typed
     * value is caught and printed, so parsing stops at that key while every field set before it
     * stays set.
     */
    public void parseJson(JSONObject obj) {
        if (obj == null) {
            return;
        }

        try {
            if (obj.has("isContentEnabled"))
                setContentEnabled(obj.getBoolean("isContentEnabled"));

            if (obj.has("middleAdUpthrust"))
                setMiddleAdUpthrust(obj.getBoolean("middleAdUpthrust"));

            // Unlike the other fields, the interval is written on every call: the key
            // "invervalInsertAd" is read exactly as spelled, with DEFAULT_INTERVAL passed to
            // JsonUtil.getInt as the fallback.
            setInsertAdInterval(JsonUtil.getInt(obj, "invervalInsertAd", DEFAULT_INTERVAL));

            if (obj.has(INIT_AD_KEY)) {
                JSONArray images = obj.getJSONArray(INIT_AD_KEY);
                List<MultimediaAdInfo> initAds = new ArrayList<>();
                // The new list is attached before it is filled, so an exception on a later element
                // leaves a partly filled list on the object.
                setMultimediaAds(initAds);
                for (int i = 0; i < images.length(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    if (image == null)
                        continue;

                    MultimediaAdInfo multimedia = new MultimediaAdInfo();
                    multimedia.assignFromJson(image);
                    initAds.add(multimedia);
                }
            }

            if (obj.has(SUBTITLE_KEY)) {
                JSONArray subtitleJsonArray = obj.getJSONArray(SUBTITLE_KEY);
                List<SubtitleAdInfo> subtitles = new ArrayList<>();
                setSubtitleAds(subtitles);
                for (int i = 0; i < subtitleJsonArray.length(); i++) {
                    JSONObject subtitle = subtitleJsonArray.getJSONObject(i);
                    SubtitleAdInfo subtitleAdInfo = new SubtitleAdInfo();
                    subtitleAdInfo.assignFromJson(subtitle);
                    subtitles.add(subtitleAdInfo);
                }
            }

            if (obj.has(INSERT_AD_KEY)) {
                JSONArray insertAds = obj.getJSONArray(INSERT_AD_KEY);
                List<MultimediaAdInfo[]> insertAd = new ArrayList<>();
                setMultimediaAdGroups(insertAd);
                for (int i = 0; i < insertAds.length(); i++) {
                    JSONArray images = insertAds.getJSONArray(i);
                    // Each group array is sized to its inner JSON array: [[a,b],[c]] yields two
                    // groups of lengths 2 and 1.
                    MultimediaAdInfo[] ad = new MultimediaAdInfo[images.length()];
                    for (int j = 0; j < images.length(); j++) {
                        JSONObject image = images.getJSONObject(j);
                        MultimediaAdInfo multimedia = new MultimediaAdInfo();
                        multimedia.assignFromJson(image);
                        ad[j] = multimedia;
                    }
                    insertAd.add(ad);
                }
            }

            if (obj.has(LOGO_AD_KEY)) {
                JSONObject floatingAdObj = obj.getJSONObject(LOGO_AD_KEY);
                // A new FloatingAdInfo replaces any earlier one only when the logoAd key is
                // present.
                FloatingAdInfo floatingAd = new FloatingAdInfo();
                floatingAd.assignFromJson(floatingAdObj);
                setFloatingAd(floatingAd);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getGroupId() {
        return groupId;
    }

    public List<MultimediaAdInfo> getMultimediaAds() {
        return multimediaAds;
    }

    /**
     * True only for a non-null list with at least one element; an empty "initad" array still gives
     * false.
     */
    public final boolean hasMultimediaAds() {
        return multimediaAds != null && multimediaAds.size() > 0;
    }

    public FloatingAdInfo getFloatingAd() {
        return floatingAd;
    }

    public int getInsertAdInterval() {
        // Zero or negative values fall back to 60: a stored -5 returns 60, a stored 30 returns 30.
        return insertAdInterval <= 0 ? 60 : insertAdInterval;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdConfig2 that = (AdConfig2) o;
        // An object still equals itself through the identity check above, but two distinct objects
        // are never equal if any of the four ids is null.
        if (adId == null || that.adId == null || groupId == null ||
                that.getGroupId() == null || !groupId.equals(that.getGroupId())) {
            return false;
        }
        return adId.equals(that.adId);
    }

    public List<MultimediaAdInfo[]> getMultimediaAdGroups() {
        return multimediaAdGroups;
    }

    public final boolean hasMultimediaAdGroups() {
        return multimediaAdGroups != null && multimediaAdGroups.size() > 0;
    }

    public String getAdId() {
        return adId;
    }

    public List<SubtitleAdInfo> getSubtitleAds() {
        return subtitleAds;
    }

    public final boolean hasSubtitleAds() {
        return subtitleAds != null && subtitleAds.size() > 0;
    }

    public boolean isContentEnabled() {
        return contentEnabled;
    }

    public boolean isMiddleAdUpthrust() {
        return middleAdUpthrust;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMultimediaAds(List<MultimediaAdInfo> multimediaAds) {
        this.multimediaAds = multimediaAds;
    }

    public void setContentEnabled(boolean contentEnabled) {
        this.contentEnabled = contentEnabled;
    }

    public void setFloatingAd(FloatingAdInfo floatingAd) {
        this.floatingAd = floatingAd;
    }

    public void setInsertAdInterval(int insertAdInterval) {
        this.insertAdInterval = insertAdInterval;
    }

    public void setMultimediaAdGroups(List<MultimediaAdInfo[]> multimediaAdGroups) {
        this.multimediaAdGroups = multimediaAdGroups;
    }

    public void setMiddleAdUpthrust(boolean middleAdUpthrust) {
        this.middleAdUpthrust = middleAdUpthrust;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setSubtitleAds(List<SubtitleAdInfo> subtitleAds) {
        this.subtitleAds = subtitleAds;
    }

    @Override
    public int hashCode() {
        // Hashing only adId is consistent with equals, because equal objects must share adId.
        return Objects.hash(adId);
    }
}
