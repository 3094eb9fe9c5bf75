/*
 * Adapts HttpPolling events to the SignalClient's SignalListener, so the listener sees polling the
 * same way it sees the websocket. A polled array is split into single messages, with "signals"
 * batches unpacked through dispatchSignals. Close and error from polling are ignored while the
 * websocket is connected, since the socket then still carries the channel.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.logger.Logger;
import com.alravo.core.utils.GsonUtilsKt;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PollingDelegate implements PollingListener {
    public final SignalClient owner;

    public PollingDelegate(SignalClient client) {
        this.owner = client;
    }

    @Override
    public final void onOpen(int version) {
        // The version from the start reply decides later message fields: at 50 or above,
        // SignalClient addresses peers with "to" and may batch signals.
        owner.protocolVersion = version;
        Logger.info(owner.signalName + " polling opened, version " + owner.protocolVersion);
        owner.connecting = false;
        SignalListener listener = owner.listener;
        if (listener != null) listener.onOpen();
    }

    @Override
    public final void onMessage(JsonArray msgs) {
        Intrinsics.checkNotNullParameter(msgs, "msgs");
        SignalClient client = owner;
        SignalListener signalListener = client.listener;
        // With no listener set, the whole polled array is dropped.
        if (signalListener != null) {
            Iterator iterator = msgs.iterator();
            while (iterator.hasNext()) {
                JsonElement jsonElement = (JsonElement) iterator.next();
                // Each element must be a JSON object, because getAsJsonObject throws for anything
                // else.
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Intrinsics.checkNotNull(jsonObject);
                if (Intrinsics.areEqual(GsonUtilsKt.getString(jsonObject, "action"), "signals")) {
                    JsonArray jsonArray = GsonUtilsKt.getJsonArray(jsonObject, "data");
                    SignalClient.dispatchSignals(client, jsonArray);
                } else {
                    signalListener.onMessage(jsonObject, client.signalName);
                }
            }
        }
    }

    @Override
    public final void onClose() {
        if (owner.wsManager.isWsConnected()) return;
        SignalListener listener = owner.listener;
        if (listener != null) listener.onClose();
    }

    @Override
    public final void onError(Exception exception) {
        // An error is logged with its stack trace and then reported to the listener as a plain
        // close. A null exception skips only the logging.
        if (owner.wsManager.isWsConnected()) return;
        if (exception != null) Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(exception, "<this>"), exception));
        SignalListener listener = owner.listener;
        if (listener != null) listener.onClose();
    }
}
