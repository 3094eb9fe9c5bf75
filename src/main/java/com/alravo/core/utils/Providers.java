package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public abstract class Providers {
    /**
     * httpClientCreator is assigned after this line. Until Providers has finished initialising,
     * that field is still null for this provider.
     */
    public static final HttpClientProvider httpClientProvider = new HttpClientProvider();
    public static final Function0 httpClientCreator = HttpClientCreator.INSTANCE;
}
