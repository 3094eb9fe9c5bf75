package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import unnamed.Dp;
import unnamed.ty;

/**
 * Stateless creator: each invoke returns a new FixedThreadPool, so the shared INSTANCE holds no
 * pool.
 */
final class FixedThreadPoolCreator extends ty<FixedThreadPool> implements Dp<FixedThreadPool> {
    public static final FixedThreadPoolCreator INSTANCE = new FixedThreadPoolCreator();

    public FixedThreadPoolCreator() {
        super(0);
    }

    @Override
    @NotNull
    public final FixedThreadPool invoke() {
        return new FixedThreadPool();
    }
}
