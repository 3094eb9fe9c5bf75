package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class BufferedPredictorProvider extends FactoryBase {
    @Override
    public final Function0 getCreator() {
        // Returns the one shared creator rather than a new one per call.
        return BufferedPredictorCreator.INSTANCE;
    }
}
