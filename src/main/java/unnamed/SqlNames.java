/*
 * Derives SQL column and table names by reflection. A ColumnName annotation, or a TableName
 * annotation with a non-empty name, wins; otherwise the Java name is turned into upper snake case
 * by toColumnName.
 */
package unnamed;

import java.lang.reflect.Field;

public final class SqlNames {

    public static String getColumnName(Field field) {
        if (field.isAnnotationPresent(ColumnName.class)) {
            ColumnName column = field.getAnnotation(ColumnName.class);
            return column.name();
        } else {
            String fieldName = field.getName();
            return toColumnName(fieldName);
        }
    }

    // Converts a camelCase name to UPPER_SNAKE_CASE; "_id" is kept as it is.
    public static String toColumnName(String fieldName) {
        // Keeps the lowercase row id name whatever case the field uses.
        if (fieldName.equalsIgnoreCase("_id")) {
            return "_id";
        } else {
            StringBuilder s = new StringBuilder();
            char[] chars = fieldName.toCharArray();

            for (int i = 0; i < chars.length; ++i) {
                char previous = i > 0 ? chars[i - 1] : 0;
                char current = chars[i];
                char next = i < chars.length - 1 ? chars[i + 1] : 0;
                // The first char, lowercase letters and digits are upper-cased. An uppercase
                // letter gets an underscore before it when it follows a lowercase letter, or
                // follows a letter or digit and comes before a lowercase one. Any other char, such
                // as '_', is dropped, and 0 stands for a missing neighbour. E.g. "userId" gives
                // "USER_ID", "HTTPServer" gives "HTTP_SERVER".
                if (i != 0 && !Character.isLowerCase(current) && !Character.isDigit(current)) {
                    if (Character.isUpperCase(current)) {
                        if (Character.isLetterOrDigit(previous) && (Character.isLowerCase(previous) || next > 0 && Character.isLowerCase(next))) {
                            s.append('_');
                        }

                        s.append(current);
                    }
                } else {
                    s.append(Character.toUpperCase(current));
                }
            }

            return s.toString();
        }
    }

    public static String getTableName(Class<?> cls) {
        if (cls.isAnnotationPresent(TableName.class)) {
            TableName table = cls.getAnnotation(TableName.class);
            // An empty name falls back to the simple class name, e.g. PlayerStats gives
            // PLAYER_STATS.
            if (!"".equals(table.name())) {
                return table.name();
            }
        }

        String className = cls.getSimpleName();
        return toColumnName(className);
    }
}
