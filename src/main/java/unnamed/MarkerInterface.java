/*
 * Empty Resolver subtype that carries Kotlin contract DSL annotations and adds no members.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.contracts.ExperimentalContracts;
@ContractsDsl
@SinceKotlin(
        version = "1.3"
)
@ExperimentalContracts
public interface MarkerInterface extends Resolver {
}
