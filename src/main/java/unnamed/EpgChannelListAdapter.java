package unnamed;

public class EpgChannelListAdapter {
}
