package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A label of a label array (a subject album's topic, an interview): its id, title and background
 * image.
 */
public class LabelInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("LabelId")
    public String labelId;

    @SerializedName("Title")
    public String title;

    @SerializedName("BgImageUrl")
    public String bgImageUrl;

    public LabelInfo() {
    }

    public LabelInfo(String labelId, String title) {
        this.labelId = labelId;
        this.title = title;
    }

    public LabelInfo(String labelId, String title, String bgImageUrl) {
        this(labelId, title);
        this.bgImageUrl = bgImageUrl;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getTitle() {
        return title;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    /**
     * The labels of one label array, as the label list sends them.
     */
    public static class LabelList {
        @SerializedName("Labels")
        public List<LabelInfo> labels;

        public List<LabelInfo> getLabels() {
            return labels;
        }
    }
}
