package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One category of a customized page and its items.
 */
public class CategoryInfo implements Serializable {
    @SerializedName("Id")
    public int id;
    @SerializedName("Name")
    public String name;
    public List<CellGridItem> items;

    public int getId() {
        return id;
    }

    public List<CellGridItem> getItems() {
        return items;
    }
}
