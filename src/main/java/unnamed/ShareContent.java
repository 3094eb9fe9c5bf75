/*
 * Gson-mapped holder for shared content: a description, a QR code URL and a list of image URLs,
 * each read from the JSON key of the same name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareContent {
    @SerializedName("description")
    public String description;
    @SerializedName("qrCodeUrl")
    public String qrCodeUrl;
    /**
     * Left null when the JSON has no imageList key, so readers must allow for a missing list.
     */
    @SerializedName("imageList")
    public List<String> imageList;

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getImageList() {
        return this.imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getQrCodeUrl() {
        return this.qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }
}
