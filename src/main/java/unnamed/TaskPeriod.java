/*
 * Maps one timed period of a task to and from a database row, using the columns id, task_id,
 * begin, end and completed. The id is written only once it is nonzero.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public class TaskPeriod {
    public long begin;
    public boolean completed;
    public long end;
    public int id = 0;
    public int taskId;

    public TaskPeriod(int taskId) {
        this.taskId = taskId;
    }

    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        int id = this.id;
        // An id of 0 means the row has not been stored yet.
        if (id != 0) {
            cv.put("id", Integer.valueOf(id));
        }
        cv.put("task_id", Integer.valueOf(this.taskId));
        cv.put("begin", Long.valueOf(this.begin));
        cv.put("end", Long.valueOf(this.end));
        // SQLite keeps the boolean as an integer, which is why readFromCursor treats any value
        // above zero as true.
        cv.put("completed", Boolean.valueOf(this.completed));
        return cv;
    }

    /**
     * The cursor must already sit on a row that has all five columns; a missing column gives
     * getColumnIndex -1.
     */
    public void readFromCursor(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("id"));
        this.taskId = cursor.getInt(cursor.getColumnIndex("task_id"));
        this.begin = cursor.getLong(cursor.getColumnIndex("begin"));
        this.end = cursor.getLong(cursor.getColumnIndex("end"));
        this.completed = cursor.getInt(cursor.getColumnIndex("completed")) > 0;
    }
}
