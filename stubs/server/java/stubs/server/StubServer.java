// Stands in for the app's server: one small HTTP server on 127.0.0.1 for the tests and the start command.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's endpoints from the data files under stubs/data. Each area's endpoints live in
 * their own Routes class; a request is matched by the end of its path (the app builds some
 * addresses with prefixes of its own), the longest registered suffix winning. Paths no route
 * takes are looked up as files under stubs/data/www, dropping leading segments until one exists.
 */
public final class StubServer {

    /** One endpoint: computes the reply from the request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    /** One area's endpoints, registered with {@link #on}. */
    public interface Routes {
        void register(StubServer server);
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final File dataDir;
    private final List<String> suffixes = new ArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final boolean log = Boolean.getBoolean("stubs.server.log");

    private StubServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        for (Routes routes : new Routes[]{new StartRoutes(), new AccountRoutes(), new HomeRoutes(),
                new VodRoutes(), new PlayRoutes(), new LiveRoutes(), new SettingsRoutes(),
                new PagesRoutes(), new P2pRoutes()}) {
            routes.register(this);
        }
    }

    /** Starts on a free port with the data under stubs/data (-Dstubs.dir, else ./stubs). */
    public static StubServer start() throws IOException {
        return start(new File(System.getProperty("stubs.dir", "stubs"), "data"));
    }

    public static StubServer start(File dataDir) throws IOException {
        StubServer server = new StubServer(dataDir);
        server.http.start();
        return server;
    }

    /** For example http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers a handler for every path that is, or ends with "/" + suffix (case ignored). */
    public void on(String suffix, Handler handler) {
        String key = suffix.toLowerCase(Locale.ROOT);
        if (handlers.put(key, handler) == null) {
            suffixes.add(key);
        }
    }

    /**
     * An area's data file, stubs/data/AREA.json, read once and then kept in memory: a route that
     * changes it (accounts, favourites) keeps the change for the server's life. Callers that change
     * it, or read what others change, synchronize on the returned object.
     */
    public synchronized JsonObject data(String area) throws IOException {
        JsonObject json = data.get(area);
        if (json == null) {
            File file = new File(dataDir, area + ".json");
            json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            data.put(area, json);
        }
        return json;
    }

    private Handler find(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        String best = null;
        for (String s : suffixes) {
            if ((p.equals(s) || p.endsWith("/" + s)) && (best == null || s.length() > best.length())) {
                best = s;
            }
        }
        return best == null ? null : handlers.get(best);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Handler handler = find(request.path());
            reply = handler != null ? handler.handle(request) : file(request.path());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.body("http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        if (log) {
            String forwarded = exchange.getRequestHeaders().getFirst("Forwarded");
            System.out.println("[stub server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + (forwarded != null ? " forwarded " + forwarded : "") + " -> " + reply.status());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** /a/b/c.png is looked up as www/a/b/c.png, then www/b/c.png, then www/c.png. */
    private Reply file(String path) throws IOException {
        String[] parts = path.replaceAll("^/+", "").split("/+");
        File www = new File(dataDir, "www").getCanonicalFile();
        for (int i = 0; i < parts.length; i++) {
            File f = new File(www, String.join("/", java.util.Arrays.copyOfRange(parts, i, parts.length)))
                    .getCanonicalFile();
            if (f.isFile() && f.getPath().startsWith(www.getPath() + File.separator)) {
                return Reply.file(f);
            }
        }
        return Reply.status(404, "no route for " + path);
    }
}
