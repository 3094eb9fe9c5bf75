package com.alravo.core.signaling;

import com.google.gson.JsonObject;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;

import java.io.IOException;

import unnamed.Dp;
import unnamed.Fa;
import unnamed.Ia;
import unnamed.gT;
import unnamed.hT;
import unnamed.vw;

/**
 * Handles the reply to the request that opens polling.
 */
public final class PollingStartCallback implements Ia {
    public final HttpPolling owner;
    public final Dp onReady;

    public PollingStartCallback(HttpPolling owner, Dp onReady) {
        this.owner = owner;
        this.onReady = onReady;
    }

    @Override
    public final void onFailure(Fa call, IOException e) {
        vw.p(call, "call");
        vw.p(e, "e");
        // Setting stopped makes any later poll() return without sending a request.
        owner.stopped = true;
        if (call.c6()) return;
        PollingListener listener = owner.listener;
        if (listener != null) listener.onError(e);
    }

    @Override
    public final void onResponse(Fa call, gT response) throws IOException {
        vw.p(call, "call");
        vw.p(response, "response");
        // running is set before the body is read, so it stays true even when parsing fails.
        owner.running = true;
        onReady.invoke();

        hT body = response.g;
        vw.m(body);
        String text = body.j0();
        vw.o(text, "string(...)");
        JsonObject json = (JsonObject) GsonUtils.fromJson(text, JsonObject.class);
        // A body that is not a JSON object is reported as onError(null).
        if (json == null) {
            PollingListener listener = owner.listener;
            if (listener != null) listener.onError(null);
            return;
        }

        PollingListener listener = owner.listener;
        // The "ver" field becomes the protocol version on the listener side.
        if (listener != null) listener.onOpen(GsonUtilsKt.getInt(json, "ver"));
    }
}
