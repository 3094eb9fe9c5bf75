package unnamed;

/**
 * Told the outcome of an authorisation request: the message's what and the result text.
 */
public interface AuthListener {
    void onAuthResult(int code, String result);
}
