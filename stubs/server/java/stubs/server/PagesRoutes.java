// Part of the server stand-in: the custom pages' endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Pages, data in stubs/data/pages.json; the files they name (APKs,
 * PDFs, e-books, pictures) under stubs/data/www/pages:
 * <ul>
 * <li>M+"GetAppList" (pageNum, pageSize): a page of the recommended apps (AppInfo2 keys);
 * M+"GetAppInfo" (appId): that app, or 404.</li>
 * <li>"api/default/password" (password): status 0 for the USB password of the data, else 1.</li>
 * <li>M+"introduction" and M+"get_keyword_array" (patternId, page): the customized page of the
 * pattern, a CustomizedResult whose categories hold that page of their items (PAGE_SIZE).</li>
 * <li>M+"GetEbookType"; M+"GetEbookList" (typeId, pageNum, pageSize): that type's e-books.</li>
 * <li>M+"company_info_v2": the companies.</li>
 * <li>"api/Match/showLeague" (isFollowing): {result: leagues}; "api/Match/showMatchList" (date
 * yyyy-MM-dd) and "api/Match/ShowMainList" (yesterday to the day after tomorrow): {result:
 * events}. A match's day is its dayOffset from today, in this server's time zone.</li>
 * <li>M+"match/proxy": apiName=match (match_id): the match's details (season, goal minutes,
 * events, line-ups, the league's other matches); apiName=league-tables (season_id, a league id):
 * the table computed from the league's completed matches; apiName=league-matches (season_id,
 * page): that page of the league's matches by time.</li>
 * <li>M+"json/shoppingList.json" (pagenum): that page of the shopping items (id, imgUrl);
 * M+"json/details.json" (id): the item's description, QR code and pictures.</li>
 * </ul>
 */
final class PagesRoutes implements StubServer.Routes {

