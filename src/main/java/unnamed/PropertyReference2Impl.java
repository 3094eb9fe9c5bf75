/*
 * A Kotlin property reference with two receivers; get passes both receivers to the reflected
 * getter's call.
 */
package unnamed;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference2;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.SinceKotlin;
public class PropertyReference2Impl extends PropertyReference2 {
    /**
     * Casts owner to ClassBasedDeclarationContainer to get its Java class, so an owner of any
     * other kind throws ClassCastException.
     */
    public PropertyReference2Impl(KDeclarationContainer owner, String name, String signature) {
        // The flag is 0 when owner is an KClass and 1 otherwise.
        super(((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver1, Object receiver2) {
        return getGetter().call(receiver1, receiver2);
    }

    /**
     * Takes the Java class and the flags as given, with no container cast.
     */
    @SinceKotlin(version = "1.4")
    public PropertyReference2Impl(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
