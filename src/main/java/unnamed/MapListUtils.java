/*
 * Maps key to a new empty list, replacing any old value; returns it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class MapListUtils {

  public static ArrayList putNewList(Map map, Object key) {
    ArrayList list = new ArrayList();
    map.put(key, list);

    return list;
  }
}
