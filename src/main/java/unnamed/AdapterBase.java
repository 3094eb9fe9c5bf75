package unnamed;

/**
 * Base of the classes that extend it; it adds no members.
 */
public abstract class AdapterBase {
}
