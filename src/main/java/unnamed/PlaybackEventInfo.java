package unnamed;

public class PlaybackEventInfo {
}
