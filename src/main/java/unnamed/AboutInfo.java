package unnamed;

import com.google.gson.annotations.SerializedName;

/** The server's "about us" content (Content/AboutUs): the introduction text and the logo or QR image. */
public class AboutInfo {
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("logoUrl")
    public String logoUrl;

    public String getIntroduction() {
        return introduction;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
