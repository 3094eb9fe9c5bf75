/*
 * Joins three strings in order; hint is only the starting capacity of the builder.
 */
package unnamed;

public final class StringConcat4 {
	public static String concat(int hint, String s1, String s2, String s3) {
		return new StringBuilder(hint).append(s1).append(s2).append(s3).toString();
	}
}
