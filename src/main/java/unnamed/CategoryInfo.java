package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One category of the home menu data: a page of tiles under a cluster, with how its tab is shown
 * (displayMode 1 text, 2 title image) and how its tiles are laid out.
 */
public class CategoryInfo implements Serializable {
    public int id;
    public String clusterKey;
    public String name;
    public String title;
    public String subtitle;
    public int type;
    public int layoutType;
    public int displayMode;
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
