package unnamed;

public interface ChannelItemListener {
}
