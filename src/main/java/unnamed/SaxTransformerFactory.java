/*
 * Transformer factory that adds SAX-based factory methods: handlers fed with SAX events that
 * either build Templates or run a transformation, and XML filters built from Templates or a
 * Source. All of these are abstract, so a subclass supplies each one.
 */
package unnamed;

import javax.xml.transform.Templates;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.TemplatesHandler;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.Source;

import org.xml.sax.XMLFilter;

public abstract class SaxTransformerFactory extends TransformerFactory {
    /**
     * Feature strings for getFeature, the same as those of the standard SAXTransformerFactory, to
     * ask whether the SAX methods and the filter methods are supported.
     */
    public static final String FEATURE = "http://javax.xml.transform.sax.SAXTransformerFactory/feature";
    public static final String FEATURE_XMLFILTER = "http://javax.xml.transform.sax.SAXTransformerFactory/feature/xmlfilter";

    /**
     * Each factory method throws TransformerConfigurationException when the object cannot be built.
     */
    public abstract TemplatesHandler newTemplateHandler()
            throws TransformerConfigurationException;

    public abstract TransformerHandler newTransformHandler()
            throws TransformerConfigurationException;

    public abstract TransformerHandler newTransformHandler(Templates templates)
            throws TransformerConfigurationException;

    public abstract TransformerHandler newTransformHandler(Source source)
            throws TransformerConfigurationException;

    public abstract XMLFilter newXmlFilter(Templates templates)
            throws TransformerConfigurationException;

    public abstract XMLFilter newXmlFilter(Source source)
            throws TransformerConfigurationException;
}
