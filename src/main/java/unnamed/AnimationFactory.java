/*
 * Gives Glide an animation for each loaded resource: none when it came from the memory cache or is
 * not the first resource of the request, else one AnimationTransition created on first need and
 * handed out again after that. The transition asks the builder for its Animation each time it
 * animates, so the resource-id constructor loads a fresh Animation per run while the Animation
 * constructor reuses the one it was given.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
import com.bumptech.glide.request.animation.NoAnimation;

/**
 * Builds view animations for resources: none for memory-cache hits or later resources, else an
 * AnimationTransition with a new Animation from the builder.
 */
public class AnimationFactory<R> implements GlideAnimationFactory<R> {
    public final AnimationTransition.AnimationBuilder builder;
    public GlideAnimation<R> animation;

    public AnimationFactory(AnimationTransition.AnimationBuilder builder) {
        this.builder = builder;
    }

    public AnimationFactory(final Animation animation) {
        this(new AnimationTransition.AnimationBuilder() {
            @Override
            public Animation build() {
                return animation;
            }
        });
    }

    public AnimationFactory(final Context context, final int animationId) {
        this(new AnimationTransition.AnimationBuilder() {
            @Override
            public Animation build() {
                return AnimationUtils.loadAnimation(context, animationId);
            }
        });
    }

    @Override
    public GlideAnimation<R> build(boolean isFromMemoryCache, boolean isFirstResource) {
        if (isFromMemoryCache || !isFirstResource) {
            return NoAnimation.get();
        }
        // One transition then serves every later build call.
        if (animation == null) {
            animation = new AnimationTransition<>(builder);
        }
        return animation;
    }
}
