package unnamed;

import kotlin.SinceKotlin;
public class yQ extends xQ {
    public yQ(Bx owner, String name, String signature) {
        // The flag is 0 when owner is an xx and 1 otherwise.
        super(((Ub) owner).j(), name, signature, !(owner instanceof xx) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver1, Object receiver2) {
        return a().call(receiver1, receiver2);
    }

    @SinceKotlin(version = "1.4")
    public yQ(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
