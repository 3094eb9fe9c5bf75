package unnamed;

public class AudioTrack {
}
