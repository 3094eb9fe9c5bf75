/*
 * Loads the filter options for a video menu from the movie-filter endpoint and keeps the newest
 * result in static fields, so calls within thirty minutes can reuse it. It also sends a filtered
 * video-list query and wraps the reply in an ApiResult. loadCategory parses the JSON with Gson
 * into LoadCategoryResult, then builds a map keyed by the KEY_ constants and stores it back in the
 * result's filterMap. The cache fields are static and shared by every caller.
 */
package android.media.ViviTV.biz;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiResult;
import unnamed.ApiStatus;
import unnamed.ApiUrls;
import unnamed.FilterItem;
import unnamed.HttpClient;
import unnamed.HttpResponse;

public class VideoCateBiz {
    /**
     * Returned as the same object on every cache hit, so a change one caller makes to it is seen
     * by later callers.
     */
    public static LoadCategoryResult cachedCategoryResult;
    public static final String KEY_AREA = "area";
    public static final String KEY_CATEGORY = "category";
    public static final String KEY_ITEM = "item";
    /**
     * -1 means nothing has been loaded yet; set only after a parse succeeds.
     */
    public static long lastLoadTime = -1;
    /**
     * With cachedSubMenuId, the ids the cached result was loaded for; a cache hit needs both to
     * match the request.
     */
    private static String cachedMenuId;
    private static String cachedSubMenuId;
    public static final String KEY_SORT = "sort";
    public static final String KEY_SORT_ORDER = "sortOrder";
    public static final String KEY_SUB_CATEGORY = "subCategory";
    public static final String KEY_THEMETYPE = "themetype";
    public static final String KEY_YEAR = "year";

    /**
     * Gson fills the fields from the JSON keys named in SerializedName; loadCategory then
     * overwrites filterMap with its own map, whatever the JSON held under that key.
     */
    public static class LoadCategoryResult {
        @SerializedName("area")
        private ArrayList<FilterItem> areaList;

        @SerializedName("category")
        private ArrayList<FilterItem> category;

        @SerializedName("filterMap")
        private Map<String, ArrayList<FilterItem>> filterMap;

        @SerializedName("item")
        private ArrayList<FilterItem> mainTypeList;

        @SerializedName("sort")
        private ArrayList<FilterItem> sort;

        @SerializedName("sortOrder")
        private ArrayList<FilterItem> sortOrderList;

        @SerializedName("themetype")
        private ArrayList<FilterItem> subTypeList;

        @SerializedName("title")
        private String title;

        @SerializedName("year")
        private ArrayList<FilterItem> yearList;

        public ArrayList<FilterItem> getAreaList() {
            return this.areaList;
        }

        public ArrayList<FilterItem> getCategory() {
            return this.category;
        }

        public Map<String, ArrayList<FilterItem>> getFilterMap() {
            return this.filterMap;
        }

        public ArrayList<FilterItem> getMainTypeList() {
            return this.mainTypeList;
        }

        public ArrayList<FilterItem> getSort() {
            return this.sort;
        }

        public ArrayList<FilterItem> getSortOrderList() {
            return this.sortOrderList;
        }

        public ArrayList<FilterItem> getSubTypeList() {
            return this.subTypeList;
        }

        public String getTitle() {
            return this.title;
        }

        public ArrayList<FilterItem> getYearList() {
            return this.yearList;
        }

        public void setAreaList(ArrayList<FilterItem> arrayList) {
            this.areaList = arrayList;
        }

        public void setCategory(ArrayList<FilterItem> arrayList) {
            this.category = arrayList;
        }

        public void setFilterMap(Map<String, ArrayList<FilterItem>> map) {
            this.filterMap = map;
        }

        public void setMainTypeList(ArrayList<FilterItem> arrayList) {
            this.mainTypeList = arrayList;
        }

        public void setSort(ArrayList<FilterItem> arrayList) {
            this.sort = arrayList;
        }

        public void setSortOrderList(ArrayList<FilterItem> arrayList) {
            this.sortOrderList = arrayList;
        }

        public void setSubTypeList(ArrayList<FilterItem> arrayList) {
            this.subTypeList = arrayList;
        }

        public void setTitle(String str) {
            this.title = str;
        }

        public void setYearList(ArrayList<FilterItem> arrayList) {
            this.yearList = arrayList;
        }
    }

