package unnamed;

import java.util.List;

/** Lookups on lists that may be null or too short. */
public final class ListUtils {

    /** The element at index, or null when the list is null or has no such index. */
    public static Object get(List<?> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }
}
