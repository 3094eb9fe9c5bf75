package unnamed;

/**
 * Told by the text reader's session of its progress.
 */
public interface Callback2 {
}
