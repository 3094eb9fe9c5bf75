package unnamed;

import android.content.Context;
import android.media.ViviTV.R;

import java.io.IOException;

public final class ErrorMessages {
    /**
     * Appends the exception's string form; a null exception appends "null".
     */
    public static String appendException(String prefix, IOException sb) {
        return new StringBuilder(prefix).append(sb).toString();
    }

    /**
     * The text for a failed licence request, by AdCertManager's last error code, the code itself
     * following in brackets: no answer (-4011) is a network fault, an error status (-2000 minus
     * it), an empty (-1002) or unreadable (-1003) answer a server fault, anything else a failed
     * certification.
     */
    public static String getMessage(int code, Context context) {
        int text;
        if (code == -4011) {
            text = R.string.unexpected_network_try;
        } else if (code <= -2000 || code == -1002 || code == -1003) {
            text = R.string.loginValid_serverError;
        } else {
            text = R.string.certification_fail;
        }
        return context.getString(text) + "(" + code + ")";
    }
}
