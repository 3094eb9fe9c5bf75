/*
 * Routes a URL to a subclass handler. handleUrl rejects null, stores the part between "//" and "?"
 * in path, then calls the subclass's dispatch. Any exception thrown along the way is printed and
 * turned into false. Inside dispatch, subclasses can read path, split the query with parseQuery,
 * and use the params and tag that callers attached through putParam and setTag. params is created
 * lazily, so getParams returns a shared empty map until the first putParam.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class BaseUrlHandler implements UrlHandler {
    public static final String QUERY_MARK = "?";
    /**
     * A single instance shared by every handler, returned by getParams while no param has been
     * put.
     */
    public static final HashMap<String, Object> EMPTY_PARAMS = new HashMap(0);
    public HashMap<String, Object> params;
    public String path = "";
    public Object tag;

    public abstract boolean dispatch(Context context, String url);

    public HashMap<String, Object> getParams() {
        return this.params == null ? EMPTY_PARAMS : this.params;
    }

    public Object getTag() {
        return this.tag;
    }

    @Override
    public final boolean handleUrl(Context context, String url) {
        if (url == null) {
            return false;
        }
        try {
            // path is assigned before dispatch runs, so dispatch can read the path of the URL it
            // is handling.
            this.path = extractPath(url);
            return dispatch(context, url);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String extractPath(String url) {
        if (!TextUtils.isEmpty(url)) {
            int start = url.indexOf("//");
            start = start == -1 ? 0 : start + 2;
            int end = url.indexOf(QUERY_MARK);
            if (end == -1) {
                end = url.length();
            }
            if (end > start) {
                return url.substring(start, end);
            }
        }
        return "";
    }

    /**
     * Returns null for a null URL or one without "?". Only pairs that split into exactly two parts
     * are kept: "?a=1&b&c=2=3" gives {a=1}. A later duplicate key overwrites an earlier one.
     */
    public HashMap<String, String> parseQuery(String url) {
        if (url == null) {
            return null;
        }
        int queryPosition = url.indexOf(QUERY_MARK);
        if (queryPosition < 0) {
            return null;
        }
        HashMap<String, String> infos = new HashMap();
        for (String item : url.substring(queryPosition + 1).split("&")) {
            String[] kv = item.split("=");
            if (kv.length == 2) {
                infos.put(kv[0], kv[1]);
            }
        }
        return infos;
    }

    @Override
    public void putParam(String key, Object value) {
        if (this.params == null) {
            this.params = new HashMap();
        }
        this.params.put(key, value);
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
