// Part of the server stand-in: the home screen's endpoints.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Home, data in stubs/data/home.json:
 * <ul>
 * <li>"get_theme_theme_page" (pageId, pageNum): page pageNum (from 1, pageSize tiles) of the
 * category pageId's tiles, a JSON array of tiles as ItemJsonParser reads them (Title, ImgUrl, Vt,
 * W, H, Oper...); empty past the end or for a category the data has no tiles for.</li>
 * <li>"get_hotel_config" (hotelId): the hotel configuration (AccountInfo: Name, DisplayText,
 * SummaryImages, NoticeList..., HotelInfo).</li>
 * </ul>
 */
final class HomeRoutes implements StubServer.Routes {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.on("get_theme_theme_page", this::homeItems);
        server.on("get_hotel_config", request -> Reply.json(home().get("hotel")));
    }

    private JsonObject home() throws IOException {
        return server.data("home");
    }

    private Reply homeItems(Request request) throws IOException {
        return Reply.json(page(home(), request.paramOr("pageId", ""), request.intParam("pageNum", 1)));
    }

    /** Page pageNum of category pageId's tiles (page 1 is also the menus' Items, StartRoutes). */
    static JsonArray page(JsonObject home, String pageId, int pageNum) {
        int pageSize = home.get("pageSize").getAsInt();
        JsonObject pages = home.getAsJsonObject("pages");
        List<JsonElement> tiles = new ArrayList<>();
        if (pages.has(pageId)) {
            for (JsonElement tile : pages.getAsJsonArray(pageId)) {
                tiles.add(tile);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement tile : Paging.page(tiles, pageNum, pageSize)) {
            out.add(tile);
        }
        return out;
    }
}
