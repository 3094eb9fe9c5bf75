/*
 * A Kotlin mutable property reference with two receivers. get and set forward the receiver and the
 * extra argument to the reflected getter and setter. The first constructor takes the Java class
 * from a declaration container; the second takes the class and the flag directly.
 */
package unnamed;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.MutablePropertyReference2;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.SinceKotlin;
public class ReflectiveFieldAccessor extends MutablePropertyReference2 {
    public ReflectiveFieldAccessor(KDeclarationContainer owner, String name, String signature) {
        // The owner must be a ClassBasedDeclarationContainer or this cast throws. The last argument is 0 for
        // a KClass and 1 otherwise.
        super(((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, !(owner instanceof KClass) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveFieldAccessor(Class<?> field, String name, String type, int mask) {
        super(field, name, type, mask);
    }

    @Override
    public Object get(Object receiver, Object arg) {
        // The receiver and the extra argument are passed in this order, so the getter is called
        // with two arguments.
        return getGetter().call(receiver, arg);
    }

    @Override
    public void set(Object receiver, Object arg, Object value) {
        getSetter().call(receiver, arg, value);
    }
}
