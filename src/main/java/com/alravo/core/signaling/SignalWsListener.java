/*
 * Reacts to websocket events for a SignalClient. Opens and messages are passed to the client's
 * listener, and closes either end the client or are reported as onClose. Failures start HTTP
 * polling as a fallback and report the first error. Polling starts with a POST to the hello URL
 * handled by PollingStartCallback, after which a PollingDelegate is installed as the polling
 * listener.
 */
package com.alravo.core.signaling;

import android.os.Message;

import com.google.gson.JsonObject;

import com.alravo.core.logger.Logger;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.EngineExceptionHandler;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;
import com.alravo.core.utils.WsManager;

import java.io.EOFException;
import java.net.SocketException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SignalWsListener extends WsManager.Listener {
    public final SignalClient owner;

    public SignalWsListener(SignalClient signalClient) {
        this.owner = signalClient;
    }

    @Override
    public final void onSocketOpen() {
        Logger.info(owner.signalName + " signal ws connection opened");
        // Clearing connecting lets a later connect call start again.
        owner.connecting = false;
        SignalListener listener = owner.listener;
        if (listener != null) listener.onOpen();
    }

    /**
     * Socket messages are handled like polled ones: a "signals" batch is unpacked, anything else
     * goes to the listener as it is.
     */
    @Override
    public final void onSocketMessage(String text) {
        JsonObject msg = (JsonObject) GsonUtils.fromJson(text, JsonObject.class);
        // A frame that parses to null is ignored.
        if (msg == null) return;
        if (Intrinsics.areEqual(GsonUtilsKt.getString(msg, "action"), "signals")) {
            SignalClient.dispatchSignals(owner, GsonUtilsKt.getJsonArray(msg, "data"));
        } else {
            SignalListener listener = owner.listener;
            if (listener != null) listener.onMessage(msg, owner.signalName);
        }
    }

    @Override
    public final void onSocketClosed(int code, String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Logger.info(owner.signalName + " signal ws connection closed, code:" + code + ", reason:" + reason);
        // close codes 4000-4999 end the signaling for good
        if (code < 5000 && code >= 4000) {
            owner.close();
        } else {
            SignalListener listener = owner.listener;
            if (listener != null) listener.onClose();
        }
        // connecting is cleared on both paths so reconnect can call connect again.
        owner.connecting = false;
    }

    @Override
    public final void onSocketFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        Logger.warn(owner.signalName + " signal ws connection failed, reason: " + throwable.getMessage());
        // A SocketException neither starts polling nor is reported.
        if (throwable instanceof SocketException) {
            return;
        }

        SignalClient signalClient = owner;
        // fall back to http polling
        if (!signalClient.normalClosed && !signalClient.polling.running) {
            Logger.info(signalClient.signalName.concat(" start polling"));

            HttpPolling httpPolling = signalClient.polling;
            // stopped is cleared so poll works again after an earlier stop. The start request is a
            // POST with an empty body to the "&hello" URL.
            httpPolling.stopped = false;
            Function0<Unit> onReady = new HttpPollingStartAction(httpPolling);
            httpPolling.httpClient.newCall(httpPolling.buildRequest(true, true, "")).enqueue(new PollingStartCallback(httpPolling, onReady));

            HttpPolling httpPolling3 = signalClient.polling;
            // The delegate routes polling events back to the same client listener.
            PollingListener pollingDelegate = new PollingDelegate(signalClient);
            Intrinsics.checkNotNullParameter(pollingDelegate, "listener");
            httpPolling3.listener = pollingDelegate;
        }

        // Only the first failure that is not an EOFException is reported, as a handler message
        // carrying an EngineException. errorReported is set even when no handler exists, and this
        // listener does not reset it.
        if (!owner.errorReported && !(throwable instanceof EOFException)) {
            EngineExceptionEmitter exceptionEmitter = (EngineExceptionEmitter) EngineExceptionEmitter.factory.getValue();
            EngineException engineException = new EngineException(throwable);
            Intrinsics.checkNotNullParameter(engineException, "e");
            EngineExceptionHandler handler = exceptionEmitter.emitter;
            if (handler != null) {
                Intrinsics.checkNotNullParameter(engineException, "e");
                Message obtainMessage = handler.obtainMessage();
                obtainMessage.what = handler.messageWhat;
                obtainMessage.obj = engineException;
                handler.sendMessage(obtainMessage);
            }
            owner.errorReported = true;
        }
    }
}
