package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MapListUtil {
    // Stores a new empty list under the key and returns that list.
    public static ArrayList putNewList(LinkedHashMap linkedHashMap, Object key) {
        ArrayList arrayList = new ArrayList<>();
        // A list already stored under the key is replaced. Because this is a LinkedHashMap, the
        // key keeps its original iteration position.
        linkedHashMap.put(key, arrayList);
        return arrayList;
    }
}
