/*
 * Supplies Glide animations for drawables. A memory-cache hit gets the shared instance from
 * NeverMatcher; any other load gets a DrawableCrossFadeViewAnimation that wraps an animation from
 * AnimationFactory. Separate instances are kept for the first resource and for later ones; each is
 * built on first request and reused. The duration constructors default to FadeAnimationBuilder, an
 * alpha fade from 0 to 1.
 */
package unnamed;

import com.bumptech.glide.request.animation.DrawableCrossFadeViewAnimation;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * A transition factory that produces a {@link android.graphics.drawable.Drawable} that starts
 * out fully transparent and ends by fading to fully opaque.
 *
 * @param <T> The type of {@link android.graphics.drawable.Drawable} that will be animated.
 */
public class FadeTransitionFactory<T extends Drawable> implements GlideAnimationFactory<T> {
    /**
     * 300 ms, used for both the cross-fade and the alpha animation when the no-argument
     * constructor is used.
     */
    public static final int DEFAULT_DURATION = 300;

    public final AnimationFactory<T> animationFactory;
    public final int duration;

    /**
     * Built lazily and reused for every later request of the same kind.
     */
    public DrawableCrossFadeViewAnimation<T> cachedTransition;
    public DrawableCrossFadeViewAnimation<T> uncachedTransition;

    public FadeTransitionFactory() {
        this(DEFAULT_DURATION);
    }

    public FadeTransitionFactory(int duration) {
        this(new AnimationFactory<T>(new FadeAnimationBuilder(duration)), duration);
    }

    public FadeTransitionFactory(AnimationFactory<T> animationFactory, int duration) {
        this.animationFactory = animationFactory;
        this.duration = duration;
    }

    public FadeTransitionFactory(Context context, int animResourceId, int duration) {
        this(new AnimationFactory<T>(context, animResourceId), duration);
    }

    public FadeTransitionFactory(Animation animation, int duration) {
        this(new AnimationFactory<T>(animation), duration);
    }

    @Override
    public GlideAnimation<T> build(boolean isFromMemoryCache, boolean isFirstResource) {
        if (isFromMemoryCache) {
            return NeverMatcher.getTypedInstance();
        }

        // A first resource gets cachedTransition; later resources get uncachedTransition.
        return isFirstResource ? getCachedTransition() : getUncachedTransition();
    }

    public final GlideAnimation<T> getCachedTransition() {
        if (cachedTransition == null) {
            GlideAnimation<T> cached = animationFactory.build(/*isFromMemoryCache=*/false, /*isFirstResource=*/true);
            cachedTransition = new DrawableCrossFadeViewAnimation<T>(cached, duration);
        }
        return cachedTransition;
    }

    public final GlideAnimation<T> getUncachedTransition() {
        if (uncachedTransition == null) {
            GlideAnimation<T> uncached =
                    animationFactory.build(
                    /*isFromMemoryCache=*/false, /*isFirstResource=*/false);
            uncachedTransition = new DrawableCrossFadeViewAnimation<T>(uncached, duration);
        }
        return uncachedTransition;
    }

    /**
     * Creates a new AlphaAnimation on each build, using the same duration as the cross-fade.
     */
    public static class FadeAnimationBuilder implements AnimationTransition.AnimationBuilder {
        public final int duration;

        public FadeAnimationBuilder(int duration) {
            this.duration = duration;
        }

        @Override
        public Animation build() {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(duration);
            return animation;
        }
    }

}
