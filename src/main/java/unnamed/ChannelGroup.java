package unnamed;

public class ChannelGroup {
}
