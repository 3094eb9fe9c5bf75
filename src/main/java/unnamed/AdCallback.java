package unnamed;

/**
 * What the screen hears from its ad views.
 */
public interface AdCallback {
}
