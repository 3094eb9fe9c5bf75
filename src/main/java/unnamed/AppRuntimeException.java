/*
 * Unchecked exception with the four standard constructor forms, each passing its message, cause or
 * both straight to RuntimeException.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {
    public static final long serialVersionUID = -5365630128856068164L;

    public AppRuntimeException() {
    }

    public AppRuntimeException(String str) {
        super(str);
    }

    public AppRuntimeException(String str, Throwable th) {
        super(str, th);
    }

    public AppRuntimeException(Throwable th) {
        super(th);
    }
}
