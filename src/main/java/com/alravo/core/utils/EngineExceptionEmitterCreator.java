package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless creator: every invoke builds a fresh EngineExceptionEmitter, so sharing INSTANCE
 * shares no emitter between callers.
 */
final class EngineExceptionEmitterCreator extends Lambda<EngineExceptionEmitter> implements Function0<EngineExceptionEmitter> {
    public static final EngineExceptionEmitterCreator INSTANCE = new EngineExceptionEmitterCreator();

    public EngineExceptionEmitterCreator() {
        super(0);
    }

    @Override
    @NotNull
    public final EngineExceptionEmitter invoke() {
        return new EngineExceptionEmitter();
    }
}
