package unnamed;

/**
 * Receives log lines. Both forms do nothing unless an implementation overrides them.
 */
public interface LogSink2 {
    default void log(int priority, String tag, String content) {
    }

    default void onEvent(int level, String tag, String message) {
    }
}
