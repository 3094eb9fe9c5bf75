// Part of the server stand-in: the VOD endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * VOD, data in stubs/data/vod.json (menus with their sub-menus and theme types,
 * filters, videos with their episodes, labels, label arrays, stars, hot words):
 * <ul>
 * <li>"movie_filter_item" (menuid, submenuid): the filter rows of a menu: title, category (All,
 * then each menu with value "0" and its sub-menus as children), item (the menu's sub-menus),
 * area, year, sort, sortOrder and themetype.</li>
 * <li>"movie_list_categoryitem" (menuid, submenuid, area, year, sort, sortOrder, password, page),
 * "movie_list_themetype" (themetype, menuid, page) and "movie_list_label" (label or labelarrid,
 * page): one page of the matching videos, {videos, count, pageCount, pageSize}. "0" or an empty
 * value places no limit. A sub-menu with a password lists its videos only when the request
 * carries that password.</li>
 * <li>"getCategoryPwd" (submenuid): {Password} of the sub-menu, "" when it is open.</li>
 * <li>"get_movie_info" (movieid, IsPlayCount): the video's details, under both the details'
 * names and the album loader's (AblumID, Summary, VideoList, AlbumList). IsPlayCount=1 counts a
 * play.</li>
 * <li>"GetMoviePraise.aspx" (deviceid, movieid): {Code 1, PraiseValue, UpVoteNum, DownVoteNum};
 * "SetMoviePraise.aspx" (praise 1 or -1, deviceid, movieid): records the device's vote, kept
 * for the server's life.</li>
 * <li>"GetLabeLlist.aspx" (labelarrid): a label array's labels {Labels: [{LabelId, Title,
 * BgImageUrl}]}, or for an interview array the list of its stars, whose numeric ids
 * "movie_list_label" answers with the star's videos.</li>
 * <li>"GetStarInfo" (starId): the star with its videos.</li>
 * <li>"movie_list_search" (data=so, wd, page, num, posid): the videos whose title contains the
 * keyword (case ignored), or with "T9#digits" whose title, from the start of one of its words,
 * types those digits on a phone keypad; posid narrows to a menu. "GetSearchHotNameList.aspx": the hot words.</li>
 * </ul>
 */
final class VodRoutes implements StubServer.Routes {

