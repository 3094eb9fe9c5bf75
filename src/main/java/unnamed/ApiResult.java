package unnamed;

/**
 * A loader's result: code 0 for success or an error code, the data when it was loaded, and the
 * HTTP error class when the request failed.
 */
public class ApiResult<T> {

    public int code;
    public T data;
    public HttpClient.HttpError error;

    public ApiResult() {
    }

    public ApiResult(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
