package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * An ott:// link handler named by a key ("ott://<key>?..."): launch opens the page the link
 * names, with the link's tag as the extra the page is handed.
 */
public abstract class RouteHandler extends OttResource {

    /**
     * What the opened page is handed along: the tag of the link (the tile that was clicked).
     */
    public Object extra;

    public abstract boolean launch(Context context, String link);

    public abstract String getKey();

    @Override
    public String getPath() {
        return getKey();
    }

    /**
     * The link's query values; empty when it has none.
     */
    public HashMap<String, String> parseParams(String link) {
        HashMap<String, String> params = parseQuery(link);
        return params == null ? new HashMap<String, String>() : params;
    }

    @Override
    public boolean dispatch(Context context, String url) {
        extra = getTag();
        return launch(context, url);
    }
}
