/*
 * Concrete final BaseModel that adds no members of its own.
 */
package unnamed;

public final class DefaultBaseModel extends BaseModel {
}
