/*
 * Runs a block over a Closeable and closes the Closeable afterwards, whether the block returns or
 * throws. use calls the block and on either path hands the resource to closeFinally. When a
 * failure is already pending, closeFinally attaches any close failure to it as a suppressed
 * exception rather than letting it replace the original.
 */
package unnamed;

import kotlin.ExceptionsKt;
import kotlin.PublishedApi;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.SinceKotlin;
import kotlin.internal.InlineOnly;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.Nullable;

public final class CloseableKt {
    @SinceKotlin(version = "1.1")
    @PublishedApi
    public static final void closeFinally(@Nullable Closeable closeable, @Nullable Throwable th) throws IOException,
            IllegalAccessException, InvocationTargetException {
        if (closeable != null) {
            // With no pending failure, an exception from close propagates as the primary error.
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                ExceptionsKt.addSuppressed(th, th2);
            }
        }
    }

    @InlineOnly
    public static final <T extends Closeable, R> R use(T t, Function1<? super T, ? extends R> block) throws IOException,
            IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(block, "block");
        Object invoke;
        try {
            invoke = block.invoke(t);
        } catch (Throwable th) {
            try {
                // Rethrows the block's failure; the finally below closes the resource first, so a
                // close error cannot mask it.
                throw th;
            } finally {
                // On runtimes older than API 1.1 the fallback closes directly and discards any
                // close failure.
                if (PlatformImplementationsKt.apiVersionIsAtLeast(1, 1, 0)) {
                    closeFinally(t, th);
                } else if (t != null) {
                    try {
                        t.close();
                    } catch (Throwable th2) {
                    }
                }
            }
        }
        if (PlatformImplementationsKt.apiVersionIsAtLeast(1, 1, 0)) {
            closeFinally(t, null);
        } else if (t != null) {
            t.close();
        }
        return (R) invoke;
    }
}
