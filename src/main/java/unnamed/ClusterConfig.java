package unnamed;

import java.io.Serializable;

/**
 * One menu of the home screen's structured data (a "cluster"): its key, type (1 live, 2 matches,
 * else categories), title and icon.
 */
public class ClusterConfig implements Serializable {
    public String key;
    public int type;
    public String title;
    public String iconUrl;

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
