package com.alravo.core.p2p;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;

/**
 * What a PeerChannel reports: signals to pass to the remote side, the channel's state and the
 * messages it receives.
 */
public interface PeerChannelListener {
    void onSignal(JsonObject json);

    void onSignalBatch(JsonArray json);

    void peerChannelDidOpen();

    void peerChannelDidFail();

    void peerChannelDidDisconnect();

    void peerChannelDidClose();

    void didReceiveBinaryMessage(ByteBuffer data);

    void didReceiveJSONMessage(JsonObject json);
}
