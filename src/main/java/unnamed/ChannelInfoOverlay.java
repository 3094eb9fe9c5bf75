package unnamed;

public class ChannelInfoOverlay {
}
