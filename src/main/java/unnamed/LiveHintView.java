package unnamed;

public class LiveHintView {
}
