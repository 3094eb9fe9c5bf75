package unnamed;

import java.io.Serializable;

/**
 * One tab of the structured home: type 1 is the live page, 2 the match page; key
 * "MenuListProfile" is the user centre; any other groups the categories of its key.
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
