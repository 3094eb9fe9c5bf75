package unnamed;

import android.util.Log;
/**
 * Formatting is delegated wholly to Log.getStackTraceString.
 */
public class ThrowableMessageFormatter implements DiskCache2 {
    @Override
    public String format(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
