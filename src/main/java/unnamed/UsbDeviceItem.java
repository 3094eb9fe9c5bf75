package unnamed;

import java.io.File;

/**
 * A mounted storage shown in the USB device list: its label and its storage (a mount folder, or a
 * libaums USB mass-storage device).
 */
public class UsbDeviceItem implements StorageSource {
    public String name;
    public Object source;

    public UsbDeviceItem(String name, Object source) {
        this.name = name;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getSource() {
        return source;
    }

    @Override
    public Object getRootFile() {
        return source instanceof File ? source : null;
    }
}
