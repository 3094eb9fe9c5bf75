/*
 * Converts one JSON object into an AdInfo, copying each key that is present into a field and
 * leaving fields for absent keys at their defaults. The key constants name the JSON fields, and
 * several land in fields with unrelated names, such as Title into clickUrl, so parseItem is the
 * reference for the mapping. Nested arrays become lists, and RotationPlayList is handed to Gson as
 * JSON text. Any JSON or Gson exception during parsing discards the partial object and makes
 * parseItem return null.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemJsonParser {

    public static final String BG_COLOR_KEY = "BgColor";

    public static final String SINGLE_PLAY_TIME_KEY = "SinglePlayTime";

    public static final String IMG_URL_KEY = "ImgUrl";

    public static final String TITLE_KEY = "Title";

    public static final String BRIEF_KEY = "Brief";

    public static final String CONTENT_KEY = "content";

    public static final String AUTHOR_KEY = "Author";

    public static final String GRADE_KEY = "Grade";

    public static final String LABELS_KEY = "Lbls";

    public static final String IMG_WIDTH_KEY = "ImgW";

    public static final String IMG_HEIGHT_KEY = "ImgH";

    public static final String CELL_WIDTH_KEY = "W";

    public static final String CELL_HEIGHT_KEY = "H";

    public static final String VIDEO_TYPE_KEY = "Vt";

    public static final String DESC_KEY = "d";

    public static final String BG_URL_KEY = "BgUrl";

    public static final String OPERATOR_KEY = "Oper";

    public static final String TITLE_LIST_KEY = "titleList";

    public static final String NEWS_LIST_KEY = "NewsList";

    public static final String ROTATION_PLAY_LIST_KEY = "RotationPlayList";

    public static final String SR_KEY = "Sr";

    public static final String VP_KEY = "Vp";

    public static final String TLDU_KEY = "Tldu";

    public static final String FONT_COLOR_KEY = "FontColor";

    public static final String BC_KEY = "bc";

    public static final String FONT_SIZE_KEY = "FontSize";

    public static final String IMG_LIST_KEY = "ImgLst";

    public static final String VIDEO_LIST_KEY = "VideoList";
    /**
     * Returns null both for a null input and on any parse failure, so callers cannot tell the two
     * apart.
     */
    public static final AdInfo parseItem(JSONObject item) {
        if (item == null) {
            return null;
        }
        AdInfo adInfo = new AdInfo();
        // A has() check only tests presence; a present key with an unusable value, such as
        // non-numeric text under Vt read by getInt, throws and the method returns null.
        try {
            if (item.has(IMG_URL_KEY)) {
                String imgUrl = item.getString(IMG_URL_KEY);
                adInfo.imageUrl = imgUrl;
            }

            // The Title value is stored in clickUrl; there is no separate title field here.
            if (item.has(TITLE_KEY)) {
                adInfo.clickUrl = item.getString(TITLE_KEY);
            }

            if (item.has(BRIEF_KEY)) {
                adInfo.subtitle = item.getString(BRIEF_KEY);
            }

            if (item.has(CONTENT_KEY)) {
                adInfo.summary = item.getString(CONTENT_KEY);
            }

            if (item.has(AUTHOR_KEY)) {
                adInfo.caption = item.getString(AUTHOR_KEY);
            }

            if (item.has(GRADE_KEY)) {
                adInfo.ownerName = item.getString(GRADE_KEY);
            }

            if (item.has(LABELS_KEY)) {
                adInfo.keywordsCsv = item.getString(LABELS_KEY);
            }

            if (item.has(VIDEO_TYPE_KEY)) {
                adInfo.displayType = item.getInt(VIDEO_TYPE_KEY);
            }

            // H and W are cell counts passed to the setters, while ImgH and ImgW below are stored
            // directly as height and width.
            if (item.has(CELL_HEIGHT_KEY)) {
                int h = item.getInt(CELL_HEIGHT_KEY);
                adInfo.setCellCountHeight(h);
            }

            if (item.has(CELL_WIDTH_KEY)) {
                int w = item.getInt(CELL_WIDTH_KEY);
                adInfo.setCellCountWidth(w);
            }

            if (item.has(IMG_HEIGHT_KEY)) {
                int imgHeight = item.getInt(IMG_HEIGHT_KEY);
                adInfo.height = imgHeight;
            }

            if (item.has(IMG_WIDTH_KEY)) {
                int imgWidth = item.getInt(IMG_WIDTH_KEY);
                adInfo.width = imgWidth;
            }

            if (item.has(DESC_KEY)) {
                adInfo.category = item.getString(DESC_KEY);
            }

            if (item.has(BG_URL_KEY)) {
                adInfo.source = item.getString(BG_URL_KEY);
            }

            if (item.has(OPERATOR_KEY)) {
                adInfo.reportUrl = item.getString(OPERATOR_KEY);
            }

            // The isNull check skips an explicit JSON null; each news element must be an object
            // with FileSortID and NewsBrief, or the whole parse returns null, and an empty array
            // leaves tags unset.
            if (item.has(NEWS_LIST_KEY) && !item.isNull(NEWS_LIST_KEY)) {
                JSONArray newsArray = item.getJSONArray(NEWS_LIST_KEY);
                if (newsArray.length() > 0) {
                    ArrayList<AdInfo.AdTag> newsList = new ArrayList<>();
                    for (int i = 0; i < newsArray.length(); i++) {
                        JSONObject newsObj = newsArray.getJSONObject(i);
                        AdInfo.AdTag newsItem = new AdInfo.AdTag();
                        newsItem.name = newsObj.getString("FileSortID");
                        newsItem.value = newsObj.getString("NewsBrief");
                        newsList.add(newsItem);
                    }
                    adInfo.tags = newsList;
                }
            }
            // 轮播列表
            String gson = null;
            if (item.has(ROTATION_PLAY_LIST_KEY)) {
                // getString returns the array value as JSON text, and an explicit JSON null comes
                // back as the text "null", which the next check skips.
                gson = item.getString(ROTATION_PLAY_LIST_KEY);
            }
            if (!TextUtils.isEmpty(gson) && !gson.equals("null")) {
                Gson mGson = new Gson();
                // The anonymous TypeToken subclass carries the generic List<AdInfo.AdBanner> type
                // to Gson; malformed banner JSON throws and the method returns null.
                List<AdInfo.AdBanner> bannerList = mGson.fromJson(gson, new TypeToken<List<AdInfo.AdBanner>>() {
                }.getType());
                adInfo.banners = bannerList;
            }
            if (item.has(SR_KEY)) {
                adInfo.iconUrl = item.getString(SR_KEY);
            }
            if (item.has(VP_KEY)) {
                adInfo.appId = item.getString(VP_KEY);
            }
            if (item.has(TLDU_KEY)) {
                adInfo.packageName = item.getString(TLDU_KEY);
            }
            if (item.has(FONT_COLOR_KEY)) {
                String fontColor = item.getString(FONT_COLOR_KEY);
                // FontColor goes through ColorTextUtils.normalizeColor with "#FFFFFFFF" as the
                // fallback and is stored in deepLink.
                adInfo.deepLink = ColorTextUtils.normalizeColor(fontColor, "#FFFFFFFF");
            }
            if (item.has(BC_KEY)) {
                String bc = item.getString(BC_KEY);
                adInfo.shareUrl = bc;
            }
            if (item.has(FONT_SIZE_KEY)) {
                String callType = item.getString(FONT_SIZE_KEY);
                adInfo.landingUrl = callType;
            }
            // vUrl is read without a has() check; getStringOrEmpty turns a missing key into "", so
            // remark is never null.
            String remark = getStringOrEmpty(item, "vUrl");
            adInfo.remark = remark;

            // A "null" string value is skipped; any other value must be a JSON array or
            // getJSONArray throws and the parse returns null. Elements are read with getString, so
            // numbers become their text.
            if (item.has(IMG_LIST_KEY) && !"null".equals(item.getString(IMG_LIST_KEY))) {
                JSONArray jsonArray = item.getJSONArray(IMG_LIST_KEY);
                if (jsonArray != null) {
                    ArrayList<String> liveUrlList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String url = jsonArray.getString(i);
                        liveUrlList.add(url);
                    }
                    adInfo.imageUrls = liveUrlList;
                }
            }
            if (item.has(VIDEO_LIST_KEY) && !"null".equals(item.getString(VIDEO_LIST_KEY))) {
                JSONArray jsonArray = item.getJSONArray(VIDEO_LIST_KEY);
                if (jsonArray != null) {
                    ArrayList<String> lookBackList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String playBackUrl = jsonArray.getString(i);
                        lookBackList.add(playBackUrl);
                    }
                    // The VideoList URLs are stored in labels.
                    adInfo.labels = lookBackList;
                }
            }
            // 背景色
            if (item.has(BG_COLOR_KEY)) {
                // BgColor is read after bc, so when both keys are present this later write to
                // shareUrl wins.
                String adBgColor = item.getString(BG_COLOR_KEY);
                adBgColor = ColorTextUtils.normalizeColor(adBgColor, "");
                adInfo.shareUrl = adBgColor;
            }
            // 单次播放时长
            if (item.has(SINGLE_PLAY_TIME_KEY)) {
                // SinglePlayTime must be an integer; it is passed unchanged to setTimeoutMs.
                int timeout = item.getInt(SINGLE_PLAY_TIME_KEY);
                adInfo.setTimeoutMs(timeout);
            }
        } catch (Exception ex) {
            return null;
        }
        return adInfo;
    }
    /**
     * Returns "" for a null object, an empty key or a missing key; only JSONException is caught.
     */
    public static String getStringOrEmpty(JSONObject jsonObject, String key) {
        if (jsonObject != null && !TextUtils.isEmpty(key)) {
            String dft = "";
            try {
                return jsonObject.getString(key) != null ? jsonObject.getString(key) : dft;
            } catch (JSONException e) {
            }
        }
        return "";
    }
}
