package unnamed;

/**
 * Adds nothing to BaseWrapper; it only passes the source to it.
 */
public class SourceWrapper extends BaseWrapper {
    public SourceWrapper(Source source) {
        super(source);
    }
}
