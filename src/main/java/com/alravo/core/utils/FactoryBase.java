package com.alravo.core.utils;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A lazily created shared instance: the first getValue() runs the subclass's creator once, later
 * calls return the same object.
 */
public abstract class FactoryBase<T> implements Lazy<T> {
    private static final Object UNSET = new Object();
    private volatile Object value = UNSET;

    public abstract Function0<T> getCreator();

    @Override
    @SuppressWarnings("unchecked")
    public final T getValue() {
        Object current = value;
        if (current == UNSET) {
            synchronized (this) {
                current = value;
                if (current == UNSET) {
                    current = getCreator().invoke();
                    value = current;
                }
            }
        }
        return (T) current;
    }

    @Override
    public final boolean isInitialized() {
        return value != UNSET;
    }
}
