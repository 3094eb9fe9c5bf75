package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.alravo.core.abs.mpd.manifest.TextUtils2;
import com.alravo.core.utils.Providers;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import unnamed.BG;
import unnamed.Fa;
import unnamed.KL;
import unnamed.VY;
import unnamed.vw;
import unnamed.xS;
import unnamed.zS;

/**
 * HTTP fallback for signaling: repeated reads through poll() and batched JSON POSTs of outgoing
 * messages.
 */
public final class HttpPolling {
    public final String baseUrl;
    public PollingListener listener;
    public volatile boolean running;
    public volatile boolean stopped;
    public final KL httpClient;
    public JsonArray lastMessages;
    public long lastRequestTime;
    public int retryCount;
    public Fa currentCall;
    public final ConcurrentLinkedQueue pendingMessages = new ConcurrentLinkedQueue();
    public volatile boolean flushing;

    public HttpPolling(String addr) {
        vw.p(addr, "addr");
        // ws pairs with http and wss with https; baseUrl is addr with that scheme swapped.
        String wsScheme = "ws";
        String httpScheme = "http";
        if (VY.u2(addr, "wss", false, 2, null)) {
            wsScheme = "wss";
            httpScheme = "https";
        }
        this.baseUrl = VY.k2(addr, wsScheme, httpScheme, false, 4, null);

        KL.b builder = ((KL) Providers.httpClientProvider.a()).w();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // polling requests run without timeouts
        KL.b builder2 = builder.f(0L, timeUnit).C(0L, timeUnit).i(0L, timeUnit);
        builder2.w = false;
        KL build = new KL(builder2);
        vw.o(build, "build(...)");
        this.httpClient = build;
    }

    public final xS buildRequest(boolean append, boolean post, String body) {
        // The "&hello" form presumes baseUrl already carries a query part.
        String url = append ? TextUtils2.concat(new StringBuilder(), baseUrl, "&hello") : baseUrl;

        xS.a b = new xS.a().r(url);
        // Without post the body argument is ignored.
        if (post) {
            b = b.l(zS.e(BG.c("application/json; charset=utf-8"), body));
        }
        xS build = b.b();
        vw.o(build, "build(...)");
        return build;
    }

    public final void stop() {
        // Acts only while running; stopped is set before the cancel so no callback can schedule
        // another poll, and onClose fires once.
        if (running) {
            stopped = true;
            running = false;
            Fa call = currentCall;
            if (call != null) call.cancel();
            PollingListener listener = this.listener;
            if (listener != null) listener.onClose();
        }
    }

    public static final void poll(HttpPolling httpPolling) {
        if (httpPolling.stopped) return;
        // lastRequestTime feeds the 10 s spacing check in PollingLoopCallback.
        httpPolling.lastRequestTime = System.currentTimeMillis();
        Fa newCall = httpPolling.httpClient.b(httpPolling.buildRequest(false, false, ""));
        newCall.X1(new PollingLoopCallback(httpPolling));
        httpPolling.currentCall = newCall;
    }
}
