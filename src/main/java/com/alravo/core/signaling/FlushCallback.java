package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

/**
 * Completes one batched POST of queued messages and posts whatever was queued meanwhile; a batch
 * that fails to post is sent again while polling runs.
 */
public final class FlushCallback implements Callback {
    public final HttpPolling owner;

    @Override
    public final void onFailure(Call call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // The batch left the queue when it was sent, so it goes out again while polling runs;
        // messages queued meanwhile follow with its answer.
        if (!call.isCanceled() && owner.running) {
            call.clone().enqueue(this);
        } else {
            owner.flushing = false;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        response.close();
        // Cleared first so that, with an empty queue, the next sendMessage is free to post.
        owner.flushing = false;
        if (!owner.pendingMessages.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            Map hashMap;
            while ((hashMap = ((ConcurrentLinkedQueue<Map>) owner.pendingMessages).poll()) != null) {
                JsonElement jsonTree = GsonUtils.gson.toJsonTree(hashMap);
                Intrinsics.checkNotNullExpressionValue(jsonTree, "toJsonTree(...)");
                jsonArray.add(jsonTree);
            }
            // Set before the request so sendMessage calls in the meantime only enqueue.
            owner.flushing = true;

            OkHttpClient httpClient = owner.httpClient;
            String body = GsonUtilsKt.toJsonOrNull(jsonArray);
            Intrinsics.checkNotNull(body);
            httpClient.newCall(owner.buildRequest(false, true, body)).enqueue(new FlushCallback(owner));
        }
    }

    public FlushCallback(HttpPolling owner) {
        this.owner = owner;
    }
}
