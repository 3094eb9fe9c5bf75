package android.media.ViviTV.model;

import java.io.Serializable;

/**
 * A poster of the poster-grid home page; an item without an id is a blank cell.
 */
public class HomeNetflixItem implements Serializable {

    public String id;
    public String movieName;
    public String imageUrl;
    public String info;

    public String getId() {
        return id;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The description shown beside the grid.
     */
    public String getInfo() {
        return info;
    }
}
