package unnamed;

import java.util.List;

/**
 * Reads a list without running off its ends: null for a null list or a position outside it.
 */
public class ArrayUtils {

    public static Object get(List<?> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * The n-th element from the end: 1 is the last.
     */
    public static Object getFromEnd(List<?> list, int n) {
        return list == null ? null : get(list, list.size() - n);
    }
}
