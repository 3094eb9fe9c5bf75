/*
 * Declares no members of its own; it only inherits ToStringConverter for the same T.
 */
package unnamed;

public interface ValueSource2<T> extends ToStringConverter<T> {
}
