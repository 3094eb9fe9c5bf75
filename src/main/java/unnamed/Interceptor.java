package unnamed;

/**
 * Looks at a request before it is sent: returns the request to send, or null to drop it.
 */
public interface Interceptor {
    Request filter(Request request);
}
