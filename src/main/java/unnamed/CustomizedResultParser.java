package unnamed;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads a customized page: {"Title", "Description", "Categories": [{"Id", "Name", "Items": [item]}]},
 * each item an AdInfo with its "Detail", its "Title" (clickUrl) and "ImgUrl" (imageUrl).
 */
public class CustomizedResultParser {

    public static CustomizedResult parse(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        Gson gson = new Gson();
        CustomizedResult result = gson.fromJson(body, CustomizedResult.class);
        JSONArray categories = json.optJSONArray("Categories");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            JSONArray items = categories.getJSONObject(i).optJSONArray("Items");
            CategoryInfo category = result.categories.get(i);
            category.items = new ArrayList<>();
            for (int j = 0; items != null && j < items.length(); j++) {
                JSONObject item = items.getJSONObject(j);
                AdInfo adInfo = gson.fromJson(item.toString(), AdInfo.class);
                adInfo.clickUrl = item.optString("Title", null);
                adInfo.imageUrl = item.optString("ImgUrl", null);
                category.items.add(adInfo);
            }
        }
        return result;
    }
}
