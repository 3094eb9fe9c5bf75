/*
 * Rejects any request whose packageName equals one of the given names; Filter turns that rejection
 * into a null result.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public class ExcludeNamesFilter extends Filter {
	public Iterable<String> names;

	public ExcludeNamesFilter(Iterable<String> names) {
		// Throws NullPointerException at once for a null names argument. A null packageName in a
		// request also throws, at the equals call below.
		names.getClass();
		this.names = names;
	}

	public ExcludeNamesFilter(String ... names) {
		this(Arrays.asList(names));
	}

	@Override
	public boolean shouldReject(Request request) {
		if (this.names != null) {
			Iterator<String> it = this.names.iterator();
			while (it.hasNext()) {
				String name = it.next();
				if (request.packageName.equals(name)) {
					return true;
				}
			}
		}
		return false;
	}

}
