package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.Fa;
import unnamed.Ia;
import unnamed.KL;
import unnamed.gT;
import unnamed.vw;

/**
 * Completes one batched POST of queued messages and posts whatever was queued meanwhile.
 */
public final class FlushCallback implements Ia {
    public final HttpPolling owner;

    @Override
    public final void onFailure(Fa call, IOException e) {
        vw.p(call, "call");
        vw.p(e, "e");
        owner.flushing = false;
        call.c6();
    }

    @Override
    public final void onResponse(Fa call, gT response) {
        vw.p(call, "call");
        vw.p(response, "response");
        // Cleared first so that, with an empty queue, the next sendMessage is free to post.
        owner.flushing = false;
        if (!owner.pendingMessages.isEmpty()) {
            JsonArray jsonArray = new JsonArray();
            for (Map hashMap : (ConcurrentLinkedQueue<Map>) owner.pendingMessages) {
                JsonElement jsonTree = GsonUtils.gson.toJsonTree(hashMap);
                vw.o(jsonTree, "toJsonTree(...)");
                jsonArray.add(jsonTree);
            }
            // Set before the request so sendMessage calls in the meantime only enqueue.
            owner.flushing = true;
            owner.pendingMessages.clear();

            KL httpClient = owner.httpClient;
            String body = GsonUtilsKt.toJsonOrNull(jsonArray);
            vw.m(body);
            httpClient.b(owner.buildRequest(false, true, body)).X1(new FlushCallback(owner));
        }
    }

    public FlushCallback(HttpPolling owner) {
        this.owner = owner;
    }
}
