/*
 * A LogSink2 that ignores every event; onEvent does nothing.
 */
package unnamed;

public class EmptyEventListener implements LogSink2 {
    @Override
    public void onEvent(int level, String tag, String message) {

    }
}
