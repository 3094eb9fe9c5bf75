package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

@Al
@SinceKotlin(version = "1.3")
@we
public interface Resolver extends fk {

    @Al
    @NotNull
    @we
    public ud resolve(boolean follow);
}
