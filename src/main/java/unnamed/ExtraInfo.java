/*
 * Declares an empty class holding no fields, methods or data.
 */
package unnamed;

public class ExtraInfo {
}
