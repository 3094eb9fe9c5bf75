/*
 * Generic contract that maps one T to a K and hands out a new iterator over T values.
 */
package unnamed;

import kotlin.SinceKotlin;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.1")
public interface Mapper<T, K> {
  K map(T val);

  @NotNull
  Iterator<T> newIterator();
}
