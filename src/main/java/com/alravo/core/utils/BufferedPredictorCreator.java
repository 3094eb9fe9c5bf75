package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import unnamed.Dp;
import unnamed.ty;

/**
 * Stateless creator: each invoke returns a new BufferedPredictor, so the shared INSTANCE carries
 * no predictor state.
 */
final class BufferedPredictorCreator extends ty<BufferedPredictor> implements Dp<BufferedPredictor> {
    public static final BufferedPredictorCreator INSTANCE = new BufferedPredictorCreator();

    public BufferedPredictorCreator() {
        super(0);
    }

    @Override
    @NotNull
    public final BufferedPredictor invoke() {
        return new BufferedPredictor();
    }
}
