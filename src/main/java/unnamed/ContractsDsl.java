package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.DslMarker;

/**
 * Marks the declarations of the contract DSL (Resolver, MarkerInterface): as a Kotlin DSL marker it
 * keeps a call on an outer contract receiver from being made inside a nested block.
 */
@DslMarker
@Retention(RetentionPolicy.CLASS)
public @interface ContractsDsl {
}
