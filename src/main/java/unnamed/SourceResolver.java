package unnamed;

import javax.xml.transform.TransformerException;
import javax.xml.transform.Source;

public interface SourceResolver {

    /**
     * Maps an href against a base into an XML transform Source. It may throw TransformerException.
     */
    Source resolve(String href, String base) throws TransformerException;

}
