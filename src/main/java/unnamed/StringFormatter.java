/*
 * Joins a string, a number in decimal and a second string, so ("a", 5, "b") gives "a5b".
 */
package unnamed;

public final class StringFormatter {
  public static String buildString(String string1, int number, String string2) {
    return new StringBuilder(string1).append(number).append(string2).toString();
  }
}
