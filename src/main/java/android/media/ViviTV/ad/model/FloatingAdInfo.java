/*
 * An interval ad that also carries a screen corner. The corner is one of the four location codes
 * below, and assignFromJson replaces the inherited parser to read it.
 */
package android.media.ViviTV.ad.model;

import org.json.JSONObject;

public class FloatingAdInfo extends IntervalAdInfo {

    public static int LEFT_TOP = 1;
    public static int LEFT_BOTTOM = 2;
    public static int RIGHT_TOP = 3;
    public static int RIGHT_BOTTOM = 4;

    /**
     * Null or empty JSON leaves every field unchanged. The keys are read in order, and each one
     * except transparency is required. A missing key throws, the exception is caught and printed,
     * and fields set before it keep their new values. Unlike the inherited parser, sn is required
     * here. A transparency of 7 becomes 0.7; without the key it is 1.0.
     */
    @Override
    public final void assignFromJson(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }

        try{
            setDuration(json.getInt("duration"));
            setInterval(json.getInt("interval"));
            setContent(json.getString("url"));
            setSn(json.getString("sn"));

            float transparency = 1.f;
            if(json.has("transparency")) {
                transparency = json.getInt("transparency") * 0.1F;
            }
            setTransparency(transparency);

            setLocation(json.getInt("location"));
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }


}
