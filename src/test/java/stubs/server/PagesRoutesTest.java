package stubs.server;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The pages' answers computed from the request: the USB password, the league table, matches by day. */
public class PagesRoutesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonElement get(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return JsonParser.parseString(in.useDelimiter("\\A").next());
        }
    }

    @Test
    public void leagueTableIsComputedFromTheCompletedMatches() throws Exception {
        JsonArray rows = get("Web/Mobile/match/proxy?apiName=league-tables&season_id=4801")
                .getAsJsonObject().getAsJsonArray("standings");
        // 2:1 and 3:1 wins; a win and a draw; a draw and a loss; two losses
        String[] names = {"Harbour FC", "Dune City", "Bay Rovers", "Lighthouse United"};
        int[] points = {6, 4, 1, 0};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], rows.get(i).getAsJsonObject().get("name").getAsString());
            assertEquals(points[i], rows.get(i).getAsJsonObject().get("points").getAsInt());
            assertEquals(2, rows.get(i).getAsJsonObject().get("matchesPlayed").getAsInt());
        }
        assertEquals(3, rows.get(0).getAsJsonObject().get("seasonGoalDifference").getAsInt());
    }

    @Test
    public void matchListHoldsTheMatchesOfTheAskedDay() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JsonArray events = get("api/Match/showMatchList?date=" + today).getAsJsonObject().getAsJsonArray("result");
        assertEquals(2, events.size());
        for (JsonElement e : events) {
            assertEquals(today, e.getAsJsonObject().get("dateEvent").getAsString());
        }
    }
}
