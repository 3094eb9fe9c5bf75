package unnamed;

/**
 * A stretch of a video between two positions, keyed by the play address it belongs to.
 */
public class PositionRange {
}
