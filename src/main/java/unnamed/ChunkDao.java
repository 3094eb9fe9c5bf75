/*
 * Stores a download task's byte ranges as rows of a chunks table in SQLite, and reads or deletes
 * them again. open must run first, because it sets the database that every other method uses, and
 * close releases it. insertChunks splits totalSize into chunkCount ranges, queryChunks rebuilds
 * TaskPeriod objects for one task id, and deleteChunk removes a single row by id.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ChunkDao {
    public SQLiteDatabase database;

    public void open(DatabaseHelper helper) {
        database = helper.getWritableDatabase();
    }

    public void close() {
        database.close();
    }

    public int insertChunks(DownloadTask task) {

        long res = 0;
        if (task.totalSize != 0) {
            // chunkCount must be positive here, or the division throws ArithmeticException.
            // Example: totalSize 1000 with chunkCount 3 gives length 333 and the ranges 0 to 333,
            // 334 to 666 and 667 to 1000, so neighbouring ranges meet without overlapping.
            long length = task.totalSize / task.chunkCount;
            for (int i = 0; i < task.chunkCount; i++) {
                TaskPeriod chunk = new TaskPeriod(task.id);
                if (i == 0) {
                    chunk.begin = 0;
                } else {
                    chunk.begin = i * length + 1;
                }
                // The last chunk ends at totalSize, so it also takes the remainder of the
                // integer division.
                if (i == task.chunkCount - 1) {
                    chunk.end = task.totalSize;
                } else {
                    chunk.end = (i + 1) * length;
                }
                res = database.insert("chunks", null, chunk.toContentValues());
            }
        }
        // Derives the first id from the last one, assuming consecutive row ids. With totalSize 0
        // nothing is inserted and the result is 1 - chunkCount.
        return (int) res - task.chunkCount + 1;
    }

    public List<TaskPeriod> queryChunks(int taskId) {

        List<TaskPeriod> list = new ArrayList<TaskPeriod>();
        String selection = "SELECT * FROM chunks WHERE task_id == ";
        String sql = StringConcat.concatWithInt(selection, taskId);
        Cursor cursor = database.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            do {
                TaskPeriod chunk = new TaskPeriod(taskId);
                chunk.readFromCursor(cursor);
                list.add(chunk);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return list;
    }

    public boolean deleteChunk(int id) {
        // Returns true when at least one row matched; the id text comes from IdFormatter.formatId.
        return database.delete("chunks", "id=" + IdFormatter.formatId(id), null) != 0;
    }
}
