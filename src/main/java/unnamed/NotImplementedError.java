/*
 * Error that carries a message; its no-argument form takes default text through Kotlin's
 * default-argument constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class NotImplementedError extends Error {
    public NotImplementedError(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public NotImplementedError() {
        this((String) null, 1, (DefaultConstructorMarker) null);
    }

    public NotImplementedError(String message, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of mask marks the message as omitted: mask 1 picks the default text, and mask 0
        // keeps the given message.
        this((mask & 1) != 0 ? "An operation is not implemented." : message);
    }
}
