package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the home menu (get_theme_menu_*_version): Title, Description, Version, Clusters (Key,
 * Type, Title, IconUrl) and Categories (Id, ClusterKey, Name, Title, Subtitle, Type, LayoutType,
 * DisplayMode, IconUrl, TitleImageUrl, Items); each item is a tile as ItemJsonParser reads it, with
 * its "Detail" on a customized page. A customized page has the same shape.
 */
public final class CustomizedResultParser {

    private CustomizedResultParser() {
    }

    /**
     * The outcome of fetch: the server's code (0 success, -1004 no answer) and the menu.
     */
    public static final class Result {
        private final int code;
        private final CustomizedResult data;

        public Result(int code, CustomizedResult data) {
            this.code = code;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public CustomizedResult getData() {
            return data;
        }

        public boolean needsSave() {
            return false;
        }
    }

    public static Result fetch(Context context, String url, boolean force) {
        HttpResponse response = HttpClient.get(url);
        if (response == null || !response.isSuccessful()) {
            return new Result(-1004, null);
        }
        String body = response.getBody(null);
        if (TextUtils.isEmpty(body)) {
            return new Result(-1004, null);
        }
        try {
            JSONObject json = new JSONObject(body);
            int code = json.optInt("code", 0);
            return new Result(code, code == 0 ? parse(body) : null);
        } catch (JSONException e) {
            e.printStackTrace();
            return new Result(-1004, null);
        }
    }

    public static CustomizedResult parse(String body) throws JSONException {
        JSONObject json = new JSONObject(body);
        CustomizedResult result = new CustomizedResult();
        result.title = json.optString("Title");
        result.description = json.optString("Description");
        result.version = json.optString("Version");
        JSONArray clusters = json.optJSONArray("Clusters");
        for (int i = 0; clusters != null && i < clusters.length(); i++) {
            JSONObject c = clusters.getJSONObject(i);
            ClusterConfig cluster = new ClusterConfig();
            cluster.key = c.optString("Key");
            cluster.type = c.optInt("Type");
            cluster.title = c.optString("Title");
            cluster.iconUrl = c.optString("IconUrl");
            result.clusters.add(cluster);
        }
        JSONArray categories = json.optJSONArray("Categories");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            CategoryInfo category = new CategoryInfo();
            category.id = c.optInt("Id");
            category.clusterKey = c.optString("ClusterKey");
            category.name = c.optString("Name");
            category.title = c.optString("Title");
            category.subtitle = c.optString("Subtitle");
            category.type = c.optInt("Type");
            category.layoutType = c.optInt("LayoutType");
            category.displayMode = c.optInt("DisplayMode", 1);
            category.iconUrl = c.optString("IconUrl");
            category.titleImageUrl = c.optString("TitleImageUrl");
            JSONArray items = c.optJSONArray("Items");
            for (int k = 0; items != null && k < items.length(); k++) {
                JSONObject tile = items.optJSONObject(k);
                AdInfo item = ItemJsonParser.parseItem(tile);
                if (item != null && tile.has("Detail")) {
                    item.detail = new Gson().fromJson(tile.getJSONObject("Detail").toString(), AdInfo.AdDetail.class);
                }
                if (item != null) {
                    category.items.add(item);
                }
            }
            result.categories.add(category);
        }
        return result;
    }

    // ---- part 04-home: the filter rows of the home's DRM page (HomeDrmItemFragment) ----

    /**
     * The rows of the last loadCategories: the menu's clusters, its categories, and its regions
     * (the menu names none).
     */
    public static List<CategoryTag> channelTags;
    public static List<CategoryTag> categoryTags;
    public static List<CategoryTag> regionTags;
    private static ApiResult<List<CategoryTag>> cachedCategories;

    /**
     * The last successful loadCategories, null before one.
     */
    public static ApiResult<List<CategoryTag>> getCachedResult() {
        return cachedCategories;
    }

    /**
     * Builds the filter rows from the home menu the app holds (Prefs "homePageData"), fetching it
     * when there is none. Code 0 carries the category row; otherwise the fetch's code.
     */
    public static synchronized ApiResult<List<CategoryTag>> loadCategories() {
        Object saved = Prefs.getInstance().get("homePageData");
        CustomizedResult menu = saved instanceof CustomizedResult ? (CustomizedResult) saved : null;
        if (menu == null) {
            String url = MainApp.isMobile() ? ApiUrls.getMobileMenuVersionUrl() : ApiUrls.getSettopboxVersionUrl();
            Result result = fetch(MainApp.getAppContext(), url, false);
            if (result.getData() == null) {
                return new ApiResult<>(result.getCode() == 0 ? -1004 : result.getCode(), null);
            }
            menu = result.getData();
        }
        List<CategoryTag> channels = new ArrayList<>();
        for (ClusterConfig cluster : menu.getClusters()) {
            channels.add(new CategoryTag(cluster.getKey(), cluster.getTitle()));
        }
        List<CategoryTag> categories = new ArrayList<>();
        for (CategoryInfo category : menu.getCategories()) {
            categories.add(new CategoryTag(String.valueOf(category.getId()), category.getName()));
        }
        channelTags = channels;
        categoryTags = categories;
        regionTags = new ArrayList<>();
        cachedCategories = new ApiResult<>(0, categories);
        return cachedCategories;
    }
}
