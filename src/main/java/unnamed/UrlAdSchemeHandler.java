/*
 * Routes "urlAd" links: dispatch parses the URL's query, URL-decodes its link value as UTF-8 and
 * opens it in X5WebViewActivity or UrlAdActivity, chosen by MainApp.useX5WebView.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.UrlAdActivity;

import com.example.x5web.X5WebViewActivity;

import java.net.URLDecoder;
import java.util.HashMap;

public class UrlAdSchemeHandler extends OttResource{

    @Override
    public String getPath() {
        return "urlAd";
    }

    @Override
    public boolean dispatch(Context context, String urlString) {
        HashMap<String, String> uqs = parseQuery(urlString);
        if("urlAd".equals(path)){
            try {
                if (MainApp.useX5WebView) {
                    X5WebViewActivity.open(context, URLDecoder.decode(uqs.get("link"), "utf-8"),false);
                }else{
                    UrlAdActivity.start(context, URLDecoder.decode(uqs.get("link"), "utf-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
