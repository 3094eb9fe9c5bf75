/*
 * Receives messages and connection events from a signaling channel for a TrackerClient. onMessage
 * takes the sender id from from_peer_id, or else from. It dispatches a signal action to
 * handleSignal and a reject action to onPeerRejected, and ignores any other action. onOpen sets
 * serverNotifyPending, posts a connected notice to the statistics listener on the main handler,
 * and then asks the owner to connect pending peers. onClose does nothing.
 */
package com.alravo.core.tracking;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.alravo.core.dash.ErrorMessageUtils;
import com.alravo.core.dash.StackTraceUtils;
import com.alravo.core.logger.Logger;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.signaling.SignalListener;
import com.alravo.core.utils.GsonUtilsKt;
import com.alravo.core.utils.decompact.JsonDecompactor;

import kotlin.jvm.internal.Intrinsics;

public final class SignalCallback implements SignalListener {

    public SignalCallback(TrackerClient trackerClient) {
        owner = trackerClient;
    }

    public final TrackerClient owner;

    @Override
    public final void onMessage(JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(jsonObject, "msg");
        TrackerClient trackerClient = this.owner;
        String action = GsonUtilsKt.getString(jsonObject, "action");
        String fromPeerId = GsonUtilsKt.getString(jsonObject, "from_peer_id");
        // A message with neither sender field is dropped before its action is looked at.
        if (fromPeerId == null) {
            fromPeerId = GsonUtilsKt.getString(jsonObject, "from");
            if (fromPeerId == null) {
                return;
            }
        }
        if (Intrinsics.areEqual(action, "signal")) {
            JsonObject data;
            try {
                data = jsonObject.getAsJsonObject("data");
            } catch (Exception ex) {
                // data may arrive as a compacted string instead of an object
                String raw = GsonUtilsKt.getString(jsonObject, "data");
                try {
                    // If decompaction also fails, the error and raw text are logged, and
                    // handleSignal is still called with data set to null.
                    data = JsonDecompactor.decompact(raw);
                } catch (Exception ex2) {
                    Logger.error(ErrorMessageUtils.stackTraceToString(StackTraceUtils.prepareWriter(ex2, "<this>"), ex2));
                    Logger.error("raw: " + raw);
                    data = null;
                }
            }
            trackerClient.handleSignal(fromPeerId, data, null, str);
        } else if (Intrinsics.areEqual(action, "reject")) {
            // The reject reason and the fatal flag are passed through as read from the message.
            trackerClient.onPeerRejected(fromPeerId, GsonUtilsKt.getString(jsonObject, "reason"), GsonUtilsKt.getBoolean(jsonObject, "fatal"));
        }
    }

    @Override
    public final void onOpen() {
        // Setting this flag lets a later channel request failure post the matching disconnected
        // notice.
        this.owner.serverNotifyPending = true;
        Handler handler = TrackerClient.mainHandler;
        TrackerClient trackerClient = this.owner;
        handler.post(new Runnable() {
            @Override
            public final void run() {
                notifyServerConnected(trackerClient);
            }
        });
        // Runs on the caller's thread right after the post, so connecting pending peers does not
        // wait for the listener notice.
        this.owner.connectPendingPeers();
    }

    @Override
    public final void onClose() {
    }

    public static final void notifyServerConnected(TrackerClient trackerClient) {
        Intrinsics.checkNotNullParameter(trackerClient, "this$0");
        P2pStatisticsListener p2pStatisticsListener = trackerClient.statisticsListener;
        if (p2pStatisticsListener != null) {
            p2pStatisticsListener.onServerConnected(true);
        }
    }
}
