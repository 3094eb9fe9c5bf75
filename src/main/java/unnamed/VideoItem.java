package unnamed;

/**
 * An entry of the paged movie search list: the same fields as a list item.
 */
public class VideoItem extends VideoInfo {
}
