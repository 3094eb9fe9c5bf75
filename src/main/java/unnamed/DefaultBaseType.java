/*
 * Declares a final, concrete subclass of BaseType that adds no members.
 */
package unnamed;

public final class DefaultBaseType extends BaseType {}
