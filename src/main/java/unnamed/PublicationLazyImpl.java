/*
 * A Kotlin Lazy kept in an AtomicReference that starts at the UNINITIALIZED_VALUE marker. getValue
 * runs the initializer only while the marker is still there, then publishes the result with
 * compareAndSet. A thread that loses the race drops its own result and reads the stored one.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

/**
 * A Lazy whose initializer may run on several threads at once; the first value published wins
 * and every caller gets it.
 */
public final class PublicationLazyImpl<T> implements Lazy<T>, Serializable {
    /**
     * Cleared only after a compareAndSet succeeds, so a thread that reads null here finds value
     * already set.
     */
    public volatile Function0<? extends T> initializer;
    public final AtomicReference<Object> value = new AtomicReference<Object>(UNINITIALIZED_VALUE.INSTANCE);

    public PublicationLazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        Object current = value.get();
        if (current != UNINITIALIZED_VALUE.INSTANCE) {
            return (T) current;
        }
        Function0<? extends T> initializerValue = initializer;
        if (initializerValue != null) {
            T newValue = initializerValue.invoke();
            // Succeeds for only one thread. For example, if two threads both compute a value, the
            // second CAS fails and that thread falls through to return the first thread's value.
            if (value.compareAndSet(UNINITIALIZED_VALUE.INSTANCE, newValue)) {
                // Dropping the reference lets whatever the initializer captured be collected.
                initializer = null;
                return newValue;
            }
        }
        return (T) value.get();
    }

    @Override
    public boolean isInitialized() {
        return value.get() != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing the object never runs the initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
