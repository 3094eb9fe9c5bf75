package unnamed;

/**
 * One subtitle track of the open media as the engine lists it. The id is the key the engine
 * switches to the track with; "disable" switches subtitles off.
 */
public class TrackInfo {
    public String id;
    public String title;
    public String language;

    public TrackInfo(String id, String title, String language) {
        this.id = id;
        this.title = title;
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    public String getLanguage() {
        return language;
    }

    /** The key handed to the player to switch to this track. */
    public String getSwitchKey() {
        return id;
    }
}