    static final int PAGE_SIZE = 6;
    static final int LEAGUE_MATCHES_PAGE_SIZE = 10;
    static final int SHOPPING_PAGE_SIZE = 18;
    static final int WIN_POINTS = 3;

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("GetAppList", this::appList);
        server.on("GetAppInfo", this::appInfo);
        server.on("api/default/password", this::password);
        server.on("introduction", this::customizedPage);
        server.on("get_keyword_array", this::customizedPage);
        server.on("GetEbookType", request -> Reply.json(pages().get("ebookTypes")));
        server.on("GetEbookList", this::ebookList);
        server.on("company_info_v2", request -> Reply.json(pages().get("companies")));
        server.on("api/Match/showLeague", this::leagues);
        server.on("api/Match/showMatchList", this::matchesByDate);
        server.on("api/Match/ShowMainList", this::matchesNear);
        server.on("match/proxy", this::matchProxy);
        server.on("json/shoppingList.json", this::shoppingList);
        server.on("json/details.json", this::shoppingDetails);
    }

    private JsonObject pages() throws IOException {
        return server.data("pages");
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> list = new ArrayList<>();
        array.forEach(list::add);
        return list;
    }

    private static JsonArray array(List<? extends JsonElement> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    // ---- apps ----

    private Reply appList(Request request) throws IOException {
        List<JsonElement> apps = list(pages().getAsJsonArray("apps"));
        return Reply.json(array(Paging.page(apps, request.intParam("pageNum", 1), request.intParam("pageSize", apps.size()))));
    }

    private Reply appInfo(Request request) throws IOException {
        String id = request.paramOr("appId", "");
        for (JsonElement app : pages().getAsJsonArray("apps")) {
            if (id.equals(str(app.getAsJsonObject(), "AppID"))) {
                return Reply.json(app);
            }
        }
        return Reply.status(404, "no app " + id);
    }

    private Reply password(Request request) throws IOException {
        JsonObject reply = new JsonObject();
        boolean right = str(pages(), "usbPassword").equals(request.paramOr("password", null));
        reply.addProperty("status", right ? 0 : 1);
        return Reply.json(reply);
    }

    // ---- customized pages ----

    private Reply customizedPage(Request request) throws IOException {
        JsonObject intro = pages().getAsJsonObject("introduction");
        String pattern = request.paramOr("patternId", "");
        if (!intro.has(pattern)) {
            return Reply.status(404, "no page " + pattern);
        }
        int page = request.intParam("page", 1);
        JsonObject result = intro.getAsJsonObject(pattern).deepCopy();
        for (JsonElement category : result.getAsJsonArray("Categories")) {
            JsonObject c = category.getAsJsonObject();
            c.add("Items", array(Paging.page(list(c.getAsJsonArray("Items")), page, PAGE_SIZE)));
        }
        return Reply.json(result);
    }

    // ---- e-books ----

    private Reply ebookList(Request request) throws IOException {
        String type = request.paramOr("typeId", "");
        List<JsonElement> books = new ArrayList<>();
        for (JsonElement book : pages().getAsJsonArray("ebooks")) {
            if (type.isEmpty() || type.equals(str(book.getAsJsonObject(), "typeId"))) {
                books.add(book);
            }
        }
        return Reply.json(array(Paging.page(books, request.intParam("pageNum", 1), request.intParam("pageSize", books.size()))));
    }

    // ---- matches ----

    private Reply leagues(Request request) throws IOException {
        String following = request.param("isFollowing");
        List<JsonElement> leagues = new ArrayList<>();
        for (JsonElement league : pages().getAsJsonArray("leagues")) {
            if (following == null || following.equals(str(league.getAsJsonObject(), "isFollowing"))) {
                leagues.add(league);
            }
        }
        return result(leagues);
    }

    private static Reply result(List<JsonElement> list) {
        JsonObject reply = new JsonObject();
        reply.add("result", array(list));
        return Reply.json(reply);
    }

    /** The match's start: today plus its dayOffset, at its time, in this server's time zone. */
    static Calendar start(JsonObject match) {
        Calendar c = Calendar.getInstance();
        String[] hms = str(match, "time").split(":");
        c.add(Calendar.DAY_OF_YEAR, match.get("dayOffset").getAsInt());
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hms[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(hms[1]));
        c.set(Calendar.SECOND, hms.length > 2 ? Integer.parseInt(hms[2]) : 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    private Map<String, JsonObject> byId(String key) throws IOException {
        Map<String, JsonObject> map = new HashMap<>();
        for (JsonElement e : pages().getAsJsonArray(key)) {
            String id = e.getAsJsonObject().has("id") ? str(e.getAsJsonObject(), "id") : str(e.getAsJsonObject(), "idLeague");
            map.put(id, e.getAsJsonObject());
        }
        return map;
    }

    private static JsonObject teamInfo(JsonObject team) {
        JsonObject info = new JsonObject();
        info.addProperty("id", str(team, "id"));
        info.addProperty("name", str(team, "name"));
        info.addProperty("logo", str(team, "logo"));
        return info;
    }

    /** A match as the sports list gives it (SportEvent keys). */
    private JsonObject sportEvent(JsonObject match) throws IOException {
        Map<String, JsonObject> teams = byId("teams");
        Map<String, JsonObject> leagues = byId("leagues");
        JsonObject home = teams.get(str(match, "home"));
        JsonObject away = teams.get(str(match, "away"));
        JsonObject league = leagues.get(str(match, "league"));
        Calendar start = start(match);
        JsonObject e = new JsonObject();
        e.addProperty("idEvent", str(match, "id"));
        e.addProperty("strEvent", str(home, "name") + " vs " + str(away, "name"));
        e.addProperty("idLeague", str(match, "league"));
        e.addProperty("strLeague", str(league, "strLeague"));
        e.addProperty("strSeason", str(league, "strCurrentSeason"));
        e.addProperty("idHomeTeam", str(home, "id"));
        e.addProperty("idAwayTeam", str(away, "id"));
        e.addProperty("strHomeTeam", str(home, "name"));
        e.addProperty("strAwayTeam", str(away, "name"));
        boolean complete = "complete".equals(str(match, "status"));
        e.addProperty("intHomeScore", complete ? str(match, "homeGoals") : "");
        e.addProperty("intAwayScore", complete ? str(match, "awayGoals") : "");
        e.addProperty("dateEvent", day(start));
        e.addProperty("dateEventLocal", day(start));
        e.addProperty("strTime", str(match, "time"));
        e.addProperty("strTimeLocal", str(match, "time"));
        e.addProperty("strTimestamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(start.getTime()));
        e.addProperty("strStatus", complete ? "Match Finished" : "Not Started");
        e.addProperty("strPlayUrl", str(match, "playUrl"));
        e.addProperty("strThumb", str(league, "strBadge"));
        e.add("homeTeamInfo", teamInfo(home));
        e.add("awayTeamInfo", teamInfo(away));
        return e;
    }

    private List<JsonObject> matches() throws IOException {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : pages().getAsJsonArray("matches")) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing(m -> start(m).getTimeInMillis()));
        return list;
    }

    private Reply matchesByDate(Request request) throws IOException {
        String date = request.paramOr("date", "");
        List<JsonElement> events = new ArrayList<>();
        for (JsonObject match : matches()) {
            if (date.isEmpty() || date.equals(day(start(match)))) {
                events.add(sportEvent(match));
            }
        }
        return result(events);
    }

    private Reply matchesNear(Request request) throws IOException {
        List<JsonElement> events = new ArrayList<>();
        for (JsonObject match : matches()) {
            int offset = match.get("dayOffset").getAsInt();
            if (offset >= -1 && offset <= 2) {
                events.add(sportEvent(match));
            }
        }
        return result(events);
    }

    private Reply matchProxy(Request request) throws IOException {
        String api = request.paramOr("apiName", "");
        switch (api) {
            case "match":
                return matchDetails(request.paramOr("match_id", ""));
            case "league-tables":
                return leagueTable(request.paramOr("season_id", ""));
            case "league-matches":
                return Reply.json(array(Paging.page(leagueMatches(request.paramOr("season_id", "")),
                        request.intParam("page", 1), LEAGUE_MATCHES_PAGE_SIZE)));
            default:
                return Reply.status(400, "unknown apiName " + api);
        }
    }

    /** A match as the league lists give it (MatchDetail keys). */
    private JsonObject leagueMatch(JsonObject match) throws IOException {
        Map<String, JsonObject> teams = byId("teams");
        JsonObject home = teams.get(str(match, "home"));
        JsonObject away = teams.get(str(match, "away"));
        JsonObject m = new JsonObject();
        m.addProperty("id", str(match, "id"));
        m.addProperty("season_id", str(match, "league"));
        m.addProperty("home_name", str(home, "name"));
        m.addProperty("away_name", str(away, "name"));
        m.addProperty("home_image", str(home, "logo"));
        m.addProperty("away_image", str(away, "logo"));
        m.addProperty("homeGoalCount", match.get("homeGoals").getAsInt());
        m.addProperty("awayGoalCount", match.get("awayGoals").getAsInt());
        m.addProperty("status", str(match, "status"));
        m.addProperty("date_unix", start(match).getTimeInMillis() / 1000L);
        m.addProperty("league_name", str(byId("leagues").get(str(match, "league")), "strLeague"));
        return m;
    }

    private List<JsonElement> leagueMatches(String league) throws IOException {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject match : matches()) {
            if (league.equals(str(match, "league"))) {
                list.add(leagueMatch(match));
            }
        }
        return list;
    }

    private Reply matchDetails(String id) throws IOException {
        JsonObject match = null;
        for (JsonObject m : matches()) {
            if (id.equals(str(m, "id"))) {
                match = m;
            }
        }
        if (match == null) {
            return Reply.status(404, "no match " + id);
        }
        Map<String, JsonObject> teams = byId("teams");
        JsonObject details = new JsonObject();
        details.addProperty("id", id);
        details.addProperty("season_id", str(match, "league"));
        JsonObject goals = new JsonObject();
        goals.add("home", new JsonArray());
        goals.add("away", new JsonArray());
        for (JsonElement e : match.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            if ("Goal".equals(str(event, "type"))) {
                goals.getAsJsonArray(str(event, "side")).add(event.get("minute").getAsInt());
            }
        }
        details.add("goals", goals);
        details.add("events", match.getAsJsonArray("events"));
        JsonObject lineups = new JsonObject();
        lineups.add("team_a", teams.get(str(match, "home")).getAsJsonArray("players"));
        lineups.add("team_b", teams.get(str(match, "away")).getAsJsonArray("players"));
        details.add("lineups", lineups);
        List<JsonElement> others = new ArrayList<>();
        for (JsonElement m : leagueMatches(str(match, "league"))) {
            if (!id.equals(str(m.getAsJsonObject(), "id"))) {
                others.add(m);
            }
        }
        details.add("matches", array(others));
        return Reply.json(details);
    }

    /**
     * The league's table from its completed matches: 3 points a win, 1 a draw; ordered by points,
     * then goal difference, then goals scored.
     */
    private Reply leagueTable(String league) throws IOException {
        Map<String, JsonObject> teams = byId("teams");
        Map<String, int[]> rows = new LinkedHashMap<>();
        for (JsonObject match : matches()) {
            if (!league.equals(str(match, "league"))) {
                continue;
            }
            int[] home = rows.computeIfAbsent(str(match, "home"), k -> new int[6]);
            int[] away = rows.computeIfAbsent(str(match, "away"), k -> new int[6]);
            if ("complete".equals(str(match, "status"))) {
                add(home, match.get("homeGoals").getAsInt(), match.get("awayGoals").getAsInt());
                add(away, match.get("awayGoals").getAsInt(), match.get("homeGoals").getAsInt());
            }
        }
        if (rows.isEmpty()) {
            return Reply.status(404, "no league " + league);
        }
        List<Map.Entry<String, int[]>> order = new ArrayList<>(rows.entrySet());
        order.sort(Comparator.comparing((Map.Entry<String, int[]> e) -> -points(e.getValue()))
                .thenComparing(e -> -(e.getValue()[4] - e.getValue()[5]))
                .thenComparing(e -> -e.getValue()[4]));
        JsonArray standings = new JsonArray();
        JsonArray teamList = new JsonArray();
        for (int i = 0; i < order.size(); i++) {
            int[] r = order.get(i).getValue();
            JsonObject team = teams.get(order.get(i).getKey());
            JsonObject s = new JsonObject();
            s.addProperty("id", Long.parseLong(str(team, "id")));
            s.addProperty("position", i + 1);
            s.addProperty("name", str(team, "name"));
            s.addProperty("matchesPlayed", r[0]);
            s.addProperty("seasonWinsOverall", r[1]);
            s.addProperty("seasonDrawsOverall", r[2]);
            s.addProperty("seasonLossesOverall", r[3]);
            s.addProperty("seasonGoals", r[4]);
            s.addProperty("seasonConceded", r[5]);
            s.addProperty("seasonGoalDifference", r[4] - r[5]);
            s.addProperty("points", points(r));
            standings.add(s);
            teamList.add(teamInfo(team));
        }
        JsonObject table = new JsonObject();
        table.add("standings", standings);
        table.add("teams", teamList);
        return Reply.json(table);
    }

    /** played, won, drawn, lost, goals for, goals against */
    private static void add(int[] row, int scored, int conceded) {
        row[0]++;
        row[scored > conceded ? 1 : scored == conceded ? 2 : 3]++;
        row[4] += scored;
        row[5] += conceded;
    }

    static int points(int[] row) {
        return row[1] * WIN_POINTS + row[2];
    }

    // ---- shopping ----

    private Reply shoppingList(Request request) throws IOException {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : pages().getAsJsonArray("shopping")) {
            JsonObject item = new JsonObject();
            item.add("id", e.getAsJsonObject().get("id"));
            item.add("imgUrl", e.getAsJsonObject().get("imgUrl"));
            items.add(item);
        }
        return Reply.json(array(Paging.page(items, request.intParam("pagenum", 1), SHOPPING_PAGE_SIZE)));
    }

    private Reply shoppingDetails(Request request) throws IOException {
        String id = request.paramOr("id", "");
        for (JsonElement e : pages().getAsJsonArray("shopping")) {
            JsonObject item = e.getAsJsonObject();
            if (id.equals(str(item, "id"))) {
                JsonObject details = new JsonObject();
                details.add("description", item.get("description"));
                details.add("qrCodeUrl", item.get("qrCodeUrl"));
                details.add("imageList", item.get("imageList"));
                return Reply.json(details);
            }
        }
        return Reply.status(404, "no item " + id);
    }
}
