package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** HttpClient against a small server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // echoes method, query and body
        server.createContext("/echo", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at the end of the body, which stops the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // getRawQuery is null when the request has no query, and string concatenation renders
            // it as "null", which is why the expected texts contain that word.
            reply(ex, 200, ex.getRequestMethod() + "|" + ex.getRequestURI().getRawQuery() + "|" + body);
        });
        server.createContext("/missing", ex -> reply(ex, 404, "{\"code\":5,\"ErrMsg\":\"no such user\"}"));
        server.createContext("/login", ex -> reply(ex, 401, "{\"code\":9}"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int status, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static List<Pair<String, String>> pairs() {
        List<Pair<String, String>> list = new ArrayList<>();
        list.add(new Pair<>("menuid", "3"));
        // The space in "a b" shows the encoding: the client must send it as %20, not +.
        list.add(new Pair<>("name", "a b"));
        return list;
    }

    @Test
    public void pairsGoAsPostFormOrAsGetQuery() {
        // request with pairs posts them as a form body, with no query.
        HttpResponse posted = HttpClient.request(base + "echo", pairs());
        assertTrue(posted.isSuccess());
        assertEquals(200, posted.getStatusCode());
        assertEquals("POST|null|menuid=3&name=a%20b", posted.getBody());

        // This get overload returns the body as a String, with the pairs in the query and an empty
        // request body.
        assertEquals("GET|menuid=3&name=a%20b|", HttpClient.get(base + "echo", null, pairs()));
        assertEquals("GET|null|", HttpClient.get(base + "echo").getBody());
        assertEquals("POST|null|menuid=3&name=a%20b", HttpClient.postForm(base + "echo", pairs()).getContent());
    }

    @Test
    public void errorStatusCarriesTheStatusBodyAndNoAnswerIsMinusOne() throws Exception {
        HttpResponse missing = HttpClient.request(base + "missing");
        assertFalse(missing.isSuccessful());
        // getCode is the client's own result code, 1 here, kept apart from the HTTP status 404.
        assertEquals(1, missing.getCode());
        assertEquals(404, missing.getStatusCode());
        // The error body is kept and parses back into ApiStatus, and getMessage returns its ErrMsg
        // field.
        assertEquals(5, JSON.parseObject(missing.getErrorContent(), ApiStatus.class).getCode());
        assertEquals("no such user", missing.getMessage());
        // getString returns null for an error status.
        assertNull(HttpClient.getString(base + "missing"));

        // A one-element array lets the lambda record the error, since a lambda can only capture
        // effectively final locals.
        final HttpClient.HttpError[] seen = new HttpClient.HttpError[1];
        HttpClient.FetchedHttpResultProcessor processor = (response, error) -> {
            seen[0] = error;
            return true;
        };
        HttpClient.registerResultProcessor(processor);
        HttpClient.post(base + "login", pairs());
        assertSame(HttpClient.HttpError.INVALID_LOGIN, seen[0]);

        // Binding port 0 and closing the socket at once leaves a local port with no listener, so
        // the connection is refused.
        int closedPort;
        try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = s.getLocalPort();
        }
        HttpResponse none = HttpClient.get("http://127.0.0.1:" + closedPort + "/x", false);
        // With no answer at all, the code is -1, the status stays 0 and the error is
        // NETWORK_ERROR.
        assertEquals(-1, none.getCode());
        assertEquals(0, none.getStatusCode());
        assertSame(HttpClient.HttpError.NETWORK_ERROR, none.getError());
    }
}
