package unnamed;

/**
 * Told that playback has come to its end, with a code telling how.
 */
public interface CompletionListener {
    void onComplete(int what);
}
