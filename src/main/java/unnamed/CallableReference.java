/*
 * Describes a reference to a callable: its arity, an optional bound receiver, owner class, name,
 * signature and packed flags. Equality and hashing cover all of these. The main constructor splits
 * the low flag bit into isTopLevel and keeps the remaining bits. computeContainer uses that bit to
 * pick a package or class view of the owner through ReflectionUtil, and toString hands the whole
 * object to ReflectionUtil.describe.
 */
package unnamed;

import kotlin.reflect.KDeclarationContainer;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

@SinceKotlin(
        version = "1.4"
)
public class CallableReference implements ArityFunction, Serializable {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;
    public final int arity;
    public final int flags;

    /**
     * Unbound form: passes Kotlin's NO_RECEIVER marker as the receiver, so it equals another
     * unbound reference only when all other fields match.
     */
    public CallableReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * Returns null when no owner class was given.
     */
    public KDeclarationContainer computeContainer() {
        Class ownerClass = this.owner;
        if (ownerClass == null) {
            return null;
        } else {
            return this.isTopLevel ? ReflectionUtil.packageOf(ownerClass) : ReflectionUtil.classOf(ownerClass);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CallableReference)) {
            return false;
        } else {
            CallableReference that = (CallableReference) other;
            // Compares the primitive fields first, then receiver and owner with null-aware
            // equality, then name and signature; name and signature must be non-null or this
            // throws.
            return this.isTopLevel != that.isTopLevel ? false : (this.arity != that.arity ? false : (this.flags != that.flags ? false : (!Intrinsics.areEqual(this.receiver, that.receiver) ? false : (!Intrinsics.areEqual(this.owner, that.owner) ? false : (!this.name.equals(that.name) ? false : this.signature.equals(that.signature))))));
        }
    }

    @Override
    public int hashCode() {
        int receiverHash = this.receiver != null ? this.receiver.hashCode() : 0;
        int result = receiverHash * 31 + (this.owner != null ? this.owner.hashCode() : 0);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.signature.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = result * 31 + (this.isTopLevel ? 1231 : 1237);
        result = result * 31 + this.arity;
        result = result * 31 + this.flags;
        return result;
    }

    @Override
    public String toString() {
        return ReflectionUtil.describe(this);
    }

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super();
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Bit 0 marks a top-level declaration and the other bits are stored shifted down; e.g.
        // flags 5 (binary 101) gives isTopLevel true and this.flags 2.
        this.isTopLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

}
