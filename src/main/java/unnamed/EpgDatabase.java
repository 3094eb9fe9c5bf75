/*
 * Keeps one shared read-only handle on a SQLite guide file in the app's databases folder, opened
 * only once that file exists. importFile closes the handle, copies a new file over the old one,
 * reopens it and checks for the guide table; getRecordCount and query read whichever file is in
 * place, giving 0 or an empty list while there is none. The methods that use the handle are
 * synchronized on the one instance, so an import cannot replace the file while one of them is
 * reading.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The programme guide as a downloaded SQLite file (StorageType.SQLITE): a table EPG_ITEM_INFO with
 * the columns of EpgItemInfo. importFile puts a new file in place byte for byte, so its MD5 is the
 * one the server announced.
 */
public class EpgDatabase {

    public static final String TAG = "EpgDatabase";
    public static final String DB_NAME = "epg_guide.db";
    public static final String TABLE = SqlNames.getTableName(EpgItemInfo.class);

    private static EpgDatabase instance;

    public final File dbFile;
    public SQLiteDatabase db;

    private EpgDatabase(Context context) {
        dbFile = context.getApplicationContext().getDatabasePath(DB_NAME);
    }

    public static synchronized EpgDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new EpgDatabase(context);
        }
        return instance;
    }

    public String getDbFilePath() {
        return dbFile.getAbsolutePath();
    }

    private synchronized SQLiteDatabase open() {
        // Opened lazily and then cached: while the file is missing this returns null and tries
        // again on the next call.
        if (db == null && dbFile.exists()) {
            db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return db;
    }

    public synchronized long getRecordCount() {
        try {
            SQLiteDatabase database = open();
            // No file yet counts as zero rows, and so does any error, such as a file without the
            // table.
            return database == null ? 0 : DatabaseUtils.queryNumEntries(database, TABLE);
        } catch (Exception e) {
            Log.w(TAG, "count failed", e);
            return 0;
        }
    }

    /**
     * Copies path over the guide file and opens it. 0 on success, -1001 when path is missing,
     * -1031 when the file cannot be written, -1032 when it holds no guide table.
     */
    public synchronized int importFile(String path) {
        File source = new File(path);
        if (!source.isFile()) {
            return -1001;
        }
        // The old handle is closed before the copy so no open connection points at a file being
        // overwritten; the next open() then reads the new file.
        if (db != null) {
            db.close();
            db = null;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.w(TAG, "import failed", e);
            return -1031;
        }
        try {
            // After a successful copy the file exists, so open() returns a fresh handle; a file
            // SQLite cannot open throws here and ends as -1032.
            Cursor cursor = open().rawQuery("select count(*) from sqlite_master where type='table' and name=?",
                    new String[]{TABLE});
            try {
                return cursor.moveToFirst() && cursor.getInt(0) > 0 ? 0 : -1032;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            Log.w(TAG, "not a guide file", e);
            return -1032;
        }
    }

    public synchronized List<EpgItemInfo> query(String selection, String[] args, String groupBy, String orderBy) {
        List<EpgItemInfo> items = new ArrayList<>();
        SQLiteDatabase database = open();
        if (database == null) {
            return items;
        }
        // Each row becomes an EpgItemInfo through OrmHelper.inflate; a failure stops the reading
        // but keeps the rows read so far.
        Cursor cursor = database.query(TABLE, null, selection, args, groupBy, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                items.add(OrmHelper.inflate(EpgItemInfo.class, cursor));
            }
        } catch (Exception e) {
            Log.w(TAG, "query failed", e);
        } finally {
            cursor.close();
        }
        return items;
    }
}
