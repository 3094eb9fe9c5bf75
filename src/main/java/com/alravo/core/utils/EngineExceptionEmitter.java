package com.alravo.core.utils;

import unnamed.Dp;

public final class EngineExceptionEmitter {
    public static final EngineExceptionEmitterFactory factory;
    public static final Dp creator;
    public PeerCheckTask emitter;

    static {
        factory = new EngineExceptionEmitterFactory();
        creator = EngineExceptionEmitter$Companion$creator$1.INSTANCE;
    }
}
