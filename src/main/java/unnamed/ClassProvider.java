package unnamed;

import kotlin.reflect.KDeclarationContainer;
import org.jetbrains.annotations.NotNull;

/**
 * A KDeclarationContainer that also reports its target class, annotated as never null.
 */
public interface ClassProvider extends KDeclarationContainer {
    @NotNull
    Class<?> getTargetClass();
}
