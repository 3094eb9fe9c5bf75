package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One category of a customized page and its items.
 */
public class CategoryInfo implements Serializable {
    @SerializedName("Id")
    public String id;
    @SerializedName("Name")
    public String name;
    public List<AdInfo> items;

    public String getId() {
        return id;
    }

    public List<AdInfo> getItems() {
        return items;
    }
}