    static final int CATEGORY_PAGE_SIZE = 12;
    static final String T9_LETTERS = "22233344455566677778889999";

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("movie_filter_item", this::filterItems);
        server.on("movie_list_categoryitem", this::categoryItems);
        server.on("movie_list_themetype", this::themeTypeItems);
        server.on("movie_list_label", this::labelItems);
        server.on("getCategoryPwd", this::categoryPassword);
        server.on("get_movie_info", this::movieInfo);
        server.on("GetMoviePraise.aspx", this::getPraise);
        server.on("SetMoviePraise.aspx", this::setPraise);
        server.on("GetLabeLlist.aspx", this::labelList);
        server.on("GetStarInfo", this::starInfo);
        server.on("movie_list_search", this::search);
        server.on("GetSearchHotNameList.aspx", request -> Reply.json(vod().get("hotWords")));
    }

    private JsonObject vod() throws IOException {
        return server.data("vod");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A filter value that places no limit: absent, empty or "0". */
    private static boolean any(String value) {
        return value == null || value.isEmpty() || "0".equals(value);
    }

    private JsonObject menu(String id) throws IOException {
        for (JsonElement e : vod().getAsJsonArray("menus")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject submenu(String id) throws IOException {
        for (JsonElement m : vod().getAsJsonArray("menus")) {
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("submenus")) {
                if (str(s.getAsJsonObject(), "id").equals(id)) {
                    return s.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject option(String id, String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        if (value != null) {
            o.addProperty("value", value);
        }
        return o;
    }

    private static JsonArray options(JsonArray source, boolean withAll) {
        JsonArray out = new JsonArray();
        if (withAll) {
            out.add(option("0", "All", null));
        }
        for (JsonElement e : source) {
            JsonObject o = e.getAsJsonObject();
            JsonObject item = option(str(o, "id"), str(o, "name"), null);
            if (o.has("img") && !str(o, "img").isEmpty()) {
                item.addProperty("img", str(o, "img"));
            }
            out.add(item);
        }
        return out;
    }

    private Reply filterItems(Request request) throws IOException {
        String menuId = request.paramOr("menuid", "");
        JsonObject menu = menu(menuId);
        if (menu == null) {
            JsonObject sub = submenu(request.paramOr("submenuid", ""));
            menu = sub == null ? null : menuOf(str(sub, "id"));
        }
        if (menu == null) {
            return Reply.status(404, "no such menu");
        }
        JsonObject out = new JsonObject();
        out.addProperty("title", str(menu, "name"));
        JsonArray category = new JsonArray();
        category.add(option("0", "All", "0"));
        for (JsonElement e : vod().getAsJsonArray("menus")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject item = option(str(m, "id"), str(m, "name"), "0");
            item.add("children", options(m.getAsJsonArray("submenus"), false));
            category.add(item);
        }
        out.add("category", category);
        out.add("item", options(menu.getAsJsonArray("submenus"), true));
        JsonObject filters = vod().getAsJsonObject("filters");
        out.add("area", filters.get("area"));
        out.add("year", filters.get("year"));
        out.add("sort", filters.get("sort"));
        out.add("sortOrder", filters.get("sortOrder"));
        out.add("themetype", options(menu.getAsJsonArray("themetypes"), false));
        return Reply.json(out);
    }

    private JsonObject menuOf(String submenuId) throws IOException {
        for (JsonElement m : vod().getAsJsonArray("menus")) {
            for (JsonElement s : m.getAsJsonObject().getAsJsonArray("submenus")) {
                if (str(s.getAsJsonObject(), "id").equals(submenuId)) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private List<JsonObject> videos() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : vod().getAsJsonArray("videos")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean has(JsonObject video, String arrayKey, String id) {
        for (JsonElement e : video.getAsJsonArray(arrayKey)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** Videos of a sub-menu with a password are left out unless the request carries it. */
    private boolean passwordAllows(JsonObject video, String password) throws IOException {
        JsonObject sub = submenu(str(video, "submenu"));
        String required = sub == null ? "" : str(sub, "password");
        return required.isEmpty() || required.equals(password);
    }

    private Reply categoryItems(Request request) throws IOException {
        String menuId = request.param("menuid");
        String submenuId = request.param("submenuid");
        String area = request.param("area");
        String year = request.param("year");
        String password = request.paramOr("password", "");
        List<JsonObject> found = new ArrayList<>();
        synchronized (vod()) {
            for (JsonObject v : videos()) {
                if ((any(menuId) || str(v, "menu").equals(menuId))
                        && (any(submenuId) || str(v, "submenu").equals(submenuId))
                        && (any(area) || str(v, "area").equals(area))
                        && (any(year) || str(v, "year").equals(year))
                        && passwordAllows(v, password)) {
                    found.add(v);
                }
            }
        }
        sort(found, request.param("sort"), request.param("sortOrder"));
        return page(found, request.intParam("page", 1), CATEGORY_PAGE_SIZE);
    }

    /** "hot" by popularity, "new" by year, "score" by mark, else by id; descending unless "asc". */
    private static void sort(List<JsonObject> list, String sort, String order) {
        Comparator<JsonObject> by;
        if ("hot".equals(sort)) {
            by = Comparator.comparingInt(v -> v.get("hot").getAsInt());
        } else if ("new".equals(sort)) {
            by = Comparator.comparing(v -> str(v, "year"));
        } else if ("score".equals(sort)) {
            by = Comparator.comparingDouble(v -> Double.parseDouble(str(v, "Mark")));
        } else {
            by = Comparator.comparingInt(v -> -v.get("Id").getAsInt());
        }
        list.sort("asc".equals(order) ? by : by.reversed());
    }

    private Reply themeTypeItems(Request request) throws IOException {
        String theme = request.param("themetype");
        String menuId = request.param("menuid");
        List<JsonObject> found = new ArrayList<>();
        synchronized (vod()) {
            for (JsonObject v : videos()) {
                if ((any(theme) || has(v, "themes", theme)) && (any(menuId) || str(v, "menu").equals(menuId))
                        && passwordAllows(v, "")) {
                    found.add(v);
                }
            }
        }
        return page(found, request.intParam("page", 1), CATEGORY_PAGE_SIZE);
    }

    private Reply labelItems(Request request) throws IOException {
        List<String> labelIds = new ArrayList<>();
        String label = request.param("label");
        if (label != null) {
            labelIds.add(label);
        } else {
            JsonObject array = labelArray(request.paramOr("labelarrid", ""));
            if (array != null && array.has("labels")) {
                for (JsonElement e : array.getAsJsonArray("labels")) {
                    labelIds.add(e.getAsString());
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        synchronized (vod()) {
            for (JsonObject v : videos()) {
                for (String id : labelIds) {
                    // an interview's entry is a star's (numeric) id: that star's videos
                    if (has(v, "labels", id) || has(v, "Stars", id)) {
                        found.add(v);
                        break;
                    }
                }
            }
        }
        return page(found, request.intParam("page", 1), CATEGORY_PAGE_SIZE);
    }

    /** One page of videos as list items. */
    private Reply page(List<JsonObject> all, int page, int pageSize) {
        JsonArray items = new JsonArray();
        for (JsonObject v : Paging.page(all, page, pageSize)) {
            items.add(listItem(v));
        }
        JsonObject out = new JsonObject();
        out.add("videos", items);
        out.addProperty("count", all.size());
        out.addProperty("pageCount", Paging.pageCount(all.size(), pageSize));
        out.addProperty("pageSize", pageSize);
        return Reply.json(out);
    }

    private static final String[] LIST_KEYS = {"Id", "Mark", "Title", "ImageUrl", "qxd", "BanBen",
            "EpisodeCount", "UpdateEpisodeCount", "LastDate", "VipType", "VipTypeName", "wideimg",
            "UiType", "sr"};

    private static JsonObject listItem(JsonObject v) {
        JsonObject item = new JsonObject();
        for (String key : LIST_KEYS) {
            if (v.has(key)) {
                item.add(key, v.get(key));
            }
        }
        return item;
    }

    private Reply categoryPassword(Request request) throws IOException {
        JsonObject sub = submenu(request.paramOr("submenuid", ""));
        JsonObject out = new JsonObject();
        out.addProperty("Password", sub == null ? "" : str(sub, "password"));
        return Reply.json(out);
    }

    private JsonObject video(int id) throws IOException {
        for (JsonObject v : videos()) {
            if (v.get("Id").getAsInt() == id) {
                return v;
            }
        }
        return null;
    }

    private JsonObject star(String id) throws IOException {
        for (JsonElement e : vod().getAsJsonArray("stars")) {
            if (str(e.getAsJsonObject(), "StarId").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply movieInfo(Request request) throws IOException {
        JsonObject out;
        synchronized (vod()) {
            JsonObject v = video(request.intParam("movieid", -1));
            if (v == null) {
                return Reply.status(404, "no such movie");
            }
            if ("1".equals(request.param("IsPlayCount"))) {
                v.addProperty("PlayCount", v.get("PlayCount").getAsInt() + 1);
            }
            out = v.deepCopy();
            JsonObject menu = menu(str(v, "menu"));
            JsonObject sub = submenu(str(v, "submenu"));
            out.addProperty("AblumID", v.get("Id").getAsInt());
            out.addProperty("Summary", str(v, "Info"));
            out.addProperty("Year", str(v, "year"));
            out.addProperty("Area", str(v, "area"));
            out.addProperty("Cate", sub == null ? "" : str(sub, "name"));
            out.addProperty("MainMenuTypeName", menu == null ? "" : str(menu, "name"));
            out.addProperty("SubMenuTypeName", sub == null ? "" : str(sub, "name"));
            out.addProperty("Sr", str(v, "sr"));
            JsonArray stars = new JsonArray();
            StringBuilder actors = new StringBuilder();
            for (JsonElement id : v.getAsJsonArray("Stars")) {
                JsonObject s = star(id.getAsString());
                if (s != null) {
                    stars.add(s);
                    actors.append(actors.length() == 0 ? "" : ", ").append(str(s, "Name"));
                }
            }
            out.add("Stars", stars);
            out.addProperty("Actor", actors.toString());
            JsonObject source = new JsonObject();
            source.addProperty("Site", "MediaTV");
            source.add("List", v.get("Sets"));
            JsonArray seasons = seasons(v);
            if (seasons.size() > 0) {
                source.add("SeasonList", seasons);
                out.add("SeasonList", seasons);
            }
            JsonArray sources = new JsonArray();
            sources.add(source);
            out.add("VideoSource", sources);
            JsonArray videoList = new JsonArray();
            for (JsonElement e : v.getAsJsonArray("Sets")) {
                JsonObject set = e.getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.add("FileId", set.get("FileId"));
                entry.add("Title", set.get("Name"));
                entry.add("VipType", set.get("VipType"));
                entry.add("IsPositivePlay", set.get("IsPositivePlay"));
                entry.addProperty("GoldNum", 0);
                entry.add("VipTypeName", set.get("VipTypeName"));
                entry.add("FileSortId", set.get("FileSortId"));
                videoList.add(entry);
            }
            out.add("VideoList", videoList);
            out.add("NewTop", recommendations(v));
            JsonArray cate = new JsonArray();
            JsonObject cateItem = new JsonObject();
            cateItem.addProperty("id", Integer.parseInt(str(v, "menu")));
            JsonArray subIds = new JsonArray();
            subIds.add(Integer.parseInt(str(v, "submenu")));
            cateItem.add("sub", subIds);
            cate.add(cateItem);
            out.add("CateInfo", cate);
            for (String key : new String[]{"menu", "submenu", "area", "year", "themes", "labels", "hot", "Sets", "Seasons"}) {
                out.remove(key);
            }
        }
        return Reply.json(out);
    }

    /**
     * The series' seasons (SeasonList: SeasonSortId, SeasonName, List of its episodes), from the
     * data's "Seasons" (name and episode count each, taking the sets in order); none for a video
     * without them.
     */
    private static JsonArray seasons(JsonObject v) {
        JsonArray out = new JsonArray();
        if (!v.has("Seasons")) {
            return out;
        }
        JsonArray sets = v.getAsJsonArray("Sets");
        int next = 0;
        int sort = 1;
        for (JsonElement e : v.getAsJsonArray("Seasons")) {
            JsonObject season = e.getAsJsonObject();
            JsonArray files = new JsonArray();
            int count = season.get("count").getAsInt();
            for (int i = 0; i < count && next < sets.size(); i++, next++) {
                JsonObject set = sets.get(next).getAsJsonObject();
                JsonObject file = new JsonObject();
                file.addProperty("FileId", set.get("FileId").getAsInt());
                file.add("FileName", set.get("FileName"));
                file.addProperty("Name", i + 1);
                file.add("IsShow", set.get("IsShow"));
                file.add("VipTypeName", set.get("VipTypeName"));
                file.add("VipType", set.get("VipType"));
                file.addProperty("GoldNum", 0);
                file.add("IsPositivePlay", set.get("IsPositivePlay"));
                files.add(file);
            }
            JsonObject item = new JsonObject();
            item.addProperty("SeasonSortId", sort++);
            item.add("SeasonName", season.get("SeasonName"));
            item.add("List", files);
            out.add(item);
        }
        return out;
    }

    /** The other videos of the same sub-menu, most popular first, at most six. */
    private JsonArray recommendations(JsonObject v) throws IOException {
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject other : videos()) {
            if (other != v && str(other, "submenu").equals(str(v, "submenu"))) {
                same.add(other);
            }
        }
        sort(same, "hot", "");
        JsonArray out = new JsonArray();
        for (JsonObject other : same.subList(0, Math.min(6, same.size()))) {
            out.add(listItem(other));
        }
        return out;
    }

    private JsonObject votes(String movieId) throws IOException {
        JsonObject praise = vod().getAsJsonObject("praise");
        JsonObject votes = praise.getAsJsonObject(movieId);
        if (votes == null) {
            votes = new JsonObject();
            praise.add(movieId, votes);
        }
        return votes;
    }

    private Reply getPraise(Request request) throws IOException {
        JsonObject out = new JsonObject();
        synchronized (vod()) {
            JsonObject votes = votes(request.paramOr("movieid", ""));
            String device = request.paramOr("deviceid", "");
            int up = 0;
            int down = 0;
            for (String key : votes.keySet()) {
                int value = votes.get(key).getAsInt();
                up += value == 1 ? 1 : 0;
                down += value == -1 ? 1 : 0;
            }
            out.addProperty("Code", 1);
            out.addProperty("PraiseValue", votes.has(device) ? votes.get(device).getAsInt() : 0);
            out.addProperty("UpVoteNum", up);
            out.addProperty("DownVoteNum", down);
        }
        return Reply.json(out);
    }

    private Reply setPraise(Request request) throws IOException {
        JsonObject out = new JsonObject();
        int praise = request.intParam("praise", 0);
        String device = request.paramOr("deviceid", "");
        synchronized (vod()) {
            if ((praise != 1 && praise != -1) || video(request.intParam("movieid", -1)) == null) {
                out.addProperty("Code", 0);
                return Reply.json(out);
            }
            votes(request.paramOr("movieid", "")).addProperty(device, praise);
        }
        out.addProperty("Code", 1);
        return Reply.json(out);
    }

    private JsonObject labelArray(String id) throws IOException {
        for (JsonElement e : vod().getAsJsonArray("labelArrays")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply labelList(Request request) throws IOException {
        JsonObject array = labelArray(request.paramOr("labelarrid", ""));
        if (array == null) {
            return Reply.status(404, "no such label array");
        }
        if ("star".equals(str(array, "type"))) {
            JsonArray stars = new JsonArray();
            for (JsonElement id : array.getAsJsonArray("stars")) {
                JsonObject s = star(id.getAsString());
                if (s != null) {
                    stars.add(s);
                }
            }
            return Reply.json(stars);
        }
        JsonArray labels = new JsonArray();
        for (JsonElement id : array.getAsJsonArray("labels")) {
            for (JsonElement e : vod().getAsJsonArray("labels")) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("id").getAsString().equals(id.getAsString())) {
                    JsonObject label = new JsonObject();
                    label.addProperty("LabelId", l.get("id").getAsString());
                    label.addProperty("Title", str(l, "title"));
                    label.addProperty("BgImageUrl", str(l, "bg"));
                    labels.add(label);
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("Labels", labels);
        return Reply.json(out);
    }

    private Reply starInfo(Request request) throws IOException {
        JsonObject s = star(request.paramOr("starId", ""));
        if (s == null) {
            return Reply.status(404, "no such star");
        }
        JsonObject out = s.deepCopy();
        JsonArray videos = new JsonArray();
        for (JsonObject v : videos()) {
            if (has(v, "Stars", str(s, "StarId"))) {
                videos.add(listItem(v));
            }
        }
        out.add("Videos", videos);
        return Reply.json(out);
    }

    /** The title's letters and digits as the keypad's digits: "Iron 2" gives "47662". */
    static String t9(String title) {
        StringBuilder out = new StringBuilder();
        for (char c : title.toLowerCase(Locale.ROOT).toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                out.append(T9_LETTERS.charAt(c - 'a'));
            } else if (c >= '0' && c <= '9') {
                out.append(c);
            }
        }
        return out.toString();
    }

    /** The digits are typed from the start of one of the title's words: "76" matches "Big Robot". */
    static boolean t9Matches(String title, String digits) {
        String[] words = title.split("[^A-Za-z0-9]+");
        for (int i = 0; i < words.length; i++) {
            StringBuilder rest = new StringBuilder();
            for (int j = i; j < words.length; j++) {
                rest.append(words[j]);
            }
            if (!words[i].isEmpty() && t9(rest.toString()).startsWith(digits)) {
                return true;
            }
        }
        return false;
    }

    private Reply search(Request request) throws IOException {
        String word = request.paramOr("wd", "").trim();
        String digits = null;
        for (String prefix : new String[]{"T9#", "T9%23"}) {
            if (word.toUpperCase(Locale.ROOT).startsWith(prefix)) {
                digits = word.substring(prefix.length());
            }
        }
        String menuId = null;
        String posId = request.param("posid");
        if (posId != null) {
            JsonObject tabs = vod().getAsJsonObject("searchTabs");
            menuId = tabs.has(posId) ? tabs.get(posId).getAsString() : "-";
        }
        String keyword = word.toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        synchronized (vod()) {
            for (JsonObject v : videos()) {
                String title = str(v, "Title");
                boolean match = digits != null ? t9Matches(title, digits)
                        : title.toLowerCase(Locale.ROOT).contains(keyword);
                if (match && (menuId == null || str(v, "menu").equals(menuId)) && passwordAllows(v, "")) {
                    found.add(v);
                }
            }
        }
        return page(found, request.intParam("page", 1), request.intParam("num", 28));
    }
}
