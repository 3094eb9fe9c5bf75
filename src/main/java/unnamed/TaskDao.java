package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the "tasks" table. Every method uses the database field, so open must be called
 * first; until then it is null.
 */
public class TaskDao {
    public SQLiteDatabase database;

    //mark every task that was not notified yet as notified
    public boolean markNotified() {

        ContentValues values = new ContentValues();
        values.put("notify", 1);

        String query = "notify=" +
                IdFormatter.formatId(0);

        return database.update("tasks", values, query, null) > 0;

    }

    //close the database
    public void close() {
        database.close();
    }

    //check if the task with the given name exists in the database
    public boolean existsByName(String name) {
        String selectQuery = "SELECT * FROM tasks" +
                " WHERE name=" + IdFormatter.quoteName(name);

        //get the matching records
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    //delete a task from the database by its id
    public boolean deleteById(int id) {
        int result = database.delete("tasks", "id" +
                "=" + IdFormatter.formatId(id), null);
        // True when one or more rows were removed. False when no row had this id.
        return result != 0;
    }

    //find a task from the database by id, return an empty task if not found
    public DownloadTask findById(int id) {
        String selectQuery = "SELECT * FROM tasks" +
                " WHERE id=" + IdFormatter.formatId(id);

        //get the matching records
        Cursor cursor = database.rawQuery(selectQuery, null);
        DownloadTask task = new DownloadTask();
        if (cursor != null && cursor.moveToFirst()) {
            task.fromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

        return task;
    }

    //find a task from the database by name, return an empty task if not found
    public DownloadTask findByName(String name) {
        String selectQuery = "SELECT * FROM tasks" +
                " WHERE name=" + IdFormatter.quoteName(name);

        Cursor cursor = database.rawQuery(selectQuery, null);
        DownloadTask task = new DownloadTask();
        if (cursor != null && cursor.moveToFirst()) {
            task.fromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

        return task;
    }

    //find the tasks of the given state from the database, or all tasks for a state of 6 or more
    public List<DownloadTask> findByState(int state) {
        List<DownloadTask> tasks = new ArrayList<DownloadTask>();

        String selectQuery;
        if(state < 6) {
            selectQuery = "SELECT * FROM tasks" +
                    " WHERE state=" +
                    IdFormatter.formatId(state);
        } else {
            selectQuery = "SELECT * FROM tasks";
        }

        //get the matching records
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null) {
            // On an empty cursor isAfterLast is already true, so the loop adds nothing and an
            // empty list is returned.
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                DownloadTask task = new DownloadTask();
                task.fromCursor(cursor);
                tasks.add(task);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return tasks;
    }

    //find the sorted or filtered tasks that are not in state 5
    public List<DownloadTask> findSortedTasks(int type) {
        List<DownloadTask> tasks = new ArrayList<DownloadTask>();

        String selectQuery = "SELECT * FROM tasks" +
                " WHERE state!=" +
                IdFormatter.formatId(5);

        switch(type) {
            case 5:
                selectQuery = PathJoiner.join(selectQuery, " ORDER BY id ASC");
                break;

            case 4:
                selectQuery = PathJoiner.join(selectQuery, " ORDER BY id DESC");
                break;

            case 2:
                selectQuery = PathJoiner.join(selectQuery, " ORDER BY priority ASC");
                break;

            case 3:
                selectQuery = PathJoiner.join(selectQuery, " ORDER BY priority DESC");
                break;

            // The priority condition is appended with AND, so it narrows the state filter instead
            // of replacing it.
            case 0:
                selectQuery = StringBuilderUtil.start(selectQuery, " AND priority=",
                        IdFormatter.formatId(1)).toString();
                break;

            case 1:
                selectQuery = StringBuilderUtil.start(selectQuery, " AND priority=",
                        IdFormatter.formatId(0)).toString();
                break;

            default:
        }

        //get the matching records
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                DownloadTask task = new DownloadTask();
                task.fromCursor(cursor);
                tasks.add(task);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return tasks;
    }

    //find all the tasks that were not notified
    public List<DownloadTask> findNotNotified() {
        List<DownloadTask> tasks = new ArrayList<DownloadTask>();

        String selectQuery = "SELECT * FROM tasks" +
                " WHERE notify != " +
                IdFormatter.formatId(1);

        //get the matching records
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor != null) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                DownloadTask task = new DownloadTask();
                task.fromCursor(cursor);
                tasks.add(task);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return tasks;
    }

    //insert a task to the database
    public long insert(DownloadTask task) {
        return database.insert("tasks", null, task.toValues());
    }

    //open the database for writing
    public void open(DatabaseHelper helper) {
        database = helper.getWritableDatabase();
    }

    //update a task to the database
    public boolean update(DownloadTask task) {
        // Matches on task.id alone. False when no row has that id.
        int result = database.update("tasks", task.toValues(),
                "id=" + task.id, null);
        return result != 0;
    }
}
