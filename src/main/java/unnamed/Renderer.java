package unnamed;

/**
 * A component ComponentHolder makes on first use; no caller reads a member of it.
 */
public class Renderer {
}
