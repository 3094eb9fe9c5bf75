/*
 * Builds a CancellationException that carries a given cause, with the message either supplied by
 * the caller or taken from the cause's toString.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import java.util.concurrent.CancellationException;

public final class CancellationExceptions {
    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final CancellationException newCancellationFrom(Throwable cause) {
        // A null cause gives a null message instead of failing, and initCause attaches the cause
        // so it is reported with the exception.
        CancellationException cancellationException = new CancellationException(cause != null ? cause.toString() : null);
        cancellationException.initCause(cause);
        return cancellationException;
    }

    @InlineOnly
    @SinceKotlin(version = "1.4")
    public static final CancellationException newCancellation(String message, Throwable cause) {
        CancellationException cancellationException = new CancellationException(message);
        cancellationException.initCause(cause);
        return cancellationException;
    }

    @SinceKotlin(version = "1.4")
    public static void noOp$annotations() {
    }
}
