package com.alravo.core.utils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request to the rotator's current domain; when that domain cannot be reached or
 * answers 5xx, it moves on to the next one and tries again, until every domain was tried once.
 */
public final class DomainRotatorInterceptor implements Interceptor {
    public final DomainRotator rotator;

    public DomainRotatorInterceptor(DomainRotator rotator) {
        this.rotator = rotator;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        int tries = rotator.domains.size();
        IOException lastError = null;
        for (int i = 0; i < tries; i++) {
            HttpUrl base = HttpUrl.parse(rotator.current());
            Request request = original;
            if (base != null) {
                HttpUrl url = original.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                request = original.newBuilder().url(url).build();
            }
            try {
                Response response = chain.proceed(request);
                if (response.code() < 500 || i == tries - 1) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                lastError = e;
            }
            rotator.advance();
        }
        throw lastError != null ? lastError : new IOException("no tracker domain reachable");
    }
}
