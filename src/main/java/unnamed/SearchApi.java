/*
 * Queries a search endpoint with the parameters data=so, num, wd and page, then parses the JSON
 * body with Gson into a ChannelGroup or into a MovieListResult whose items are then prepared. A
 * null or unsuccessful response, an exception, or an empty body all end in a null return, so
 * callers must check. The overloads without a count fix the page size at 28.
 */
package unnamed;

import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;

public class SearchApi {

    public static ChannelGroup search(String domain, String name, int page){
        return searchWithCount(domain, name, page, 28);
    }

    public static ChannelGroup searchWithCount(String domain, String name, int page, int count){
        ChannelGroup result = null;
        try {
            ArrayList<Pair<String, String>> list = new ArrayList<>();
            // The search name goes in wd and the page size in num, in the order given to
            // HttpClient.request.
            list.add(new Pair<>("data", "so"));
            list.add(new Pair<>("num", String.valueOf(count)));
            list.add(new Pair<>("wd", name));
            list.add(new Pair<>("page", String.valueOf(page)));
            HttpResponse response = HttpClient.request(domain, list);
            if (response != null && response.isSuccessful()) {
                // Gson returns null for an empty body, and that null is returned as is.
                result = new Gson().fromJson(response.getBody(), ChannelGroup.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static MovieListResult searchDetailed(String domain, String name, int page) {
        return searchDetailedWithCount(domain, name, page, 28);
    }

    public static MovieListResult searchDetailedWithCount(String domain, String name, int page, int count) {
        MovieListResult result = null;
        try {
            ArrayList<Pair<String, String>> list = new ArrayList<>();
            list.add(new Pair<>("data", "so"));
            list.add(new Pair<>("num", String.valueOf(count)));
            list.add(new Pair<>("wd", name));
            list.add(new Pair<>("page", String.valueOf(page)));
            HttpResponse response = HttpClient.request(domain, list);
            if (response != null && response.isSuccessful()) {
                result = new Gson().fromJson(response.getBody(), MovieListResult.class);
                // If fromJson gives null, prepareItems throws on result.items and the catch
                // returns null; if prepareItems throws after a good parse, the parsed result is
                // still returned.
                prepareItems(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * result must be non-null. Null items and an empty or null list are skipped, and each
     * getRating return value is discarded.
     */
    public static void prepareItems(MovieListResult result) {
        if(result.items != null && result.items.size() > 0) {
            for (int i = 0; i < result.items.size(); i++) {
                VideoInfo item = result.items.get(i);
                if (item != null) {
                    item.getRating();
                }
            }
        }
    }
}