    /**
     * Returns null if the request or parsing fails, and the cache is then left as it was. Example:
     * after a load at time t with the same ids, a call at t + 29 minutes with useCache true
     * returns the cached object; at t + 30 minutes (1800000 ms) it fetches again. With useCache
     * false it always fetches, but still replaces the cache.
     */
    public static LoadCategoryResult loadCategory(String menuId, String subMenuId, boolean useCache) {
        long currentTimeMillis = System.currentTimeMillis();
        // A missing submenu is still sent, and kept with the cache, as an empty value.
        if (subMenuId == null) {
            subMenuId = "";
        }
        // a cached result is reused for 30 minutes, for the menu and submenu it was loaded for
        if (useCache && cachedCategoryResult != null && lastLoadTime != -1 && currentTimeMillis - lastLoadTime < 1800000
                && TextUtils.equals(menuId, cachedMenuId) && subMenuId.equals(cachedSubMenuId)) {
            return cachedCategoryResult;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair("menuid", menuId));
        arrayList.add(new Pair("submenuid", subMenuId));
        String json = HttpClient.getString(ApiUrls.getMovieFilterItemUrl(), null, arrayList);
        try {
            HashMap hashMap = new HashMap();
            // A null or malformed reply leaves result null or throws; either way the catch below
            // returns null.
            LoadCategoryResult result = new Gson().fromJson(json, LoadCategoryResult.class);
            hashMap.put("category", result.getCategory());
            // subcategories are taken from the second category entry
            ArrayList arrayList2 = new ArrayList();
            // Fewer than two category entries throws here, so the method returns null and the
            // cache is not updated.
            arrayList2.addAll(result.getCategory().get(1).getChildren());
            hashMap.put("subCategory", arrayList2);
            hashMap.put(KEY_ITEM, result.getMainTypeList());
            hashMap.put(KEY_AREA, result.getAreaList());
            hashMap.put(KEY_YEAR, result.getYearList());
            hashMap.put(KEY_SORT_ORDER, result.getSortOrderList());
            hashMap.put(KEY_THEMETYPE, result.getSubTypeList());
            hashMap.put(KEY_SORT, result.getSort());
            // The load time and the three cache fields are written only after every map step above
            // has succeeded.
            lastLoadTime = System.currentTimeMillis();
            result.setFilterMap(hashMap);
            cachedCategoryResult = result;
            cachedMenuId = menuId;
            cachedSubMenuId = subMenuId;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Changes the caller's map: removes the item entry when it matches the localized search_all
     * text, and the area entry when it matches no_limit (both ignoring case), so those values are
     * not sent as filters. Returns null only when no response arrives.
     */
    public static ApiResult loadVideoList(String apiUrl, Map<String, String> map, Context context) {
        List<Pair<String, String>> params;
        if (!(map.get(KEY_ITEM) == null || !map.get(KEY_ITEM).equalsIgnoreCase(context.getString(R.string.search_all)))) {
            map.remove(KEY_ITEM);
        }
        if (!(map.get(KEY_AREA) == null || !map.get(KEY_AREA).equalsIgnoreCase(context.getString(R.string.no_limit)))) {
            map.remove(KEY_AREA);
        }
        params = HttpClient.toParamList(map);
        ApiResult apiResult = new ApiResult();
        HttpResponse response = HttpClient.request(apiUrl, null, params);
        if (response == null) {
            return null;
        }
        try {
            String body;
            // Status 1 is an error body (an ApiStatus). Any other status copies the response
            // error, and a successful reply's body becomes the data.
            if (response.getStatus() == 1) {
                body = response.getBody();
                ApiStatus apiStatus = JSON.parseObject(body, ApiStatus.class);
                if (apiStatus != null) {
                    // A code of 0 in the body falls back to the response status, which is 1 in
                    // this branch; error and data stay unset.
                    apiResult.code = apiStatus.getCode() != 0 ? apiStatus.getCode() : response.getStatus();
                }
            } else {
                apiResult.error = response.getError();
                apiResult.data = response.getBody();
            }
            return apiResult;
        } catch (Exception e) {
            e.printStackTrace();
            // A body that fails to parse still yields the partly filled ApiResult instead of null.
            return apiResult;
        }
    }
}
