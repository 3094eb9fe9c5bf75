package unnamed;

public class LiveHintController {
}
