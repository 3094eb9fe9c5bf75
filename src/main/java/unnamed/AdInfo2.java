/*
 * Holds one ad record that Gson maps from JSON; each annotation names the JSON key for its field,
 * and durationTime starts at 0 when a record is built with the default constructor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdInfo2 {
    @SerializedName("adurl")
    public String adUrl;

    @SerializedName("clickurl")
    public String clickUrl;

    @SerializedName("adtype")
    public String adType;

    @SerializedName("durationtime")
    public int durationTime = 0;

    @SerializedName("adname")
    public String adName;

    @SerializedName("imgOrVideo")
    public Boolean imgOrVideo;

    @SerializedName("adid")
    public int adId;
}
