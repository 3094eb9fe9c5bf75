package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * Reads a field's column from the cursor's current row and sets the field to it.
 */
public final class CursorReflection {
    public static final String TAG = "CursorReflection";

    /**
     * A column the cursor lacks leaves the field as it is. A NULL column leaves a primitive field
     * as it is and sets any other field to null.
     */
    public static void setField(Cursor cursor, Field field, Object target) {
        int index = cursor.getColumnIndex(SqlNames.getColumnName(field));
        if (index < 0) {
            return;
        }
        Class<?> type = field.getType();
        try {
            field.setAccessible(true);
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    field.set(target, null);
                }
                return;
            }
            if (type == int.class || type == Integer.class) {
                field.set(target, cursor.getInt(index));
            } else if (type == long.class || type == Long.class) {
                field.set(target, cursor.getLong(index));
            } else if (type == short.class || type == Short.class) {
                field.set(target, cursor.getShort(index));
            } else if (type == byte.class || type == Byte.class) {
                field.set(target, (byte) cursor.getInt(index));
            } else if (type == boolean.class || type == Boolean.class) {
                field.set(target, cursor.getInt(index) != 0);
            } else if (type == float.class || type == Float.class) {
                field.set(target, cursor.getFloat(index));
            } else if (type == double.class || type == Double.class) {
                field.set(target, cursor.getDouble(index));
            } else if (type == String.class) {
                field.set(target, cursor.getString(index));
            } else if (type == Date.class) {
                field.set(target, new Date(cursor.getLong(index)));
            }
        } catch (IllegalAccessException e) {
            Log.e(TAG, "Error while setting field " + field, e);
        }
    }
}
