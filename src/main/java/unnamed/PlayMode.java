package unnamed;

public enum PlayMode {
}
