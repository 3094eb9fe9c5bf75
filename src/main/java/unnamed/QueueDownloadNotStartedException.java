/*
 * IllegalStateException carrying a fixed not-started message for queue downloads.
 */
package unnamed;

public class QueueDownloadNotStartedException extends IllegalStateException {
    public QueueDownloadNotStartedException() {
        super("Queue Download not started yet");
    }
}
