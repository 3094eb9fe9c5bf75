package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

/**
 * Fills one field of an object being read from the database.
 */
public abstract class FieldInflater {

    public Field field;
    public Cursor cursor;
    public Object instance;
    public Class<?> objectClass;

    public FieldInflater(Field field, Cursor cursor, Object instance, Class<?> objectClass) {
        this.field = field;
        this.cursor = cursor;
        this.instance = instance;
        this.objectClass = objectClass;
    }

    public abstract void inflate();
}
