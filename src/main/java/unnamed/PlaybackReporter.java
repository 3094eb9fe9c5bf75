package unnamed;

public class PlaybackReporter {
}
