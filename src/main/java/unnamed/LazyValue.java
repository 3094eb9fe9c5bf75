/*
 * A Kotlin Lazy that runs its initializer on the first getValue. _v holds the UNINITIALIZED_VALUE
 * sentinel until then and the computed result afterwards, and the initializer reference is then
 * dropped.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyValue<T> implements Lazy<T>, Serializable {

    /**
     * Typed Object so the sentinel and a T can share the field; getValue casts it back.
     */
    @Nullable
    public Object   _v;

    @Nullable
    public Function0<? extends T> initializer;

    public LazyValue(@NotNull Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this._v = UNINITIALIZED_VALUE.INSTANCE;
    }

    /**
     * Forces evaluation and wraps the result in an InitializedLazyImpl.
     */
    private final Object toInitializedLazy() {
        return new InitializedLazyImpl<>(getValue());
    }

    @Override
    public boolean isInitialized() {
        return _v != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        if (_v == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> initializer = this.initializer;
            // The initializer is cleared only after _v is set. If it throws, the value stays
            // uninitialized and a later getValue runs it again.
            Intrinsics.checkNotNull(initializer);
            _v = initializer.invoke();
            this.initializer = null;
        }

        return (T)_v;
    }

    @Override
    @NotNull
    public String toString() {
        // isInitialized is checked first, so printing never triggers evaluation.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
