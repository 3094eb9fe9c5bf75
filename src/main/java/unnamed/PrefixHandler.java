package unnamed;

/**
 * A link handler HandlerRegistry picks by the start of the link: of all registered prefixes the
 * longest that begins the link wins.
 */
public interface PrefixHandler extends UrlHandler {
    String getPrefix();
}
