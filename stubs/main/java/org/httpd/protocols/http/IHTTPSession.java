// Stands in for the request type of the small embedded HTTP server library (org.httpd) the P2P SDK bundles.
package org.httpd.protocols.http;

import java.util.Map;

/**
 * One request: method, path, raw query (null when none) and headers (names in lower case).
 */
public interface IHTTPSession {
    String getMethod();

    String getUri();

    String getQueryParameterString();

    Map<String, String> getHeaders();
}
