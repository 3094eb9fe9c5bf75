package unnamed;

import javax.xml.transform.Source;

import org.xml.sax.XMLFilter;

/**
 * Factory for SAX-based handlers and filters built from templates or a source.
 */
public abstract class SaxTransformerFactory extends BaseTransformerFactory {
    /**
     * Same strings as the standard SAXTransformerFactory feature names.
     */
    public static final String FEATURE = "http://javax.xml.transform.sax.SAXTransformerFactory/feature";
    public static final String FEATURE_XMLFILTER = "http://javax.xml.transform.sax.SAXTransformerFactory/feature/xmlfilter";

    /**
     * Each factory method throws TransformerSetupException when the object cannot be built.
     */
    public abstract TemplateHandler newTemplateHandler()
            throws TransformerSetupException;

    public abstract TransformHandler newTransformHandler()
            throws TransformerSetupException;

    public abstract TransformHandler newTransformHandler(TemplateSet templates)
            throws TransformerSetupException;

    public abstract TransformHandler newTransformHandler(Source source)
            throws TransformerSetupException;

    public abstract XMLFilter newXmlFilter(TemplateSet templates)
            throws TransformerSetupException;

    public abstract XMLFilter newXmlFilter(Source source)
            throws TransformerSetupException;
}
