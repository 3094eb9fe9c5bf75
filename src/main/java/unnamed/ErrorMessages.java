package unnamed;

import java.io.IOException;

public final class ErrorMessages {
    /**
     * Appends the exception's string form; a null exception appends "null".
     */
    public static String appendException(String prefix, IOException sb) {
        return new StringBuilder(prefix).append(sb).toString();
    }
}
