package com.alravo.core.utils;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless creator: each invoke returns a new BufferedPredictor, so the shared INSTANCE carries
 * no predictor state.
 */
final class BufferedPredictorCreator extends Lambda<BufferedPredictor> implements Function0<BufferedPredictor> {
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
