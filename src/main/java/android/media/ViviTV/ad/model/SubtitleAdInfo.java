package android.media.ViviTV.ad.model;

import android.graphics.Color;
import android.text.TextUtils;

import org.json.JSONObject;

import unnamed.JsonUtil;
import unnamed.SubtitleAd;

/**
 * A text ad scrolling in the player: its text (content), colour, scroll speed and font; shown
 * every interval seconds for its duration.
 */
public class SubtitleAdInfo extends IntervalAdInfo implements SubtitleAd {

    private int textColor = Color.WHITE;
    private float textSpeed = 1f;
    private String typeface;

    /**
     * Reads sn, text ("content" or "url"), duration, interval, color ("#RRGGBB"), speed and font.
     */
    @Override
    public void assignFromJson(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }
        setSn(JsonUtil.getString(json, "sn"));
        String text = JsonUtil.getString(json, "content");
        setContent(TextUtils.isEmpty(text) ? JsonUtil.getString(json, "url") : text);
        setDuration(JsonUtil.getInt(json, "duration", 0));
        setInterval(JsonUtil.getInt(json, "interval", 0));
        String color = JsonUtil.getString(json, "color");
        if (!TextUtils.isEmpty(color)) {
            try {
                textColor = Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // keeps white
            }
        }
        textSpeed = (float) json.optDouble("speed", 1d);
        typeface = JsonUtil.getString(json, "font");
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSpeed() {
        return textSpeed;
    }

    public String getTypeface() {
        return typeface;
    }
}
