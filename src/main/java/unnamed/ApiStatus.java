package unnamed;

/**
 * The status body the server sends with an error reply: {"code": n}.
 */
public class ApiStatus {

    public int code;

    public int getCode() {
        return code;
    }
}
