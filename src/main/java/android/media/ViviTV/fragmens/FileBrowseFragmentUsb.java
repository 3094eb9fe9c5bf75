/*
 * Browses a USB mass-storage device through libaums. The top level initializes the device and
 * lists the root directory of its first partition, and a directory is entered by listing its
 * UsbFile. navigateUp returns null and the inherited isAtRoot returns true, so back never moves
 * up. openItem does nothing. Load failures return null rather than throwing.
 */
package android.media.ViviTV.fragmens;

import android.util.Pair;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.FileSystem;
import com.github.mjdev.libaums.fs.UsbFile;
import com.github.mjdev.libaums.partition.Partition;

import java.util.ArrayList;
import java.util.List;

import unnamed.FileItem;

public class FileBrowseFragmentUsb extends FileBrowseFragment {

    public FileBrowseFragmentUsb() {

    }

    @Override
    public void openItem(FileItem curItem) {

    }

    @Override
    public List<FileItem> loadChildren(FileItem parent) {
        // Root's source must be a UsbMassStorageDevice. For any other source the result is null.
        UsbMassStorageDevice rootUDevice = null;
        if (root.getSource() instanceof UsbMassStorageDevice) {
            rootUDevice = (UsbMassStorageDevice) root.getSource();
        }

        if (rootUDevice == null) {
            return null;
        }

        if (parent == null) {
            return listRootItems(rootUDevice);
        }
        return listChildren(parent);
    }

    @Override
    public Pair<FileItem, List<FileItem>> navigateUp(FileItem curItem) {
        return null;
    }

    /**
     * Returns null when the item does not wrap a UsbFile or when listing it throws, for example on
     * a read error.
     */
    public final List<FileItem> listChildren(FileItem parent) {
        if (parent == null || !(parent.getData() instanceof UsbFile)) {
            return null;
        }

        UsbFile dirFile = (UsbFile) parent.getData();
        try {
            return toItems(dirFile.listFiles());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each item keeps its UsbFile as data, which lets listChildren list it later. A null array
     * gives an empty list.
     */
    public final List<FileItem> toItems(UsbFile[] usbFiles) {
        if (usbFiles == null) {
            return new ArrayList<>();
        }

        List<FileItem> items = new ArrayList<>();
        for (int i = 0; i < usbFiles.length; ++i) {
            FileItem item = new FileItem();
            UsbFile curFile = usbFiles[i];
            item.data = curFile;
            item.name = curFile.getName();
            item.directory = curFile.isDirectory();

            items.add(item);
        }

        return items;
    }

    /**
     * The device is initialized on every top-level load, and only the first partition is read. A
     * missing partition or any exception gives null.
     */
    public final List<FileItem> listRootItems(UsbMassStorageDevice usbDevice) {
        try {
            usbDevice.init();
            List<Partition> partitions = usbDevice.getPartitions();
            if (partitions == null || partitions.isEmpty()) {
                return null;
            }
            Partition partition = partitions.get(0);
            FileSystem fileSystem = partition.getFileSystem();
            UsbFile root = fileSystem.getRootDirectory();

            return toItems(root.listFiles());
        } catch (Exception e) {
        }

        return null;
    }

}
