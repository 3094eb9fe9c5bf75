/*
 * Bean pairing a zip4j DigitalSignature with a list of zip4j FileHeader entries; both fields start
 * non-null, and the setters replace them with whatever is passed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.model.DigitalSignature;
import net.lingala.zip4j.model.FileHeader;

public class ItemsHolder {
    public DigitalSignature config = new DigitalSignature();
    /**
     * The getter returns this same list, so callers can add entries to it directly.
     */
    public List<FileHeader> items = new ArrayList();

    public DigitalSignature getConfig() {
        return this.config;
    }

    public List<FileHeader> getItems() {
        return this.items;
    }

    public void setConfig(DigitalSignature config) {
        this.config = config;
    }

    public void setItems(List<FileHeader> items) {
        this.items = items;
    }
}
