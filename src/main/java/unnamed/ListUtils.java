package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List reads that give null instead of throwing.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The element at index, or null for a null list or an index out of range.
     */
    public static Object get(List<?> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static Object getItem(List<?> list, int index) {
        return get(list, index);
    }

    /**
     * A new list in the opposite order; a null list gives an empty one.
     */
    public static <T> List<T> reversed(List<T> list) {
        List<T> out = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        Collections.reverse(out);
        return out;
    }
}
