package android.media.ViviTV.ad.model;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * A text ad that scrolls across the bottom of the player, in its own colour, speed and font. Its
 * content is the text; it is shown every interval seconds for its duration.
 */
public class SubtitleAdInfo extends IntervalAdInfo {
    private int textColor = Color.WHITE;
    private float textSpeed = 1f;
    private String typeface;

    /**
     * Reads sn, url (the text), duration and interval as every interval ad does, then the colour
     * ("#rrggbb"), the scroll speed and the font name; a missing or bad value keeps its default.
     */
    @Override
    public void assignFromJson(JSONObject json) {
        super.assignFromJson(json);
        if (json == null) {
            return;
        }
        try {
            if (json.has("color")) {
                textColor = Color.parseColor(json.getString("color"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        textSpeed = (float) json.optDouble("speed", textSpeed);
        typeface = json.optString("font", typeface);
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
