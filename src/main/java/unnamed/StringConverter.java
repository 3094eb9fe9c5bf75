/*
 * Turns one string, named as JSON text, into another string.
 */
package unnamed;

public interface StringConverter {
    String convert(String jsonString);
}
