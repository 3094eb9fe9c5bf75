// Stands in for the HTTP statuses of the small embedded HTTP server library (org.httpd) the P2P SDK bundles.
package org.httpd.protocols.http.response;

public enum Status implements IStatus {
    OK(200, "OK"),
    PARTIAL_CONTENT(206, "Partial Content"),
    BAD_REQUEST(400, "Bad Request"),
    FORBIDDEN(403, "Forbidden"),
    NOT_FOUND(404, "Not Found"),
    METHOD_NOT_ALLOWED(405, "Method Not Allowed"),
    RANGE_NOT_SATISFIABLE(416, "Requested Range Not Satisfiable"),
    INTERNAL_ERROR(500, "Internal Server Error"),
    BAD_GATEWAY(502, "Bad Gateway"),
    GATEWAY_TIMEOUT(504, "Gateway Timeout");

    private final int code;
    private final String text;

    Status(int code, String text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public String getDescription() {
        return code + " " + text;
    }

    @Override
    public int getRequestStatus() {
        return code;
    }

    /**
     * The status of that code; a code not listed here maps to the nearest class (2xx, 4xx, 5xx).
     */
    public static Status lookup(int code) {
        for (Status status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return code < 300 ? OK : code < 500 ? BAD_REQUEST : BAD_GATEWAY;
    }
}
