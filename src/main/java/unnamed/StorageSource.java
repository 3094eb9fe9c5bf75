package unnamed;

/**
 * A storage the user picked to browse.
 */
public interface StorageSource extends BrowseRoot {
}
