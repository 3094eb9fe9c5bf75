/*
 * Holds a shared factory and creator function, both set once in the static initializer, plus a
 * handler field per instance.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class EngineExceptionEmitter {
    public static final EngineExceptionEmitterFactory factory;
    public static final Function0 creator;
    public EngineExceptionHandler emitter;

    static {
        factory = new EngineExceptionEmitterFactory();
        creator = EngineExceptionEmitterCreator.INSTANCE;
    }
}
