package unnamed;

import android.util.Log;
/**
 * Formatting is delegated wholly to Log.getStackTraceString.
 */
public class ThrowableMessageFormatter implements ThrowableFormatter {
    @Override
    public String format(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
