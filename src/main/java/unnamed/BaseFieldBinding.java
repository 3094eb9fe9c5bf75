package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

/**
 * Copies one column of the cursor's current row into one field of the target object.
 */
public abstract class BaseFieldBinding {

    public Field field;
    public Cursor cursor;
    public Object target;
    public Class<?> type;

    public BaseFieldBinding(Field field, Cursor cursor, Object target, Class<?> type) {
        this.field = field;
        this.cursor = cursor;
        this.target = target;
        this.type = type;
    }

    public abstract void bind();
}
