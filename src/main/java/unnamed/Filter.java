/*
 * Interceptor base class: filter passes the request through unchanged unless the subclass's
 * shouldReject returns true, and then it returns null.
 */
package unnamed;

public abstract class Filter implements Interceptor {
	@Override
	public Request filter(Request request) {
		boolean shouldReject = shouldReject(request);
		if (shouldReject) {
			return null;
		} else {
			return request;
		}
	}

	public abstract boolean shouldReject(Request request);
}
