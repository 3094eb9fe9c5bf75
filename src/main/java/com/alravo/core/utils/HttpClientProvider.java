package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public final class HttpClientProvider extends FactoryBase {
    @Override
    public final Function0 getCreator() {
        // Reads the creator from Providers at call time instead of holding its own.
        return Providers.httpClientCreator;
    }
}
