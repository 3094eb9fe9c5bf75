package com.alravo.core.utils;

import unnamed.Dp;

public final class HttpClientProvider extends FactoryBase {
    @Override
    public final Dp getCreator() {
        // Reads the creator from Providers at call time instead of holding its own.
        return Providers.httpClientCreator;
    }
}
