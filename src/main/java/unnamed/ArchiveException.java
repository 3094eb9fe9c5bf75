package unnamed;

/**
 * A failure while reading or writing an archive; the type says whether the task was cancelled or
 * what went wrong.
 */
public class ArchiveException extends java.io.IOException {
    public enum TaskExceptionType {
        GENERAL_EXCEPTION, TASK_CANCELLED_EXCEPTION
    }

    public final TaskExceptionType type;

    public ArchiveException(String message) {
        this(message, TaskExceptionType.GENERAL_EXCEPTION);
    }

    public ArchiveException(String message, TaskExceptionType type) {
        super(message);
        this.type = type;
    }

    public ArchiveException(Exception cause) {
        super(cause);
        this.type = TaskExceptionType.GENERAL_EXCEPTION;
    }
}
