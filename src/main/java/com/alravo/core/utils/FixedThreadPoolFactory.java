package com.alravo.core.utils;

import unnamed.Dp;

public final class FixedThreadPoolFactory extends FactoryBase {
    @Override
    public final Dp getCreator() {
        return FixedThreadPool.creator;
    }
}
