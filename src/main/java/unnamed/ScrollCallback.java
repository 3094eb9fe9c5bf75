package unnamed;

public class ScrollCallback {
}
