package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.request.animation.GlideAnimation;

/**
 * Starts the Animation its builder makes on the target's view; the resource is then set by the
 * target as usual (animate returns false).
 */
public class AnimationTransition<R> implements GlideAnimation<R> {
    public final AnimationBuilder builder;

    public AnimationTransition(AnimationBuilder builder) {
        this.builder = builder;
    }

    @Override
    public boolean animate(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(builder.build());
        }
        return false;
    }

    public interface AnimationBuilder {
        Animation build();
    }
}
