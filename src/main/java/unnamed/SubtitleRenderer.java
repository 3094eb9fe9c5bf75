package unnamed;

/**
 * Draws the subtitle lines over the video.
 */
public class SubtitleRenderer {
}
