/*
 * Gson maps ten integer player and device settings from the config JSON onto these fields. Gson
 * builds the object through its implicit no-argument constructor, so a key missing from the JSON
 * leaves its field at the Integer.MIN_VALUE initializer. Callers read the values through the
 * getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The player and device defaults of the app's global config ("appSettings"). A key the config
 * leaves out keeps Integer.MIN_VALUE, which AppConfigManager reads as "not configured".
 */
public class PlayerConfig {
    /**
     * Each serialized name matches its field name, so renaming a field alone leaves the JSON key
     * unchanged.
     */
    @SerializedName("decodeType")
    public int decodeType = Integer.MIN_VALUE;
    @SerializedName("aspectRatio")
    public int aspectRatio = Integer.MIN_VALUE;
    @SerializedName("vodQuality")
    public int vodQuality = Integer.MIN_VALUE;
    @SerializedName("liveLeftRightFunc")
    public int liveLeftRightFunc = Integer.MIN_VALUE;
    @SerializedName("liveUpDownFunc")
    public int liveUpDownFunc = Integer.MIN_VALUE;
    @SerializedName("language")
    public int language = Integer.MIN_VALUE;
    @SerializedName("autoLive")
    public int autoLive = Integer.MIN_VALUE;
    @SerializedName("autoBoot")
    public int autoBoot = Integer.MIN_VALUE;
    @SerializedName("autoSrtEnabled")
    public int autoSrtEnabled = Integer.MIN_VALUE;
    @SerializedName("operationSoundEnabled")
    public int operationSoundEnabled = Integer.MIN_VALUE;

    /**
     * The getters return the raw value, Integer.MIN_VALUE included, so the caller must check for
     * it before using a value as a setting.
     */
    public int getDecodeType() {
        return decodeType;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public int getVodQuality() {
        return vodQuality;
    }

    public int getLiveLeftRightFunc() {
        return liveLeftRightFunc;
    }

    public int getLiveUpDownFunc() {
        return liveUpDownFunc;
    }

    public int getLanguage() {
        return language;
    }

    public int getAutoLive() {
        return autoLive;
    }

    public int getAutoBoot() {
        return autoBoot;
    }

    public int getAutoSrtEnabled() {
        return autoSrtEnabled;
    }

    public int getOperationSoundEnabled() {
        return operationSoundEnabled;
    }
}
