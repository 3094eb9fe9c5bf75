package unnamed;

public class InlineLockHelper extends BaseObject {
    @InlineOnly
    public static final <R> R runSynchronized(Object lock, BlockFunction<? extends R> block) {
        synchronized(lock) {
            return (R) block.invoke();
        }
    }
}
