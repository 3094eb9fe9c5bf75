package unnamed;

/**
 * What an Interceptor is asked to pass or drop: the package the request is for.
 */
public class Request {
    public String packageName;
}
