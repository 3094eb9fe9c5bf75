package unnamed;

public class LivePlayReporter {
}
