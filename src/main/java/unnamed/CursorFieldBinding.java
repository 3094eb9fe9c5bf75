/*
 * Binds one reflected field of a target object from a Cursor. When bind is called, it hands the
 * transfer to CursorReflection.setField.
 */
package unnamed;

import android.database.Cursor;

import java.lang.reflect.Field;

public class CursorFieldBinding extends BaseFieldBinding {

    public CursorFieldBinding(Field field, Cursor cursor, Object target, Class<?> type) {
        super(field, cursor, target, type);
    }

    @Override
    public void bind() {
        CursorReflection.setField(cursor, field, target);
    }
}
