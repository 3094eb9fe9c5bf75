package unnamed;

/**
 * Where the programme guide is kept (MainApp.epgStorageType): the app's own table, a downloaded
 * SQLite file or a downloaded flat record file.
 */
public enum StorageType {
    ORM(0),
    SQLITE(1),
    FLAT_BUFFER(2);

    public final int value;

    StorageType(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }
}
