package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A video label (a row of labelled videos): its id, title, background image and, once loaded, its
 * videos.
 */
public class LabelInfo implements Serializable {
    public static final long serialVersionUID = 1L;

    public int id;
    public String title;
    public String backgroundUrl;
    public String tag;
    public int typeId;
    public List<VideoInfo> videos;

    public String getName() {
        return title;
    }

    public List<VideoInfo> getVideos() {
        return videos;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }
}
