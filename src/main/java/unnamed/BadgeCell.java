package unnamed;

/**
 * A character of a marked passage, drawn in its own colour.
 */
public class BadgeCell extends TxtChar {
}
