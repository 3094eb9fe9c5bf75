/*
 * Opens the download database and creates the "tasks" and "chunks" tables on first use. A chunk
 * row points at its task only through task_id; no foreign key ties them. The overviews of the row
 * classes hold the meaning of each column.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download database: the "tasks" table (TaskDao, DownloadTask) and the "chunks" table
 * (ChunkDao, TaskPeriod).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "downloads.db";
    /**
     * Raising DB_VERSION makes onUpgrade drop and recreate both tables, so every stored task and
     * chunk is lost.
     */
    public static final int DB_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tasks (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT,"
                + " dir TEXT, extension TEXT, total_size INTEGER, chunk_count INTEGER, split INTEGER,"
                + " state INTEGER, priority INTEGER, notify INTEGER)");
        // "begin" and "end" are quoted because both are SQL keywords and would not parse as bare
        // column names.
        db.execSQL("CREATE TABLE chunks (id INTEGER PRIMARY KEY AUTOINCREMENT, task_id INTEGER,"
                + " \"begin\" INTEGER, \"end\" INTEGER, completed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS tasks");
        db.execSQL("DROP TABLE IF EXISTS chunks");
        onCreate(db);
    }
}
