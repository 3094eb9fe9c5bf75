package unnamed;

/**
 * A subtitle track of the open media offered for choosing; the id "disable" turns subtitles off.
 */
public class SubtitleTrack extends TrackInfo {
    public SubtitleTrack(String id, String title, String language) {
        super(id, title, language);
    }
}
