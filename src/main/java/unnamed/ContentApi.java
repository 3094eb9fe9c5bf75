/*
 * Fetches list and detail JSON from the mobile base URL and turns it into model objects. Both
 * methods return null when the request yields no response, an empty body or unparseable JSON, so
 * callers must handle null separately from an empty list.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContentApi {
    public static final List<CellGridItem> fetchShoppingList(final int pageNum, int pageSize) {
        final HttpResponse response = HttpClient.request(String.format(Locale.CHINA, "%sjson/shoppingList.json?pagenum=%d", ApiUrls.getMobileUrl(), pageNum));
        if (response == null) return null;
        String body = response.getBody(null);
        if (TextUtils.isEmpty(body)) return null;
        ArrayList<CellGridItem> cells = new ArrayList<CellGridItem>();
        try {

            // Expects a top-level array in which each object has "id" as an int and "imgUrl" as a
            // string; one bad entry discards the whole page.
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AdInfo cell = new AdInfo();
                cell.itemId = object.getInt("id");
                cell.imageUrl = object.getString("imgUrl");
                cell.displayType = 1;
                cell.setCellCountWidth(40);
                cell.setCellCountHeight(40);
                cells.add(cell);

            }

            return cells;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<CellGridItem> cachedItems;

    public static final ShareContent fetchDetails(String id) {
        final HttpResponse response = HttpClient.request(String.format(Locale.CHINA, "%sjson/details.json?id=%s", ApiUrls.getMobileUrl(), id));
        if (response == null) return null;
        String body = response.getBody(null);
        if (TextUtils.isEmpty(body)) return null;
        try {
            // Any Gson parse failure is swallowed and reported as null, with no stack trace.
            return new Gson().fromJson(body, ShareContent.class);
        } catch (Exception e) {
            return null;
        }
    }

}
