/*
 * Declares a logging interface. t takes a tag and returns a Logger5, so a tag call can be chained
 * into the next call. The level calls take a message with optional arguments, one e overload also
 * takes a Throwable, and one d takes any object. json and xml take raw text, log takes an explicit
 * priority and tag, and adapters can be added and cleared.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger5 {
    void addAdapter(@NonNull Logger adapter);

    Logger5 t(@Nullable String tag);

    void d(@Nullable Object object);
    void d(@NonNull String message, @Nullable Object... args);

    void e(@NonNull String message, @Nullable Object... args);
    void e(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

    void w(@NonNull String message, @Nullable Object... args);

    void i(@NonNull String message, @Nullable Object... args);

    void v(@NonNull String message, @Nullable Object... args);

    void wtf(@NonNull String message, @Nullable Object... args);

    void json(@Nullable String json);

    void xml(@Nullable String xml);

    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void clearLogAdapters();
}
