package unnamed;

/**
 * A transition that never matches. One shared instance serves every type parameter; the unchecked
 * casts work because it stores no R.
 */
public class NeverMatcher<R> implements Transition<R> {
    public static final NeverMatcher<?> NEVER = new NeverMatcher<>();
    public static final TransitionFactory<?> NEVER_FACTORY = new Factory<>();

    public static NeverMatcher get() {
        return NEVER;
    }

    public static <R> Transition<R> getTypedInstance() {
        return (Transition<R>) NEVER;
    }

    public static <R> TransitionFactory<R> getTypedFactory() {
        return (TransitionFactory<R>) NEVER_FACTORY;
    }

    @Override
    public boolean matches(R current, Transition.ViewAdapter viewAdapter) {
        return false;
    }

    public static class Factory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> create(boolean isFirstResource, boolean isMemoryCacheable) {
            return NeverMatcher.get();
        }
    }
}
