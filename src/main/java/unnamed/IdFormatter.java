package unnamed;

import android.database.DatabaseUtils;

/**
 * Writes values into the download tables' SQL: a number as is, a name as a quoted SQL string.
 */
public final class IdFormatter {
    private IdFormatter() {
    }

    public static String formatId(int id) {
        return String.valueOf(id);
    }

    /** "it's" gives 'it''s'. */
    public static String quoteName(String name) {
        return DatabaseUtils.sqlEscapeString(name);
    }
}
