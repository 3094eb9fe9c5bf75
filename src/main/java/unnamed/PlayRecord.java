package unnamed;

/**
 * Where playback of a title stood when it was last recorded.
 */
public class PlayRecord {
}
