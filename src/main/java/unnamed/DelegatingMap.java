/*
 * Adapts a map built on abstract entries() and put() to java.util.Map. The final entrySet, keySet,
 * size and values methods route through overridable entries(), keys(), count() and valueList(). By
 * default those fall back to AbstractMap's views, which are themselves derived from entrySet() and
 * therefore from entries().
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableMap;
import kotlin.SinceKotlin;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public abstract class DelegatingMap<K, V> extends AbstractMap<K, V> implements Map<K, V>, KMutableMap {
  public abstract Set entries();

  @Override
  @Nullable
  public abstract V put(K key, V value);

  @SuppressWarnings("unchecked")
  public Set<Object> keys() {
    // AbstractMap builds its key view from entrySet(), so overriding only entries() is enough for
    // keys to stay consistent.
    return (Set<Object>) super.keySet();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Set<Map.Entry<K, V>> entrySet() { return entries(); }

  public int count() {
    return super.size();
  }

  @SuppressWarnings("unchecked")
  public Collection<Object> valueList() { return (Collection<Object>) super.values(); }

  @Override
  @SuppressWarnings("unchecked")
  public final Set<K> keySet() { return (Set<K>) keys(); }

  @Override
  public final int size() { return count(); }

  @Override
  @SuppressWarnings("unchecked")
  public final Collection<V> values() { return (Collection<V>) valueList(); }
}
