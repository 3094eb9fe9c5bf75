package unnamed;

/**
 * Formatting is delegated wholly to StackTraces.getStackTraceString.
 */
public class ThrowableMessageFormatter implements DiskCache2 {
    @Override
    public String format(Throwable throwable) {
        return StackTraces.getStackTraceString(throwable);
    }
}
