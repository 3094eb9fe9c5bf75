/*
 * Abstract base joining Kotlin's PropertyReference to ResourceChain, so that subclasses reach
 * PropertyReference only through it.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.jvm.internal.PropertyReference;
/**
 * Adds no behavior; the constructors only forward to PropertyReference.
 */
public abstract class ReflectiveCallableBase extends PropertyReference implements ResourceChain {
	public ReflectiveCallableBase() {
	}
	@SinceKotlin(version = "1.1")
    public ReflectiveCallableBase(Object receiver) {
        super(receiver);
    }

    /**
     * The receiver, owner, name, signature and flags pass through to PropertyReference unchanged.
     */
    @SinceKotlin(version = "1.4")
    public ReflectiveCallableBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
