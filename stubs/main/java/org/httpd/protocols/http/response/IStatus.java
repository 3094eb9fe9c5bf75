// Stands in for the HTTP status type of the small embedded HTTP server library (org.httpd) the P2P SDK bundles.
package org.httpd.protocols.http.response;

/**
 * An HTTP status: its code and the text of the status line.
 */
public interface IStatus {
    String getDescription();

    int getRequestStatus();
}
