// Stands in for the native side of the app's local media server (libHttpSrv): a plain HTTP relay on 127.0.0.1 that lets the players' local URLs play.
package android.media.HttpSrv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * The local server relays http://127.0.0.1:PORT/play?url=ORIGIN&... to ORIGIN, passing the
 * player's Range header on (and Forwarded: by=_HttpSrv) and streaming the answer back; an HLS
 * playlist's segments are pointed at the relay too. URLs are never refused here.
 */
public final class HttpSrvDLL {
    private static HttpServer server;

    private HttpSrvDLL() {
    }

    /**
     * Starts the local server once; returns its port.
     */
    public static synchronized int StartHttpSrv() throws IOException {
        if (server == null) {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "httpsrv");
                thread.setDaemon(true);
                return thread;
            }));
            http.createContext("/play", HttpSrvDLL::relay);
            http.start();
            server = http;
        }
        return server.getAddress().getPort();
    }

    /**
     * 1 when the URL was refused before; this stand-in refuses none.
     */
    public static int IsChecked(String url) {
        return 0;
    }

    /**
     * Checks the URL with the server; this stand-in allows every URL (0).
     */
    public static int CheckUrlAllowed(String url, String extra) {
        return 0;
    }

    private static void relay(HttpExchange exchange) throws IOException {
        String origin = null;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("url=")) {
                    origin = URLDecoder.decode(pair.substring(4), "UTF-8");
                }
            }
        }
        if (origin == null) {
            exchange.sendResponseHeaders(400, -1);
            exchange.close();
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(origin).openConnection();
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            connection.setRequestProperty("Range", range);
        }
        connection.setRequestProperty("Forwarded", "by=_HttpSrv");
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (code < 400 && new URL(origin).getPath().toLowerCase().endsWith(".m3u8")) {
            relayPlaylist(exchange, connection, in);
            return;
        }
        for (String header : new String[]{"Content-Type", "Content-Range", "Accept-Ranges"}) {
            String value = connection.getHeaderField(header);
            if (value != null) {
                exchange.getResponseHeaders().set(header, value);
            }
        }
        long length = connection.getContentLengthLong();
        exchange.sendResponseHeaders(code, length >= 0 ? (length == 0 ? -1 : length) : 0);
        try (OutputStream out = exchange.getResponseBody(); InputStream body = in) {
            if (body != null) {
                byte[] buffer = new byte[65536];
                int n;
                while ((n = body.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** An HLS playlist: each segment or playlist line becomes this server's address for it, so those are relayed too. */
    private static void relayPlaylist(HttpExchange exchange, HttpURLConnection connection, InputStream in) throws IOException {
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                boolean uri = !line.trim().isEmpty() && !line.startsWith("#");
                out.append(uri ? "/play?url=" + URLEncoder.encode(new URL(connection.getURL(), line.trim()).toString(), "UTF-8") : line).append('\n');
            }
        } finally {
            connection.disconnect();
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
