package unnamed;

public class DelayedTask {
}
