package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import unnamed.Dp;
import unnamed.ty;

/**
 * Stateless creator: every invoke builds a fresh EngineExceptionEmitter, so sharing INSTANCE
 * shares no emitter between callers.
 */
final class EngineExceptionEmitterCreator extends ty<EngineExceptionEmitter> implements Dp<EngineExceptionEmitter> {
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
