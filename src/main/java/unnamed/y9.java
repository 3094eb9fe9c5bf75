package unnamed;

import kotlin.SinceKotlin;
import org.jetbrains.annotations.NotNull;

/**
 * Stateless type whose one shared instance is held in INSTANCE.
 */
@SinceKotlin(version = "1.3")
public final class y9 {
    @NotNull
    public static final y9 INSTANCE = new y9();
}
