package unnamed;

import android.media.ViviTV.view.FilterLayoutV2;

import java.io.Serializable;

/**
 * A tag of the home filter rows (channel, category, region): its id and its name.
 */
public class CategoryTag implements FilterLayoutV2.FilterItem, Serializable {
    public String id;
    public String name;

    public CategoryTag(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }
}
