package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A Value that also reports its target class, annotated as never null.
 */
public interface ClassProvider extends Value {
    @NotNull
    Class<?> getTargetClass();
}
