package unnamed;

public class EventSource {
}
