package unnamed;

public class ProgramInfoLoader {
}
