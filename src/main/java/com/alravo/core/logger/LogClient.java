package com.alravo.core.logger;

import com.alravo.core.utils.WsManager;

/**
 * Sends log lines to the tracker's log server over the given WebSocket while not stopped.
 */
public final class LogClient {
    public final WsManager.Connection wsClient;
    public volatile boolean stopped;

    public LogClient(WsManager.Connection wsClient) {
        this.wsClient = wsClient;
    }

    public final void send(String line) {
        if (!stopped && wsClient.isWsConnected()) {
            wsClient.sendMessage(line);
        }
    }
}
