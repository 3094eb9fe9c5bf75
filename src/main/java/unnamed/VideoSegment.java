package unnamed;

/**
 * One segment of a quality's stream, as listed under "seg" in a quality entry.
 */
public class VideoSegment {
}
