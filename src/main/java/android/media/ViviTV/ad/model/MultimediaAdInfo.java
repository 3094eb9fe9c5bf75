/*
 * A cacheable ad whose sn, URL, duration and transparency come from JSON through assignFromJson.
 */
package android.media.ViviTV.ad.model;

import org.json.JSONObject;

public class MultimediaAdInfo extends CacheableAdInfo {

    public MultimediaAdInfo(String sn, String content, int duration,
                            int transparency) {
        super(sn, content, duration, transparency);
    }

    public MultimediaAdInfo(){
        super();
    }

    /**
     * Null or empty JSON changes nothing. sn, url and duration are required, and a missing one
     * stops the later assignments, with the exception caught and printed. transparency is scaled
     * by 0.1, so 5 gives 0.5, and 1.0 is used when the key is absent.
     */
    public final void assignFromJson(JSONObject json) {
        if (json == null || json.length() == 0) {
            return;
        }

        try{
            setSn(json.getString("sn"));
            setContent(json.getString("url"));

            setDuration(json.getInt("duration"));
            float transparency = 1.f;
            if(json.has("transparency")) {
                transparency = json.getInt("transparency") * 0.1F;
            }
            setTransparency(transparency);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
