package unnamed;

/**
 * Holds the hook that applies the request manager's default options to each new request builder.
 */
public class RequestManager {
    public interface RequestFactory {
        <X extends RequestBuilderBase<?, ?, ?, ?>> X apply(X builder);
    }
}
