package com.alravo.core.signaling;

import com.google.gson.JsonArray;

/**
 * Events of HTTP polling: opened with the server's protocol version, messages, closed, failed.
 */
public interface PollingListener {
    void onOpen(int version);

    void onMessage(JsonArray msgs);

    void onClose();

    void onError(Exception exception);
}
