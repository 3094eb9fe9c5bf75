package unnamed;

import kotlin.SinceKotlin;
public class ReflectiveFieldAccessor extends AbstractAccessor {
    public ReflectiveFieldAccessor(Value owner, String name, String signature) {
        // The owner must be a ClassBasedContainer or this cast throws. The last argument is 0 for
        // a MutableMember and 1 otherwise.
        super(((ClassBasedContainer) owner).getTargetClass(), name, signature, !(owner instanceof MutableMember) ? 1 : 0);
    }

    @SinceKotlin(version = "1.4")
    public ReflectiveFieldAccessor(Class<?> field, String name, String type, int mask) {
        super(field, name, type, mask);
    }

    @Override
    public Object get(Object receiver, Object arg) {
        // Reads go through the getter and writes through the setter, each receiving both receiver
        // and argument.
        return getGetter().call(receiver, arg);
    }

    @Override
    public void set(Object receiver, Object arg, Object value) {
        getSetter().call(receiver, arg, value);
    }
}
