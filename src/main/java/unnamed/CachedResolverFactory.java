package unnamed;

public class CachedResolverFactory<R> implements TransitionFactory<R> {

  public final ViewReadyListener.ViewCallback config;
  public ViewReadyListener<R> resolver;

  public CachedResolverFactory(ViewReadyListener.ViewCallback config) {
    this.config = config;
  }

  @Override
  public Transition<R> resolve(boolean isFirstResource, boolean isMemoryCacheable) {
    // First loads, and results that are not memory-cacheable, get the NeverMatcher instance
    // instead of the shared resolver.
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
