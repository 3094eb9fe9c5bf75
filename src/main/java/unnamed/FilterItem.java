package unnamed;

import android.media.ViviTV.view.FilterLayoutV2;
import android.media.view.FilterLayout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One choice of a filter row (category, area, year, sort, theme type...) as the filter list
 * sends it: its id (the value sent back when it is picked; "0" places no limit), its name, its
 * kind value ("0" marks a main category whose children are the sub-categories), its image and its
 * children.
 */
public class FilterItem implements FilterLayout.Option, FilterLayoutV2.OptionItem, Serializable {
    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("img")
    public String imageUrl;

    @SerializedName("children")
    public ArrayList<FilterItem> children;

    public transient boolean selected;

    public String getValue() {
        return value;
    }

    public ArrayList<FilterItem> getChildren() {
        return children;
    }

    /**
     * The key a theme type is known by: its id.
     */
    public String getKey() {
        return id == null ? "" : id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String getOptionName() {
        return name;
    }

    @Override
    public String getOptionValue() {
        return id;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
