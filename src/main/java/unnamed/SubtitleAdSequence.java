package unnamed;

public class SubtitleAdSequence {
}
