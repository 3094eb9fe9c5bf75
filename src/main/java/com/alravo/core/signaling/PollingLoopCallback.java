/*
 * Drives the polling loop. Each answered GET is parsed as a JSON array, handed to the listener and
 * followed by the next poll. Failures are retried a few times before polling stops with an error.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class PollingLoopCallback implements Callback {
    public final HttpPolling owner;

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Canceled calls end the loop silently.
        if (call.isCanceled()) return;
        if (owner.running) {
            // retryCount is reset to 0 by every answer. Failures at counts 0 through 3 each poll
            // again, so four retries in a row are made, and the fifth failure stops polling and
            // reports onError.
            if (owner.retryCount <= 3) {
                owner.retryCount++;
                HttpPolling.poll(owner);
            } else {
                owner.running = false;
                PollingListener listener = owner.listener;
                if (listener != null) listener.onError(e);
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        owner.retryCount = 0;

        JsonArray jsonArray = null;
        ResponseBody body = response.body();
        // A missing body leaves jsonArray null, so the listener is not called and null is stored
        // as lastMessages.
        if (body != null) {
            String text = body.string();
            if (text != null) {
                jsonArray = (JsonArray) GsonUtils.fromJson(text, JsonArray.class);
            }
        }
        if (jsonArray != null) {
            PollingListener listener = owner.listener;
            if (listener != null) listener.onMessage(jsonArray);
        }
        long now = System.currentTimeMillis();
        long timeUsed = now - owner.lastRequestTime;
        JsonArray lastMessages = owner.lastMessages;
        // Example: the same array comes back 3000 ms after the request started, so the thread
        // sleeps 7000 ms before polling again. A different array, or an answer that took 10000 ms
        // or more, polls at once.
        if (lastMessages != null && lastMessages.equals(jsonArray) && timeUsed < 10000) {
            // wait out the rest of 10 seconds when the same messages come back quickly
            try {
                Thread.sleep(10000 - timeUsed);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        owner.lastMessages = jsonArray;
        HttpPolling.poll(owner);
    }

    public PollingLoopCallback(HttpPolling owner) {
        this.owner = owner;
    }
}
