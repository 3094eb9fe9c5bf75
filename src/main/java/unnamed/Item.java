package unnamed;

/**
 * One paragraph of the text a reader session has loaded.
 */
public class Item {
}
