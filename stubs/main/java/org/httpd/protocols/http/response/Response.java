// Stands in for the HTTP response type of the small embedded HTTP server library (org.httpd) the P2P SDK bundles.
package org.httpd.protocols.http.response;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A complete response: status, type, extra headers and the body.
 */
public class Response {
    private final IStatus status;
    private final String mimeType;
    private final byte[] data;
    private final Map<String, String> headers = new LinkedHashMap<>();

    protected Response(IStatus status, String mimeType, byte[] data) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data != null ? data : new byte[0];
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, byte[] data) {
        return new Response(status, mimeType, data);
    }

    public static Response newFixedLengthResponse(IStatus status, String mimeType, String text) {
        return new Response(status, mimeType, text.getBytes(StandardCharsets.UTF_8));
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public IStatus getStatus() {
        return status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Writes the status line, the headers and, unless answering HEAD, the body.
     */
    public void send(OutputStream out, boolean headOnly, boolean keepAlive) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status.getDescription()).append("\r\n");
        if (mimeType != null) {
            head.append("Content-Type: ").append(mimeType).append("\r\n");
        }
        for (Map.Entry<String, String> header : headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        // Content-Length always comes from the byte body, and no Date header is written; the
        // library's Response also writes Date and can send chunked bodies.
        head.append("Content-Length: ").append(data.length).append("\r\n");
        head.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!headOnly) {
            out.write(data);
        }
        out.flush();
    }
}
