/*
 * Handles the first polling request, which is posted when the websocket fails. Any answer marks
 * polling running, runs onReady and reports the protocol version from the "ver" field of the JSON
 * reply. A failed request marks polling stopped and reports onError.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class PollingStartCallback implements Callback {
    public final HttpPolling owner;
    public final Function0 onReady;

    public PollingStartCallback(HttpPolling owner, Function0 onReady) {
        this.owner = owner;
        this.onReady = onReady;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // stopped is set before the cancel check, so even a canceled start blocks later poll calls
        // until the next start clears it.
        owner.stopped = true;
        if (call.isCanceled()) return;
        PollingListener listener = owner.listener;
        if (listener != null) listener.onError(e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // running is set and onReady runs on any HTTP answer before the body is read, so polling
        // counts as active even if the body turns out unusable.
        owner.running = true;
        onReady.invoke();

        ResponseBody body = response.body();
        Intrinsics.checkNotNull(body);
        String text = body.string();
        Intrinsics.checkNotNullExpressionValue(text, "string(...)");
        JsonObject json = (JsonObject) GsonUtils.fromJson(text, JsonObject.class);
        if (json == null) {
            PollingListener listener = owner.listener;
            // A null exception tells the listener that the reply could not be read as a JSON
            // object, not that the request failed.
            if (listener != null) listener.onError(null);
            return;
        }

        PollingListener listener = owner.listener;
        if (listener != null) listener.onOpen(GsonUtilsKt.getInt(json, "ver"));
    }
}
