/*
 * Builds Kotlin Lazy values from an initializer and picks the implementation by thread-safety
 * mode. The one-argument form and the lock form both produce SynchronizedLazyImpl, and the lock
 * form passes its lock through.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LazyKt {
    @NotNull
    public static <T> Lazy<T> lazy(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Gives the same result as lazy(SYNCHRONIZED, initializer); both build
        // SynchronizedLazyImpl with identical arguments.
        return new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }

    @NotNull
    public static final <T> Lazy<T> lazy(@NotNull LazyThreadSafetyMode mode, @NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Each of SYNCHRONIZED, PUBLICATION and NONE maps to its own implementation. Any other
        // value throws NoWhenBranchMatchedException.
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazyImpl<>(initializer, null, 2, null);
            case PUBLICATION:
                return new PublicationLazyImpl<>(initializer);
            case NONE:
                return new LazyValue<>(initializer);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public static final <T> Lazy<T> lazy(@Nullable Object lock, @NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazyImpl<>(initializer, lock);
    }
}
