package unnamed;

/**
 * Where a file browse starts: the storage it reads (a File folder or a USB mass-storage device).
 */
public interface BrowseRoot {
    Object getSource();

    /**
     * The source when it is a File folder, else null.
     */
    Object getRootFile();
}
