package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields start non-null, an empty config and list, but the setters accept null.
 */
public class ItemsHolder {
    public ItemConfig config = new ItemConfig();
    public List<ArchiveEntry> items = new ArrayList();

    public ItemConfig getConfig() {
        return this.config;
    }

    public List<ArchiveEntry> getItems() {
        return this.items;
    }

    public void setConfig(ItemConfig config) {
        this.config = config;
    }

    public void setItems(List<ArchiveEntry> items) {
        this.items = items;
    }
}
