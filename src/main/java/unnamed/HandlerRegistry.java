/*
 * Keeps one lazily created registry of URL handlers, keyed by the prefix each handler reports, and
 * resolves an action URL to the handler whose prefix is the longest match. The constructor fills
 * the map once, and a later handler whose prefix equals an earlier one's replaces it.
 */
package unnamed;

import java.util.HashMap;

public class HandlerRegistry {
    public static HandlerRegistry instance;
    public HashMap<String, PrefixHandler> handlers = new HashMap<>();

    public HandlerRegistry() {
        OttResource playHandler = new PlayActionHandler();
        this.handlers.put(playHandler.getPrefix(), playHandler);
        OttResource urlHandler = new UrlAdSchemeHandler();
        this.handlers.put(urlHandler.getPrefix(), urlHandler);
        OttResource deepLinkHandler = new DeepLinkRouter();
        this.handlers.put(deepLinkHandler.getPrefix(), deepLinkHandler);
        OttResource externalHandler = new ExternalActionHandler();
        this.handlers.put(externalHandler.getPrefix(), externalHandler);
        OttResource pageHandler = new CustomPageLauncher();
        this.handlers.put(pageHandler.getPrefix(), pageHandler);
        AppShopLauncher appShopLauncher = new AppShopLauncher();
        this.handlers.put(appShopLauncher.getPrefix(), appShopLauncher);
    }

    public static HandlerRegistry getInstance() {
        // Built on the first call and shared by every later call.
        if (instance == null) {
            instance = new HandlerRegistry();
        }
        return instance;
    }

    // Picks the registered handler with the longest prefix matching the URL.
    public UrlHandler findHandler(String actionUrl) {
        if (actionUrl == null) {
            return null;
        }
        PrefixHandler handler = null;
        // Length of the best prefix so far; with prefixes "a:" and "a:b" and URL "a:b/c", both
        // match and the longer "a:b" wins whatever order the map iterates in.
        int len = 0;
        for (String key : this.handlers.keySet()) {
            if (actionUrl.startsWith(key)) {
                PrefixHandler current = this.handlers.get(key);
                String path = current.getPrefix();
                if (path.length() > len) {
                    len = path.length();
                    handler = current;
                }
            }
        }
        // Null when no registered prefix starts the URL.
        return handler;
    }
}
