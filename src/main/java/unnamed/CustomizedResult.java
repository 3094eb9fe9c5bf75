package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The home menu data (and the data of a customized page): its title, description and version,
 * the clusters (menus) and the categories, each category naming its cluster.
 */
public class CustomizedResult implements Serializable {
    public String title;
    public String description;
    public String version;
    public List<ClusterConfig> clusters = new ArrayList<>();
    public List<CategoryInfo> categories = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public List<ClusterConfig> getClusters() {
        return clusters;
    }

    public int getClusterCount() {
        return clusters == null ? 0 : clusters.size();
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    /**
     * The categories of one cluster, in their order.
     */
    public List<CategoryInfo> getCategories(String clusterKey) {
        List<CategoryInfo> out = new ArrayList<>();
        if (categories != null) {
            for (CategoryInfo category : categories) {
                if (clusterKey != null && clusterKey.equals(category.getClusterKey())) {
                    out.add(category);
                }
            }
        }
        return out;
    }

    /**
     * Neither clusters nor categories.
     */
    public boolean isEmpty() {
        return getClusterCount() == 0 && (categories == null || categories.isEmpty());
    }
}
