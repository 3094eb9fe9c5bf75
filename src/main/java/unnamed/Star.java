/*
 * Holds one star's id, name, image, label, summary and video list. Each field carries both a Gson
 * SerializedName and a fastjson JSONField with the same capitalised key, so both parsers fill the
 * same fields from the same JSON. Plain getters and setters expose the fields, which are also
 * public.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A star (actor or interview guest): the detail page's cast list, a label's interview list
 * (fastjson) and the star page (Gson) read the same JSON names.
 */
public class Star implements Serializable {
    /**
     * A fixed id keeps serialized stars readable for as long as it stays unchanged.
     */
    public static final long serialVersionUID = 1L;

    @SerializedName("StarId")
    @JSONField(name = "StarId")
    public String starId;

    @SerializedName("Name")
    @JSONField(name = "Name")
    public String name;

    @SerializedName("ImageUrl")
    @JSONField(name = "ImageUrl")
    public String imageUrl;

    @SerializedName("Label")
    @JSONField(name = "Label")
    public String label;

    @SerializedName("Summary")
    @JSONField(name = "Summary")
    public String summary;

    /**
     * Writing a Star whose list holds videos also serializes each VideoInfo, and that step throws
     * NotSerializableException if VideoInfo is not Serializable.
     */
    @SerializedName("Videos")
    @JSONField(name = "Videos")
    public ArrayList<VideoInfo> videos;

    public String getStarId() {
        return starId;
    }

    public void setStarId(String starId) {
        this.starId = starId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it show up in this star.
     */
    public ArrayList<VideoInfo> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<VideoInfo> videos) {
        this.videos = videos;
    }
}
