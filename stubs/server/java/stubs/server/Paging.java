// Part of the server stand-in: one page of a list.
package stubs.server;

import java.util.Collections;
import java.util.List;

/** Pages count from 1; a page past the end is empty. */
public final class Paging {

    private Paging() {
    }

    public static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (pageSize <= 0) {
            return all;
        }
        int from = (Math.max(page, 1) - 1) * pageSize;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    public static int pageCount(int total, int pageSize) {
        return pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
    }
}
