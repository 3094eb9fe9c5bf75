/*
 * Computes a value on the first getValue and returns that same value afterwards. Reads skip the
 * lock once the value is set. Under the lock, a second check makes sure that threads racing on the
 * first call run the initializer only once.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A Lazy whose initializer runs at most once, under a lock (the given one, or the Lazy itself).
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    /**
     * A sentinel marks "not computed" so that null can be a real result; volatile lets the
     * unlocked read see a value written under the lock.
     */
    public volatile Object value = UNINITIALIZED_VALUE.INSTANCE;
    public final Object lock;

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    /**
     * Bit 1 of mask set means no lock was given.
     */
    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object v1 = value;
        if (v1 != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) v1;
        }
        synchronized (lock) {
            // Another thread may have set the value while this one waited for the lock.
            Object v2 = value;
            if (v2 != UNINITIALIZED_VALUE.INSTANCE) {
                return (T) v2;
            }
            // If the initializer throws, value stays unset and the initializer is kept, so the
            // next call tries again.
            T typedValue = initializer.invoke();
            value = typedValue;
            // Dropping the initializer frees whatever it captured, since it will never run again.
            initializer = null;
            return typedValue;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Does not trigger initialization; before the value is computed it prints a fixed message.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
