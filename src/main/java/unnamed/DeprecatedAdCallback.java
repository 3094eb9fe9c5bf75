/*
 * A deprecated interface that inherits MessageFormatter's members and adds none.
 */
package unnamed;

@Deprecated
public interface DeprecatedAdCallback extends MessageFormatter {}
