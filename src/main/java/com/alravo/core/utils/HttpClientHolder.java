package com.alravo.core.utils;

import okhttp3.OkHttpClient;

/**
 * The HTTP client segment downloads use when the caller passes none; set when the SDK starts.
 */
public final class HttpClientHolder {
    public static volatile HttpClientHolder instance;
    public final OkHttpClient client;

    public HttpClientHolder(OkHttpClient client) {
        this.client = client;
    }
}
