package unnamed;

/**
 * Adds no members: a final concrete BaseModel2 with only inherited behavior.
 */
public final class DefaultBaseModel extends BaseModel2 {}
