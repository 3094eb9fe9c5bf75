package unnamed;

public class ChannelListAdapter {
}
