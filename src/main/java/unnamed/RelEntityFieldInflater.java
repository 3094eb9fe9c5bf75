/*
 * Field inflater that puts a value given at construction into a field of the instance, without
 * reading the cursor it passes on to the parent.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.lang.reflect.Field;

public class RelEntityFieldInflater extends FieldInflater {
    public static final String TAG = "RelEntityFieldInflater";
    public Object value;
    public RelEntityFieldInflater(Field field, Cursor cursor, Object instance, Class<?> objectClass,Object value){
        super(field,cursor, instance,objectClass);
        this.value = value;
    }

    @Override
    public void inflate() {
        try {
            // Access errors are logged and not rethrown, so the field keeps its earlier value.
            field.set(instance,value);
        } catch (IllegalAccessException e) {
            String errorTips = String.format("Error while inflating %s field",field);
            Log.e(TAG,errorTips,e);
        }
    }
}
