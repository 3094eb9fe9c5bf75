package unnamed;

import java.io.File;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.transform.Source;

/**
 * <p>Acts as a holder for a transformation Source in the form of a stream.</p>
 */
public class XmlStreamSource implements Source
{

  /**
   * <p>The name of the input source feature.</p>
   */
  public static final String FEATURE =
    "http://javax.xml.transform.stream.StreamSource/feature";

  //////////////////////////////////////////////////////////////////////
  // Constructors.
  //////////////////////////////////////////////////////////////////////

  /**
   * <p>Zero-argument default constructor.</p>
   */
  public XmlStreamSource()
  {
  }
  
  /**
   * <p>Create a StreamSource from a File.</p>
   *
   * @param f Must a non-null File reference.
   */
  public XmlStreamSource(File f)
  {
    // Only derives systemId; no file is opened. f must be non-null.
    setFile(f);
  }

  /**
   * <p>Create a StreamSource from a byte stream.</p>
   *
   * @param inputStream A valid InputStream reference to an XML stream.
   */
  public XmlStreamSource(InputStream inputStream)
  {
    setInputStream(inputStream);
  }
  
  /**
   * <p>Create a StreamSource from a byte stream and a system identifier.</p>
   *
   * @param inputStream A valid InputStream reference to an XML stream.
   * @param systemId Must be a String that conforms to the URI syntax.
   */
  public XmlStreamSource(InputStream inputStream, String systemId)
  {
    // The stream gives the content; systemId serves for resolving relative URIs.
    setInputStream(inputStream);
    setSystemId(systemId);
  }

  /**
   * <p>Create a StreamSource from a character reader.</p>
   *
   * @param reader A valid Reader to read an XML stream
   */
  public XmlStreamSource(Reader reader)
  {
    setReader(reader);
  }
  
  /**
   * <p>Create a StreamSource from a character reader and a system
   * identifier.</p>
   *
   * @param reader A valid Reader to read an XML stream
   * @param systemId Must be a String that conforms to the URI syntax.
   */
  public XmlStreamSource(Reader reader, String systemId)
  {
    setReader(reader);
    setSystemId(systemId);
  }

  /**
   * <p>Create a StreamSource from a system identifier.</p>
   *
   * @param systemId Must be a String that conforms to the URI syntax,
   *                 which may be a relative URI.
   */
  public XmlStreamSource(String systemId)
  {
    // Same direct assignment as setSystemId, with no URI check.
    this.systemId = systemId;
  }

  //////////////////////////////////////////////////////////////////////
  // Operations.
  //////////////////////////////////////////////////////////////////////
  /**
   * <p>Set the Reader to be used as input.</p>
   *
   * @param reader A valid Reader reference to an XML stream.
   */
  public void setReader(Reader reader)
  {
    // Setting one input never clears the others. Reader, stream and systemId can all be set, and
    // which wins is up to the consumer.
    this.reader = reader;
  }

  /**
   * <p>Get the character stream that was set with setReader.</p>
   *
   * @return The Reader that was set by setReader.
   */
  public Reader getReader()
  {
    return reader;
  }

  /**
   * <p>Set the public identifier for this Source.</p>
   *
   * @param publicId The public identifier as a string.
   */
  public void setPublicId(String publicId)
  {
    this.publicId = publicId;
  }

  /**
   * <p>Get the public identifier for this Source.</p>
   *
   * @return The public identifier, or null if none was supplied.
   */
  public String getPublicId()
  {
    return publicId;
  }

  /**
   * <p>Set the system identifier for this Source.</p>
   *
   * @param systemId The system identifier as a URL string.
   */
  @Override
  public void setSystemId(String systemId)
  {
    // Stored as given; URI syntax is not checked.
    this.systemId = systemId;
  }

  /**
   * <p>Get the system identifier for this Source.</p>
   *
   * @return The system identifier, or null if none was supplied.
   */
  @Override
  public String getSystemId()
  {
    return systemId;
  }

  /**
   * <p>Set the byte stream to be used as input.</p>
   *
   * @param inputStream A valid InputStream reference to an XML stream.
   */
  public void setInputStream(InputStream inputStream)
  {
    this.inputStream = inputStream;
  }

  /**
   * <p>Get the byte stream that was set with setInputStream.</p>
   *
   * @return The InputStream that was set by setInputStream.
   */
  public InputStream getInputStream()
  {
    return inputStream;
  }

  /**
   * Utility method to set the systemId given a File reference.
   *
   * @param f Must a non-null File reference.
   */
  public void setFile(File f)
  {
    String urlString = f.getAbsolutePath();
    // Only separators other than '/' are rewritten.
    if (File.separatorChar != '/')
      urlString = urlString.replace(File.separatorChar, '/');

    // Add scheme prefix to make a file URI.
    // Use "file://" if the path starts with "/".
    final String FILE_URL_PREFIX = "file://";
    if (urlString.startsWith("/"))
      urlString = FILE_URL_PREFIX + urlString;
    else
      urlString = FILE_URL_PREFIX + "/" + urlString;

    // Overwrites any earlier systemId. reader and inputStream are left unchanged.
    this.systemId = urlString;
  }

  //////////////////////////////////////////////////////////////////////
  // Internal state.
  //////////////////////////////////////////////////////////////////////

  /** Reader set by setReader. **/
  public Reader reader;

  /** System ID set by setSystemId. **/
  public String systemId;

  /** Public ID set by setPublicId. **/
  public String publicId;

  /** Input stream set by setInputStream. **/
  public InputStream inputStream;
}
