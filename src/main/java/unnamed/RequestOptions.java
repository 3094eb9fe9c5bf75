package unnamed;

import android.view.animation.Animation;

/**
 * Cross-fade options of a request builder whose resource is a drawable.
 */
public interface RequestOptions {
    RequestBuilderBase<?, ?, ?, ?> crossFade();

    RequestBuilderBase<?, ?, ?, ?> crossFade(int duration);

    @Deprecated
    RequestBuilderBase<?, ?, ?, ?> crossFade(Animation animation, int duration);

    RequestBuilderBase<?, ?, ?, ?> crossFade(int animationId, int duration);
}
