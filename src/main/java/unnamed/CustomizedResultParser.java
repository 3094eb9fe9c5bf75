package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the home menu data (get_theme_menu_settopbox_version or get_theme_menu_mobile_version)
 * and parses it into a CustomizedResult: {code, Version, Title, Description, Clusters[{Key, Type,
 * Title, IconUrl}], Categories[{Id, ClusterKey, Name, Title, Subtitle, Type, LayoutType,
 * DisplayMode, IconUrl, TitleImageUrl, Items[tile]}]}, each tile an AdInfo as ItemJsonParser reads
 * it (as the home's later pages are), with its "Detail"; a customized page has the same shape. The body
 * of each menu address can be kept in a file (save) and read back (loadCached, or fetch with
 * fromCache) when the server is out of reach.
 */
public final class CustomizedResultParser {
    public static final String TAG = "CustomizedResultParser";

    /** Reads tiles; their @Ignored fields (links back to the tile) are not part of the data. */
    private static final Gson TILE_GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return field.getAnnotation(Ignored.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> type) {
            return false;
        }
    }).create();

    /** The menus of the last menu data fetched by fetchMenus. */
    public static List<ClusterConfig> cachedMenus;

    /** The last body fetched, and its address, for save. */
    private static String lastUrl;
    private static String lastBody;

    /**
     * A fetch's outcome: code 0 with the data, the server's code, or a load error code (-2000
     * minus the HTTP status, -4011 no answer, -1002 empty body, -1003 not the menu data).
     */
    public static final class Result {
        public int code;
        public CustomizedResult data;
        public boolean changed;

        public int getCode() {
            return code;
        }

        public CustomizedResult getData() {
            return data;
        }

        /**
         * The data came from the server and its version differs from the saved copy.
         */
        public boolean needsSave() {
            return changed;
        }
    }

    /**
     * Fetches the menu data at url, or with fromCache reads the saved copy.
     */
    public static Result fetch(Context context, String url, boolean fromCache) {
        Result result = new Result();
        String body;
        if (fromCache) {
            body = readCache(context, url);
            if (body == null) {
                result.code = -1002;
                return result;
            }
        } else {
            HttpResponse response = HttpClient.request(url, null, HttpClient.toParamList(ColorPresets.getAll()), "GET", 0, true, true, 0);
            if (response.getCode() == HttpResponse.CODE_NO_RESPONSE) {
                result.code = -4011;
                return result;
            }
            if (response.getCode() != HttpResponse.CODE_OK) {
                result.code = -2000 - response.code();
                return result;
            }
            body = response.getBody();
            if (TextUtils.isEmpty(body)) {
                result.code = -1002;
                return result;
            }
        }
        try {
            JSONObject json = new JSONObject(body);
            result.code = json.optInt("code", 0);
            if (result.code != 0) {
                return result;
            }
        } catch (Exception e) {
            result.code = -1003;
            return result;
        }
        result.data = parse(body);
        if (result.data == null) {
            result.code = -1003;
            return result;
        }
        if (!fromCache) {
            synchronized (CustomizedResultParser.class) {
                lastUrl = url;
                lastBody = body;
            }
            CustomizedResult saved = parse(readCache(context, url));
            result.changed = saved == null || !TextUtils.equals(saved.getVersion(), result.data.getVersion());
        }
        return result;
    }

    /**
     * Keeps the last body fetched from url, for loadCached and fetch with fromCache.
     */
    public static synchronized void save(Context context, String url) {
        if (lastBody == null || !url.equals(lastUrl)) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(cacheFile(context, url))) {
            out.write(lastBody.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.w(TAG, "cannot save " + url, e);
        }
    }

    /**
     * The saved menu data of this device's menu address, or null.
     */
    public static CustomizedResult loadCached() {
        return parse(readCache(MainApp.getAppContext(), menuUrl()));
    }

    /**
     * The menus (clusters) of this device's menu data, fetched again; the code is the fetch's.
     */
    public static ApiResult<List<ClusterConfig>> fetchMenus() {
        Result result = fetch(MainApp.getAppContext(), menuUrl(), false);
        List<ClusterConfig> menus = result.data == null ? null : result.data.getClusters();
        if (menus != null) {
            cachedMenus = menus;
        }
        return new ApiResult<>(result.code, menus);
    }

    public static List<ClusterConfig> getCachedMenus() {
        return cachedMenus;
    }

    /**
     * The menu data in body, or null when body is not such data.
     */
    public static CustomizedResult parse(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(body);
            Gson gson = TILE_GSON;
            CustomizedResult result = new CustomizedResult();
            result.title = json.optString("Title", "");
            result.description = json.optString("Description", "");
            result.version = json.optString("Version", "");
            JSONArray clusters = json.optJSONArray("Clusters");
            for (int i = 0; clusters != null && i < clusters.length(); i++) {
                JSONObject c = clusters.getJSONObject(i);
                ClusterConfig cluster = new ClusterConfig();
                cluster.key = c.optString("Key", "");
                cluster.type = c.optInt("Type", 0);
                cluster.title = c.optString("Title", "");
                cluster.iconUrl = c.optString("IconUrl", "");
                result.clusters.add(cluster);
            }
            JSONArray categories = json.optJSONArray("Categories");
            for (int i = 0; categories != null && i < categories.length(); i++) {
                JSONObject c = categories.getJSONObject(i);
                CategoryInfo category = new CategoryInfo();
                category.id = c.optInt("Id", 0);
                category.clusterKey = c.optString("ClusterKey", "");
                category.name = c.optString("Name", "");
                category.title = c.optString("Title", category.name);
                category.subtitle = c.optString("Subtitle", "");
                category.type = c.optInt("Type", 0);
                category.layoutType = c.optInt("LayoutType", 0);
                category.displayMode = c.optInt("DisplayMode", 1);
                category.iconUrl = c.optString("IconUrl", "");
                category.titleImageUrl = c.optString("TitleImageUrl", "");
                JSONArray items = c.optJSONArray("Items");
                for (int j = 0; items != null && j < items.length(); j++) {
                    JSONObject item = items.getJSONObject(j);
                    AdInfo adInfo = ItemJsonParser.parseItem(item);
                    if (adInfo == null) {
                        continue;
                    }
                    if (item.has("Detail")) {
                        adInfo.detail = gson.fromJson(item.getJSONObject("Detail").toString(), AdInfo.AdDetail.class);
                    }
                    category.items.add(adInfo);
                }
                result.categories.add(category);
            }
            return result;
        } catch (Exception e) {
            Log.w(TAG, "not menu data", e);
            return null;
        }
    }

    /**
     * This device's menu address: the mobile or the set-top box menus.
     */
    public static String menuUrl() {
        return MainApp.isMobile() ? ApiUrls.getMobileMenuVersionUrl() : ApiUrls.getSettopboxVersionUrl();
    }

    public static File cacheFile(Context context, String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return new File(context.getFilesDir(), "menu_" + (name == null ? "data" : name) + ".json");
    }

    public static String readCache(Context context, String url) {
        File file = cacheFile(context, url);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w(TAG, "cannot read " + file, e);
            return null;
        }
    }

    // ---- the filter rows of the home's DRM page (HomeDrmItemFragment) ----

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
            Result result = fetch(MainApp.getAppContext(), menuUrl(), false);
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
