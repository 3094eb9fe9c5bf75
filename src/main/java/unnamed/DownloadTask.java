package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One row of the "tasks" table: a file fetched from url into dir, whole or in chunkCount chunks
 * (split). toValues and fromCursor use the same column names.
 */
public class DownloadTask {
    public int id = 0;
    public String name;
    public String url;
    public String dir;
    public String extension;
    public long totalSize;
    public int chunkCount;
    public boolean split;
    /** 0 new, 1 chunks prepared, 3 stopped, 4 resuming its chunks. */
    public int state;
    public int priority;
    public boolean notify;

    public ContentValues toValues() {
        ContentValues cv = new ContentValues();
        // An id of 0 means the row has not been stored yet.
        if (id != 0) {
            cv.put("id", id);
        }
        cv.put("name", name);
        cv.put("url", url);
        cv.put("dir", dir);
        cv.put("extension", extension);
        cv.put("total_size", totalSize);
        cv.put("chunk_count", chunkCount);
        cv.put("split", split);
        cv.put("state", state);
        cv.put("priority", priority);
        cv.put("notify", notify);
        return cv;
    }

    public void fromCursor(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndex("id"));
        name = cursor.getString(cursor.getColumnIndex("name"));
        url = cursor.getString(cursor.getColumnIndex("url"));
        dir = cursor.getString(cursor.getColumnIndex("dir"));
        extension = cursor.getString(cursor.getColumnIndex("extension"));
        totalSize = cursor.getLong(cursor.getColumnIndex("total_size"));
        chunkCount = cursor.getInt(cursor.getColumnIndex("chunk_count"));
        split = cursor.getInt(cursor.getColumnIndex("split")) > 0;
        state = cursor.getInt(cursor.getColumnIndex("state"));
        priority = cursor.getInt(cursor.getColumnIndex("priority"));
        notify = cursor.getInt(cursor.getColumnIndex("notify")) > 0;
    }
}
