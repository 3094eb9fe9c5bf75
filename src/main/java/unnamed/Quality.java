package unnamed;

public enum Quality {
}
