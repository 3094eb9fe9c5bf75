package unnamed;

public class SubtitleAd {
}
