/*
 * Wraps an array as a fixed-size List via Arrays.asList; writes through the list change the array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ListUtils3 {
	public static <T> List<T> asList(T[] array) {
		return Arrays.asList(array);
	}
}
