package unnamed;

public class LivePlayerCallbacks {
}
