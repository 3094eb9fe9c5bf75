package unnamed;

/**
 * One of the values ComponentHolder keeps for the page indicator; it holds nothing of its own.
 */
public class Renderer {
}
