/*
 * Kotlin property whose newBuilder returns an accessor that also extends PlaybackState<Unit>.
 */
package unnamed;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import org.jetbrains.annotations.NotNull;

public interface ResourceChain<V> extends KProperty<V>{
    @NotNull
    Builder<V> newBuilder();

    interface Builder<V> extends KProperty.Accessor<V>, PlaybackState<Unit> {
    }
}
