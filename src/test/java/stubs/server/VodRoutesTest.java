package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The VOD answers' rules: keyword and T9 search, protected sub-menus, votes kept per device. */
public class VodRoutesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonElement post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "Web/Mobile/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next());
        }
    }

    private List<String> titles(JsonElement page) {
        List<String> titles = new ArrayList<>();
        for (JsonElement v : page.getAsJsonObject().getAsJsonArray("videos")) {
            titles.add(v.getAsJsonObject().get("Title").getAsString());
        }
        return titles;
    }

    @Test
    public void t9DigitsMatchTheTitlesLettersOnTheKeypad() throws Exception {
        // "Robot" is 76268 on the keypad; the form carries the app's escaped "#".
        assertEquals(List.of("Robot Pals"), titles(post("movie_list_search", "data=so&num=28&page=1&wd=T9%252376268")));
        assertEquals(List.of("Robot Pals"), titles(post("movie_list_search", "data=so&num=28&page=1&wd=robot")));
        assertEquals(0, post("movie_list_search", "data=so&page=1&wd=T9%2523999999").getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void aProtectedSubMenuListsNothingWithoutItsPassword() throws Exception {
        assertEquals("2468", post("getCategoryPwd", "submenuid=13").getAsJsonObject().get("Password").getAsString());
        assertEquals(0, post("movie_list_categoryitem", "page=1&submenuid=13").getAsJsonObject().get("count").getAsInt());
        assertEquals(0, post("movie_list_categoryitem", "page=1&submenuid=13&password=1").getAsJsonObject().get("count").getAsInt());
        assertEquals(3, post("movie_list_categoryitem", "page=1&submenuid=13&password=2468").getAsJsonObject().get("count").getAsInt());
    }

    @Test
    public void eachDevicesVoteIsKeptAndCounted() throws Exception {
        post("SetMoviePraise.aspx", "praise=1&deviceid=a&movieid=1001");
        post("SetMoviePraise.aspx", "praise=-1&deviceid=b&movieid=1001");
        post("SetMoviePraise.aspx", "praise=1&deviceid=b&movieid=1001");
        JsonObject votes = post("GetMoviePraise.aspx", "deviceid=b&movieid=1001").getAsJsonObject();
        assertEquals(1, votes.get("PraiseValue").getAsInt());
        assertEquals(2, votes.get("UpVoteNum").getAsInt());
        assertEquals(0, votes.get("DownVoteNum").getAsInt());
    }
}
