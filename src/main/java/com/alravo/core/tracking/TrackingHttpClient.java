/*
 * Builds the OkHttpClient used for tracker requests, derived from the shared provider client.
 * Every request passes through an interceptor that sets User-Agent, a key signed from the token,
 * and an app id header. When more than one domain is given, a DomainRotatorInterceptor is also
 * added and its rotator kept in balancer. The client retries on connection failure, bypasses any
 * proxy, keeps no idle connections and uses HTTP/1.1 only.
 */
package com.alravo.core.tracking;

import com.alravo.core.utils.DomainRotator;
import com.alravo.core.utils.DomainRotatorInterceptor;
import com.alravo.core.utils.Providers;
import com.alravo.core.utils.TokenSigner;

import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public final class TrackingHttpClient {
    public final OkHttpClient httpClient;
    public DomainRotator balancer;


    public TrackingHttpClient(String token, String appId, List domains) {
        OkHttpClient.Builder builder = ((OkHttpClient) Providers.httpClientProvider.getValue()).newBuilder();
                builder.retryOnConnectionFailure(true);
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        return addHeaders("android-native", token, appId, chain);
                    }
                });
                builder.proxy(Proxy.NO_PROXY);

                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Read timeout is 30 s and connect timeout is 20 s. A pool with zero idle
                // connections evicts each connection once it goes idle instead of keeping it for
                // reuse.
                builder.readTimeout(30L, timeUnit).connectTimeout(20L, timeUnit).connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES)).protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
                // With a null, empty or single-domain list, balancer stays null and requests go to
                // their URLs unchanged.
                if (domains != null && domains.size() > 1) {
                    DomainRotator domainRotator = new DomainRotator(domains);
                    // Interceptors run in the order they are added, so the rotator sees requests
                    // that already carry the headers.
                    builder.addInterceptor(new DomainRotatorInterceptor(domainRotator));
                    this.balancer = domainRotator;
                }

                OkHttpClient httpClient = builder.build();
                Intrinsics.checkNotNullExpressionValue(httpClient, "build(...)");
                this.httpClient = httpClient;

    }
    public static volatile TrackingHttpClient instance = null;

    public static final Response addHeaders(String userAgent, String token, String appid, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(userAgent, "$userAgent");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(appid, "$appid");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("User-Agent", userAgent);
        // The key is signed afresh on every request rather than once per client.
        String sw_key = TokenSigner.sign(token);
        builder.header("X-SW-Key", sw_key);
        builder.header("X-SW-ID", appid);
        Request newRequest = builder.build();
        try {
            return chain.proceed(newRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Non-IO exceptions are wrapped, so the call only ever fails with an IOException,
            // which OkHttp delivers to the callback's onFailure.
            if (ex instanceof IOException) {
                throw (IOException) ex;
            }
            throw new IOException(ex);
        }
    }
}
