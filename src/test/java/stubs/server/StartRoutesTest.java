package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The splash's answers as the app asks for them: under its own path prefix, GET and POST form. */
public class StartRoutesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    @Test
    public void startingViewComesFromTheDataWithTheServersOwnAddress() throws Exception {
        JsonObject view = call("Web/Mobile/get_starting_view?app_type=7", null);
        assertEquals(0, view.get("code").getAsInt());
        assertEquals(0, view.get("UseType").getAsInt());
        assertEquals(server.baseUrl() + "files/launch/launch_1.png", view.getAsJsonArray("ImageUrls").get(0).getAsString());
    }
}
