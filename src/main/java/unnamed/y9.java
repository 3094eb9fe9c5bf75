package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

/**
 * Stateless type whose one shared instance is held in a.
 */
@SinceKotlin(version = "1.3")
public final class y9 {
    @NotNull
    public static final y9 a = new y9();
}
