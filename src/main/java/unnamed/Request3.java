package unnamed;

/**
 * A load request whose progress a Coordinator follows.
 */
public interface Request3 {
    void begin();

    void pause();

    void clear();

    void recycle();

    boolean isRunning();

    boolean isComplete();

    boolean isCancelled();

    boolean isFailed();

    boolean isAnyEnded();

    boolean isPending();
}
