package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * isLoggable gates a message by level and tag; log takes a non-null message.
 */
public interface Logger {
  /** Returns whether messages at the given level and tag should be logged. */
  boolean isLoggable(int level, @Nullable String tag);

  /** Logs the message at the given level. */
  void log(int level, @Nullable String tag, @NonNull String message);
}
