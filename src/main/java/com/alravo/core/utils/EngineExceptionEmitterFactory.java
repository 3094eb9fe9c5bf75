package com.alravo.core.utils;

import unnamed.Dp;

public final class EngineExceptionEmitterFactory extends FactoryBase {
    @Override
    public final Dp getCreator() {
        return EngineExceptionEmitter.creator;
    }
}
