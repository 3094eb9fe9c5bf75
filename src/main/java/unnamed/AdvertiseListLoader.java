/*
 * Loads a list of AdInfo from the GetAdvertiseList.aspx endpoint under urlBase, keeping the last
 * fetched body in a file in the cache directory. When asked, the cached file is parsed first. If
 * it is missing or cannot be parsed, the endpoint is fetched, the raw text is written over the
 * cache file, and that text is then parsed.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class AdvertiseListLoader {

    public static ArrayList<AdInfo> getAdvertiseList(Context context, String urlBase, boolean load_from_cache) {
        String url = PathJoiner.join(urlBase, "GetAdvertiseList.aspx");
        File file = new File(context.getCacheDir(), "adFile");

        // A cache hit returns without any network call; a parse failure is printed and falls
        // through to fetching.
        if (load_from_cache) {
            if(file.exists()) {
                try (FileReader reader = new FileReader(file)) {
                    return new Gson().fromJson(reader, new TypeToken<List<AdInfo>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        String res = HttpClient.fetch(url);

        if(res != null){
            try {
                FileOutputStream out = new FileOutputStream(file);
                ByteArrayInputStream in = new ByteArrayInputStream(res.getBytes());

                byte[] buff = new byte[2 * 1024];
                int byteread = 0;
                while ((byteread = in.read(buff)) != -1) {
                    out.write(buff, 0, byteread);
                }

                out.close();
                in.close();

                return new Gson().fromJson(res, new TypeToken<List<AdInfo>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returned when the fetch gives null or when writing or parsing fails, so callers have to
        // handle a null list.
        return null;
    }
}
