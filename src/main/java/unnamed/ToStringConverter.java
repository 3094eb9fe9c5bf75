/*
 * Turns a value of type T into a String.
 */
package unnamed;

public interface ToStringConverter<T> {
    String convert(T t);
}
