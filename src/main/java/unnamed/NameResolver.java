package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public interface NameResolver extends KDeclarationContainer {
    //Resolve the name and return the corresponding entity
    @Nullable
    KCallable get(@NotNull String name);
}
