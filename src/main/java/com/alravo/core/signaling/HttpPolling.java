/*
 * Holds the state of an HTTP polling path for the signaling channel: a base URL derived from the
 * socket address, a client with no timeouts, the running and stopped flags, the last poll result
 * and a queue of outgoing messages. poll enqueues a GET whose PollingLoopCallback calls poll again
 * after each answer or retried failure, and currentCall keeps the latest call so stop can cancel
 * it. Outgoing messages wait in pendingMessages until a sender drains them into one posted JSON
 * array, with flushing marking that a POST is in flight.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.alravo.core.abs.mpd.manifest.TextUtils2;
import com.alravo.core.utils.Providers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class HttpPolling {
    public final String baseUrl;
    public PollingListener listener;
    public volatile boolean running;
    public volatile boolean stopped;
    public final OkHttpClient httpClient;
    public JsonArray lastMessages;
    public long lastRequestTime;
    public int retryCount;
    public Call currentCall;
    public final ConcurrentLinkedQueue pendingMessages = new ConcurrentLinkedQueue();
    public volatile boolean flushing;

    public HttpPolling(String addr) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        String wsScheme = "ws";
        String httpScheme = "http";
        if (addr.startsWith("wss")) {
            wsScheme = "wss";
            httpScheme = "https";
        }
        this.baseUrl = addr.startsWith(wsScheme) ? httpScheme + addr.substring(wsScheme.length()) : addr;

        OkHttpClient.Builder builder = ((OkHttpClient) Providers.httpClientProvider.getValue()).newBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // polling requests run without timeouts
        OkHttpClient.Builder builder2 = builder.writeTimeout(0L, timeUnit).readTimeout(0L, timeUnit).connectTimeout(0L, timeUnit);
        // Connection failures reach the callbacks directly, where PollingLoopCallback counts its
        // own retries.
        builder2.retryOnConnectionFailure(false);
        OkHttpClient build = builder2.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.httpClient = build;
    }

    /**
     * append adds "&hello" straight onto baseUrl, so baseUrl must already carry a query. post
     * sends body as UTF-8 JSON; otherwise the request is a plain GET and body is ignored.
     */
    public final Request buildRequest(boolean append, boolean post, String body) {
        String url = append ? TextUtils2.concat(new StringBuilder(), baseUrl, "&hello") : baseUrl;

        Request.Builder b = new Request.Builder().url(url);
        if (post) {
            b = b.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body));
        }
        Request build = b.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    /**
     * Acts only while running. It sets stopped so later poll calls do nothing, cancels the current
     * call so its callback sees isCanceled, and then tells the listener onClose.
     */
    public final void stop() {
        if (running) {
            stopped = true;
            running = false;
            Call call = currentCall;
            if (call != null) call.cancel();
            PollingListener listener = this.listener;
            if (listener != null) listener.onClose();
        }
    }

    /**
     * Records the start time that PollingLoopCallback uses to throttle repeated answers, then
     * enqueues a GET. It does nothing once stop or a failed start has set stopped.
     */
    public static final void poll(HttpPolling httpPolling) {
        if (httpPolling.stopped) return;
        httpPolling.lastRequestTime = System.currentTimeMillis();
        Call newCall = httpPolling.httpClient.newCall(httpPolling.buildRequest(false, false, ""));
        newCall.enqueue(new PollingLoopCallback(httpPolling));
        httpPolling.currentCall = newCall;
    }
}
