/*
 * Keeps one WebSocket per Connection going. startConnect opens the socket through OkHttp, and
 * SocketListener tracks the state and forwards events to the app's Listener. On a close or a
 * failure, scheduleReconnect moves the URL to the next domain and queues another startConnect on a
 * shared scheduler, with a growing delay. stopConnect sets manualClose, cancels any queued try and
 * drops the socket, so no callback from the old socket schedules again. state is volatile and read
 * without the lock, so readers see a snapshot.
 */
package com.alravo.core.utils;

import android.content.Context;

import com.alravo.core.logger.Logger;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A WebSocket that reconnects by itself: after a failure or a close it waits reconnectInterval,
 * growing by backoffMultiplier each time, and tries the next of its domains, until stopConnect().
 */
public final class WsManager {
    public static final int STATE_CLOSED = -1;
    public static final int STATE_CONNECTING = 0;
    public static final int STATE_OPEN = 1;

    /**
     * One daemon thread, shared by all connections, runs the delayed reconnects, so pending tries
     * do not keep the process alive.
     */
    private static final ScheduledExecutorService reconnector = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WsReconnect");
        thread.setDaemon(true);
        return thread;
    });

    private WsManager() {
    }

    public static final class Builder {
        public final Context context;
        public String url;
        /**
         * Milliseconds before the first reconnect; onOpen also restores the delay to this value.
         */
        public int reconnectInterval = 10000;
        /**
         * Factor applied to the delay after each scheduled try; the default 1.0 keeps the delay
         * constant.
         */
        public double backoffMultiplier = 1.0;
        public OkHttpClient client;
        /**
         * URL prefixes to rotate through on reconnect; the list is used only when it has more than
         * one entry.
         */
        public List domains;

        public Builder(Context context) {
            this.context = context;
        }
    }

    /**
     * Socket events; the defaults ignore them.
     */
    public abstract static class Listener {
        public void onSocketOpen() {
        }

        public void onSocketMessage(String text) {
        }

        public void onSocketClosed(int code, String reason) {
        }

        public void onSocketFailure(Throwable throwable) {
        }
    }

    public static final class Connection implements IWsManager {
        public final Builder builder;
        public volatile int state = STATE_CLOSED;
        public volatile boolean manualClose;
        public volatile Listener listener;
        private volatile WebSocket socket;
        private volatile String url;
        private long nextDelay;
        /**
         * The queued reconnect task, or null; guarded by the Connection lock, so at most one task
         * is pending.
         */
        private ScheduledFuture<?> pendingReconnect;

        public Connection(Builder builder) {
            this.builder = builder;
            this.url = builder.url;
            this.nextDelay = builder.reconnectInterval;
        }

        @Override
        public synchronized void startConnect() {
            // Only a closed connection starts, so a call while connecting or open does not open a
            // second socket.
            if (state != STATE_CLOSED) {
                return;
            }
            manualClose = false;
            state = STATE_CONNECTING;
            // Without a client in the builder, each connect builds a fresh OkHttpClient.
            OkHttpClient client = builder.client != null ? builder.client : new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            socket = client.newWebSocket(request, new SocketListener());
        }

        @Override
        public synchronized void stopConnect() {
            // Set first, so that a reconnect task that runs later sees it and skips startConnect.
            manualClose = true;
            if (pendingReconnect != null) {
                pendingReconnect.cancel(false);
                pendingReconnect = null;
            }
            WebSocket ws = socket;
            if (ws != null) {
                // Tries a graceful close, then cancel drops the connection at once. Because socket
                // becomes null, this socket's later onClosed or onFailure is ignored and triggers
                // no reconnect.
                ws.close(1000, "normal close");
                ws.cancel();
            }
            socket = null;
            state = STATE_CLOSED;
        }

        @Override
        public boolean isWsConnected() {
            return state == STATE_OPEN;
        }

        @Override
        public int getCurrentStatus() {
            return state;
        }

        @Override
        public void setCurrentStatus(int currentStatus) {
            // Overwrites the state only; the socket is neither opened nor closed.
            state = currentStatus;
        }

        @Override
        public WebSocket getWebSocket() {
            return socket;
        }

        @Override
        public boolean sendMessage(String msg) {
            WebSocket ws = socket;
            // Returns false instead of sending while the socket is absent or not yet open.
            return ws != null && state == STATE_OPEN && ws.send(msg);
        }

        @Override
        public boolean sendMessage(ByteString byteString) {
            WebSocket ws = socket;
            return ws != null && state == STATE_OPEN && ws.send(byteString);
        }

        private synchronized void scheduleReconnect() {
            // A manual stop or an already queued try ends here, so a close followed by a failure
            // schedules only one reconnect.
            if (manualClose || pendingReconnect != null) {
                return;
            }
            List domains = builder.domains;
            // The next try goes to the next domain of the list, with the same path and query.
            if (domains != null && domains.size() > 1) {
                for (int i = 0; i < domains.size(); i++) {
                    String domain = String.valueOf(domains.get(i));
                    if (url.startsWith(domain)) {
                        // With domains A and B, the URL A/ws?x=1 becomes B/ws?x=1, and B/ws wraps
                        // back to A/ws. A URL matching no domain stays as it is.
                        url = domains.get((i + 1) % domains.size()) + url.substring(domain.length());
                        break;
                    }
                }
            }
            long delay = nextDelay;
            // With 10000 ms and a multiplier of 1.5, the delays run 10000, 15000, 22500 until
            // onOpen resets them.
            nextDelay = (long) (nextDelay * builder.backoffMultiplier);
            Logger.info("ws reconnect in " + delay + " ms");
            pendingReconnect = reconnector.schedule(() -> {
                synchronized (Connection.this) {
                    // Cleared under the lock before reconnecting, so the next failure can queue
                    // another try.
                    pendingReconnect = null;
                }
                if (!manualClose) {
                    startConnect();
                }
            }, delay, TimeUnit.MILLISECONDS);
        }

        private final class SocketListener extends WebSocketListener {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                state = STATE_OPEN;
                nextDelay = builder.reconnectInterval;
                // The listener is read once, so a concurrent change cannot null it between the
                // check and the call.
                Listener l = listener;
                if (l != null) {
                    l.onSocketOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Listener l = listener;
                if (l != null) {
                    l.onSocketMessage(text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close frame with the same code, completing the close
                // handshake.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // Events from a socket that startConnect replaced or stopConnect dropped are
                // ignored.
                if (webSocket != socket) {
                    return;
                }
                state = STATE_CLOSED;
                Listener l = listener;
                if (l != null) {
                    l.onSocketClosed(code, reason);
                }
                scheduleReconnect();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (webSocket != socket) {
                    return;
                }
                state = STATE_CLOSED;
                Listener l = listener;
                if (l != null) {
                    l.onSocketFailure(t);
                }
                scheduleReconnect();
            }
        }
    }
}
