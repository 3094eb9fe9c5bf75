/*
 * Glide animation, with its factory, that never animates: every factory build returns the one
 * shared instance, and its animate always returns false.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
public class NeverMatcher<R> implements GlideAnimation<R> {
    public static final NeverMatcher<?> NEVER = new NeverMatcher<>();
    public static final GlideAnimationFactory<?> NEVER_FACTORY = new Factory<>();

    public static NeverMatcher get() {
        return NEVER;
    }

    public static <R> GlideAnimation<R> getTypedInstance() {
        // The unchecked cast holds for any R because the shared instance keeps no value of type R.
        return (GlideAnimation<R>) NEVER;
    }

    public static <R> GlideAnimationFactory<R> getTypedFactory() {
        return (GlideAnimationFactory<R>) NEVER_FACTORY;
    }

    @Override
    public boolean animate(R current, GlideAnimation.ViewAdapter viewAdapter) {
        // Returning false signals that no animation was started, so Glide's target applies the
        // resource itself.
        return false;
    }

    public static class Factory<R> implements GlideAnimationFactory<R> {
        @Override
        public GlideAnimation<R> build(boolean isFirstResource, boolean isMemoryCacheable) {
            return NeverMatcher.get();
        }
    }
}
