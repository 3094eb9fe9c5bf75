/*
 * Marker interface extending Resolver, carrying Kotlin metadata and a since-1.3 annotation.
 */
package unnamed;

import kotlin.Metadata;
import kotlin.SinceKotlin;
@Metadata
@SinceKotlin(
        version = "1.3"
)
@MustBeDocumented
public interface VersionedContract extends Resolver {
}
