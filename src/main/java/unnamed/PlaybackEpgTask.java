package unnamed;

public class PlaybackEpgTask {
}
