package unnamed;

import java.io.File;

/**
 * One entry of a browsed folder: its name, whether it is a folder, and what it stands for (a
 * File, or a USB file of libaums).
 */
public class FileItem {
    public String name;
    public boolean directory;
    public Object data;

    public String getName() {
        return name;
    }

    public boolean isDirectory() {
        return directory;
    }

    public Object getData() {
        return data;
    }

    /**
     * The data when it is a File, else null.
     */
    public File getFile() {
        return data instanceof File ? (File) data : null;
    }
}
