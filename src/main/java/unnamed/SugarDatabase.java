package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.ViviTV.model.persistent.AppEntryInfo;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.EpgItemReviewInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveChannelMultiLang;
import android.media.ViviTV.model.persistent.LiveRecode;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.model.persistent.LiveTypeMultiLang;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.media.ViviTV.model.persistent.SearchHistoryInfo;
import android.media.ViviTV.model.persistent.VodRecode;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's SQLite database. Every model class gets its table when the file is created, so raw
 * queries over the tables work before the first save.
 */
public class SugarDatabase extends SQLiteOpenHelper {

    public static final String DEFAULT_NAME = "app_data.db";
    public static final int DEFAULT_VERSION = 1;

    public static final Class<?>[] MODELS = {
            VodRecode.class, SearchHistoryInfo.class, LiveChannelInfo.class, LiveTypeInfo.class,
            LiveChannelMultiLang.class, LiveTypeMultiLang.class, LiveRecode.class,
            EpgItemInfo.class, EpgItemReviewInfo.class, RechargeCardInfo.class, AppEntryInfo.class
    };

    /**
     * Tables known to exist in this database, by table name.
     */
    public final Set<String> createdTables = Collections.synchronizedSet(new HashSet<String>());
    public SQLiteDatabase db;

    public SugarDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Uses the name and version of SugarContext's config when one is set.
     */
    public static SugarDatabase create() {
        SugarConfig config = SugarContext.getConfig();
        String name = config != null && config.databaseName != null ? config.databaseName : DEFAULT_NAME;
        int version = config != null && config.databaseVersion > 0 ? config.databaseVersion : DEFAULT_VERSION;
        return new SugarDatabase(AppContextHolder.context, name, version);
    }

    public synchronized SQLiteDatabase getDb() {
        if (db == null || !db.isOpen()) {
            db = getWritableDatabase();
        }
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (Class<?> model : MODELS) {
            database.execSQL(OrmHelper.createTableSql(model));
            createdTables.add(SqlNames.getTableName(model));
        }
    }

    /**
     * Tables are created again from the model classes; stored rows are dropped.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (Class<?> model : MODELS) {
            database.execSQL("DROP TABLE IF EXISTS " + SqlNames.getTableName(model));
        }
        createdTables.clear();
        onCreate(database);
    }
}
