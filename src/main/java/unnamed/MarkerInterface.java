package unnamed;

import kotlin.SinceKotlin;
/**
 * Declares no members beyond those it inherits.
 */
@Al
@SinceKotlin(
        version = "1.3"
)
@we
public interface MarkerInterface extends bX {
}
