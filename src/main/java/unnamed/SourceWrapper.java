package unnamed;

import okio.ForwardingSource;
import okio.Source;
/**
 * Adds nothing to ForwardingSource; it only passes the source to it.
 */
public class SourceWrapper extends ForwardingSource {
    public SourceWrapper(Source source) {
        super(source);
    }
}
