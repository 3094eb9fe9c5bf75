// Stands in for the small embedded HTTP server library (org.httpd) the P2P SDK bundles: an HTTP/1.1 server on one address.
package org.httpd.protocols.http;

import org.httpd.protocols.http.response.Response;
import org.httpd.protocols.http.response.Status;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Listens on hostname:port (0 picks a free port); each connection gets a thread that reads its
 * requests one after the other (keep-alive) and answers each with serve().
 */
public abstract class NanoHTTPD {
    private final String hostname;
    private final int port;
    private volatile ServerSocket serverSocket;
    private final Set<Socket> connections = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public NanoHTTPD(String hostname, int port) {
        this.hostname = hostname;
        this.port = port;
    }

    public abstract Response serve(IHTTPSession session);

    public void start() throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName(hostname), port));
        serverSocket = socket;
        Thread acceptor = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    // Accepted sockets get no read timeout, so an idle keep-alive client holds its
                    // thread until it closes or stop() runs; the library sets a read timeout on
                    // each client socket.
                    connections.add(client);
                    Thread worker = new Thread(() -> handle(client), "httpd-client");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    break;
                }
            }
        }, "httpd-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public void stop() {
        ServerSocket socket = serverSocket;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        for (Socket client : connections) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
        connections.clear();
    }

    public final int getListeningPort() {
        ServerSocket socket = serverSocket;
        return socket == null ? -1 : socket.getLocalPort();
    }

    public final boolean isAlive() {
        ServerSocket socket = serverSocket;
        return socket != null && !socket.isClosed();
    }

    private void handle(Socket client) {
        try (Socket s = client) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String requestLine = readLine(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new HashMap<>();
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                String length = headers.get("content-length");
                if (length != null) {
                    // The body is skipped and discarded, so serve() cannot read it, and this
                    // session type offers no body or input stream; the library leaves the body in
                    // the session to be read or parsed.
                    in.skip(Long.parseLong(length));
                }
                Response response;
                if (parts.length < 2) {
                    response = Response.newFixedLengthResponse(Status.BAD_REQUEST, "text/plain", "bad request");
                } else {
                    String target = parts[1];
                    int q = target.indexOf('?');
                    // The path stays percent-encoded here, whereas the library decodes it before
                    // serve() sees it.
                    String uri = q >= 0 ? target.substring(0, q) : target;
                    String query = q >= 0 ? target.substring(q + 1) : null;
                    response = serveSafely(new Session(parts[0], uri, query, headers));
                }
                // Only an explicit "Connection: close" ends the connection, for HTTP/1.0 requests
                // too; the library keeps only HTTP/1.1 requests alive.
                boolean keepAlive = !"close".equalsIgnoreCase(headers.get("connection"));
                response.send(out, "HEAD".equals(parts[0]), keepAlive);
                if (!keepAlive) {
                    return;
                }
            }
        } catch (SocketException ignored) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            connections.remove(client);
        }
    }

    private Response serveSafely(IHTTPSession session) {
        try {
            return serve(session);
        } catch (RuntimeException e) {
            return Response.newFixedLengthResponse(Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
    }

    private static final class Session implements IHTTPSession {
        private final String method;
        private final String uri;
        private final String query;
        private final Map<String, String> headers;

        Session(String method, String uri, String query, Map<String, String> headers) {
            this.method = method;
            this.uri = uri;
            this.query = query;
            this.headers = headers;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public String getUri() {
            return uri;
        }

        @Override
        public String getQueryParameterString() {
            return query;
        }

        @Override
        public Map<String, String> getHeaders() {
            return headers;
        }
    }
}
