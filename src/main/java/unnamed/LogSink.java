/*
 * Single-method sink that takes a log level, an optional tag and a required message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogSink {
    void log(int level, @Nullable String tag, @NonNull String message);
}
