/*
 * Maps a receiver object and a Kotlin property to a derived value; marked since Kotlin 1.4.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

@SinceKotlin(
        version = "1.4"
)
public interface Transform<T, D> {
    D transform(T thisRef, @NotNull KProperty<?> property);
}
