package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A customized page: its title, description and categories of items.
 */
public class CustomizedResult implements Serializable {
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("Categories")
    public List<CategoryInfo> categories;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }
}
