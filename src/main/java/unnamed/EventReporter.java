package unnamed;

public class EventReporter {
}
