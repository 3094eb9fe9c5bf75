package com.alravo.core.tracking;

import com.alravo.core.utils.DomainRotator;
import com.alravo.core.utils.DomainRotatorInterceptor;
import com.alravo.core.utils.Providers;
import com.alravo.core.utils.TokenSigner;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CollectionsKt;
import unnamed.ConnectionPool;
import unnamed.Interceptor;
import unnamed.Intrinsics;
import unnamed.OkHttpClient;
import unnamed.Protocol;
import unnamed.Request2;
import unnamed.Response;

public final class TrackingHttpClient {
    public final OkHttpClient httpClient;
    public DomainRotator balancer;


    public TrackingHttpClient(String token, String appId, List domains) {
        OkHttpClient.OkHttpClientBuilder builder = ((OkHttpClient) Providers.httpClient.getValue()).newBuilder();
                builder.w = true;
                // Headers are added on every request, and the token is signed again each time.
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        return addHeaders("android-native", token, appId, chain);
                    }
                });
                // Requests bypass any system proxy.
                builder.proxy = Proxy.NO_PROXY;

                TimeUnit timeUnit = TimeUnit.SECONDS;
                // The pool keeps no idle connections, so none are held open between reports; only
                // HTTP/1.1 is offered.
                builder.C(30L, timeUnit).i(20L, timeUnit).connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES)).protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                // Domain rotation is added only for two or more domains; otherwise balancer stays
                // null.
                if (domains != null && domains.size() > 1) {
                    DomainRotator domainRotator = new DomainRotator(domains);
                    builder.addInterceptor(new DomainRotatorInterceptor(domainRotator));
                    this.balancer = domainRotator;
                }

                OkHttpClient httpClient = new OkHttpClient(builder);
                Intrinsics.checkNotNullExpressionValue(httpClient, "build(...)");
                this.httpClient = httpClient;

    }
    /**
     * Volatile so an instance set on one thread is seen by others.
     */
    public static volatile TrackingHttpClient instance = null;

    public static final Response addHeaders(String userAgent, String token, String appid, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(userAgent, "$userAgent");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(appid, "$appid");
        Request2 request = chain.request();
        Request2.RequestBuilder builder = new Request2.RequestBuilder(request);
        builder.headers.set("User-Agent", userAgent);
        String sw_key = TokenSigner.sign(token);
        builder.headers.set("X-SW-Key", sw_key);
        builder.headers.set("X-SW-ID", appid);
        Request2 newRequest = builder.build();
        try {
            return chain.proceed(newRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IOException();
        }
    }
}
