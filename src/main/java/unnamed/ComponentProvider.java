/*
 * Supplies two request builders, a primary and a secondary one.
 */
package unnamed;

public interface ComponentProvider {
    RequestBuilderBase<?, ?, ?, ?> getPrimaryComponent();

    RequestBuilderBase<?, ?, ?, ?> getSecondaryComponent();
}
