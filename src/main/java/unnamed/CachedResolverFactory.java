/*
 * Builds Glide animations for loaded resources. The first resource, or one that is not
 * memory-cacheable, gets the instance from NeverMatcher. Every later cacheable load shares one
 * ViewReadyListener made from config.
 */
package unnamed;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.animation.GlideAnimationFactory;
public class CachedResolverFactory<R> implements GlideAnimationFactory<R> {

  public final ViewReadyListener.ViewCallback config;
  public ViewReadyListener<R> resolver;

  public CachedResolverFactory(ViewReadyListener.ViewCallback config) {
    this.config = config;
  }

  @Override
  public GlideAnimation<R> build(boolean isFirstResource, boolean isMemoryCacheable) {
    if (isFirstResource || !isMemoryCacheable) {
      return NeverMatcher.getTypedInstance();
    }
    // The resolver is created lazily and reused for later calls
    if (resolver == null) {
      resolver = new ViewReadyListener<>(config);
    }
    return resolver;
  }
}
