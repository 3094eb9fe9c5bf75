package unnamed;

/**
 * A radio channel of the FM list. checked marks the channel meant to play.
 */
public class RadioChannel {
    public String id;
    public String name;
    public String type;
    public String imageUrl;
    public String playUrl;
    public boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isPlaying() {
        return checked;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
