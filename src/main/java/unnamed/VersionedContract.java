package unnamed;

import kotlin.SinceKotlin;
import kotlin.annotation.MustBeDocumented;
/**
 * Adds nothing to Resolver; only its annotations set it apart.
 */
@ClassMetadata
@SinceKotlin(
        version = "1.3"
)
@MustBeDocumented
public interface VersionedContract extends Resolver {
}
