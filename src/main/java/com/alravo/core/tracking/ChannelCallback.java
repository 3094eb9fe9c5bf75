/*
 * Handles the outcome of an asynchronous OkHttp request whose JSON reply goes to the owning
 * TrackerClient's handleChannelResponse. A failure that was not cancelled does four things: it
 * logs the error, asks the owner to retry its announce request, forwards the exception to the
 * shared EngineExceptionEmitter's handler, and may report a server disconnect. That report happens
 * only if serverNotifyPending was set; the flag is cleared and a disconnected notice is posted to
 * the statistics listener on the main handler. Responses are dropped once the owner is destroyed.
 * A 200 body is parsed and handed on, and a 5xx code triggers the same retry as a failure.
 */
package com.alravo.core.tracking;

import android.os.Message;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.EngineExceptionHandler;

import java.io.IOException;

import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import unnamed.StringConcat;

public final class ChannelCallback implements Callback {
    public final TrackerClient owner;

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");

        // A cancelled call returns at once, so cancelling never triggers a retry, an exception
        // message or a disconnect notice.
        if (call.isCanceled()) {
            return;
        }
        Logger.error("doChannelReq fail " + iOException.getMessage());
        this.owner.retryAnnounceRequest();
        EngineExceptionEmitter engineEx = (EngineExceptionEmitter) EngineExceptionEmitter.factory.getValue();
        EngineException ee = new EngineException(iOException);
        engineEx.getClass();
        Intrinsics.checkNotNullParameter(ee, "e");
        // When the emitter has no handler, the exception is only logged above and goes nowhere
        // else.
        EngineExceptionHandler peerCheckTaskHandler = engineEx.emitter;
        if (peerCheckTaskHandler != null) {
            Intrinsics.checkNotNullParameter(ee, "e");
            // The exception travels as the Message's obj with the handler's own messageWhat code,
            // so it is processed later on that handler's thread rather than on the OkHttp callback
            // thread.
            Message message = peerCheckTaskHandler.obtainMessage();
            message.what = peerCheckTaskHandler.messageWhat;
            message.obj = ee;
            peerCheckTaskHandler.sendMessage(message);
        }
        // The flag is cleared before posting, so a run of failures yields one disconnected notice
        // until the signaling open event sets the flag again.
        if (this.owner.serverNotifyPending) {
            this.owner.serverNotifyPending = false;
            TrackerClient trackerClient = this.owner;
            if (trackerClient.statisticsListener != null) {
                TrackerClient.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        notifyServerDisconnected(trackerClient);
                    }
                });
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Once the owner is destroyed, the response is closed unread so its connection is released
        // and nothing reaches the owner.
        if (this.owner.destroyed) {
            response.close();
            return;
        }
        int code = response.code();
        if (code == 200) {
            try {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String bodyStr = body.string();
                Intrinsics.checkNotNull(bodyStr);
               JsonObject jsonObj = (JsonObject) GsonUtils.fromJson(bodyStr, JsonObject.class);
                // A body that parses to null is skipped. Read, parse or handler exceptions are
                // caught and logged, so the close below still runs.
                if (jsonObj != null) {
                    Logger.info("channel response body: ");
                    Logger.printer.json(bodyStr);
                    this.owner.handleChannelResponse(jsonObj);
                }
            } catch (Exception ex) {
                Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(ex, "<this>"), ex));
            }
        } else if (500 <= code && code < 600) {
            Logger.error(StringConcat.concatWithInt("server response code is ", code));
            this.owner.retryAnnounceRequest();
        }
        response.close();
    }

    public ChannelCallback(TrackerClient trackerClient) {
        this.owner = trackerClient;
    }

    /**
     * Runs on the main handler and passes false to onServerConnected only when a listener is set.
     */
    public static final void notifyServerDisconnected(TrackerClient trackerClient) {
        Intrinsics.checkNotNullParameter(trackerClient, "this$0");
        P2pStatisticsListener p2pStatisticsListener = trackerClient.statisticsListener;
        if (p2pStatisticsListener != null) {
            p2pStatisticsListener.onServerConnected(false);
        }
    }
}
