/*
 * Keeps entries in key order and prints them in that order, each as {key:value}.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * A TreeMap that prints as "( {key:value}, ... )".
 */
public class SortedSizeMap<K, V> extends TreeMap<K, V> {
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("( ");
        for (Map.Entry<K, V> entry : entrySet()) {
            sb.append('{').append(entry.getKey()).append(':').append(entry.getValue()).append("}, ");
        }
        if (!isEmpty()) {
            // Drops the ", " after the last entry, so one entry prints "( {1:a} )"; an empty map
            // skips this and prints "(  )".
            sb.replace(sb.length() - 2, sb.length(), "");
        }
        return sb.append(" )").toString();
    }
}
