/*
 * Relays events from an inner signaling source to the listener set on a SignalConnection. It
 * tracks the connection's opened flag so the outer listener hears one onOpen per open period, and
 * onClose only once the connection reports closed.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingSignalListener implements SignalListener {
    public final SignalConnection connection;

    public ForwardingSignalListener(SignalConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void onOpen() {
        SignalConnection sh = connection;
        sh.connecting = false;
        // A repeated onOpen while already opened only clears connecting and is not passed on.
        if (!sh.opened) {
            connection.opened = true;
            SignalListener listener = connection.listener;
            if (listener != null) listener.onOpen();
        }
    }

    @Override
    public final void onMessage(JsonObject msg, String from) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        SignalListener listener = connection.listener;
        if (listener != null) listener.onMessage(msg, from);
    }

    @Override
    public final void onClose() {
        // onClose is dropped unless an open was reported earlier and isOpen now returns false, so
        // a close arriving while the connection still reports open is ignored.
        if (connection.opened && !connection.isOpen()) {
            connection.opened = false;
            SignalListener listener = connection.listener;
            if (listener != null) listener.onClose();
        }
    }
}
