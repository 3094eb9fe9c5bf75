package unnamed;

/**
 * A character of a link, drawn in its own colour.
 */
public class LinkCell extends TxtChar {
}
