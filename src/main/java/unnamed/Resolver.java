/*
 * Kotlin contract effect that, given a boolean, yields a conditional effect; marked experimental
 * and part of the contracts DSL.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.contracts.ConditionalEffect;
import kotlin.contracts.Effect;
import kotlin.contracts.ExperimentalContracts;
import org.jetbrains.annotations.NotNull;

@ContractsDsl
@SinceKotlin(version = "1.3")
@ExperimentalContracts
public interface Resolver extends Effect {

    @ContractsDsl
    @NotNull
    @ExperimentalContracts
    public ConditionalEffect resolve(boolean follow);
}
