/*
 * Maps plain objects to SQLite rows by reflection. getTableFields picks and caches a class's
 * storable fields, getDatabase creates the class's table on first use, toContentValues turns an
 * object into column values for save, and inflate builds objects back from query rows for find.
 * The id is the field whose column name is ID; save writes the database-assigned id back into it.
 * saveInTx and deleteInTx wrap many calls in one transaction on the database of the first object's
 * class.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores model objects in the SugarContext database: one table per class, one column per field
 * of a plain type (numbers, booleans, strings, dates), and the "id" field as the primary key.
 * Where clauses are used as given; their values are bound as parameters.
 */
public final class OrmHelper {
    public static final String TAG = "OrmHelper";
    /**
     * The primary key column; a field counts as the id field when SqlNames maps it to this name.
     */
    public static final String ID_COLUMN = "ID";

    /**
     * Field lists per class, filled on first request; two threads asking at once may both build a
     * list, and the later put replaces the earlier with an equal one.
     */
    public static final Map<Class<?>, List<Field>> fieldCache = new ConcurrentHashMap<>();

    public static boolean isPersisted(Field field) {
        int mod = field.getModifiers();
        // Static, transient, synthetic and Ignored-annotated fields are skipped even when their
        // type is storable.
        if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                || field.isAnnotationPresent(Ignored.class)) {
            return false;
        }
        // Otherwise a field is stored only if its type has an SQLite type, so a List or other
        // object field is left out.
        return sqlType(field.getType()) != null;
    }

    /**
     * The SQLite type a field of this Java type is stored as, or null when it is not stored.
     */
    public static String sqlType(Class<?> type) {
        // Booleans and Dates go in INTEGER columns: toContentValues writes true and false as 1 and
        // 0, and a Date as its milliseconds since the epoch.
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        // char, enums and every other type get null, which makes isPersisted drop the field.
        return null;
    }

    /**
     * The stored fields of the class and its superclasses, superclass fields first.
     */
    public static List<Field> getTableFields(Class<?> type) {
        List<Field> fields = fieldCache.get(type);
        // A cached list is handed out as it is, so every caller shares the one list.
        if (fields != null) {
            return fields;
        }
        fields = new ArrayList<>();
        List<Class<?>> chain = new ArrayList<>();
        // Inserting each class at the front orders the chain from the root down: for Child extends
        // Base it is Base, Child, and columns follow that order. Object's own fields are never
        // read.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                if (isPersisted(field)) {
                    // Made accessible once here so later get and set calls on private fields can
                    // go through.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        fieldCache.put(type, fields);
        return fields;
    }

    public static Field getIdField(Class<?> type) {
        for (Field field : getTableFields(type)) {
            // The first stored field whose column name is ID wins; a class without one gets null,
            // and then save sets no id and delete deletes nothing.
            if (ID_COLUMN.equals(SqlNames.getColumnName(field))) {
                return field;
            }
        }
        return null;
    }

    public static String createTableSql(Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(SqlNames.getTableName(type))
                .append(" ( ").append(ID_COLUMN).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : getTableFields(type)) {
            String column = SqlNames.getColumnName(field);
            // The field mapped to ID is skipped so the column is not declared twice.
            if (ID_COLUMN.equals(column)) {
                continue;
            }
            // sqlType is not null here, since getTableFields keeps only fields isPersisted
            // accepted.
            sql.append(", ").append(column).append(' ').append(sqlType(field.getType()));
        }
        return sql.append(" )").toString();
    }

    /**
     * The database, with the class's table created if this database has not seen it yet.
     */
    public static SQLiteDatabase getDatabase(Class<?> type) {
        SugarDatabase helper = SugarContext.getInstance().getDatabase();
        SQLiteDatabase db = helper.getDb();
        String table = SqlNames.getTableName(type);
        // createdTables remembers, per database helper, which tables this run has created, so the
        // CREATE statement runs once per table; IF NOT EXISTS makes it a no-op for a table already
        // on disk.
        if (!helper.createdTables.contains(table)) {
            db.execSQL(createTableSql(type));
            helper.createdTables.add(table);
        }
        return db;
    }

    public static ContentValues toContentValues(Object object) {
        ContentValues values = new ContentValues();
        for (Field field : getTableFields(object.getClass())) {
            String column = SqlNames.getColumnName(field);
            Object value;
            try {
                value = field.get(object);
            } catch (IllegalAccessException e) {
                // A field that cannot be read is logged and left out of the row rather than
                // failing the save.
                Log.e(TAG, "Cannot read " + field, e);
                continue;
            }
            // A null value, or a primitive int or long id of 0, takes this branch: the id column
            // is then left out so SQLite assigns a new id, while any other column is written as
            // NULL. A boxed Integer or Long id of 0 is not caught here and is written as 0.
            if (value == null || (ID_COLUMN.equals(column)
                    && (field.getType() == long.class || field.getType() == int.class)
                    && ((Number) value).longValue() == 0)) {
                if (!ID_COLUMN.equals(column)) {
                    values.putNull(column);
                }
            } else if (value instanceof Date) {
                values.put(column, ((Date) value).getTime());
            } else if (value instanceof Boolean) {
                values.put(column, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Integer) {
                values.put(column, (Integer) value);
            } else if (value instanceof Long) {
                values.put(column, (Long) value);
            } else if (value instanceof Short) {
                values.put(column, (Short) value);
            } else if (value instanceof Byte) {
                values.put(column, (Byte) value);
            } else if (value instanceof Float) {
                values.put(column, (Float) value);
            } else if (value instanceof Double) {
                values.put(column, (Double) value);
            } else {
                // Only strings get here, since getTableFields admits no other types.
                values.put(column, value.toString());
            }
        }
        return values;
    }

    public static <T> T inflate(Class<T> type, Cursor cursor) throws Exception {
        // The class needs a no-argument constructor of any visibility; without one this throws and
        // find ends its read.
        Constructor<T> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        T object = constructor.newInstance();
        for (Field field : getTableFields(type)) {
            new CursorFieldBinding(field, cursor, object, type).bind();
        }
        return object;
    }

    /**
     * Inserts the object, or replaces its row when its id is set, and stores the new id in it.
     * Returns the id, or -1 when the insert failed.
     */
    public static long save(Object object) {
        SQLiteDatabase db = getDatabase(object.getClass());
        return save(db, object);
    }

    public static long save(SQLiteDatabase db, Object object) {
        ContentValues values = toContentValues(object);
        // With CONFLICT_REPLACE a row whose ID already exists is replaced by these values, so a
        // set id overwrites that row or creates one under that id. As ID is an INTEGER PRIMARY
        // KEY, the returned row id is the ID value, or -1 on failure.
        long id = db.insertWithOnConflict(SqlNames.getTableName(object.getClass()), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        Field idField = getIdField(object.getClass());
        if (idField != null && id != -1) {
            try {
                if (idField.getType() == long.class || idField.getType() == Long.class) {
                    idField.set(object, id);
                } else if (idField.getType() == int.class || idField.getType() == Integer.class) {
                    // An int id field gets the id narrowed by the cast, so an id above 2147483647
                    // wraps to a negative int; id fields of other types are left untouched.
                    idField.set(object, (int) id);
                }
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Cannot set id of " + object, e);
            }
        }
        return id;
    }

    /**
     * Deletes the object's row by its id. An object that was never saved is not deleted.
     */
    public static boolean delete(Object object) {
        Field idField = getIdField(object.getClass());
        Object id = null;
        try {
            id = idField == null ? null : idField.get(object);
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Cannot read id of " + object, e);
        }
        // A null id, from no id field, an unreadable one or a boxed id never set, deletes nothing.
        // A primitive id of 0 is not null and goes on to a delete that finds no row unless one has
        // ID 0.
        if (id == null) {
            return false;
        }
        SQLiteDatabase db = getDatabase(object.getClass());
        // True only when exactly one row went; the id is bound as its decimal text.
        return db.delete(SqlNames.getTableName(object.getClass()), ID_COLUMN + " = ?",
                new String[]{String.valueOf(id)}) == 1;
    }

    public static <T> List<T> find(Class<T> type, String whereClause, String... whereArgs) {
        return find(type, whereClause, whereArgs, null, null, null);
    }

    public static <T> List<T> find(Class<T> type, String whereClause, String[] whereArgs,
                                   String groupBy, String orderBy, String limit) {
        SQLiteDatabase db = getDatabase(type);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(SqlNames.getTableName(type), null, whereClause, emptyToNull(whereArgs),
                groupBy, null, orderBy, limit);
        try {
            // A failing row, such as a class with no no-argument constructor, is logged and ends
            // the read, so the list holds only the rows inflated before it.
            while (cursor.moveToNext()) {
                result.add(inflate(type, cursor));
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot read " + type.getName(), e);
        } finally {
            // Closed on every path, including after a failed inflate.
            cursor.close();
        }
        return result;
    }

    public static long count(Class<?> type) {
        return count(type, null, null);
    }

    public static long count(Class<?> type, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getDatabase(type);
        // A null clause counts every row of the table.
        return DatabaseUtils.queryNumEntries(db, SqlNames.getTableName(type), whereClause, emptyToNull(whereArgs));
    }

    public static int deleteAll(Class<?> type) {
        return deleteAll(type, null);
    }

    /**
     * Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> type, String whereClause, String... whereArgs) {
        SQLiteDatabase db = getDatabase(type);
        // a null clause would make SQLite report 0 deleted rows, "1" makes it count them
        return db.delete(SqlNames.getTableName(type), whereClause == null ? "1" : whereClause,
                emptyToNull(whereArgs));
    }

    /**
     * Saves every object in one transaction; nothing is saved if one save throws.
     */
    public static <T> void saveInTx(Collection<T> objects) {
        // Null or empty input does nothing and opens no transaction.
        if (objects == null || objects.isEmpty()) {
            return;
        }
        // The transaction is opened on the first object's database; each save then calls
        // getDatabase for its own class, which also creates any missing table, and getDatabase
        // takes its database from SugarContext for every class.
        SQLiteDatabase db = getDatabase(objects.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T object : objects) {
                save(getDatabase(object.getClass()), object);
            }
            // Reached whenever no save threw; a save that returns -1 does not throw, so it does
            // not stop the commit.
            db.setTransactionSuccessful();
        } finally {
            // endTransaction commits when the transaction was marked successful and rolls back
            // otherwise, as after a thrown save.
            db.endTransaction();
        }
    }

    /**
     * Deletes every object in one transaction.
     */
    public static <T> void deleteInTx(Collection<T> objects) {
        if (objects == null || objects.isEmpty()) {
            return;
        }
        SQLiteDatabase db = getDatabase(objects.iterator().next().getClass());
        db.beginTransaction();
        try {
            for (T object : objects) {
                // delete fetches the database again for each object; an object without an id is
                // skipped inside delete and does not undo the others.
                delete(object);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A varargs caller that gives no arguments passes a zero-length array; it becomes null so the
     * query, count or delete gets no bind arguments.
     */
    public static String[] emptyToNull(String[] args) {
        return args == null || args.length == 0 ? null : args;
    }
}
