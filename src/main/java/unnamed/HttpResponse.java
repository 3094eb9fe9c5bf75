package unnamed;

import java.nio.charset.Charset;

/**
 * The outcome of one HttpClient request. code is 0 when the server answered with a 2xx status,
 * 1 when it answered with another status (its body is then the error content, often an ApiStatus
 * JSON {code}), and -1 when no answer arrived. statusCode is the HTTP status itself.
 */
public class HttpResponse extends ApiResponse {

    public static final int CODE_OK = 0;
    public static final int CODE_ERROR_STATUS = 1;
    public static final int CODE_NO_RESPONSE = -1;
    /**
     * What code() reports for a request that got no answer (refused, unknown host, timeout).
     */
    public static final int STATUS_NO_ANSWER = -1001;

    public String url;
    public byte[] bodyBytes;
    /**
     * Charset named by the reply's Content-Type, UTF-8 when it names none.
     */
    public String charset = "UTF-8";
    public HttpClient.HttpError error;

    public HttpResponse() {
    }

    /**
     * A successful (200) response carrying the given body.
     */
    public HttpResponse(String content) {
        this.statusCode = 200;
        this.code = CODE_OK;
        this.content = content;
        this.bodyBytes = content == null ? null : content.getBytes(Charset.forName(charset));
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public int getStatus() {
        return code;
    }

    /**
     * The HTTP status, STATUS_NO_ANSWER (-1001) when no answer arrived.
     */
    public int code() {
        return code == CODE_NO_RESPONSE ? STATUS_NO_ANSWER : statusCode;
    }

    /**
     * The body decoded with the given charset; null uses the reply's charset.
     */
    public String getBody(String charsetName) {
        if (bodyBytes == null) {
            return null;
        }
        return new String(bodyBytes, Charset.forName(charsetName != null ? charsetName : charset));
    }

    public String readBody(String charsetName) {
        return getBody(charsetName);
    }

    public String getBodyText() {
        return getBody();
    }

    public String getResponseText() {
        return getBody();
    }

    public String getErrorContent() {
        return getBody();
    }

    /**
     * Null when the request succeeded.
     */
    public HttpClient.HttpError getError() {
        return error;
    }

    /**
     * The HTTP status when the server answered, else the response code.
     */
    public int getErrorCode() {
        return statusCode > 0 ? statusCode : code;
    }
}
