package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the home menu: a page (or, on the structured home, a tab of a cluster) with its
 * first tiles. type is a VideoType value; displayMode 1 shows the name on the tab, 2 also the
 * title image.
 */
public class CategoryInfo implements Serializable {

    public int id;
    /**
     * Key of the cluster the category belongs to on the structured home.
     */
    public String clusterKey;
    public String name;
    public String title;
    public String subtitle;
    public int type;
    public int layoutType;
    public int displayMode = 1;
    public String iconUrl;
    public String titleImageUrl;
    public List<CellGridItem> items = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getClusterKey() {
        return clusterKey;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getType() {
        return type;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public List<CellGridItem> getItems() {
        return items;
    }
}
