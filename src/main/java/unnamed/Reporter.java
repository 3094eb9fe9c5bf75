package unnamed;

public class Reporter {
}
