/*
 * Keeps two SignalClients, main and backup, built from their own address lists and queries, and
 * makes them look like one Signaling. Both clients report to one shared ForwardingSignalListener
 * made here, while outgoing calls are routed by pick to whichever client is open. connect starts
 * both at once, and reconnect restarts the backup at once and schedules a ConnectAction on the
 * timer a second later. The connecting flag is set by connect and cleared only by reconnect.
 */
package com.alravo.core.signaling;

import com.alravo.core.utils.ActionTimerTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Timer;

/**
 * Signalling over a main and a backup server at once. A signal goes out where it is asked to go
 * ("main" or "backup") while that server is open, else through whichever is open; the listener
 * hears one open and one close for the pair.
 */
public final class SignalConnection implements Signaling {
    public final SignalClient client;
    public final SignalClient backupClient;
    public volatile SignalListener listener;
    public volatile boolean connecting;
    public volatile boolean opened;
    public volatile boolean closed;
    public volatile boolean normalClosed;
    private final Timer timer = new Timer("SignalReconnect", true);

    public SignalConnection(List mainAddrs, List backupAddrs, String mainQuery, String backupQuery) {
        this.client = new SignalClient(mainAddrs, mainQuery, "main");
        this.backupClient = new SignalClient(backupAddrs, backupQuery, "backup");
        // One forwarder serves both clients, so events from either end up in the same place.
        ForwardingSignalListener forwarder = new ForwardingSignalListener(this);
        client.setListener(forwarder);
        backupClient.setListener(forwarder);
    }

    @Override
    public void setListener(SignalListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean connect() {
        // A second call is refused until reconnect clears the flag.
        if (connecting) {
            return false;
        }
        connecting = true;
        closed = false;
        // Both results are stored before they are combined, so the backup is asked to connect even
        // when the main one succeeds.
        boolean main = client.connect();
        boolean backup = backupClient.connect();
        return main || backup;
    }

    @Override
    public void close() {
        closed = true;
        normalClosed = true;
        client.close();
        backupClient.close();
    }

    @Override
    public void destroy() {
        listener = null;
        // The timer is cancelled before the clients close, so a scheduled ConnectAction does not
        // run after destroy. Any later reconnect then fails to schedule and returns false.
        timer.cancel();
        close();
        client.destroy();
        backupClient.destroy();
    }

    @Override
    public boolean isBackupConnected() {
        return backupClient.isOpen();
    }

    @Override
    public boolean isClosed() {
        // Closed means both are closed, while open (below) needs just one of them.
        return client.isClosed() && backupClient.isClosed();
    }

    @Override
    public boolean isOpen() {
        return client.isOpen() || backupClient.isOpen();
    }

    @Override
    public boolean getConnecting() {
        return connecting;
    }

    @Override
    public boolean getNormalClosed() {
        return normalClosed;
    }

    @Override
    public String getSignalName() {
        // The backup's name is returned whenever main is not open, even if the backup is closed
        // too.
        return client.isOpen() ? client.signalName : backupClient.signalName;
    }

    /**
     * The backup server is asked again at once, the main one a second later, so both do not
     * reconnect in the same instant.
     */
    @Override
    public boolean reconnect(String name) {
        if (client.isOpen() && backupClient.isOpen()) {
            return false;
        }
        closed = false;
        normalClosed = false;
        connecting = false;
        backupClient.reconnect(name);
        try {
            timer.schedule(new ActionTimerTask(new ConnectAction(this)), 1000L);
        } catch (IllegalStateException ignored) {
            // The backup has already been asked to reconnect when this happens.
            return false;
        }
        return true;
    }

    /**
     * For example, "backup" with the backup closed and main open gives main. With neither open,
     * main is returned.
     */
    private SignalClient pick(String name) {
        if ("backup".equals(name) && backupClient.isOpen()) {
            return backupClient;
        }
        if (client.isOpen()) {
            return client;
        }
        return backupClient.isOpen() ? backupClient : client;
    }

    @Override
    public String sendSignal(String remotePeerId, JsonObject data, String name) {
        return pick(name).sendSignal(remotePeerId, data, name);
    }

    @Override
    public String sendSignalBatch(String remotePeerId, JsonArray data, String name) {
        return pick(name).sendSignalBatch(remotePeerId, data, name);
    }

    @Override
    public void sendReject(String remotePeerId, String reason, boolean fatal, String name) {
        pick(name).sendReject(remotePeerId, reason, fatal, name);
    }
}
