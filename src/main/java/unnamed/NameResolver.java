package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SinceKotlin(version = "1.1")
public interface NameResolver extends EntityContainer {
    //Resolve the name and return the corresponding entity
    @Nullable
    Entity get(@NotNull String name);
}
