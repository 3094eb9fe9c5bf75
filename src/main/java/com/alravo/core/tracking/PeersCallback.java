/*
 * Handles the outcome of the owner's peers request. A failure that was not cancelled, and any
 * response before the owner is destroyed, both reset the scheduler's peerStats sent, received and
 * failed counters to zero. A 200 body is parsed as JSON and passed to
 * TrackerClient.handlePeersResponse, and read or parse exceptions are logged.
 */
package com.alravo.core.tracking;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.SpeedStats;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;

public final class PeersCallback implements Callback {
    public final TrackerClient owner;

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");

        // Cancelled calls leave the peerStats counters untouched.
        if (call.isCanceled()) {
            return;
        }
        Logger.error("doPeersReq fail", iOException.getMessage());
        SpeedStats stats = this.owner.scheduler.peerStats;
        stats.sent = 0;
        stats.received = 0;
        stats.failed = 0;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (this.owner.destroyed) {
            response.close();
            return;
        }
        // The reset happens for every status code, not only 200, as long as the owner is still
        // alive.
        SpeedStats stats = this.owner.scheduler.peerStats;
        stats.sent = 0;
        stats.received = 0;
        stats.failed = 0;
        if (response.code() == 200) {
            try {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String bodyStr = body.string();
                Intrinsics.checkNotNullExpressionValue(bodyStr, "string(...)");
               JsonObject jsonObj = (JsonObject) GsonUtils.fromJson(bodyStr, JsonObject.class);
                // A body that parses to null is skipped without a log entry.
                if (jsonObj != null) {
                    TrackerClient.handlePeersResponse(this.owner, jsonObj);
                }
            } catch (Exception ex) {
                Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(ex, "<this>"), ex));
            }
        } else {
            // Non-200 responses are closed here without reading the body.
            response.close();
        }
    }

    public PeersCallback(TrackerClient trackerClient) {
        this.owner = trackerClient;
    }
}
