/*
 * Handles the outcome of one stats report, carrying six counts captured when that report was
 * built. On a 200 reply with ret 0, each captured count is subtracted from a counter on the
 * scheduler or owner. A non-zero ret stops reporting by cancelling the owner's timer and stopping
 * its StatusReporter, and three failures in a row do the same. The owner's connCount counts those
 * consecutive failures, and any response resets it. statsReported is cleared on every outcome
 * except a response after the owner is destroyed.
 */
package com.alravo.core.tracking;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.logger.Logger;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.GsonUtilsKt;

import java.io.IOException;

import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;

public final class StatsCallback implements Callback {
    public final TrackerClient owner;
    /**
     * The six counts are subtracted pairwise, in constructor order, from p2pDownloaded,
     * p2pUploaded, httpDownloaded, httpRequests, failCount and rebufferCount.
     */
    public final int connCount;
    public final int shareCount;
    public final int sentBytes;
    public final int recvBytes;
    public final int uploadBytes;
    public final int downloadBytes;

    @Override
    public final void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(iOException, "e");

        // This is cleared before the cancel check, so even a cancelled request lets a new report
        // be started.
        this.owner.statsReported = false;
        Logger.error("stats request failure " + iOException.getMessage());
        if (call.isCanceled()) {
            return;
        }
        TrackerClient trackerClient = this.owner;
        // Example: the first and second failures only raise the count to 1 and 2. The third
        // reaches 3 and stops both the timer and the reporter. A response between failures resets
        // the count to 0.
        ++trackerClient.connCount;
        if (this.owner.connCount >= 3) {
            this.owner.timer.cancel();
            StatusReporter statusReportTimerTask = this.owner.reportTimer;
            if (statusReportTimerTask != null) {
                statusReportTimerTask.stop();
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (this.owner.destroyed) {
            response.close();
            return;
        }
        // The failure count is reset for any status code, since the server was reached.
        this.owner.connCount = 0;
        this.owner.statsReported = false;
        if (response.code() == 200) {
            try {
                ResponseBody body = response.body();
                Intrinsics.checkNotNull(body);
                String bodyStr = body.string();
                Intrinsics.checkNotNullExpressionValue(bodyStr, "string(...)");
                JsonObject jsonObj = (JsonObject) GsonUtils.fromJson(bodyStr, JsonObject.class);
                // A body that parses to null is treated as an empty object, so the ret and data
                // lookups below still run.
                if (jsonObj == null) {
                    jsonObj = new JsonObject();
                }
                int ret = GsonUtilsKt.getInt(jsonObj, "ret");
                JsonObject jsonObject = GsonUtilsKt.getJsonObject(jsonObj, "data");
                if (ret == 0) {
                    // addAndGet subtracts atomically. Example: if 500 was reported and the counter
                    // has since grown to 800, 300 remains for the next report.
                    this.owner.scheduler.p2pDownloaded.addAndGet(-this.connCount);
                    this.owner.scheduler.p2pUploaded.addAndGet(-this.shareCount);
                    this.owner.scheduler.httpDownloaded.addAndGet(-this.sentBytes);
                    this.owner.scheduler.httpRequests.addAndGet(-this.recvBytes);
                    this.owner.failCount.addAndGet(-this.uploadBytes);
                    this.owner.rebufferCount.addAndGet(-this.downloadBytes);
                } else {
                    String retMsg = GsonUtilsKt.getString(jsonObject, "msg");
                    Logger.error(this.owner.nodeId + " stats ret -1 msg: " + retMsg);
                    // Clearing the flag also keeps a later channel request failure from posting a
                    // disconnected notice.
                    this.owner.serverNotifyPending = false;
                    this.owner.timer.cancel();
                    StatusReporter statusReportTimerTask = this.owner.reportTimer;
                    if (statusReportTimerTask != null) {
                        statusReportTimerTask.stop();
                    }
                }
            } catch (Exception ex) {
                Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(ex, "<this>"), ex));
            }
        }
        response.close();
    }

    public StatsCallback(TrackerClient trackerClient, int connCount, int shareCount, int sentBytes, int recvBytes, int uploadBytes, int downloadBytes) {
        this.owner = trackerClient;
        this.connCount = connCount;
        this.shareCount = shareCount;
        this.sentBytes = sentBytes;
        this.recvBytes = recvBytes;
        this.uploadBytes = uploadBytes;
        this.downloadBytes = downloadBytes;
    }
}
