package unnamed;

/**
 * Base of the model classes that extend it; it adds no members.
 */
public abstract class BaseModel {
}
