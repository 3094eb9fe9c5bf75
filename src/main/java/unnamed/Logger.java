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

  /** Logs a formatted debug message under the tag. */
  static void log(String tag, String format, Object... args) {
    android.util.Log.d(tag, args.length == 0 ? format : String.format(java.util.Locale.US, format, args));
  }
}
