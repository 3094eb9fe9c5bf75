package unnamed;

/**
 * Base of the static helper classes that extend it; it adds no members.
 */
public class BaseObject {
}
