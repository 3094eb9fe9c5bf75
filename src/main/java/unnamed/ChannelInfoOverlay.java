package unnamed;

/**
 * The live player's place for a channel overlay; the channel's name and number are shown by
 * LiveControl.
 */
public class ChannelInfoOverlay {
}
