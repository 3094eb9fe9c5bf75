package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;

import java.util.List;

/**
 * The programme guide rows in the app's own table (EpgItemInfo through OrmHelper).
 */
public class EpgDao {

    public static int count() {
        return (int) OrmHelper.count(EpgItemInfo.class);
    }

    /**
     * Returns the number of rows deleted.
     */
    public static int deleteAll() {
        return OrmHelper.deleteAll(EpgItemInfo.class);
    }

    public static void insertAll(List<EpgItemInfo> items) {
        OrmHelper.saveInTx(items);
    }

    public static void insertItems(List<EpgItemInfo> items) {
        insertAll(items);
    }

    /**
     * Rows matching where (its ? bound to args); null arguments leave that part out.
     */
    public static List<EpgItemInfo> query(String where, String[] args, String groupBy, String orderBy, String limit) {
        return OrmHelper.find(EpgItemInfo.class, where, args, groupBy, orderBy, limit);
    }

    /**
     * The storage the guide is kept in now.
     */
    public static int getActiveMode() {
        return MainApp.epgStorageType;
    }

    /**
     * The storage this table serves.
     */
    public static int getRequiredMode() {
        return StorageType.ORM.intVal();
    }
}
