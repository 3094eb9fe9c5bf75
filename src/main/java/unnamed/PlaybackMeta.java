package unnamed;

public class PlaybackMeta {
}
