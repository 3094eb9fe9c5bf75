package com.alravo.core.utils;

import unnamed.Dp;

public final class BufferedPredictorProvider extends FactoryBase {
    @Override
    public final Dp getCreator() {
        // Returns the one shared creator rather than a new one per call.
        return BufferedPredictorCreator.INSTANCE;
    }
}
